/*
 * Shows a paged two-column grid of rooms that the presenter fetches with the recommend label
 * string, and lets the user join a tapped room. The presenter reports results through
 * finishRefresh and finishLoadMore. The page counter is shared by those callbacks and by the
 * refresh and load-more listeners. Joining from inside another room takes two steps: the tapped id
 * is kept in mRoomId, the presenter leaves the current room, and leaveRoomSuccess then joins the
 * kept id. Each of the two navigation buttons posts a MessageEvent with its own numeric code and
 * then closes the screen.
 */
package com.live.jk.home.views.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.adapter.HomeChildAdapter;
import com.live.jk.home.contract.activity.VoiceSignPublishSuccessContract;
import com.live.jk.home.presenter.activity.VoiceSignPublishSuccessPresenter;
import com.live.jk.home.views.ui.GridAddHeadItemDecoration;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VoiceSignPublishSuccessActivity extends BaseActivity<VoiceSignPublishSuccessPresenter> implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener, VoiceSignPublishSuccessContract.View {

    @BindView(R.id.voice_success_recycle)
    RecyclerView voice_success_recycle;

    @BindView(R.id.voice_success_fresh)
    SmartRefreshLayout voice_success_fresh;

    private HomeChildAdapter adapter;

    /**
     * Starting data handed to the adapter. Later updates go through the adapter's addData and
     * setList, not through this field.
     */
    private List<HomeRoomResponse> list = new ArrayList<>();

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it before each
     * request. finishLoadMore decrements it on failure, so if page 3 fails the counter returns to
     * 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Set on every item click and read only by leaveRoomSuccess, which joins this room once the
     * old one has been left.
     */
    private String mRoomId;

    @Override
    public VoiceSignPublishSuccessPresenter initPresenter() {
        return new VoiceSignPublishSuccessPresenter(this);
    }

    @OnClick(R.id.find_voice_success_back)
    void VoiceSuccessBack(){
        finish();
    }

    @OnClick(R.id.voice_find_more_btn)
    void OnClickFindMoreVoice(){
        // The event is posted before finish(), so it is delivered while this screen is still open.
        EventBusUtil.post(new MessageEvent(111257));
        finish();
    }

    @OnClick(R.id.more_room_layout)
    void OnClickMoreRoom(){
        EventBusUtil.post(new MessageEvent(111256));
        finish();
    }
    @Override
    public int setLayoutRes() {
        return R.layout.activity_voice_sign_publish_success;
    }

    @Override
    public void init() {
        super.init();
        adapter = new HomeChildAdapter(R.layout.rv_home_syjy_child,list);
        setTypeTwoLines();
        voice_success_recycle.setAdapter(adapter);
        voice_success_fresh.setOnLoadMoreListener((OnLoadMoreListener) this);
        voice_success_fresh.setOnRefreshListener((OnRefreshListener) this);
        adapter.setOnItemClickListener(this);
        // The first request uses page 1 and the same label string that refresh and load-more use.
        presenter.getRoomList(page, getResources().getString(R.string.room_lable_recommend_id));
    }

    @Override
    public void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse) {

    }

    @Override
    public void finishLoadMore(List<HomeRoomResponse> list, boolean hasMore) {
        if (list==null){
            page--;
            voice_success_fresh.finishLoadMore(false);
        }else {
            if (hasMore) {
                voice_success_fresh.finishLoadMore(true);
            } else {
                voice_success_fresh.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
        voice_success_fresh.finishLoadMore();
    }

    @Override
    public void finishRefresh(List<HomeRoomResponse> list) {
        voice_success_fresh.finishRefresh();
        if (list != null&&list.size()>0) {
            // The refresh layout is only made visible here; an empty result leaves its visibility
            // unchanged.
            voice_success_fresh.setVisibility(View.VISIBLE);
            adapter.setList(list);
        } else {
            adapter.setList(null);
        }
        voice_success_fresh.finishRefresh();
    }

    @Override
    public void leaveRoomSuccess() {
        // Runs after the presenter's leave request succeeds and completes the second step of
        // switching rooms begun in onItemClick.
        RoomBaseNew.getInstance().joinRoom(mRoomId);
    }

    /**
     * 设置list的布局
     */
    private void setTypeTwoLines() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(VoiceSignPublishSuccessActivity.this, 2);
        voice_success_recycle.setLayoutManager(gridLayoutManager);
        // Decoration for the two-column grid with 2dp spacing; its other arguments are interpreted
        // by GridAddHeadItemDecoration.
        GridAddHeadItemDecoration gridAddHeadItemDecoration = new GridAddHeadItemDecoration(2, DensityUtil.dp2px(2.0F), true,2);
        voice_success_recycle.addItemDecoration(gridAddHeadItemDecoration);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; finishLoadMore undoes this if the result is null.
        page++;
        presenter.getRoomList(page, getResources().getString(R.string.room_lable_recommend_id));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getRoomList(page, getResources().getString(R.string.room_lable_recommend_id));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeRoomResponse homeRoomResponse = (HomeRoomResponse) adapter.getItem(position);
        this.mRoomId = homeRoomResponse.getRoom_id();
        String roomId = String.valueOf(homeRoomResponse.getRoom_id());
        String oldRoomId = RoomBaseNew.getInstance().getRoomId();
        // The dialog appears only when the user is already in a room and it is a different one.
        // For example, with current room "12" and tapped "34" the dialog shows; with current "34"
        // and tapped "34", or no current room, the room is joined at once.
        if (!TextUtils.isEmpty(oldRoomId)&&!roomId.equals(oldRoomId)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContent(getResources().getString(R.string.restart_room_tips));
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // Only leaves the current room; the join happens later in leaveRoomSuccess
                    // using mRoomId.
                    presenter.leeaveRoome(RoomBaseNew.getInstance().getRoomId());
                    //直接leave房间
                }
            });
            confirmDialog.show();
        } else {
            RoomBaseNew.getInstance().joinRoom(roomId);
        }
    }
}
