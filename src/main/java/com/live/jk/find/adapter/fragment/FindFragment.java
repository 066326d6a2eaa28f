/*
 * Shows a swipeable stack of voice-sign cards from FindPresenter and sends a like or dislike for
 * each card swiped away. mList is the working deck and is shared with the swipe callback. Swipes
 * remove cards from it, presenter replies through getFindVoice add cards to it, and the adapter is
 * rebound from it. When three cards remain more are requested, and an empty deck shows the no-data
 * layout. Card buttons open a profile, start a report flow, or enter the user's room, leaving
 * another open room only after the user confirms.
 */
package com.live.jk.find.adapter.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.find.adapter.FindCardAdapter;
import com.live.jk.find.adapter.FindContract;
import com.live.jk.find.adapter.FindPresenter;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.home.views.activity.VoiceSignPublishActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.CheckCreateResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yuqirong.cardswipelayout.CardLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.ToastUtil;
import unnamed.PreferenceStore;
import unnamed.ConfirmDialog;
import unnamed.ReportMenuDialog;
import unnamed.ReportOtherDialog;
import unnamed.ReportActionListener;
import unnamed.ReportOtherListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import me.yuqirong.cardswipelayout.CardItemTouchHelperCallback;
import me.yuqirong.cardswipelayout.OnSwipeListener;

public class FindFragment extends BaseFragment<FindPresenter> implements OnRefreshListener, FindContract.View {

    /**
     * Card whose report menu was opened last. The report listener reads its user id, so qubao sets
     * it before showing the dialog.
     */
    private FindVoiceOptionBean mfindVoiceOptionBean;
    @Override
    public FindPresenter initPresenter() {
        return new FindPresenter(this);
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.iv_find_audio_main)
    ImageView find_audio;
    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;
    @BindView(R.id.finsh_freshlayout)
    SmartRefreshLayout finsh_freshlayout;

