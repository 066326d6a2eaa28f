/*
 * Shows a live room's chat list with a tip header, the bottom action bar and the message input.
 * setData must run before init so that role is set. setmChatList may run before init to prefill
 * earlier messages. init builds the adapter and header and wires the callbacks, then appends a
 * local entry message for the current user, taken from the host activity. Tapping a message that
 * has a sender fetches that user's room info and opens a dialog for the local role. Sent text goes
 * to the presenter.
 */
package com.live.jk.home.views.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.adapter.ChatRoomMultiMessageAdapter;
import com.live.jk.home.contract.fragment.SinglePlayerLiveChatContract;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveChatPresenter;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.DensityUtil;
import unnamed.PersonalDialog2;
import unnamed.SoftKeyboardPopup;
import com.blankj.utilcode.util.ActivityUtils;

public class SinglePlayerLiveChatFragment extends BaseFragment<SinglePlayerLiveChatPresenter> implements SinglePlayerLiveChatContract.View, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback {

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    @BindView(R.id.msg_send)
    RoomMsgSendLayout sendLayout;

    @BindView(R.id.rv_chat_message)
    RecyclerView recyclerView;

    private EnterRoomResponse enterRoomResponse;

    /**
     * Starting backing list for the adapter; it is replaced when init finds a non-empty mChatList.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();

    private ChatRoomMultiMessageAdapter messageAdapter;

    private LinearLayoutManager layoutManager;

    private SoftKeyboardPopup heightProvider;

    private RoomRole role;

    /**
     * Earlier messages handed over before init; read only inside init, so setting it later has no
     * effect on the list.
     */
    private List<ChatMultiMessage> mChatList;

    @BindString(R.string.chat_tips)
    String chatTips;

    public void setmChatList(List<ChatMultiMessage> mChatList) {
        this.mChatList = mChatList;
    }

    /**
     * Maps the server identity to a role: "house_admin" becomes owner, "admin" becomes manager,
     * and any other value, including null, becomes audience. Call it before init, because init
     * passes role to the bottom bar and to the user dialog.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;
        if ("house_admin".equals(enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
    }

    @Override
    public SinglePlayerLiveChatPresenter initPresenter() {
        return new SinglePlayerLiveChatPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_single_player_chat_video;
    }

    public ChatRoomMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void init() {
        super.init();
        messageAdapter = new ChatRoomMultiMessageAdapter(messageList, getContext());
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        View header = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = header.findViewById(R.id.img_office);
        TextView tvTips = header.findViewById(R.id.chat_tips);
        // The image width is 0 until layout has run, so the indent is computed in a posted
        // runnable. For example, a 60 px image plus 5 dp (15 px at density 3) indents only the
        // first line of the tip by 75 px, so the text starts beside the image and later lines are
        // not indented.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString ss = new SpannableString(chatTips);
                int imgSize = imgOffice.getWidth();

                ss.setSpan(new LeadingMarginSpan.Standard(imgSize + DensityUtil.dp2px(getContext(), 5.0F), 0), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(ss);
            }
        });
        messageAdapter.setHeaderView(header);
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(sendLayout);

        roomBottomLayout.setClickListener(this);
        roomBottomLayout.hideSettingLayout();
        sendLayout.setup(activity, this);

        // Reads the role set by setData; without that call it is still null here.
        roomBottomLayout.setRole(role);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatMultiMessage multiMessage = messageAdapter.getData().get(position);
                // Messages with no sender account, such as system lines, do nothing when tapped.
                if (multiMessage.getData().getFrom_account() != null) {

                    String userId = multiMessage.getData().getFrom_account().getUser_id();

                    // The loading indicator is shown in start and hidden in completed on whatever
                    // activity is on top, which is cast to BaseActivity. A dialog opens only on
                    // success.
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                        @Override
                        public void start() {
                            super.start();
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                        }

                        @Override
                        protected void success(RoomUserInfoResponse response) {
                            PersonalDialog2 uiDialog = new PersonalDialog2(ActivityUtils.getTopActivity(), response, role, null, 0);
                            uiDialog.show();
                        }

                        @Override
                        public void completed() {
                            super.completed();
                            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
                        }
                    });
                }

            }
        });
        // setNewInstance makes mChatList the adapter's data, so the entry message below is
        // appended after the history. The last item is at header count + size - 1; with one header
        // and 10 messages that is position 10. An offset of Integer.MIN_VALUE equals
        // LinearLayoutManager's invalid offset, so the item is only brought into view.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setNewInstance(mChatList);
            int position = messageAdapter.getHeaderLayoutCount() + mChatList.size() - 1;
            layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
        }
        //添加入场消息
        ChatTextMessage.DataBean.FromAccountBean bean = new ChatTextMessage.DataBean.FromAccountBean();
        // The sender is taken from the host activity's own enterRoomResponse, not the one passed
        // to setData, and getActivity() must be a SinglePlayerLiveVideoActivity. The numeric id
        // and level are turned into strings by concatenation.
        EnterRoomResponse.UserBean user = ((SinglePlayerLiveVideoActivity) getActivity()).enterRoomResponse.getUser();
        bean.setUser_nickname(user.getUser_nickname());
        bean.setUser_avatar(user.getUser_avatar());
        bean.setUser_id("" + user.getUser_id());
        bean.setLevel("" + user.getLevel());

        ChatMultiMessage multiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(bean);
        // The entry notice is typed as an ordinary room chat message, so the adapter renders it
        // like a chat line from the local user.
        multiMessage.setType("send_room_chat");
        multiMessage.setMsg("进入房间");
        multiMessage.setData(dataBean);
        messageAdapter.addData(multiMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clickHeartValue() {
    }

    @Override
    public void clickLineUpUserRank() {

    }


    @Override
    public void clickSetting() {

    }

    @Override
    public void clickSpeaker() {
    }

    @Override
    public void clickMessage() {

    }

    @Override
    public void clickMic() {

    }

    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickMessageDot() {

    }

    @Override
    public void clickMsgInput() {
        sendLayout.showInput();
    }

    @Override
    public void sendMsg(String msg) {
        // The input is cleared and the keyboard hidden straight after handing off, whatever the
        // send's outcome.
        presenter.sendMsg(msg);

        sendLayout.clearInput();
        sendLayout.hideKeyboard();
    }

    @Override
    public void clickGift() {

    }

    @Override
    public void clickJoinBlindDate(String str) {

    }
}
