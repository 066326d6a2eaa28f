/*
 * Shows a paged, pull-to-refresh list of friend rooms with a banner on top, and keeps a floating
 * pop-up for a room that stays open in the background. The presenter fills the list and banner
 * through the HomeHeadFriendContract.View callbacks. Refresh resets page to 1, and load-more
 * increments it before each request. The pop-up state lives in roomId, event_code and
 * enterRoomResponse. miniRoom, receiveEvent and onNewIntent write that state, and the pop-up click
 * and leaveRoom read it. The lifecycle hooks re-check RoomBaseNew so the pop-up matches whether a
 * room is minimized or gone.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.adapter.HomeBannerAdapter;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.views.adapter.HomeHeadFriendPresenter;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.widget.EventFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.RotateYTransformer;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.ImageLoader;
import unnamed.DensityUtil;
import unnamed.HeartbeatManager;
import unnamed.PreferenceStore;
import unnamed.ConfirmDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeFriendActivity extends BaseActivity<HomeHeadFriendPresenter> implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener, HomeHeadFriendContract.View, OnBannerListener {
    @BindView(R.id.home_head_friend_back)
    ImageView home_head_friend_back;
    @BindView(R.id.home_friend_fresh)
    SmartRefreshLayout home_friend_fresh;
    @BindView(R.id.home_friend_recycle)
    RecyclerView home_friend_recycle;
    @BindView(R.id.home_friend_banner)
    Banner home_friend_banner;
    @BindView(R.id.home_friend_banner_layout)
    RelativeLayout home_friend_banner_layout;
    @BindView(R.id.friend_no_data_layout)
    RelativeLayout friend_no_data_layout;

    /**
     * Holds the friend room rows; refresh replaces its contents and load-more appends to them.
     */
    private HomeFriendAdater homeFriendAdater;
    private HomeBannerAdapter bannerAdapter;

    @BindView(R.id.fra_pop)
    public EventFrameLayout fraPop;
    @BindView(R.id.minimize_pop)
    ImageView imgMinmize;
    @BindView(R.id.pop_close)
    ImageView imgClose;
    /**
     * Room that leaveRoom leaves; it is set from RoomBaseNew or the intent, and it is set to null
     * after leaving or closing the pop-up, which makes leaveRoom do nothing.
     */
    private String roomId;
    /**
     * 1-based page index sent to the presenter; onRefresh resets it to 1 and onLoadMore increments
     * it before requesting, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set by event code 146 and used only by the next onNewIntent, which resets it after reading
     * room details from the intent.
     */
    private boolean isShowMessage = false;
    private String roomType, roomCategory;
    private EnterRoomResponse enterRoomResponse;
    /**
     * Stays 0 until a minimized room is recorded; the pop-up click rejoins only when it is
     * non-zero, and leaveRoom chooses which activity to finish from it.
     */
    private int event_code = 0;
    private boolean isMinimize = false;
    private ArrayList<Object> messageList;
    /**
     * Spin animation for the pop-up image; it stays null until init loads it, so every start is
     * guarded by a null check.
     */
    private Animation rotate;
    private MultiPlayerAudioLiveNewFragment fragment;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_home_friend;
    }


    @Override
    public void init() {
        // The banner is set up first, then the animation, and only then miniRoom may run, because
        // miniRoom starts rotate and needs it already loaded.
        super.init();
        initListener();
        bannerAdapter = new HomeBannerAdapter(this, new ArrayList<>());
        home_friend_banner.setAdapter(bannerAdapter);
        home_friend_banner.setPageTransformer(new RotateYTransformer());
        home_friend_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        home_friend_banner.setIndicator(new CircleIndicator(this));
        home_friend_banner.setIndicatorNormalColor(Color.parseColor("#d885c9"));
        home_friend_banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
        // The banner starts with an empty adapter; its items arrive later through
        // finishBannerRefresh.
        home_friend_banner.start();
        home_friend_banner.setOnBannerListener(this);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);

        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the spin at a constant speed, so the repeated loops show no
        // easing between turns.
        rotate.setInterpolator(lin);

        // Pins the pop-up to the parent bottom as an 80dp square, 60dp up from the edge with 10dp
        // side margins; DensityUtil converts each value to pixels for the current screen.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DensityUtil.dp2px(this, 80), DensityUtil.dp2px(this, 80));
        lp.bottomMargin = DensityUtil.dp2px(this, 60);
        lp.rightMargin = DensityUtil.dp2px(this, 10);
        lp.leftMargin = DensityUtil.dp2px(this, 10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fraPop.setLayoutParams(lp);

        // A tap rejoins the room RoomBaseNew still holds, but only once a room has been recorded
        // (event_code non-zero); before that the tap is ignored.
        fraPop.setOnClickListener((view) -> {
            if (event_code != 0) {
                fraPop.setVisibility(View.GONE);
                RoomBaseNew.getInstance().joinRoom(RoomBaseNew.getInstance().getRoomId());
            }

        });

        // If a room is already minimized when the screen opens, its pop-up appears at once.
        if (RoomBaseNew.getInstance().isMini()) {
            miniRoom();
        }


        homeFriendAdater = new HomeFriendAdater(R.layout.home_friend_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_friend_recycle.setLayoutManager(linearLayoutManager);
        home_friend_recycle.setAdapter(homeFriendAdater);
        // page is still 1 here, so this is the same request onRefresh makes.
        presenter.getSecretFriendList(page);

        // This activity implements both listener interfaces and is registered as each.
        home_friend_fresh.setOnLoadMoreListener((OnLoadMoreListener) this);
        home_friend_fresh.setOnRefreshListener((OnRefreshListener) this);
        homeFriendAdater.setOnItemClickListener(this);
    }

    private void initListener() {
        // The back button finishes every open HomeFriendActivity through ActivityUtils, by class.
        home_head_friend_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity(HomeFriendActivity.class);
            }
        });

    }

    @Override
    public HomeHeadFriendPresenter initPresenter() {
        return new HomeHeadFriendPresenter(this);
    }

    @Override
    public void getRecommendListSuccess(List<SecretFriendResponse> data) {
        // Either branch shows the refresh layout; a non-empty result replaces the rows and hides
        // the empty view, while an empty one shows the empty view and leaves the adapter's rows as
        // they were.
        if (data.size() > 0) {
            home_friend_fresh.setVisibility(View.VISIBLE);
            friend_no_data_layout.setVisibility(View.GONE);
            homeFriendAdater.setList(data);
        } else {
            home_friend_fresh.setVisibility(View.VISIBLE);
            friend_no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishLoadMore(List<SecretFriendResponse> data, boolean hasMore) {
        // A null list ends loading as unsuccessful and appends nothing; otherwise hasMore chooses
        // between a normal finish and the no-more-data footer, and the page goes after the
        // existing rows.
        if (data == null) {
            home_friend_fresh.finishLoadMore(false);
        } else {
            if (hasMore) {
                home_friend_fresh.finishLoadMore(true);
            } else {
                home_friend_fresh.finishLoadMoreWithNoMoreData();
            }
            homeFriendAdater.addData(data);
        }
        home_friend_fresh.finishLoadMore();
    }

    @Override
    public void finishRefresh(List<SecretFriendResponse> data) {
        // Replaces the whole list, and null or empty data clears it, so a refresh with no results
        // leaves zero rows.
        if (data != null && data.size() > 0) {
            homeFriendAdater.setList(data);
        } else {
            homeFriendAdater.setList(null);
        }
        home_friend_fresh.finishRefresh();
    }


    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more indicators without touching the list, so
        // whichever gesture started the request stops spinning.
        home_friend_fresh.finishRefresh();
        home_friend_fresh.finishLoadMore();
    }

    @Override
    public void finishBannerRefresh(List<HomeBannerResponse> data) {
        // Hides the whole banner area on null or empty data; otherwise the new items go to the
        // banner adapter.
        if (data != null && data.size() > 0) {
            home_friend_banner_layout.setVisibility(View.VISIBLE);
            bannerAdapter.updateData(data);
        } else {
            home_friend_banner_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, e.g. after the first page it becomes 2; the banner list
        // is requested again as well.
        page++;
        presenter.getSecretFriendList(page);
        presenter.getBannerList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes this request start again from the first page.
        page = 1;
        presenter.getSecretFriendList(page);
        presenter.getBannerList();
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Reads href and title from the banner adapter at the clicked position rather than from
        // the data argument; an empty href does nothing, otherwise WebviewActivity opens with the
        // three BANNER_ extras and the type fixed to "1".
        String url = bannerAdapter.getData(position).getHref();
        String title = bannerAdapter.getData(position).getTitle();
        if (!url.isEmpty()) {
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("BANNER_URL", url);
            intent.putExtra("BANNER_TITLE", title);
            intent.putExtra("BANNER_TYPE", "1");
            startActivity(intent);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Joins the tapped room directly when no room is held or it is the same room; otherwise it
        // asks for confirmation first.
        SecretFriendResponse item = (SecretFriendResponse) adapter.getItem(position);
        String roomId = String.valueOf(item.getRoom_id());
        // Final so the dialog and network callbacks still see the room that was held at tap time.
        final String restartRoomId = RoomBaseNew.getInstance().getRoomId();
        if (TextUtils.isEmpty(restartRoomId) || roomId.equals(restartRoomId)) {
            RoomBaseNew.getInstance().joinRoom(roomId);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getResources().getString(R.string.restart_room_tips));
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // All teardown sits in success, so if the leave request fails the old room is kept
                // and the new room is never joined.
                ApiFactory.getInstance().leaveRoom(restartRoomId, new BaseObserver() {
                    @Override
                    public void success() {
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        // In this class, 11114 is handled by receiveEvent, which hides the pop-up
                        // and clears roomId before the new join.
                        EventBusUtil.post(new MessageEvent(11114));
                        RoomBaseNew.getInstance().joinRoom(roomId);
                    }
                });

            }
        });
        dialog.show();

    }

    public void miniRoom() {
        // Records event_code as 111131, so a later leaveRoom finishes
        // MultiPlayerAudioLiveActivity; it prefers the room cover and uses the host avatar when
        // the cover is null. Callers are init, onNewIntent, onStart and onResume, whenever
        // RoomBaseNew reports a minimized room.
        roomId = RoomBaseNew.getInstance().getRoomId();
        event_code = 111131;
        enterRoomResponse = RoomBaseNew.getInstance().getenterRoomResponse();
        if (enterRoomResponse != null) {
            if (enterRoomResponse.getRoom_detail().getRoom_cover() != null) {
                ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_detail().getRoom_cover());
            } else {
                ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_host_user().getUser_avatar());
            }
        }
        isMinimize = true;
        fraPop.setVisibility(View.VISIBLE);
        if (rotate != null) {
            imgMinmize.startAnimation(rotate);
        }
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        // 146 only sets a flag for the next onNewIntent; the switch then handles the room codes,
        // and any other code does nothing.
        if (event.getCode() == 146) {
            isShowMessage = true;
        }
        switch (event.getCode()) {
            case 111131:
            case 111133:
                // Both codes store minimize_audio_status 1, set event_code to the received code
                // and prefer the room cover over the host avatar.
                roomId = RoomBaseNew.getInstance().getRoomId();
                event_code = event.getCode();
                // The payload is cast to EnterRoomResponse; a null payload skips loading the image
                // but the pop-up is still shown.
                enterRoomResponse = (EnterRoomResponse) event.getData();
                PreferenceStore.getInstance().putInt("minimize_audio_status", 1);
                if (enterRoomResponse != null) {
                    if (enterRoomResponse.getRoom_detail().getRoom_cover() != null) {
                        ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_detail().getRoom_cover());
                    } else {
                        ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_host_user().getUser_avatar());
                    }
                }
                isMinimize = true;
                fraPop.setVisibility(View.VISIBLE);
                if (rotate != null) {
                    imgMinmize.startAnimation(rotate);
                }
                break;
            case 111132:
                // Unlike the other two codes, this one prefers the host avatar, falls back to the
                // room background and writes no minimize_audio_status.
                roomId = RoomBaseNew.getInstance().getRoomId();
                event_code = 111132;
                enterRoomResponse = (EnterRoomResponse) event.getData();
                if (enterRoomResponse != null) {
                    if (enterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                        ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_host_user().getUser_avatar());
                    } else {
                        ImageLoader.loadPlaceholderImage(imgMinmize, enterRoomResponse.getRoom_detail().getRoom_background());
                    }
                }
                isMinimize = true;
                fraPop.setVisibility(View.VISIBLE);
                if (rotate != null) {
                    imgMinmize.startAnimation(rotate);
                }
                break;
            case 111254:
                // On confirm it joins the room saved under the room_id preference, falling back to
                // RoomBaseNew's current room, then removes the key so the saved id is used only
                // once.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContent(getString(R.string.restart_room_tips));
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        RoomBaseNew.getInstance()
                                .joinRoom(PreferenceStore.getInstance().getString("room_id",
                                        RoomBaseNew.getInstance().getRoomId()));
                        PreferenceStore.getInstance().removeKeySync(HomeFriendActivity.this, "room_id");
                    }
                });
                confirmDialog.show();
                break;
            case 11114://房间关闭
                // Clearing roomId here makes a later leaveRoom do nothing; event_code keeps its
                // last value.
                fraPop.setVisibility(View.GONE);
                fraPop.clearAnimation();
                roomId = null;
                isMinimize = false;
                RoomBaseNew.getInstance().setRoomId();
                break;
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only a preceding event 146 lets the intent's room id, type, category, message list,
        // EnterRoomResponse extra and avatar replace the current pop-up state.
        if (isShowMessage) {

            roomId = intent.getStringExtra("room_id");
            roomType = intent.getStringExtra("room_type");
            roomCategory = intent.getStringExtra("room_category");
            List extraList = (List) intent.getSerializableExtra("chat_temp_list");
            enterRoomResponse = (EnterRoomResponse) intent.getSerializableExtra("0x025");
            // Rebuilt on every such intent; a missing chat_temp_list leaves it empty rather than
            // null.
            messageList = new ArrayList<>();
            if (extraList != null) {
                messageList.addAll(extraList);
            }
            String avatar = intent.getStringExtra("room_avatar");
            ImageLoader.loadPlaceholderImage(imgMinmize, avatar);
            fraPop.setVisibility(View.VISIBLE);

            isShowMessage = false;
        }
        // The same re-sync as onStart and onResume. CloseForPop runs second, so if RoomBaseNew
        // reports a minimized room but has no room id, the pop-up ends up hidden.
        if (RoomBaseNew.getInstance().isMini()) {
            miniRoom();
        }
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            CloseForPop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked here and again in onResume so that room changes made while another screen was in
        // front show up when this one returns.
        if (RoomBaseNew.getInstance().isMini()) {
            miniRoom();
        }
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            CloseForPop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RoomBaseNew.getInstance().isMini()) {
            miniRoom();
        }
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            CloseForPop();
        }
    }

    @OnClick(R.id.img_close)
    void close() {
        // Reached from the debounced click that ButterKnife binds to img_close.
        leaveRoom();
    }

    public void leaveRoom() {
        // Does nothing while roomId is null. The loading view shows from start until completed.
        // Only success clears RoomBaseNew's state, hides the pop-up, stops publishing and logs out
        // of the room.
        if (this.roomId != null) {
            ApiFactory.getInstance()
                    .leaveRoom(this.roomId, new BaseObserver() {
                        @Override
                        public void start() {
                            super.start();
                            showLoading();
                        }

                        @Override
                        public void success() {
                            RoomBaseNew.getInstance().setMinimize(false);
                            RoomBaseNew.getInstance().setRoomId();
                            roomId = null;
                            fraPop.setVisibility(View.GONE);
                            imgMinmize.clearAnimation();
                            ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                            ZGManager.getInstance().loginOutRoom();
                            // Any other event_code, including 0, finishes no activity.
                            switch (event_code) {
                                case 111132:
                                    ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
                                    break;
                                case 111131:
                                    ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
                                    break;
                                case 111133:
                                    ActivityUtils.finishActivity(SpeedAudioLiveActivity.class);
                                    break;
                            }
                        }

                        @Override
                        public void completed() {
                            super.completed();
                            dismissLoading();
                        }
                    });
        }

    }

    public void CloseForPop() {
        // Resets the pop-up locally without a server call; unlike leaveRoom it neither stops
        // publishing nor clears RoomBaseNew's room id.
        RoomBaseNew.getInstance().setMinimize(false);
        this.roomId = null;
        fraPop.setVisibility(View.GONE);
        imgMinmize.clearAnimation();
        ZGManager.getInstance().loginOutRoom();
    }
}