    /**
     * Working deck, also handed to the swipe callback. onSwiped removes from it and getFindVoice
     * inserts into it.
     */
    private List<FindVoiceOptionBean> mList = new ArrayList<>();
    /**
     * Cards swiped as dislike are appended here as well as being reported to the presenter.
     */
    private List<FindVoiceOptionBean> mRemoveList = new ArrayList<>();
    private FindCardAdapter findCardAdapter;
    @Override
    public void init() {
        super.init();
        // The adapter exists only after init runs, which is why onPause checks it for null.
        findCardAdapter = new FindCardAdapter(getContext());
        finsh_freshlayout.setOnRefreshListener(this);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(findCardAdapter);

        // The swipe callback is built over the same adapter and mList that the fragment edits, so
        // both work on one deck.
        CardItemTouchHelperCallback swipeAdapter =new CardItemTouchHelperCallback(recycle_view.getAdapter(),mList);
        swipeAdapter.setOnSwipedListener(new OnSwipeListener<FindVoiceOptionBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder itemViewHolder, float ratio, int direction) {
                FindCardAdapter.ItemViewHolder holder = (FindCardAdapter.ItemViewHolder) itemViewHolder;
                switch (direction) {
                    case 4: {
                        holder.setAlpha(R.id.user_dislike, Math.abs(ratio));
                        break;
                    }
                    case 8: {
                        holder.setAlpha(R.id.user_like, Math.abs(ratio));
                        break;
                    }
                    default: {
                        holder.setAlpha(R.id.user_dislike, 0f);
                        holder.setAlpha(R.id.user_like, 0f);
                    }
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder itemViewHolder, FindVoiceOptionBean o, int direction) {
                if (itemViewHolder instanceof FindCardAdapter.ItemViewHolder) {
                    FindCardAdapter.ItemViewHolder holder = (FindCardAdapter.ItemViewHolder) itemViewHolder;
                    holder.setAlpha(R.id.user_dislike, 0f);
                    holder.setAlpha(R.id.user_like, 0f);
                }
                findCardAdapter.stopPlay();
                mList.remove(o);
                // Direction 1 is a left swipe, the side of the dislike overlay; a right swipe likes.
                if (direction == 1) {
                        presenter.getVoiceSignLike(o.getUser_id(),"dislike");
                        mRemoveList.add(o);
                } else {
                    presenter.getVoiceSignLike(o.getUser_id(),"like");
                }
                // The deck is refilled at exactly three cards. From 4 cards, one swipe leaves 3,
                // so 7 - 3 = 4 more are requested and getFindVoice rebinds the adapter. At other
                // sizes the remaining deck is rebound here.
                if (mList.size() > 0) {
                    if (mList.size() == 3){
                        presenter.getFindVoice(7 - mList.size());
                    }else {
                        findCardAdapter.setList(mList);
                        findCardAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The last card was swiped, so the list is hidden behind the no-data layout.
                    recycle_view.setVisibility(View.GONE);
                    no_data_layout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onSwipedClear() {
                // The loading indicator and no-data layout stay up for the 3000 ms before 7 new
                // cards are requested. getFindVoice later dismisses both.
                showLoading();
                no_data_layout.setVisibility(View.VISIBLE);
                recycle_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getFindVoice(7);
                        recycle_view.getAdapter().notifyDataSetChanged();
                    }
                }, 3000);
            }
        });
        // The layout manager needs the touch helper to drive card swipes, and the helper is
        // attached only after the layout manager is set.
        ItemTouchHelper itemDragHelper = new ItemTouchHelper(swipeAdapter);
        CardLayoutManager layoutManager =new CardLayoutManager(recycle_view,itemDragHelper);
        recycle_view.setLayoutManager(layoutManager);
        itemDragHelper.attachToRecyclerView(recycle_view);
        findCardAdapter.setItemOnclick(new FindCardAdapter.ItemOnclick() {
            @Override
            public void onclick(FindVoiceOptionBean findVoiceOptionBean) {
                // Stops playback before leaving. Clearing the two exit_* preference values resets
                // any earlier room-exit state before the profile opens.
                findCardAdapter.stopPlay();
                findCardAdapter.notifyDataSetChanged();
                PreferenceStore.getInstance().putString("exit_room_tar", "");
                PreferenceStore.getInstance().putString("exit_type", "");
                Intent intent = new Intent(getContext(),
                        PersonalActivity.class);
                intent.putExtra("room_go_this", "false");
                intent.putExtra("0x001", String.valueOf(findVoiceOptionBean.getUser_id()));
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing PersonalActivity in the task is
                // brought forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
            }

            @Override
            public void qubao(FindVoiceOptionBean findVoiceOptionBean) {
                // Stores the card being reported so the menu callbacks, which receive only the
                // report type, know which user to report.
                mfindVoiceOptionBean= findVoiceOptionBean;
                ReportMenuDialog reportMenuDialog=new ReportMenuDialog(getContext());
                reportMenuDialog.setListener(reportMenuClickCallback);
                reportMenuDialog.show();
            }

            @Override
            public void rePlayOrStop(FindVoiceOptionBean findVoiceOptionBean) {
            }

            @Override
            public void createRoom(FindVoiceOptionBean bean) {
                findCardAdapter.stopPlay();
                findCardAdapter.notifyDataSetChanged();
                // A room id of 0 means the user is in no room, so nothing happens.
                int room_id = bean.getUser_enter_room_id();
                String roomId = RoomBaseNew.getInstance().getRoomId();
                if (room_id != 0 ){
                    //当前有打开的房间
                    if (!TextUtils.isEmpty(roomId) && !String.valueOf(room_id).equals(roomId)) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setContent(getContext().getResources().getString(R.string.restart_room_tips));
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void confirm() {

                                // Leaves the current room locally, then asks the server to exit
                                // roomId. Only a successful exit leads on to the join.
                                RoomBaseNew.getInstance().exitRoom();

                                RoomBaseNew.getInstance().exitRoom(roomId, new BaseObserver() {
                                    @Override
                                    public void success() {
                                        // Clears the minimized state and reopens the live screen
                                        // that matches the current category. An unmatched category
                                        // opens no screen, but the join below still runs.
                                        RoomBaseNew.getInstance().setMinimize(false);
                                        String category = RoomBaseNew.getInstance().getCategory();
                                        switch (category) {
                                            case "audio":
                                                ActivityUtils.startActivity(MultiPlayerAudioLiveActivity.class);
                                                break;
                                            case "audio_cp":
                                                ActivityUtils.startActivity(SpeedAudioLiveActivity.class);
                                                break;
                                            case "video":
                                                ActivityUtils.startActivity(SinglePlayerLiveVideoActivity.class);
                                                break;
                                        }
                                        RoomBaseNew.getInstance().joinRoom(String.valueOf(room_id));
                                    }
                                });
                            }
                        });
                        confirmDialog.show();
                    } else {
                        RoomBaseNew.getInstance().joinRoom(String.valueOf(room_id));
                    }
                }
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        if (findCardAdapter!=null)
            findCardAdapter.stopPlay();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged()", hidden + "=hidden");
    }

    @Override
    public void receiveStickyEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 125631) {
            onPause();
        }
    }

    @Override
    public void getFindVoiceGetOption(List<FindVoiceGetOptionBean> bean) {

    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_find;
    }

    @OnClick(R.id.iv_find_audio_main)
    void clickFindAudio(){
        startActivity(new Intent(getContext(),VoiceSignPublishActivity.class));
    }

    @Override
    public void getFindVoice(List<FindVoiceOptionBean> list) {
        dismissLoading();
        recycle_view.setVisibility(View.VISIBLE);
        no_data_layout.setVisibility(View.GONE);
       // A non-empty deck keeps its current last card at the end, and new cards are inserted
       // before it. For example [a,b,c] plus [d,e,f,g] becomes [a,b,d,e,f,g,c].
       if (mList.size()>0) {
           mList.addAll(mList.size() - 1, list);
           findCardAdapter.setList(mList);
       }else {
           // On an empty deck the adapter is given the incoming list itself, while mList takes
           // copies of its elements. An empty reply shows the no-data layout.
           if (list.size()>0) {
               mList.addAll(list);
               findCardAdapter.setList(list);
           }else {
               recycle_view.setVisibility(View.GONE);
               no_data_layout.setVisibility(View.VISIBLE);
            }
       }
        // Runs on every path, including the empty one, so the view always reflects the latest
        // list.
        findCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVoiceSignLike() {

    }

    @Override
    public void hasCreateRoomPermission(CheckCreateResponse response) {
        // A null flag is only logged. "N" opens room creation with the whole response passed as an
        // extra. Any other value joins the room only if its id, category and type are all present.
        if (response.getRoom_open_flg() != null) {
            if (response.getRoom_open_flg().equals("N")) {
                //房间没有，创建房间
                startActivity(new Intent(activity, CreateRoomActivity.class).putExtra("0x031", response));
            } else {
                if (response.getRoom_id() != null && response.getRoom_category() != null && response.getRoom_type() != null) {
                    RoomBaseNew.getInstance().joinRoom(response.getRoom_id());
                }
            }
        } else {
            ToastUtil.logInfo("房间号错误");
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Asks for three cards and ends the pull animation at once, without waiting for the reply.
        presenter.getFindVoice(3);
        finsh_freshlayout.finishRefresh();
    }

    @Override
    public void reportSuccess() {
        //举报成功
        ToastUtil.logError("举报成功.");
    }
    /**
     * Both callbacks read mfindVoiceOptionBean, which qubao sets before the menu can be shown.
     */
    private ReportActionListener reportMenuClickCallback = new ReportActionListener() {
        @Override
        public void clickType(String type) {
            String users=String.valueOf( mfindVoiceOptionBean.getUser_id());
            // For a preset reason, the type string is sent as both the reason and the content.
            presenter.report(users, type,type);
        }

        @Override
        public void clickOther() {
             // The Other choice opens a second dialog that collects a custom reason and text,
             // which are sent in place of the preset type.
             ReportOtherDialog dialog=new ReportOtherDialog(getContext());
             dialog.setListener(new ReportOtherListener() {
                 @Override
                 public void reportOther(String mOther, String content) {
                     String users=String.valueOf( mfindVoiceOptionBean.getUser_id());
                     presenter.report(users, mOther,content);
                 }
             });
             dialog.show();
        }
    };
}
