/*
 * Drives the home screen: a banner carousel, a horizontal strip of recommended friends, a "for
 * you" strip of at most six rooms, and a paged, refreshable list of platform users that can be
 * filtered to all, male or female. The presenter returns its results through the view callbacks,
 * which fill the adapters and show or hide each section. Click handlers route the user into rooms
 * through RoomBaseNew, either joining directly or, when already in another room, confirming and
 * leaving first. mRoomId holds the last clicked room so leaveRoomSuccess can join it once the
 * presenter's leave finishes. A first-time guide overlay sends message 12 through weakHandler, and
 * handleMsg turns that message into a room join.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.adapter.HomeBannerAdapter;
import com.live.jk.home.contract.fragment.HomeContract;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.home.presenter.fragment.HomePresenter;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.activity.HomeFriendActivity;
import com.live.jk.home.views.adapter.HomeHeadFriendAdapter;
import com.live.jk.home.views.ui.HorizontalItemDecoration;
import com.live.jk.home.views.ui.TeensTipPupop;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.room.entity.RoomLableBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.RotateYTransformer;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.ToastUtil;
import unnamed.HeartbeatManager;
import unnamed.PreferenceStore;
import unnamed.TimeUtils;
import unnamed.WeakHandler;
import unnamed.CommonDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.HomeHeadProvider;
import zhy.com.highlight.HighLight;

import zhy.com.highlight.view.HightLightView;
import com.lxj.xpopup.XPopup;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Implements every listener and contract interface itself, so one instance receives adapter
 * clicks, handler messages, refresh and load-more events, banner clicks and presenter results.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements
        OnItemClickListener, WeakHandler.MessageListener, OnLoadMoreListener,
        OnRefreshListener, HomeHeadProvider, HomeContract.View, HomeHappyAdater.ItemOnClickGORoom, OnBannerListener {

    private OnChildChangeListener onChildChangeListener;
    @BindView(R.id.home_for_you)
    RecyclerView home_for_you;
    @BindView(R.id.recycle_friend)
    RecyclerView recycle_friend;
    @BindView(R.id.home_head_friend_layout)
    LinearLayout home_head_friend_layout;
    /**
     * Top bar around the banner, hidden by finishRefresh whenever the banner list is null or
     * empty.
     */
    @BindView(R.id.ll_tobar)
    RelativeLayout ll_tobar;
    @BindView(R.id.head_banner_home_main)
    Banner banner;
    /**
     * Wrapper of the "for you" strip, shown or hidden by getRecommendListSuccess according to
     * whether any rooms came back.
     */
    @BindView(R.id.home_for_you_layout)
    LinearLayout home_for_you_layout;
    @BindView(R.id.AppFragment_AppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.happy_no_data_layout)
    RelativeLayout happy_no_data_layout;
    @BindView(R.id.home_happy)
    RecyclerView home_happy;
    @BindView(R.id.home_happy_fresh)
    SmartRefreshLayout home_happy_fresh;
    @BindView(R.id.home_selector)
    TextView home_selector;
    /**
     * Page number sent with each filter selection; nothing in this class changes it, so every
     * selector request asks for page 1.
     */
    private int mPage = 1;
    private HomeBannerAdapter bannerAdapter;
    private HighLight mHightLight;
    /**
     * Rebuilt on each showPopwindow call; the option handlers dismiss whichever instance is
     * current.
     */
    private PopupWindow pw;
    /**
     * Room the user last picked in the "for you" or friend strip; leaveRoomSuccess joins it after
     * the presenter's leave completes.
     */
    private String mRoomId;
    /**
     * Created in onCreate and used by the guide overlay click to deliver message 12 to handleMsg.
     */
    private WeakHandler weakHandler;
    private HomeHeadFriendAdapter homeHeadFriendAdapter;
    private HomeHappyAdater homeHappyAdater;
    /**
     * These three option views are assigned only inside showPopwindow; the color helpers
     * dereference them, so those helpers can run only after a popup has been built.
     */
    TextView selector_all;
    TextView selector_male;
    TextView selector_womale;


    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_home;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view is bound, so the handler already exists when the guide overlay
        // click posts its message.
        weakHandler = new WeakHandler(this);


    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with an empty list; finishRefresh and finishOnRefresh later replace its data
        // through updateData.
        bannerAdapter = new HomeBannerAdapter(getContext(),new ArrayList<HomeBannerResponse>());
        banner.setAdapter(bannerAdapter);//适配器
        banner.setPageTransformer(new RotateYTransformer());//换页效果
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorNormalColor(Color.parseColor("#d885c9"));
        banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));

        // Also restarted in onStart and stopped in onStop, so the carousel only turns while the
        // fragment is visible.
        banner.start();//开启轮播
        banner.setOnBannerListener(this);//点击事件

        // recycleview横布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_friend.setLayoutManager(linearLayoutManager);
        recycle_friend.addItemDecoration(new HorizontalItemDecoration(DensityUtil.dp2px(2.0F), getContext()));
        // Requests the first load; results come back through finishRefresh and the other view
        // callbacks.
        presenter.refresh();
        home_happy_fresh.setOnRefreshListener((OnRefreshListener) this);
        home_happy_fresh.setOnLoadMoreListener(this);
        initListener();
        homeHappyAdater = new HomeHappyAdater(R.layout.home_happy_item);
        home_happy.setLayoutManager(new LinearLayoutManager(getContext()));  //设置布局管理器
        home_happy.setAdapter(homeHappyAdater);  //设置适配器
        homeHappyAdater.setItemOnClickGORoom(this);
        presenter.setPlatType(1);

        // Reads a saved time string from a file under the app files directory and, when present,
        // copies it into the "todaytime" preference; the text must parse as a decimal long or
        // Long.valueOf throws NumberFormatException.
        String filePath = App.getFilesDirPath();
        String time = TimeUtils.readTextFile(filePath);
        if (!TextUtils.isEmpty(time)) {
            PreferenceStore.getInstance().putLong("todaytime", Long.valueOf(time));
        }
        // Defaults to 0L when no time was ever stored; the teens tip popup is shown only when
        // TimeUtils.isToday rejects the stored value, and this method writes no new time after
        // showing it.
        Long teensTime = PreferenceStore.getInstance().getLong("todaytime", 0L);

        // 判断保存的时间是否为今天
        if (TimeUtils.isToday(teensTime)) {
            //气泡已经被展示过
        } else {
            // 气泡没被展示过
            TeensTipPupop contentView = new TeensTipPupop(ActivityUtils.getTopActivity());
            // Attaches to the current top activity rather than this fragment's host, and can be
            // dismissed with the back key.
            new XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(true)
                    .hasShadowBg(true)
                    .asCustom(contentView)
                    .show();
        }


    }

    /**
     * Forwards the filter type, page and page size unchanged to the presenter; the result arrives
     * in finishPlatFormUserRefresh.
     */
    public void getPlatFormUserInfo(String platType, int page, int pageSize) {
        presenter.getPlatFormUser(platType, page, pageSize);
    }

    /**
     * Acts only when the user list has no rows: it clears the adapter data, then attaches a fresh
     * empty layout. finishPlatFormUserRefresh calls it right after clearing the list.
     */
    private void setEmptyView() {
        if (homeHappyAdater != null) {
            if (homeHappyAdater.getData().size() == 0) {
                homeHappyAdater.setNewInstance(null);
                // Inflated with no parent, so the root layout parameters from the XML are not
                // applied until the adapter attaches the view.
                View emptyView = getLayoutInflater().inflate(R.layout.common_empty_layout, null);
                homeHappyAdater.setEmptyView(emptyView);
            }
        }
    }

    private void initListener() {

    }

    @Override
    public View getHomeHeadView() {
        // Inflates a new header on every call with no parent; attaching it is the caller's job.
        return LayoutInflater.from(activity).inflate(R.layout.layout_head_home_main, null);
    }


    public void setOnChildChangeListener(OnChildChangeListener onChildChangeListener) {
        this.onChildChangeListener = onChildChangeListener;
    }

    /**
     * Handles taps in the "for you" strip. With no current room it joins directly; with a
     * different, non-empty room it asks first and lets leaveRoomSuccess join mRoomId; with the
     * same room it leaves without asking and then rejoins. A current id that is an empty string
     * does nothing. Example: current "100", tapped "200" leads to the dialog, then
     * leaveRoom("100"), then leaveRoomSuccess joins "200".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeRoomResponse homeRoomResponse = (HomeRoomResponse) adapter.getItem(position);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException before
        // any room logic runs.
        MainActivity mainActivity = (MainActivity) getActivity();
        mRoomId = homeRoomResponse.getRoom_id();
        if (mainActivity != null) {

            if (RoomBaseNew.getInstance().getRoomId() != null) {
                if (!TextUtils.isEmpty(RoomBaseNew.getInstance().getRoomId())) {

                    if (!RoomBaseNew.getInstance().getRoomId().equals(homeRoomResponse.getRoom_id())) {
                        CommonDialog commonDialog = new CommonDialog(getActivity());
                        commonDialog.setContent("会退出当前房间，确定吗？");
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                            }
                        });
                        commonDialog.show();
                    } else {
                        presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                    }
                }
            } else {
                RoomBaseNew.getInstance().joinRoom(mRoomId);
            }

        }
    }

    /**
     * Opens the search screen.
     */
    @OnClick(R.id.ll_search_home_main)
    void clickSearch() {
        launchActivity(SearchActivity.class);
    }

    /**
     * Before checking create permission, leaves any current room. Unlike the item handlers, only
     * null counts as "no room" here, so an empty id still shows the dialog. The permission result
     * arrives in hasCreateRoomPermission.
     */
    @OnClick(R.id.iv_add_home_main)
    void clickAdd() {
        if (RoomBaseNew.getInstance().getRoomId() != null) {
            CommonDialog commonDialog = new CommonDialog(getContext());
            commonDialog.setContent("是否退出当前房间?");
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // Leaves through the API directly instead of the presenter, so
                    // leaveRoomSuccess and mRoomId are not involved in this path.
                    ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                        @Override
                        public void success() {
                            // Tears down the old room first: restarts the heartbeat with "0",
                            // stops publishing, logs out of the Zego room, clears the minimized
                            // flag and room id, and posts event 11114. Only after that is the
                            // permission check requested.
                            HeartbeatManager.stopHeartbeat();
                            HeartbeatManager.startHeartbeat("0");
                            ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                            ZGManager.getInstance().loginOutRoom();
                            RoomBaseNew.getInstance().setMinimize(false);
                            RoomBaseNew.getInstance().setRoomId();
                            EventBusUtil.post(new MessageEvent(11114));
                            presenter.checkCreateRoomPermission();
                        }
                    });
                }
            });
            commonDialog.show();
        } else {
            presenter.checkCreateRoomPermission();
        }
    }



    /**
     * Resumes the carousel each time the fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }

    /**
     * Stops the carousel while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stop();
    }


    /**
     * A non-empty list shows the top bar and fills the banner. A null or empty list hides the
     * whole bar but leaves the previous banner data in the adapter.
     */
    @Override
    public void finishRefresh(List<HomeBannerResponse> homeBannerResponses) {
        if (homeBannerResponses != null && homeBannerResponses.size() > 0) {
            ll_tobar.setVisibility(View.VISIBLE);
            bannerAdapter.updateData(homeBannerResponses);
        } else {
            ll_tobar.setVisibility(View.GONE);
        }

    }

    /**
     * Updates the banner with any non-null list, even an empty one, and never changes the bar's
     * visibility. For example, an empty list clears the banner while the bar stays visible if it
     * was shown before.
     */
    @Override
    public void finishOnRefresh(List<HomeBannerResponse> homeBannerResponses) {
        if (homeBannerResponses != null) {
            bannerAdapter.updateData(homeBannerResponses);
        }
    }



    /**
     * Room load-more results are ignored by this view; the user list pages through
     * finishPlatFormUserLoadMore instead.
     */
    @Override
    public void finishLoadMore(List<HomeRoomResponse> data, boolean isEmpty) {
    }


    /**
     * Branches on room_open_flg. "N" (case-sensitive) opens CreateRoomActivity with the whole
     * response as an extra. Any other non-null flag joins the existing room, but only when its id,
     * category and type are all non-null. A null flag only logs a message.
     */
    @Override
    public void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse) {

        if (checkCreateResponse.getRoom_open_flg() != null) {

            if (checkCreateResponse.getRoom_open_flg().equals("N")) {
                startActivity(new Intent(activity, CreateRoomActivity.class).putExtra(
                        "0x031",
                        checkCreateResponse));
            } else {
                if (checkCreateResponse.getRoom_id() != null && checkCreateResponse.getRoom_category() != null && checkCreateResponse.getRoom_type() != null) {
                    RoomBaseNew.getInstance().joinRoom(checkCreateResponse.getRoom_id());
                }
            }
        } else {
            ToastUtil.logInfo("房间号错误");
        }
    }


    /**
     * Ignores the label list itself and asks for page 1 of the recommendation list, using the
     * label id from a string resource.
     */
    @Override
    public void getRoomLable(List<RoomLableBean> roomLableBeans) {
        presenter.getRecommendList(1, getString(R.string.room_lable_recommend_id));
    }

    /**
     * Keeps at most the first six rooms: with 10 rooms, indices 0 to 5 are shown; with 4 rooms,
     * all 4 are shown. A new adapter and layout manager are built on every call. A null list
     * throws at size().
     */
    @Override
    public void getRecommendListSuccess(List<HomeRoomResponse> homeRoomResponses) {
        List<HomeRoomResponse> homeRoomResponseList = new ArrayList<>();
        if (homeRoomResponses.size() > 0) {
            // The bound views are null-checked, so when they are not bound only those steps are
            // skipped and the adapter is still created.
            if (home_for_you_layout != null) {
                home_for_you_layout.setVisibility(View.VISIBLE);
            }
            if (homeRoomResponses.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    HomeRoomResponse homeRoomResponse = homeRoomResponses.get(i);
                    homeRoomResponseList.add(homeRoomResponse);
                }
            } else {
                homeRoomResponseList.addAll(homeRoomResponses);
            }
            HomeForYouAdater homeForYouAdater = new HomeForYouAdater(R.layout.for_you_item, homeRoomResponseList);
            LinearLayoutManager homeForLayoutManager = new LinearLayoutManager(getContext());
            homeForLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (home_for_you != null) {
                home_for_you.setLayoutManager(homeForLayoutManager);
                home_for_you.setAdapter(homeForYouAdater);
            }
            homeForYouAdater.setOnItemClickListener(this);

            // The adapter reports a row for the guide, and the work is posted so it runs after the
            // current layout pass. While the new-user flag is "1" (also the default), the overlay
            // is shown. Otherwise, when is_guide is 1 and lead_room_id parses to a positive
            // number, the id is reset to "0" before joining, so the join happens once. For
            // example, "35" is stored as "0" and "35" is joined; the next call does nothing.
            homeForYouAdater.setOnItemGuideListener(new HomeForYouAdater.OnItemGuideListener() {
                @Override
                public void setHomeGuide(View viewByPosition, int position, String type) {
                    viewByPosition.post(new Runnable() {
                        @Override
                        public void run() {
                            String lead_room_id = PreferenceStore.getInstance().getString(
                                    "lead_room_id", "0");
                            if (PreferenceStore.getInstance().getString("is_new_user_home_guide", "1").equals("1")) {
                                showGuideView(position, lead_room_id);
                            } else {
                                if (PreferenceStore.getInstance().getInt("is_guide", 0) == 1) {
                                    if (!TextUtils.isEmpty(lead_room_id)) {
                                        // Integer.parseInt throws NumberFormatException if the
                                        // stored id is not numeric.
                                        if (Integer.parseInt(lead_room_id) > 0) {
                                            PreferenceStore.getInstance().putString("lead_room_id", "0");
                                            RoomBaseNew.getInstance().joinRoom(lead_room_id);
                                        }
                                    }
                                }
                            }
                        }
                    });

                }
            });

        }else {
            if (home_for_you_layout != null) {
                home_for_you_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the friend strip only for a non-null, non-empty list, and hides it in both other
     * cases.
     */
    @Override
    public void getPersonRoomRecommend(List<PersonRoomRecommendResponse> personRoomRecommendResponses) {
        if (personRoomRecommendResponses != null) {
            if (personRoomRecommendResponses.size() > 0) {
                home_head_friend_layout.setVisibility(View.VISIBLE);
                setHomeHeadFriend(personRoomRecommendResponses);
            } else {
                home_head_friend_layout.setVisibility(View.GONE);
            }
        } else {
            home_head_friend_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoResponse userInfoResponse) {
    }

    /**
     * Only message 12 is handled. The guide overlay click sends it with the room id under
     * "roomID", and it is joined here.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 12:
                Bundle bundle = msg.getData();
                String lead_room_id = bundle.getString("roomID");
                RoomBaseNew.getInstance().joinRoom(lead_room_id);
                break;
        }
    }

    /**
     * Stops the refresh spinner right after asking for new data, without waiting for the result
     * callbacks.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
        home_happy_fresh.finishRefresh();
    }

    /**
     * Ends the load-more indicator immediately; finishPlatFormUserLoadMore later ends it again
     * with the real outcome.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
        home_happy_fresh.finishLoadMore();
    }

    /**
     * The platType argument is not read here; only the list decides what the rows show, and a null
     * list would throw at size().
     */
    @Override
    public void finishPlatFormUserRefresh(String platType, List<PlatFormUserBean> musicRoomResponses) {
        // A non-empty page replaces all rows. An empty page clears the rows and shows the empty
        // view.
        if (musicRoomResponses.size() > 0) {

            homeHappyAdater.setNewInstance(musicRoomResponses);
        } else {
            homeHappyAdater.setNewInstance(null);
            setEmptyView();
        }

    }

    /**
     * A null page ends load-more as failed and leaves the rows untouched. Otherwise hasMore
     * chooses between a normal finish and the no-more-data state, which stops further load-more
     * triggers. The new rows are then appended after the existing ones.
     */
    @Override
    public void finishPlatFormUserLoadMore(List<PlatFormUserBean> data, boolean hasMore) {
        if (data == null) {
            home_happy_fresh.finishLoadMore(false);
        } else {
            if (hasMore) {
                home_happy_fresh.finishLoadMore(true);
            } else {
                home_happy_fresh.finishLoadMoreWithNoMoreData();
            }
            homeHappyAdater.addData(data);
        }
    }

    public void setData(List<PlatFormUserBean> musicRoomResponses) {

    }


    /**
     * Joins mRoomId. Every presenter.leaveRoom call in this class comes after a click handler has
     * set mRoomId, so this joins the room the user last tapped.
     */
    @Override
    public void leaveRoomSuccess() {
        RoomBaseNew.getInstance().joinRoom(mRoomId);

    }

    /**
     * A user_enter_room_id of 0 means the user is not in a room: the handler opens a chat, unless
     * the id matches the signed-in user. Otherwise it joins that user's room. It first leaves the
     * current room, with confirmation, only when that room is non-empty and different. For
     * example, current "" or current "7" with target "7" joins directly, while current "7" with
     * target "9" shows the dialog.
     */
    @Override
    public void onclick(PlatFormUserBean message) {

        if (message.getUser_enter_room_id() == 0) {
            // Compares the user id as a string with UserManager's id, so both sides must format
            // the number the same way.
            if (String.valueOf(message.getUser_id()).equals(UserManager.getInstance().getUserId())) {
                ToastUtil.logInfo("你不可以找你自己喔");
            } else {
                Intent intent = new Intent(activity, MessageSessionActivity.class);
                intent.putExtra("0x001", String.valueOf(message.getUser_id()));
                intent.putExtra("0x023", message.getUser_nickname());
                intent.putExtra("0x024", message.getUser_avatar());
                intent.putExtra("CHAT_TYPE", message.getUser_group_flg());
                startActivityForResult(intent, ExtraConstant.MESSAGE_SESSION_REQUEST_CODE);
            }
        } else {
            // The room id is converted to a string here because the current room id from
            // RoomBaseNew is compared as a string.
            String roomId = String.valueOf(message.getUser_enter_room_id());
            String currentRoomId = RoomBaseNew.getInstance().getRoomId();
            if (!TextUtils.isEmpty(currentRoomId) && !roomId.equals(currentRoomId)) {
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setContent("会退出当前房间，确定吗？");
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {

                        // Uses the same leave and teardown sequence as clickAdd, but ends by
                        // joining the tapped user's room instead of checking permissions.
                        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                            @Override
                            public void success() {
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
            } else {
                RoomBaseNew.getInstance().joinRoom(roomId);
            }
        }
    }

    /**
     * Clears the two exit preferences to empty strings, then opens the profile with the saved
     * room_type and room_go_this set to "false". FLAG_ACTIVITY_CLEAR_TOP removes any activities
     * above an existing PersonalActivity in the task.
     */
    @Override
    public void goUserInfo(PlatFormUserBean message) {
        PreferenceStore.getInstance().putString("exit_room_tar", "");
        PreferenceStore.getInstance().putString("exit_type", "");
        Intent intent = new Intent(getContext(), PersonalActivity.class);
        intent.putExtra("0x001", String.valueOf(message.getUser_id()));
        String room_type = PreferenceStore.getInstance().getString("room_type", "");
        intent.putExtra("room_go_this","false");
        intent.putExtra("room_type", room_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    /**
     * Builds a new adapter for every list and adds a footer at an index equal to the list size;
     * tapping the footer opens the full friend list.
     */
    public void setHomeHeadFriend(List<PersonRoomRecommendResponse> homeRoomResponses) {

        homeHeadFriendAdapter = new HomeHeadFriendAdapter(R.layout.home_head_friend_item, homeRoomResponses);
        recycle_friend.setAdapter(homeHeadFriendAdapter);
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.home_head_friend_all_item, null);
        homeHeadFriendAdapter.setFooterView(footView, homeRoomResponses.size(), 0);
        homeHeadFriendAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至全部好友界面
                getContext().startActivity(new Intent(getContext(), HomeFriendActivity.class));
            }
        });
        // Reads the item from the captured list by position, so positions must match that list.
        // The room check uses MainActivity.currentRoomId rather than RoomBaseNew. A null current
        // id joins directly; a non-empty one leaves either after confirmation (different room) or
        // at once (same room), and leaveRoomSuccess then joins mRoomId. An empty current id does
        // nothing.
        homeHeadFriendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PersonRoomRecommendResponse homeRoomResponse = homeRoomResponses.get(position);
                MainActivity mainActivity = (MainActivity) getActivity();
                mRoomId = String.valueOf(homeRoomResponse.getRoom_id());
                if (mainActivity != null) {
                    if (mainActivity.currentRoomId != null) {
                        if (!mainActivity.currentRoomId.isEmpty()) {
                            if (mRoomId.length() != 0) {

                                if (!mainActivity.currentRoomId.equals(mRoomId)) {

                                    CommonDialog commonDialog = new CommonDialog(getActivity());
                                    commonDialog.setContent("会退出当前房间，确定吗？");
                                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                                        @Override
                                        public void confirm() {
                                            presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                                        }
                                    });
                                    commonDialog.show();
                                } else {
                                    presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                                }
                            }
                        }
                    } else {
                        RoomBaseNew.getInstance().joinRoom(mRoomId);
                    }
                }
            }
        });
    }


    /**
     * Posts event 111256 on the event bus and does nothing else.
     */
    @OnClick(R.id.more_btn)
    public void onMoreOnclick() {
        EventBusUtil.post(new MessageEvent(111256));
    }

    /**
     * Opens the gender filter popup below the selector.
     */
    @OnClick(R.id.home_selector)
    public void onHomeSelectorOnclick() {
        showPopwindow();
    }




    /**
     * Builds a new popup on each call and places it under home_selector, shifted left by half the
     * screen width minus half the selector width.
     */
    public void showPopwindow() {

        if (activity != null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //获取自定义布局文件的视图
            ViewGroup customView = (ViewGroup) inflater.inflate(R.layout.selector_pop_item, null, true);
            // The final true makes the popup focusable, and the transparent background drawable
            // lets it draw without a visible frame.
            pw = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setOutsideTouchable(false);

            int width = DensityUtil.getScreenWidth(activity);
            // The gap is half the screen minus half the selector. For a 1080 px screen and a 200
            // px selector that is 540 - 100 = 440 px, which is passed as a negative x offset in
            // pixels.
            int res = width / 2 - home_selector.getWidth() / 2;
            int dp = DensityUtil.px2dp(activity, res);
            pw.showAsDropDown(home_selector, -res, 0);
            pw.update();

            // Restores the last choice. With no stored values, "all" defaults to true.
            // Highlighting prefers all, then male, then female, and nothing is highlighted if all
            // three are stored false.
            Boolean selector_all_user = PreferenceStore.getInstance().getBoolean("selector_all", Boolean.valueOf(true));
            Boolean selector_male_user = PreferenceStore.getInstance().getBoolean("selector_male", Boolean.valueOf(false));
            Boolean selector_womale_user = PreferenceStore.getInstance().getBoolean("selector_womale", Boolean.valueOf(false));
// 初始化颜色
            selector_all = (TextView) customView.findViewById(R.id.selector_all);
            selector_male = (TextView) customView.findViewById(R.id.selector_male);
            selector_womale = (TextView) customView.findViewById(R.id.selector_womale);

            if (selector_all_user) {
                setAllColor();

            } else if (selector_male_user) {
                setMaleColor();
            } else if (selector_womale_user) {
                setWomaleColor();
            }
            // Each option highlights itself and stores the three flags with exactly one set to
            // true. It then requests its filter ("all", "male" or "female") for page mPage with
            // page size 10, and closes the popup.
            selector_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setAllColor();
                    PreferenceStore.getInstance().putBoolean("selector_all", true);
                    PreferenceStore.getInstance().putBoolean("selector_male", false);
                    PreferenceStore.getInstance().putBoolean("selector_womale", false);
                    getPlatFormUserInfo("all", mPage, 10);
                    pw.dismiss();
                }
            });
            selector_male.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setMaleColor();
                    PreferenceStore.getInstance().putBoolean("selector_all", false);
                    PreferenceStore.getInstance().putBoolean("selector_male", true);
                    PreferenceStore.getInstance().putBoolean("selector_womale", false);
                    getPlatFormUserInfo("male", mPage, 10);
                    pw.dismiss();
                }
            });
            selector_womale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setWomaleColor();
                    PreferenceStore.getInstance().putBoolean("selector_all", false);
                    PreferenceStore.getInstance().putBoolean("selector_male", false);
                    PreferenceStore.getInstance().putBoolean("selector_womale", true);
                    getPlatFormUserInfo("female", mPage, 10);
                    pw.dismiss();
                }
            });

        }

    }


    /**
     * Marks one option black and the other two grey; the three helpers differ only in which option
     * is black.
     */
    public void setAllColor() {

        selector_all.setTextColor(activity.getResources().getColor(R.color.black));
        selector_male.setTextColor(activity.getResources().getColor(R.color.color_99999));
        selector_womale.setTextColor(activity.getResources().getColor(R.color.color_99999));
    }

    public void setMaleColor() {
        selector_all.setTextColor(activity.getResources().getColor(R.color.color_99999));
        selector_male.setTextColor(activity.getResources().getColor(R.color.black));
        selector_womale.setTextColor(activity.getResources().getColor(R.color.color_99999));
    }

    public void setWomaleColor() {
        selector_all.setTextColor(activity.getResources().getColor(R.color.color_99999));
        selector_male.setTextColor(activity.getResources().getColor(R.color.color_99999));
        selector_womale.setTextColor(activity.getResources().getColor(R.color.black));
    }


    /**
     * Declares the callback kept by setOnChildChangeListener; this class only stores the
     * reference.
     */
    interface OnChildChangeListener {

        void setIndex(String color, int index);
    }


    /**
     * @param position 要高亮的位置
     * @param roomId   引导进入的房间号
     */
    public void showGuideView(int position,String roomId) {

        // Highlights the view at the given position, places the guide layout below it in a
        // rectangle shape and intercepts touches. Because autoRemove is false, the overlay stays
        // until the click handler below removes it. The remove, show and next callbacks do
        // nothing.
        mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .intercept(true)
                .addHighLight(position, R.layout.foryou_view_guide,
                        new OnBottomPosCallback(),
                        new RectLightShape())
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {
                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(HightLightView tipView) {
                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hightLightView, View view, View view1) {

                    }
                });

        mHightLight.show();
        // If the new-user flag is still "1" and lead_room_id parses to a positive number, message
        // 12 carrying that id is sent after 1 ms, and handleMsg joins it. In every case, the guide
        // flags are then cleared and the overlay removed. Example: lead "35" leads to message 12,
        // then joinRoom("35").
        mHightLight.getHightLightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceStore.getInstance().getString("is_new_user_home_guide", "1").equals("1")) {
                    String lead_room_id = PreferenceStore.getInstance().getString(
                            "lead_room_id", "0");
                    if (!TextUtils.isEmpty(lead_room_id)) {
                        if (Integer.parseInt(lead_room_id) > 0) {
                            Message msg = weakHandler.obtainMessage();
                            msg.what = 12;
                            Bundle extras = new Bundle();
                            extras.putString("roomID", lead_room_id);
                            msg.setData(extras);
                            weakHandler.sendMessageDelayed(msg, 1);
                        }
                    }
                }
                PreferenceStore.getInstance().putString("is_new_user_home_guide", "0");
                PreferenceStore.getInstance().putInt("is_guide", 0);
                mHightLight.remove();
            }
        });
    }


    /**
     * Reads the clicked item from the adapter by position, ignoring the data argument. An empty
     * href does nothing, and a null href throws at isEmpty(). Otherwise it opens the web view with
     * the URL, the title and type "1".
     */
    @Override
    public void OnBannerClick(Object data, int position) {

        String url = bannerAdapter.getData(position).getHref();
        String title = bannerAdapter.getData(position).getTitle();
        if (!url.isEmpty()) {
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("BANNER_URL", url);
            intent.putExtra("BANNER_TITLE", title);
            intent.putExtra("BANNER_TYPE", "1");
            startActivity(intent);
        }

    }
}
