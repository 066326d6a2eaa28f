/*
 * Shows one tab of broadcasters as a two-column grid with pull-to-refresh and paged load-more,
 * delegating the requests to a BroadcasterChildPresenter. The presenter's results come back
 * through showBroadcasters, appendBroadcasters and showRecommend. When a titled tab runs out of
 * data on its first load-more, a one-time prompt appears. Its "into" button joins the recommended
 * room, first leaving any current room after the user confirms.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.entity.RecommedBean;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.BroadcasterResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.broadcaster.adapter.BroadcasterChildAdapter;
import unnamed.BroadcasterChildPresenter;
import unnamed.BroadcasterChildView;
import unnamed.BroadcasterTabState;
import unnamed.CommonDialog;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BroadcasterChildFragment extends BaseFragment implements OnItemClickListener,
        BroadcasterChildView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.srl_broadcaster_child)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_broadcaster_child)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_into)
    ImageView ivInto;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * The adapter is built on this list, and onItemClick looks items up in it by the clicked
     * position.
     */
    private List<BroadcasterResponse> data = new ArrayList<>();
    private EBroadcasterType type;
    private BroadcasterChildAdapter adapter;
    /**
     * Set to 1 by onRefresh and incremented before each load-more, so the first load-more asks for
     * page 2.
     */
    private int page;
    private String tabTitle;
    /**
     * Filled by showRecommend and passed to joinRoom from the "into" button; it stays null until a
     * recommendation has arrived.
     */
    private String roomId;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcaster_child;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * Only this constructor sets tabTitle, and only a non-empty title lets appendBroadcasters show
     * the recommendation prompt.
     */
    public BroadcasterChildFragment(EBroadcasterType type, String tabTitle) {
        this.type = type;
        this.tabTitle = tabTitle;
    }

    public BroadcasterChildFragment(EBroadcasterType type) {
        this.type = type;
    }

    /**
     * Leaves type and tabTitle null, so the presenter is given a null broadcaster type in init.
     */
    public BroadcasterChildFragment() {
    }
    public BroadcasterChildPresenter createPresenter(){
        return new BroadcasterChildPresenter(this);
    }

    /**
     * The presenter must receive the type before autoRefresh at the end of this method triggers
     * onRefresh and the first page load.
     */
    @Override
    public void init() {
        super.init();
        ((BroadcasterChildPresenter) presenter).setBroadcasterType(type);
        // This fragment implements both listener interfaces and is registered as each.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        adapter = new BroadcasterChildAdapter(data);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        recyclerView.setAdapter(adapter);
        // Starts the first load through the refresh listener, which is onRefresh, instead of
        // calling the presenter directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ((BroadcasterChildPresenter) presenter).loadBroadcasters(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        ((BroadcasterChildPresenter) presenter).loadMoreBroadcasters(page);
    }

    /**
     * A null list marks a failed load: the refresh ends as failed and the current items stay.
     * Otherwise the whole list is replaced with page 1.
     */
    public void showBroadcasters(List<BroadcasterResponse> responses) {
        if(responses == null){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishRefresh(true);
            adapter.replaceData(responses);
        }
    }

    /**
     * `is` tells whether more pages remain. A null list ends the load-more as failed without
     * touching page, so the next attempt requests the page after it.
     */
    public void appendBroadcasters(List<BroadcasterResponse> responses , boolean is) {
        if(responses == null){
            refreshLayout.finishLoadMore(false);
        }else {
            if (is) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                // Show the recommendation prompt once, on the second page of a titled tab
                if (!TextUtils.isEmpty(tabTitle) && !BroadcasterTabState.recommendPromptShown) {
                    // The prompt needs the end of the data on page 2, the first load-more. The
                    // flag lives in BroadcasterTabState rather than in this instance, so once any
                    // tab shows the prompt, no other tab does.
                    if (page == 2) {
                        BroadcasterTabState.recommendPromptShown = true;
                        rlContent.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The last page's items are appended too, even when no more data follows.
            adapter.addData(responses);
        }
    }

    /**
     * Only the room id is kept; the other fields of the bean are not used here.
     */
    public void showRecommend(RecommedBean recBean) {
        roomId = recBean.getRoom_id();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the broadcaster's personal page, passing the user id of the clicked item under the
        // extra key "0x001".
        startActivity(new Intent(activity, PersonalActivity.class).putExtra("0x001", data.get(position).getUser_id()));
    }

    /**
     * Both buttons belong to the prompt overlay rl_content and hide it after handling the click.
     */
    @OnClick({R.id.iv_close, R.id.iv_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (rlContent.getVisibility() == View.VISIBLE) {
                    rlContent.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_into:
                // A non-null room id means a room is currently held. Before switching, the user
                // must confirm, and nothing happens unless the leaveRoom request succeeds.
                if (RoomBaseNew.getInstance().getRoomId()!=null){
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setContent("是否退出当前房间?");
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                                @Override
                                public void success() {
                                    // On success the current room is torn down in this order:
                                    // restart the heartbeat with "0", stop publishing, log out of
                                    // the Zego room, reset the minimize flag and room id, and post
                                    // event 11114. Only then is the recommended room joined.
                                    HeartbeatManager.stopHeartbeat();
                                    HeartbeatManager.startHeartbeat("0");
                                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                    ZGManager.getInstance().loginOutRoom();
                                    RoomBaseNew.getInstance().setMinimize(false);
                                    RoomBaseNew.getInstance().setRoomId();
                                    EventBusUtil.post(new MessageEvent(11114));
                                    RoomBaseNew.getInstance().joinRoom(roomId);
                                }
                            });
                        }
                    });
                    commonDialog.show();
                }else{
                    // No room is held, so the recommended room is joined at once, with no dialog.
                    RoomBaseNew.getInstance().joinRoom(roomId);
                }
                // Runs in both branches right after the dialog is shown, so the prompt disappears
                // even if the user later cancels.
                if (rlContent.getVisibility() == View.VISIBLE) {
                    rlContent.setVisibility(View.GONE);
                }
                break;
        }
    }
}
