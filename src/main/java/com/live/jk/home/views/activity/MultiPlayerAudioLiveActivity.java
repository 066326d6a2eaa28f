/*
 * Runs the screen for a multi-seat voice room: a ViewPager holding a chat page, the main room page
 * and an online-user list, under a title bar that shows the room name, online count, room id and
 * gift total. Room data first comes from the launching Intent and is later replaced by presenter
 * callbacks (enterRoomSuccess, reconnectSuccess), which push it into all three fragments and
 * refresh the header. IM callbacks registered under the presenter as key deliver gift, bag,
 * lucky-bag and text messages. textMessage switches on the message type, updates seat state in
 * MultiMicManager and turns most events into ChatMultiMessage rows added to both message lists.
 * Minimizing posts an event and keeps the room alive, while a confirmed leave tears down the Zego
 * session, IM callbacks and heartbeat before finishing.
 */
package com.live.jk.home.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.adapter.EffectScrollAdapter;
import com.live.jk.home.contract.activity.MultiPlayerAudioLiveContract;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.listener.SomeEventListener;
import com.live.jk.home.music.controller.helper.ZegoPlayerHelper;
import com.live.jk.home.presenter.activity.MultiPlayerAudioLivePresenter;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.home.views.ui.MessageDialog;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.LuckyBagMessage;
import com.live.jk.im.RechargeWelFareMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.UnReadMsgNumMessage;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.RoomServiceManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EmpObjectResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.SingleMenuDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.AppUtils;
import unnamed.DismissAnimator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentManager;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.LoginChecker;
import unnamed.MessageEvent;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PreferenceStore;
import unnamed.ImageLoader;
import unnamed.ReportActionListener;
import unnamed.ReportMenuDialog;
import unnamed.ReportOtherDialog;
import unnamed.ReportOtherListener;
import unnamed.CommonDialog;
import unnamed.RoomStateHelper;
import unnamed.ScreenStateMonitor;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The network and app-status listener roles are registered in init and unregistered in onDestroy.
 * The IM roles are bound through ImManager with the presenter as key, so removing them also goes
 * through the presenter rather than this activity.
 */
public class MultiPlayerAudioLiveActivity extends BaseActivity<MultiPlayerAudioLivePresenter> implements WeakHandler.MessageListener
        , NetworkUtils.OnNetworkStatusChangedListener
        , Utils.OnAppStatusChangedListener
        , MultiPlayerAudioLiveContract.View
        , OnDissMissListener
        , SomeEventListener
        , iChatMessageCallback
        , iMessageCallback {
    /**
     * Hosts the three pages in the order set up in initData: index 0 chat, 1 main room, 2 online
     * list.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.bg)
    ImageView imgBg;
    @BindView(R.id.ic_to_video)
    ImageView imgVideo;
    @BindView(R.id.lin_avatar)
    RelativeLayout relAvatar;
    /**
     * Public so other classes can change the title; onPageSelected and several IM handlers also
     * rewrite it.
     */
    @BindView(R.id.multiAudioRoomTitle)
    public TextView tvTitle;
    @BindView(R.id.refuse)
    ImageView imgRefuse;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.round_img)
    ImageView imgVideoAvatar;
    /**
     * Visible only when the room's auth flag equals "Y"; set in initData and again on sweet
     * open/close messages.
     */
    @BindView(R.id.iv_room_block)
    public ImageView imgRoomBlock;
    @BindView(R.id.room_gift)
    TextView tvRoomGIft;
    @BindView(R.id.room_info)
    TextView tvRoomInfo;
    /**
     * Collect button, shown while the room is not yet collected and hidden once isCollection
     * parses to a positive number.
     */
    @BindView(R.id.tv_collection)
    ImageView tvCollecttion;
    /**
     * Music entry, made visible when the current user is the room host or takes the host seat, and
     * hidden on down_seat_host.
     */
    @BindView(R.id.tv_music)
    ImageView tvMusic;
    /**
     * Target for entrance-car SVGA animations played through playSvga.
     */
    @BindView(R.id.img_svg_car)
    SVGAImageView img_svg_car;
    /**
     * Full-screen target for large gift animations; each play runs a single loop and clears itself
     * afterwards.
     */
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;
    /**
     * Main room page (index 1). Most seat, gift, unread and animation events are forwarded here,
     * and its mEnterRoomResponse is read directly for host id and notice text.
     */
    private MultiPlayerAudioLiveNewFragment fragment;
    /**
     * Chat page (index 0). It receives the same chat rows as the main fragment through
     * setChatFragmentData.
     */
    private MultiPlayerAudioChatFragment chatFragment;
    /**
     * Backing list for MultiChatPagerAdapter. Its order fixes page positions, and onPageSelected
     * relies on index 2 being the online list.
     */
    private List<Fragment> fragments;
    private List<RoomUserLabelBean> userlabel;
    private SingleLiveOnlineFragment onlineFragment;
    private String room_id;
    /**
     * Created in initData; every SVGA path (playSvga, gift, bag and lucky-bag animations) parses
     * through this one instance, so none of them can run before initData.
     */
    SVGAParser svgaParser;
    private StaggeredGridLayoutManager layoutManager;
    private int[] lastPositions;
    /**
     * Room-wide gift count copied from the latest gift message.
     */
    private int totalGiftNum;
    private MessageDialog setUpDialog;
    private ScreenStateMonitor screenListener;
    private boolean isUserPresent;
    /**
     * Built near the end of initData with this activity as its listener.
     */
    private WeakHandler weakHandler;
    private EffectScrollAdapter effectScrollAdapter;
    /**
     * Effect rows for gifts, kept apart from the join-effect list.
     */
    List<ChatMultiMessage> mEffectList = new ArrayList<>();
    /**
     * Join effects for the current join message. The list is cleared at the start of each "join"
     * event and then handed to the main fragment, so it holds at most that one message's effect.
     */
    List<ChatMultiMessage> mJoinEffectList = new ArrayList<>();
    /**
     * Set to 297 on enter, reconnect and join, and to 0 on leave.
     */
    private int ImIsJoin = 297;
    /**
     * Static flag raised in initData, so it outlives this activity instance and is visible to
     * other classes without a reference.
     */
    public static boolean returnMulti;
    /**
     * Latest room snapshot. initData reads it from the Intent; enterRoomSuccess and
     * reconnectSuccess replace it; on_line messages and updateAnchorGift change it in place.
     */
    public EnterRoomResponse enterRoomResponse;
    /**
     * Collection count kept as the server's string. Any value that parses to more than zero counts
     * as collected; collectionSuccess rewrites it as "1" or "0". It is passed to the menu so the
     * cancel option matches.
     */
    private String isCollection;
    private MultiChatPagerAdapter mAdapter;
    private TranslateAnimation translateAnimation1;
    /**
     * Share link filled by getShareUserInfo; it stays null until that callback runs and is handed
     * to the menu on each open.
     */
    private String shareUrl;
    /**
     * Created on the first menu click and reused afterwards; its options are reapplied on every
     * open.
     */
    private SingleMenuDialog popWindow;


    /**
     * The presenter gets this activity as its view, and the same presenter object later serves as
     * the key for IM callback registration and removal.
     */
    @Override
    public MultiPlayerAudioLivePresenter initPresenter() {
        return new MultiPlayerAudioLivePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_multi_player_audio_live;
    }

    /**
     * Back arrow: clears the saved room state, then minimizes through sendBackChange, so the room
     * keeps running instead of being left.
     */
    @OnClick(R.id.lin_back)
    void back() {
        RoomStateHelper.clearState();
        sendBackChange();
    }

    /**
     * Adds the room to the user's collection. The result comes back through
     * collectionSuccess(true), which hides this button and stores "1".
     */
    @OnClick(R.id.tv_collection)
    void setIsCollection() {
        presenter.setCollectionRoom(true, "save", "room", RoomBaseNew.getInstance().getRoomId());

    }

    /**
     * Notice text is chosen in order: a non-empty preference under "0x1111", otherwise the main
     * fragment's room notice word; it stays null when neither exists. Non-audience roles open the
     * editing screen with that text, room id and type 112234, while audience members get a
     * read-only popup.
     */
    @OnClick(R.id.imbLeave)
    void clickNotification() {
        String s = null;
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("0x1111",""))){
            s=PreferenceStore.getInstance().getString("0x1111","");
        }else{
            if (fragment != null&&fragment.mEnterRoomResponse!=null&&fragment.mEnterRoomResponse.getRoom_detail()!=null){
                s=fragment.mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
            }
        }
        // Reads the fragment's role directly, so this handler expects the main fragment to have
        // been created in initData.
        if (fragment.getRole() != RoomRole.ROOM_AUDIENCE){
            Intent intent = new Intent(this, RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", s);
            intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
            intent.putExtra("room_type", 112234);
            startActivity(intent);
        }else {
            // The popup is 400 dp wide and as tall as the screen less 40 dp; both dp sizes go
            // through dip2px so the popup scales with screen density.
            int screenHeight = DensityUtil.getScreenHeight(this);
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.setContent(s);
            dialog.setWidth(DensityUtil.dip2px(this, 400.0F));
            dialog.setHeight(screenHeight - DensityUtil.dip2px(this, 40.0F));
            dialog.setPopupGravity(Gravity.CENTER);
            dialog.setOutSideDismiss(true);
            // Animation style 0 opens the popup without a transition.
            dialog.getPopupWindow().setAnimationStyle(0);
            dialog.showPopupWindow();
        }

    }

    @OnClick(R.id.tv_music)
    void setMusic() {
        // Opens the music screen with the same room type 112234 used for the notice editor, plus a
        // "finish" marker under room_finsh_setting.
        Intent intent = new Intent(this, MusicActvity.class);
        intent.putExtra("room_type", 112234);
        intent.putExtra("room_finsh_setting", "finish");
        startActivity(intent);
    }

    /**
     * Minimize path shared by the back arrow, the menu and the system back key. It posts event
     * 111131 with the main fragment's room response and marks RoomBaseNew as minimized before
     * finishing. Unlike leaveRoomSuccess it does not log out of Zego or stop the heartbeat, and
     * onDestroy keeps the IM callbacks while a room id is still set.
     */
    private void sendBackChange() {
        MessageEvent messageEvent = new MessageEvent(111131);
        messageEvent.setData(fragment.mEnterRoomResponse);
        EventBusUtil.post(messageEvent);
        RoomBaseNew.getInstance().setMinimize(true);
        finish();
    }

    /**
     * Share URL and collection state are set on every open, so the menu reflects values that
     * arrived after it was first created.
     */
    @OnClick(R.id.lin_colse)
    void menuClick() {
        if (popWindow == null) {
            popWindow = new SingleMenuDialog(this);

        }
        // Back-press handling is enabled, so the system back key acts on the popup while it is
        // showing.
        popWindow.setBackPressEnable(true);
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.getPopupWindow().setAnimationStyle(0);
        popWindow.setMediaUrl(shareUrl);
        popWindow.setCollectionVisible(isCollection);
        popWindow.showPopupWindow();
        // The listener is replaced on every open; each callback reaches the activity's current
        // fields through the outer instance.
        popWindow.setMenuListener(new SingleMenuDialog.MenuActionListener() {
            @Override
            public void report() {
                // The report menu answers through reportMenuClickCallback, which reports the room
                // host.
                ReportMenuDialog reportMenuDialog = new ReportMenuDialog(MultiPlayerAudioLiveActivity.this);
                reportMenuDialog.setListener(reportMenuClickCallback);
                reportMenuDialog.show();
            }

            @Override
            public void minimize() {
                sendBackChange();
            }

            @Override
            public void exitRoom() {
                // Asks the server to leave; local teardown happens in leaveRoomSuccess or
                // leaveRoomFail, both of which finish the activity.
                presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
            }

            @Override
            public void cancelCollection() {
                // Sends an uncollect request and updates the menu at once, without waiting for
                // collectionSuccess(false).
                presenter.setCollectionRoom(false, "save", "room", RoomBaseNew.getInstance().getRoomId());
                popWindow.updateCollectionStatus();
            }

            @Override
            public void heartValue() {
                // Forwarded to the main fragment, which owns the heart-value view.
                fragment.clickHeartValue();

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The listeners registered here are removed in onDestroy. FLAG_KEEP_SCREEN_ON keeps the
     * display awake while this window is in front. Room setup in initData runs last, after both
     * registrations.
     */
    @Override
    public void init() {
        super.init();
        NetworkUtils.registerNetworkStatusChangedListener(this);
        AppUtils.registerAppStatusChangedListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData();
    }

    /**
     * Builds the pages, fills the header from the Intent's room snapshot, starts the room service
     * and wires the IM callbacks. It ends with the egg-entry check, the online-card listener and
     * the entrance animation, and an early return in the number-parsing block below skips all of
     * them.
     */
    private void initData() {
        // Raised as soon as the room screen is built.
        returnMulti=true;
        // Stores the room id and the type "voice" in preferences so they remain available after
        // this screen is gone.
        PreferenceStore.getInstance().putString("audio_room_id",RoomBaseNew.getInstance().getRoomId());
        PreferenceStore.getInstance().putString("room_type","voice");
        svgaParser = new SVGAParser(this);
        svgaParser.init(this);
        // Pushes the title bar below the status bar for the immersive layout.
        ImmersionBar.with(this).titleBarMarginTop(relativeLayout).init();
        // Both IM callback kinds are registered with the presenter as key, so leaveRoomSuccess,
        // leaveRoomFail and onDestroy remove them by the same key.
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        ImManager.getInstance().addMessageCallback(presenter, this);
        fragments = new ArrayList<>();
        fragment = new MultiPlayerAudioLiveNewFragment();
        chatFragment = new MultiPlayerAudioChatFragment();
        onlineFragment = new SingleLiveOnlineFragment();
        ((FrameLayout.LayoutParams) relAvatar.getLayoutParams()).topMargin = DensityUtil.getStatusBarHeight(this);
        onlineFragment.setRoomType("audio");
        fragments.add(chatFragment);
        fragments.add(fragment);
        fragments.add(onlineFragment);
        // The adapter returns the already-built fragments, so the fields above point at the very
        // instances the pager shows.
        mAdapter = new MultiChatPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Opens on index 1, the main room page, with the chat page to its left.
        mViewPager.setCurrentItem(1);
        // A limit of 3 with only three pages keeps every fragment attached, so IM rows added to an
        // off-screen page still reach a live adapter.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 2) {
                    tvTitle.setText("在线");
                } else {
                    if (enterRoomResponse!=null&&enterRoomResponse.getRoom_detail()!=null){
                        tvTitle.setText(fragment.mEnterRoomResponse.getRoom_detail().getRoom_name());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Both extras are read as Serializable and may be null; every later use checks for null
        // first.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        userlabel = (List<RoomUserLabelBean>) getIntent().getSerializableExtra("0x040");
        // The room service starts even if the snapshot is null.
        RoomServiceManager.getInstance().startService(this, enterRoomResponse);
        // Labels go to both message fragments only when the list is non-empty.
        if (userlabel != null && userlabel.size() > 0) {
            fragment.setUserLabel(userlabel);
            chatFragment.setUserLabel(userlabel);
        }
        if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
            imgRoomBlock.setVisibility(enterRoomResponse.getRoom_detail().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
            ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            // Room id and gift count are parsed as integers for the header text. A
            // NumberFormatException shows an error toast and returns from initData, which also
            // skips the collection state, the music button, the egg check, the weak handler, the
            // online-card listener and the entrance animation below.
            try {
                int room_online_count = enterRoomResponse.getRoom_detail().getRoom_online_count();
                String gift_num = enterRoomResponse.getRoom_detail().getGift_num();
                // The response's own room id is used when present, otherwise RoomBaseNew's. For
                // example, online count 12, id "0108" and gift_num "3500" produce the header with
                // count 12, ID:108 (parseInt drops the leading zero) and the formatted gift total.
                if (!TextUtils.isEmpty(enterRoomResponse.getRoom_detail().getRoom_id())) {
                    presenter.getLiveRoomMsgLog(enterRoomResponse.getRoom_detail().getRoom_id());

                    tvRoomInfo.setText("房间" + String.valueOf(room_online_count) + "人" + " ID:" +
                            Integer.parseInt(enterRoomResponse.getRoom_detail().getRoom_id()) + " 礼物" + TextUtil.formatCount(Integer.parseInt(gift_num)));
                } else {
                    String roomId = RoomBaseNew.getInstance().getRoomId();
                    presenter.getLiveRoomMsgLog(roomId);
                    tvRoomInfo.setText("房间" + String.valueOf(room_online_count) + "人" + " ID:" +
                            Integer.parseInt(roomId) + " 礼物" + TextUtil.formatCount(Integer.parseInt(gift_num)));
                }
            } catch (NumberFormatException n) {
                ToastUtil.logError("进入房间出错");
                return;
            }
            // Any positive parsed value hides the collect button. Null or "0" shows it, and a
            // non-numeric value throws here because this line is outside the try.
            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            if (isCollection != null && Integer.parseInt(isCollection) > 0) {
                tvCollecttion.setVisibility(View.GONE);

            } else {
                tvCollecttion.setVisibility(View.VISIBLE);
            }
            if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null && enterRoomResponse.getRoom_host_user() != null) {
                // The music entry is shown only when the room's host user id equals the current
                // user id; it is never hidden on this path.
                if (enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
                    tvMusic.setVisibility(View.VISIBLE);
                }

            }
            // Async check that decides whether the main fragment shows the egg entry. It compares
            // the user's level with the thresholds of the two egg pools in the room snapshot.
            ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
                @Override
                protected void success(UserInfoResponse response) {
                    if (response!=null){
                        try {
                            // Because && binds tighter than ||, the entry shows when either pool
                            // has open == 1 and the user's level reaches that pool's user_level.
                            // Example: pool A open 1 at level 10, user level 12 → visible; user
                            // level 8 with the risk pool closed → hidden. A null pool throws into
                            // the empty catch and leaves the visibility unchanged.
                            if (enterRoomResponse.getEgg().getOpen()==1 && response.getLevel()>=enterRoomResponse.getEgg().getUser_level() || enterRoomResponse.getEgg_risk().getOpen()==1 && response.getLevel()>=enterRoomResponse.getEgg_risk().getUser_level()){
                                fragment.setEggVisible(true);
                            }else{
                                fragment.setEggVisible(false);
                            }
                        }catch (Exception e){
                        }

                    }



                }
            });
        }
        weakHandler = new WeakHandler(this);
        // A card tapped in the online list is shown through the main fragment's card dialog, so
        // that dialog has only one owner.
        onlineFragment.setOnUserCardListenr(new SingleLiveOnlineFragment.OnUserCardListenr() {
            @Override
            public void setDialog(OnlineBean onlineBean) {
                fragment.setCardDialog(onlineBean);
            }
        });
        // The entrance-car animation plays unless minimize_audio_status is 1; the default 0 lets
        // it play. The user must own a car with a non-empty SVGA url.
        if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
            if (enterRoomResponse != null && enterRoomResponse.getUser().getCar() != null && !TextUtils.isEmpty(enterRoomResponse.getUser().getCar().getSvga())) {
                playSvga(enterRoomResponse.getUser().getCar().getSvga(), img_svg_car);
            }

        }


    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Screen-state hooks: turning the screen off saves the room id; unlocking or going home
     * restarts the heartbeat with that saved id, falling back to the current room id.
     */
    private void setScreenChange() {
        screenListener = new ScreenStateMonitor(this);
        screenListener.setScreenListener(new ScreenStateMonitor.ScreenListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                // Saved so the heartbeat can restart with the same room id after the screen comes
                // back.
                PreferenceStore.getInstance().putString("room_id", RoomBaseNew.getInstance().getRoomId());
            }

            @Override
            public void onUserPresent() {
                // Unlock and home both take this path, restarting the heartbeat for the saved
                // room.
                isUserPresent = true;
                HeartbeatManager.startHeartbeat(PreferenceStore.getInstance().
                        getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }

            @Override
            public void onHome() {
                isUserPresent = true;
                HeartbeatManager.startHeartbeat(PreferenceStore.getInstance().
                        getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }
        });
    }


    /**
     * Each code is checked by its own if, so exactly the matching branch runs. The payload casts
     * assume the sender's types: a ZegoStreamInfo array for 147369, ZegoSoundLevelInfo for
     * 147370/147371 and a String for 111260.
     */
    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        event.getCode();
        if (event.getCode() == 131412) {
            // Code 131412 triggers a reconnect only when the network is available and the user is
            // logged in; otherwise the event is dropped without retry.
            if (!RoomStateHelper.isNetworkAvailable(this)) {

                return;
            } else {
                if (LoginChecker.isLoggedIn()){
                    presenter.reconnect(RoomBaseNew.getInstance().getRoomId());
                }

            }
        }
        if (event.getCode() == 111134) {
            fragment.setMsgChage();
        }
        event.getCode();
        if (event.getCode() == 147369) {
            int type = event.getArg();
            // The stream-update kind travels in the event's arg and the stream array in its data;
            // both go to the main fragment.
            ZegoStreamInfo[] streams = (ZegoStreamInfo[]) event.getData();
            fragment.setStreamUpdated(type, streams);
        }
        if (event.getCode() == 147371 || event.getCode() == 147370) {
            ZegoSoundLevelInfo info = (ZegoSoundLevelInfo) event.getData();
            fragment.setSoundLevleUpdated(info);
        }
        if (event.getCode() == 111260) {
            // The number arrives as a String and is passed to the presenter unchanged; the result
            // lands in getClearUnread.
            String num = (String) event.getData();
            presenter.getClearUnread(num);
        }
        if (event.getCode() == 111261) {
            presenter.getClearSystemUnread();
        }
    }


    /**
     * Stores the new snapshot before setRoomSuccess, because that method reads the field as well
     * as its parameter.
     */
    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        enterRoomResponse = response;
        ImIsJoin = 297;
        setRoomSuccess(enterRoomResponse);
    }

    /**
     * Refreshes all three fragments, then the header, collect button, background, host-only music
     * button, egg entry and entrance animation from the fresh response. Here the header id comes
     * from RoomBaseNew rather than the response, and these parseInt calls sit outside any try.
     */
    private void setRoomSuccess(EnterRoomResponse response) {
        // Reads the lucky-bag url for the log, so the response must carry a lucky_bag object.
        Log.d("setRoomSuccess()", response.getLucky_bag().getLucky_bag_url());
        // Data goes to all three fragments before the header changes, so the fragments already
        // hold the new room when the title updates.
        chatFragment.setData(response);
        fragment.setData(response);
        onlineFragment.setData(response);
        if (enterRoomResponse.getRoom_detail() != null) {
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人" + " ID:" +
                    Integer.parseInt(RoomBaseNew.getInstance().getRoomId())
                    + " 礼物" + TextUtil.formatCount(Integer.parseInt(enterRoomResponse.getRoom_detail().getGift_num())));
            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            if (isCollection != null && Integer.parseInt(isCollection) > 0) {
                tvCollecttion.setVisibility(View.GONE);

            } else {
                tvCollecttion.setVisibility(View.VISIBLE);
            }
            Log.d("setRoomSuccess()", enterRoomResponse.getRoom_detail().getRoom_host_user_id() + "=hostId");
            ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());

        }
        // Shown only to the host, as in initData.
        if (enterRoomResponse.getRoom_detail() != null
                && UserManager.getInstance().getUserId().equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            tvMusic.setVisibility(View.VISIBLE);
        }
        Log.d("setRoomSuccess()", UserManager.getInstance().getUserId() + "=UserManager.getInstance().getUserId()");
        // The observer captures the response parameter rather than the field, so a later snapshot
        // cannot change this check. The rule is the same as in initData: either egg pool open with
        // the user's level at or above its threshold.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response1) {
                if (response1!=null){
                    try {
                        if (response.getEgg().getOpen()==1 && response1.getLevel()>=response.getEgg().getUser_level() || response.getEgg_risk().getOpen()==1 && response1.getLevel()>=response.getEgg_risk().getUser_level()){
                            fragment.setEggVisible(true);
                        }else{
                            fragment.setEggVisible(false);
                        }
                    }catch (Exception e){
                    }
                }
            }
        });
        // Same entrance-car rule as initData: skipped when minimize_audio_status is 1 or the user
        // has no car SVGA.
        if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
            if (response.getUser().getCar() != null && !TextUtils.isEmpty(response.getUser().getCar().getSvga())) {
                playSvga(response.getUser().getCar().getSvga(), img_svg_car);
            }
        }


    }

    /**
     * Result of a collect or uncollect request. It stores "1" or "0" so the next menu open and
     * header refresh agree with the server.
     */
    @Override
    public void collectionSuccess(boolean isCollection) {
        if (isCollection) {
            tvCollecttion.setVisibility(View.GONE);
            ToastUtil.logInfo("收藏房间成功");
            this.isCollection = "1";
        } else {
            tvCollecttion.setVisibility(View.VISIBLE);
            ToastUtil.logInfo("取消收藏成功");
            this.isCollection = "0";
        }
    }

    /**
     * Reconnect path: the chat and main fragments get setConnectData instead of setData, while the
     * online list gets a full setData. Unlike setRoomSuccess it leaves the music button and
     * entrance animation untouched.
     */
    @Override
    public void reconnectSuccess(EnterRoomResponse response) {
        enterRoomResponse = response;
        ImIsJoin = 297;
        chatFragment.setConnectData(enterRoomResponse);
        fragment.setConnectData(enterRoomResponse);
        onlineFragment.setData(enterRoomResponse);
        if (enterRoomResponse.getRoom_detail() != null) {
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            // The header is rewritten only when both the room id and the gift count are non-null;
            // otherwise the old text stays.
            if (RoomBaseNew.getInstance().getRoomId() != null
                    && enterRoomResponse.getRoom_detail().getGift_num() != null) {
                tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人" + " ID:" +
                        Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" + TextUtil.formatCount(Integer.parseInt(enterRoomResponse.getRoom_detail().getGift_num())));
            }

            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            if (isCollection != null && Integer.parseInt(isCollection) > 0) {
                tvCollecttion.setVisibility(View.GONE);

            } else {
                tvCollecttion.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());

        }
        // Same egg-entry rule as on entering; the captured parameter is the reconnect response.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse response1) {
                if (response1!=null){
                    try {
                        if (response.getEgg().getOpen()==1 && response1.getLevel()>=response.getEgg().getUser_level() || response.getEgg_risk().getOpen()==1 && response1.getLevel()>=response.getEgg_risk().getUser_level()){
                            fragment.setEggVisible(true);
                        }else{
                            fragment.setEggVisible(false);
                        }
                    }catch (Exception e){
                    }
                }
            }
        });


    }


    /**
     * The room's message history goes to both message lists so the chat page and the main page
     * start from the same log.
     */
    @Override
    public void getLiveRoomMsgLog(LiveRoomMsgLogBean liveRoomMsgLogBean) {
        fragment.setLiveRoomMsgLog(liveRoomMsgLogBean);
        chatFragment.setLiveRoomMsgLog(liveRoomMsgLogBean);
    }

    /**
     * Both unread callbacks feed the returned count to the same badge on the main fragment.
     */
    @Override
    public void getClearSystemUnread(ClearSystemUnreadBean clearSystemUnreadBean) {
        int msgnum = clearSystemUnreadBean.getMsgnum();
        fragment.setUnReadMsgChage(msgnum);
    }

    @Override
    public void getClearUnread(ClearSystemUnreadBean clearSystemUnreadBean) {
        int msgnum = clearSystemUnreadBean.getMsgnum();
        fragment.setUnReadMsgChage(msgnum);
    }

    @Override
    public void getRoomUserLabel(List<RoomUserLabelBean> roomUserLabelBeanList) {

    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo("举报成功!");
    }

    /**
     * Cached and handed to the menu on its next open; a menu opened before this arrives gets null.
     */
    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        shareUrl = userInfoResponse.getShare_url();

    }

    /**
     * Full leave after the server confirms. Zego logout and player uninit come first, then IM
     * callbacks are removed by presenter key and EventBus is cleared, and last the local room
     * state is reset.
     */
    @Override
    public void leaveRoomSuccess() {
        // Event 11114 goes out before any teardown, so its subscribers still see the room in
        // place.
        EventBusUtil.post(new MessageEvent(11114));
        ZGManager.getInstance().loginOutRoom();
        // Only the success path uninitializes the player helper; leaveRoomFail leaves it as it is.
        ZegoPlayerHelper.getInstans().uninit();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        // Clears sticky events such as the "103103"/"104104" mic strings, so a later room screen
        // does not receive stale ones on registration.
        EventBus.getDefault().removeAllStickyEvents();
        // RESULT_CANCELED is set for whichever screen started this one.
        setResult(RESULT_CANCELED);
        fragment.logoutRoom();
        // Local room state is cleared only after the fragment has logged out.
        RoomBaseNew.getInstance().exitAudioRoom();
        // The heartbeat is restarted with "0" instead of just stopped, so it keeps running with no
        // room attached.
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        ImIsJoin = 0;
        finish();

    }

    /**
     * Runs the same local teardown as the success path even though the server refused. The
     * differences are no 11114 event, no player uninit and no exitAudioRoom call, so RoomBaseNew
     * keeps its room fields.
     */
    @Override
    public void leaveRoomFail() {
        ZGManager.getInstance().loginOutRoom();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        setResult(RESULT_CANCELED);
        fragment.logoutRoom();
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        ImIsJoin = 0;
        finish();
    }


    @Override
    public void systemMessage(SystemMessageEntity entity) {

    }

    @Override
    public void redPacdketMessage(SessionMessageEntity msg) {

    }

    /**
     * Raises the unread marker only for session messages from other users, not for the user's own
     * sends.
     */
    @Override
    public void sessionMessage(SessionMessageEntity msg) {
        if (!msg.getData().getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())){
            if (fragment!=null){
                fragment.setMsgChage();
            }
        }
    }

    @Override
    public void roomLock() {

    }

    /**
     * Sticky subscriber: a "103103" or "104104" string posted before this activity registered is
     * still delivered on registration. Both strings refresh the mic state on the main fragment;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(String event) {
        switch (event) {
            case "103103":
            case "104104":
                fragment.setMicChange();
                break;
        }
    }

    /**
     * Handles a regular gift. Rooms of category "audio_cp" are ignored entirely. Each recipient
     * gets its own chat row, seat gift update and anchor update, then one animation runs for the
     * whole message.
     */
    @Override
    public void giftMessage(SendGiftMessage giftMessage) {
        Log.d("giftMessage() into", giftMessage.getData().toString() + "11111");
        totalGiftNum = giftMessage.getData().getRoom().getGift_num();
        String room_id = giftMessage.getData().getRoom().getRoom_id();
        if (!giftMessage.getData().getRoom().getRoom_category().equals("audio_cp")){
            // One row per recipient: a gift to three users adds three rows to each list and calls
            // updateGift three times, all showing the same room gift total.
            for (SendGiftMessage.DataBean.ToAccountBean bean : giftMessage.getData().getTo_account()) {
                ChatMultiMessage eMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                ChatTextMessage.DataBean.FromAccountBean account = new ChatTextMessage.DataBean.FromAccountBean();
                account.setIdentity("");
                account.setLevel("");
                account.setUser_avatar(giftMessage.getData().getFrom_account().getUser_avatar());
                account.setUser_id(giftMessage.getData().getFrom_account().getUser_id() + "");
                account.setUser_nickname(giftMessage.getData().getFrom_account().getUser_nickname());
                dataBean.setFrom_account(account);
                dataBean.setTo_account(bean);
                dataBean.setGift(giftMessage.getData().getGift());
                eMessage.setMsg(giftMessage.getMsg());
                eMessage.setType(giftMessage.getType());
                eMessage.setData(dataBean);
                // When a recipient is the room host, the host's running total on the main fragment
                // follows that recipient's gift_num.
                if (fragment!=null&&fragment.mEnterRoomResponse!=null&&fragment.mEnterRoomResponse.getRoom_detail()!=null){
                    if (fragment.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(bean.getUser_id()+"")){
                        fragment.setTotalGiftNum(bean.getGift_num()+"");
                    }
                }
                if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                    tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人 ID:"
                            + Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + " 礼物" +
                            TextUtil.formatCount(giftMessage.getData().getRoom().getGift_num()));
                }
                // Seat and anchor gift counts are updated for every recipient whatever the
                // message's room; only the chat rows below are limited to the current room.
                MultiMicManager.getInstance().updateGift(bean);
                updateAnchorGift(bean.getUser_id(), bean.getGift_num());
                if (!TextUtils.isEmpty(room_id) && room_id.equals(RoomBaseNew.getInstance().getRoomId())) {
                    if (fragment != null && fragment.getMessageAdapter() != null) {
                        fragment.getMessageAdapter().addData(eMessage);
                        if (fragment.getLayoutManager() != null) {
                            // Integer.MIN_VALUE as the offset pushes the new last row as far up as
                            // the layout manager allows, so the newest message stays in view.
                            fragment.getLayoutManager().scrollToPositionWithOffset(
                                    fragment.getMessageAdapter().getItemCount() - 1,
                                    Integer.MIN_VALUE);
                        }

                    }
                    if (chatFragment != null && chatFragment.getMessageAdapter() != null) {
                        chatFragment.getMessageAdapter().addData(eMessage);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(
                                    chatFragment.getMessageAdapter().getItemCount() - 1,
                                    Integer.MIN_VALUE);
                        }
                    }


                }
            }
            try {
                // Animations run only while animation_switch is "1"; a missing preference defaults
                // to "1".
                if (PreferenceStore.getInstance().getString("animation_switch", "1").equals("1")) {
                    // A gift with an SVGA url plays full-screen once; one without goes through
                    // smallGift, which animates gift logos over the seats.
                    if (!TextUtils.isEmpty(giftMessage.getData().getGift().getSvga())) {
                        try {
                            URL url = new URL(giftMessage.getData().getGift().getSvga());
                            svgaParser.parse(url, new SVGAParser.ParseCompletion() {

                                @Override
                                public void onComplete(SVGAVideoEntity videoEntity) {
                                    SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
                                    imgSvg.setVisibility(View.VISIBLE);
                                    imgSvg.setImageDrawable(svgaDrawable);
                                    imgSvg.setLoops(1);
                                    imgSvg.setClearsAfterStop(true);
                                    imgSvg.startAnimation();

                                }

                                @Override
                                public void onError() {
                                }

                            });

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        smallGift(giftMessage, room_id);

                    }
                }
            }catch (Exception e){

            }

        }
    }


    /**
     * Fetches the sender's room profile, then chooses a logo animation from the sender's role. If
     * the sender is the host, it plays only when the profile marks the sender as the current user:
     * a one-recipient self-gift uses the self animation, anything else the seat animation. If the
     * sender is seated, self-gifts get the self animation, other gifts the seat animation; an
     * unseated sender gets the plain small animation.
     */
    private void smallGift(SendGiftMessage giftMessage, String room_id) {
        ApiFactory.getInstance().getRoomUserInfo(room_id,
                String.valueOf(giftMessage.getData().getFrom_account().getUser_id()), new BaseEntityObserver<RoomUserInfoResponse>() {

                    @Override
                    public void start() {
                        super.start();


                    }

                    @Override
                    protected void success(RoomUserInfoResponse userInfoResponse) {
                        // The host branch plays nothing unless is_self is 1, so other viewers see
                        // no small animation for a host's gift.
                        if (userInfoResponse.getUser().getIs_room_host() == 1) {//房主
                            if (userInfoResponse.getSelf_user().getIs_self() == 1) {    //是自己本身
                                if (giftMessage.getData().getTo_account().size() == 1) {
                                    if (giftMessage.getData().getFrom_account().getUser_id() == giftMessage.getData().getTo_account().get(0).getUser_id()) {
                                        fragment.playHostSendMySelfAimaition(giftMessage.getData().getGift().getLogo());
                                    } else {
                                        fragment.playHostSendSeatUpAimaition(giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                                    }
                                } else {
                                    fragment.playHostSendSeatUpAimaition(giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                                }
                            }
                        } else {    // 不是房主
                            // anchor_seat is parsed as an integer; a value above zero means the
                            // sender sits on a seat.
                            if (Integer.parseInt(userInfoResponse.getUser().getAnchor_seat()) > 0) {    // 在坐
                                if (giftMessage.getData().getTo_account().size() == 1) {
                                    if (giftMessage.getData().getFrom_account().getUser_id() == giftMessage.getData().getTo_account().get(0).getUser_id()) {
                                        fragment.playSmallSendMySelfAimaition(giftMessage.getData().getGift().getLogo(), giftMessage.getData().getFrom_account().getUser_id());

                                    } else {
                                        // Keeps only recipients whose seat_num is not "0".
                                        // Example: recipients A on seat "3" and B on seat "0" give
                                        // [A], so only A's seat is animated.
                                        List<SendGiftMessage.DataBean.ToAccountBean> toAccount = new ArrayList<>();
                                        if (giftMessage.getData().getTo_account() != null && giftMessage.getData().getTo_account().size() > 0) {
                                            for (SendGiftMessage.DataBean.ToAccountBean toAccountBean : giftMessage.getData().getTo_account()) {
                                                if (!toAccountBean.getSeat_num().equals("0")) {
                                                    toAccount.add(toAccountBean);
                                                }
                                            }
                                        }
                                        if (toAccount.size() > 0) {
                                            fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), toAccount, giftMessage.getData().getGift().getLogo());
                                        } else if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null && !enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals("0")) {
                                            fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                                        }

                                    }
                                } else {
                                    // Several recipients from a seated sender use the same seat
                                    // filter and fallback as the single-recipient case above.
                                    List<SendGiftMessage.DataBean.ToAccountBean> toAccount = new ArrayList<>();
                                    if (giftMessage.getData().getTo_account() != null && giftMessage.getData().getTo_account().size() > 0) {
                                        for (SendGiftMessage.DataBean.ToAccountBean toAccountBean : giftMessage.getData().getTo_account()) {
                                            if (!toAccountBean.getSeat_num().equals("0")) {
                                                toAccount.add(toAccountBean);
                                            }
                                        }
                                    }
                                    if (toAccount.size() > 0) {
                                        fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), toAccount, giftMessage.getData().getGift().getLogo());
                                    } else if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null && !enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals("0")) {
                                        fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                                    }
                                }
                            } else {    // 未在坐
                                fragment.playSmallAimaition(giftMessage.getData().getFrom_account(), giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                            }
                        }
                    }

                    @Override
                    public void completed() {
                        super.completed();

                    }
                });

    }
    /**
     * Overwrites gift_num for every anchor in the current snapshot whose id matches, with the new
     * total rather than an increment; an unknown id changes nothing. The snapshot and its anchor
     * list must be non-null.
     */
    private void updateAnchorGift(int user_id, int gift_num) {
        for (EnterRoomResponse.AnchorBean bean : enterRoomResponse.getAnchor()) {
            if (bean.getUser_id() == user_id) {
                bean.setGift_num(gift_num);
            }
        }
    }

    /**
     * Handles a backpack gift sent to the current room: one "system_bag_msg" row listing every bag
     * item, a seat gift update for the single recipient, at most one full-screen animation and a
     * header refresh. Messages with an empty room id or another room's id are dropped.
     */
    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage bagGiftMessage) {
        if (TextUtils.isEmpty(bagGiftMessage.getData().getRoom_id())) {
            return;
        }
        if (bagGiftMessage.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
            ChatMultiMessage eMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();

            SendGiftMessage.DataBean.ToAccountBean toAccountBean = new SendGiftMessage.DataBean.ToAccountBean();

            ChatTextMessage.DataBean.FromAccountBean account = new ChatTextMessage.DataBean.FromAccountBean();
            account.setUser_avatar(bagGiftMessage.getData().getFrom_account().getUser_avatar());
            account.setUser_id(bagGiftMessage.getData().getFrom_account().getUser_id() + "");
            account.setUser_nickname(bagGiftMessage.getData().getFrom_account().getUser_nickname());
            dataBean.setFrom_account(account);

            toAccountBean.setUser_nickname(bagGiftMessage.getData().getTo_account().getUser_nickname());
            toAccountBean.setUser_avatar(bagGiftMessage.getData().getTo_account().getUser_avatar());
            toAccountBean.setUser_id(bagGiftMessage.getData().getTo_account().getUser_id());

            dataBean.setTo_account(toAccountBean);

            SendGiftMessage.DataBean.GiftBean giftBean = new SendGiftMessage.DataBean.GiftBean();

            eMessage.setMsg(bagGiftMessage.getMsg());
            eMessage.setType("system_bag_msg");
            SendGiftMessage.DataBean.ToAccountBean bean = new SendGiftMessage.DataBean.ToAccountBean();
            bean.setUser_id(bagGiftMessage.getData().getTo_account().getUser_id());
            bean.setGift_num(bagGiftMessage.getData().getTo_account().getGift_num());
            MultiMicManager.getInstance().updateGift(bean);
            // Logos (and SVGA urls when the message lacks one) come from the locally stored gift
            // list, looked up by gift id.
            GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext());

            List<SendGiftMessage> list = new ArrayList<>();
            List<SendGiftMessage.DataBean.Gift_Bean> listGift = new ArrayList<>();

            // Each bag item becomes two beans: a GiftBean inside a SendGiftMessage for sorting and
            // animation, and a Gift_Bean for the chat row's gift list.
            for (SendBagGiftMessage.DataBean.BagListBean data : bagGiftMessage.getData().getBag_list()) {
                SendGiftMessage.DataBean.GiftBean giftBean1 = new SendGiftMessage.DataBean.GiftBean();
                SendGiftMessage.DataBean.Gift_Bean giftBean2 = new SendGiftMessage.DataBean.Gift_Bean();
                SendGiftMessage giftMessage = new SendGiftMessage();
                SendGiftMessage.DataBean giftBDataBean = new SendGiftMessage.DataBean();
                SystemGiftListBean.ListBean selectGift = curson.selectGift(String.valueOf(data.getGift_id()));
                giftBean1.setLogo(selectGift.getLogo());
                giftBean1.setGift_logo(selectGift.getLogo());
                giftBean1.setName(data.getName());
                giftBean1.setNum(String.valueOf(data.getNum()));
                String svga = data.getSvga();
                // The item's own SVGA url wins; an empty one falls back to the stored gift's url.
                if (TextUtils.isEmpty(svga)) {
                    svga = selectGift.getSvga();
                    giftBean1.setSvga(svga);
                    giftBean2.setSvga(svga);
                } else {
                    giftBean1.setSvga(svga);
                    giftBean2.setSvga(svga);
                }

                giftBean1.setCoin(data.getCoin());
                giftBean2.setId(data.getGift_id());
                giftBean2.setLogo(selectGift.getLogo());
                giftBean2.setGift_logo(selectGift.getLogo());
                giftBean2.setName(data.getName());
                giftBean2.setNum(String.valueOf(data.getNum()));
                giftBean2.setCoin(data.getCoin());
                giftBDataBean.setGift(giftBean1);
                giftMessage.setData(giftBDataBean);
                list.add(giftMessage);
                listGift.add(giftBean2);
            }

            dataBean.setGift_(listGift);

            eMessage.setData(dataBean);
            // Sorting with SendGiftMessage's own ordering and then reversing puts the item that
            // ordering ranks highest at index 0. Only that item can play full-screen, and bag
            // gifts get no small-animation fallback.
            Collections.sort(list);
            Collections.reverse(list);
            // Reads index 0, so bag_list must contain at least one item.
            if (list.get(0).getData().getGift().getSvga() != null && !list.get(0).getData().getGift().getSvga().isEmpty()) {
                try {
                    URL url = new URL(list.get(0).getData().getGift().getSvga());
                    svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoEntity) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
                            imgSvg.setVisibility(View.VISIBLE);
                            imgSvg.setImageDrawable(svgaDrawable);
                            imgSvg.setLoops(1);
                            imgSvg.setClearsAfterStop(true);
                            imgSvg.startAnimation();

                        }

                        @Override
                        public void onError() {

                        }
                    });

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            if (fragment != null) {
                // Both fragments receive the raw bag message as well as the built row.
                fragment.sendBagAllGiftData(bagGiftMessage);
                if (fragment.getMessageAdapter() != null) {
                    fragment.getMessageAdapter().addData(eMessage);
                    if (fragment.getLayoutManager() != null) {
                        fragment.getLayoutManager().scrollToPositionWithOffset(
                                fragment.getMessageAdapter().getData().size(),
                                Integer.MIN_VALUE);
                    }

                }
            }
            if (chatFragment != null) {
                chatFragment.sendBagAllGiftData(bagGiftMessage);
                if (chatFragment.getMessageAdapter() != null) {
                    chatFragment.getMessageAdapter().addData(eMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(
                                chatFragment.getMessageAdapter().getData().size(),
                                Integer.MIN_VALUE);
                    }
                }
            }
            if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                // The header takes the room-wide gift total carried in the bag message.
                tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人" + " ID:" +
                        Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" + TextUtil.formatCount(bagGiftMessage.getData().getRoom().getGift_num()));
            }
        }
    }

    /**
     * Dispatches room IM text events by type. The switch runs only when the message's own room id
     * or its data's room id equals the current room. egg_rare and new_egg are checked after the
     * switch, with their own room rules.
     */
    @Override
    public void textMessage(ChatTextMessage chatTextMessage) {
        Log.d("textMessage()111", chatTextMessage.getType() + "=type");
        if ((!TextUtils.isEmpty(chatTextMessage.getRoom_id()) && chatTextMessage.getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())
                || (!TextUtils.isEmpty(chatTextMessage.getData().getRoom_id()) && chatTextMessage.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())))) {
            switch (chatTextMessage.getType()) {
                // Stores the new online count in the snapshot so later header rebuilds keep it.
                // Example: num 25 with gift_num "3500" shows 25 people and the formatted 3500.
                case "on_line"://在线人数
                    if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                        enterRoomResponse.getRoom_detail().setRoom_online_count(chatTextMessage.getData().getNum());
                        tvRoomInfo.setText("房间" + chatTextMessage.getData().getNum() + "人" + " ID:" +
                                Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" + TextUtil.formatCount(Integer.parseInt(enterRoomResponse.getRoom_detail().getGift_num())));
                    }
                    break;
                // The new background and cover are stored in preferences; only the background is
                // shown here, and empty values leave both untouched.
                case "room_info_admin_change"://基本信息变更
                    if (!TextUtils.isEmpty(chatTextMessage.getData().getRoom_data().getRoom_background())) {
                        PreferenceStore.getInstance().putString("room_background", chatTextMessage.getData().getRoom_data().getRoom_background());
                        ImageLoader.loadCenterCropImage(this, imgBg, chatTextMessage.getData().getRoom_data().getRoom_background());
                    }
                    if (!TextUtils.isEmpty(chatTextMessage.getData().getRoom_data().getRoom_cover())) {
                        PreferenceStore.getInstance().putString("room_default_cover", chatTextMessage.getData().getRoom_data().getRoom_cover());
                    }
                    break;
                case "up_seat_host"://房主自己上麦
                    // The music entry appears only when the user taking the host seat is the
                    // current user; every viewer still gets the seat update and the row.
                    if (chatTextMessage.getData().getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())) {
                        tvMusic.setVisibility(View.VISIBLE);
                    }
                    if (fragment != null) {
                        fragment.hostUpdateSeatUp(chatTextMessage.getData().getFrom_account());
                    }
                    ChatTextMessage.DataBean.FromAccountBean account = chatTextMessage.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean bean = new EnterRoomResponse.AnchorBean();
                    bean.setMicrophone_status(0);
                    bean.setUser_avatar(account.getUser_avatar());
                    bean.setUser_id(Integer.parseInt(account.getUser_id()));
                    bean.setUser_nickname(account.getUser_nickname());
                    bean.setUser_rich_level(0);
                    bean.setMicrophone_status(1);
                    account.setHeadwear(chatTextMessage.getData().getFrom_account().getHeadwear());
                    bean.setGift_num(account.getGift_num());
                    if (fragment != null) {
                        // The host's gift total is reset to the incoming host's own count.
                        fragment.setTotalGiftNum(account.getGift_num() + "");
                    }
                    ChatMultiMessage eMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                    dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    dataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    eMessage.setType("system_msg");
                    // System rows show the actor's nickname followed by the server's message text.
                    eMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());

                    eMessage.setData(dataBean);
                    setFragmentData(eMessage);
                    setChatFragmentData(eMessage);

                    break;
                case "down_seat_host"://房主自己下麦
                    // Hidden for every viewer, whoever leaves the host seat.
                    tvMusic.setVisibility(View.GONE);
                    if (fragment != null) {
                        fragment.hostUpdateSeatDown(Integer.parseInt(chatTextMessage.getData().getFrom_account().getUser_id()));

                    }
                    ChatTextMessage.DataBean.FromAccountBean accountBean = chatTextMessage.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean seatDown = new EnterRoomResponse.AnchorBean();
                    seatDown.setMicrophone_status(0);
                    seatDown.setUser_avatar(accountBean.getUser_avatar());
                    seatDown.setUser_id(Integer.parseInt(accountBean.getUser_id()));
                    seatDown.setUser_nickname(accountBean.getUser_nickname());
                    seatDown.setUser_rich_level(0);
                    seatDown.setMicrophone_status(1);
                    seatDown.setGift_num(accountBean.getGift_num());
                    ChatMultiMessage chatDownMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean downDataBean = new ChatMultiMessage.DataBean();
                    downDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    downDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatDownMessage.setType("system_msg");
                    chatDownMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());
                    chatDownMessage.setData(downDataBean);
                    if (fragment != null) {
                        if (fragment.mEnterRoomResponse != null && fragment.mEnterRoomResponse.getRoom_detail() != null) {
                            // Clearing the host id in the fragment's snapshot means host-recipient
                            // checks elsewhere stop matching until a host seats again.
                            fragment.mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
                        }
                        fragment.setTotalGiftNum("0");
                    }
                    // Playback state stored in preferences is reset when the host steps down.
                    PreferenceStore.getInstance().putInt("play_status", 0);
                    PreferenceStore.getInstance().putString("play_song_name", "");
                    PreferenceStore.getInstance().putString("play_singer", "");
                    PreferenceStore.getInstance().putInt("playingnem", 0);
                    setFragmentData(chatDownMessage);
                    setChatFragmentData(chatDownMessage);

                    break;
                case "up_seat":
                    ChatTextMessage.DataBean.FromAccountBean accountBean1 = chatTextMessage.getData().getFrom_account();
                    // The seat number arrives in seat_sum as a string and must parse as an
                    // integer.
                    int seatNum = Integer.parseInt(accountBean1.getSeat_sum());
                    // The user's entry is cleared by user id first, and only then placed on the
                    // new seat below.
                    MultiMicManager.getInstance().seatDown(accountBean1.getUser_id());
                    EnterRoomResponse.AnchorBean seatUp = new EnterRoomResponse.AnchorBean();
                    seatUp.setMicrophone_status(0);
                    seatUp.setUser_avatar(accountBean1.getUser_avatar());
                    seatUp.setUser_id(Integer.parseInt(accountBean1.getUser_id()));
                    seatUp.setUser_nickname(accountBean1.getUser_nickname());
                    seatUp.setUser_rich_level(0);
                    seatUp.setMicrophone_status(1);
                    seatUp.setSeat_num(seatNum);
                    seatUp.setGift_num(accountBean1.getGift_num());
                    seatUp.setWave(accountBean1.getWave());
                    seatUp.setHeadwearBean(accountBean1.getHeadwear());
                    if (fragment != null) {
                        fragment.seatUp(seatUp);
                    }
                    // The seat is filled in MultiMicManager after the fragment has been told.
                    MultiMicManager.getInstance().seatUp(seatNum, seatUp);
                    ChatMultiMessage chatUpMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean upDataBean = new ChatMultiMessage.DataBean();
                    upDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    upDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatUpMessage.setType("system_msg");
                    chatUpMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());
                    chatUpMessage.setData(upDataBean);
                    setFragmentData(chatUpMessage);
                    setChatFragmentData(chatUpMessage);
                    break;
                case "down_seat":
                    ChatTextMessage.DataBean.FromAccountBean accountBean2 = chatTextMessage.getData().getFrom_account();
                    // The seat to free is parsed from seat_sum.
                    int i = Integer.parseInt(accountBean2.getSeat_sum());
                    Log.d("down_seat", i + "=i");
                    MultiMicManager.getInstance().seatDown(i);
                    EnterRoomResponse.AnchorBean seatDown1 = new EnterRoomResponse.AnchorBean();
                    seatDown1.setMicrophone_status(0);
                    seatDown1.setUser_avatar(accountBean2.getUser_avatar());
                    seatDown1.setUser_id(Integer.parseInt(accountBean2.getUser_id()));
                    seatDown1.setUser_nickname(accountBean2.getUser_nickname());
                    seatDown1.setUser_rich_level(0);
                    seatDown1.setMicrophone_status(1);
                    seatDown1.setSeat_num(i);
                    if (fragment != null) {
                        fragment.seatDown(seatDown1);
                    }
                    MultiMicManager.getInstance().seatDown(i);
                    ChatMultiMessage chatDNMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dnDataBean = new ChatMultiMessage.DataBean();
                    dnDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    dnDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatDNMessage.setType("system_msg");
                    // A kick flag replaces the server text with a fixed "moved off the seat by an
                    // admin" line.
                    if (chatTextMessage.getData().isKick()) {
                        chatDNMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " 被管理员请下座位");
                    } else {
                        chatDNMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());

                    }

                    chatDNMessage.setData(dnDataBean);
                    setFragmentData(chatDNMessage);
                    setChatFragmentData(chatDNMessage);
                    String kickSeat = PreferenceStore.getInstance().getString("kick_seat", "");
                    PreferenceStore.getInstance().getString("kick_seat", "");
                    String userId = PreferenceStore.getInstance().getString("user_id", "");
                    // When the leaving user is the current user (matched against the stored
                    // user_id), the main fragment runs its own seat-down handling.
                    if (!TextUtils.isEmpty(userId)
                            && chatTextMessage.getData().getFrom_account().getUser_id().equals(userId)) {
                        if (fragment != null) {
                            fragment.seatDownSuccess();
                        }
                    }
                    // kick_seat works as a one-shot marker: when it names the user who left, it is
                    // cleared and a toast confirms the kick.
                    if (!TextUtils.isEmpty(kickSeat)&&kickSeat.equals(chatTextMessage.getData().getFrom_account().getUser_id())){
                        PreferenceStore.getInstance().putString("kick_seat", "");
                        ToastUtil.showToast(this, "用户已被踢下座");
                    }
                    break;
                case "collection":
                    ChatMultiMessage collectionMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean collectionDataBean = new ChatMultiMessage.DataBean();
                    collectionDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    collectionMessage.setType("system_msg");
                    collectionMessage.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());
                    collectionMessage.setData(collectionDataBean);
                    setFragmentData(collectionMessage);
                    setChatFragmentData(collectionMessage);
                    break;
                // The departure row uses the data's nickname rather than from_account, and the
                // seat is freed by the seat_num the message carries.
                case "leave"://用户离开
                    ChatMultiMessage chatLeveLMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataDataBean = new ChatMultiMessage.DataBean();
                    dataDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    dataDataBean.setType("system_msg");
                    chatLeveLMessage.setType("system_msg");
                    chatLeveLMessage.setMsg(chatTextMessage.getData().getUser_nickname() + " 离开房间");
                    chatLeveLMessage.setData(dataDataBean);
                    EnterRoomResponse.AnchorBean leave = new EnterRoomResponse.AnchorBean();
                    leave.setMicrophone_status(0);

                    leave.setUser_id(Integer.parseInt(chatTextMessage.getData().getUser_id() + ""));
                    leave.setUser_nickname(chatTextMessage.getData().getUser_nickname());
                    leave.setUser_rich_level(0);
                    leave.setMicrophone_status(1);
                    leave.setSeat_num(chatTextMessage.getData().getSeat_num());
                    if (fragment != null) {
                        fragment.seatDown(leave);
                    }
                    MultiMicManager.getInstance().seatDown(chatTextMessage.getData().getSeat_num());
                    // When the departing user is the current user, RoomBaseNew's room state is
                    // cleared too.
                    if (UserManager.getInstance().getUserId().equals(String.valueOf(chatTextMessage.getData().getUser_id()))) {
                        RoomBaseNew.getInstance().exitRoom();
                    }
                    break;
                case "send_room_chat":
                    final ChatMultiMessage eMessage1 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean1 = new ChatMultiMessage.DataBean();

                    // Chat rows keep the sender's account, including user labels, so the adapters
                    // can render badges.
                    dataBean1.setFrom_account(chatTextMessage.getData().getFrom_account());
                    dataBean1.getFrom_account().setUser_label(chatTextMessage.getData().getFrom_account().getUser_label());
                    dataBean1.setFrom_account(chatTextMessage.getData().getFrom_account());
                    dataBean1.getFrom_account().getLevel();
                    eMessage1.setType("send_room_chat");
                    eMessage1.setMsg(chatTextMessage.getMsg());
                    eMessage1.setData(dataBean1);
                    setFragmentData(eMessage1);
                    setChatFragmentData(eMessage1);
                    break;
                case "join":
                    // The effect list is emptied for every join, so the main fragment only ever
                    // receives this message's effect.
                    ImIsJoin = 297;
                    mJoinEffectList.clear();
                    if (String.valueOf(chatTextMessage.getData().getUser_id()) != null) {
                        final ChatMultiMessage eMessage2 = new ChatMultiMessage();
                        final ChatMultiMessage.DataBean dataBean2 = new ChatMultiMessage.DataBean();
                        ChatTextMessage.DataBean.CarBean carBean = chatTextMessage.getData().getFrom_account().getCarBean();
                        dataBean2.setFrom_account(chatTextMessage.getData().getFrom_account());
                        dataBean2.setCarBean(carBean);
                        // Only the exact server text for entering the room gets special handling:
                        // a car owner gets a "welcome_chat" row, others a plain chat row. Any
                        // other join text is always a plain chat row.
                        if (chatTextMessage.getMsg().equals("进入房间")) {
                            if (carBean != null) {
                                eMessage2.setType("welcome_chat");
                                eMessage2.setMsg(chatTextMessage.getMsg());
                                eMessage2.setData(dataBean2);
                            } else {
                                eMessage2.setType("send_room_chat");
                                eMessage2.setMsg(chatTextMessage.getMsg());
                                eMessage2.setData(dataBean2);

                            }

                            // Only entrants whose effect has a non-empty image join the effect
                            // list.
                            if (chatTextMessage.getData().getFrom_account().getEffect() != null && !TextUtils.isEmpty(chatTextMessage.getData().getFrom_account().getEffect().getImage())) {
                                mJoinEffectList.add(eMessage2);
                            }

                        } else {
                            eMessage2.setType("send_room_chat");
                            eMessage2.setMsg(chatTextMessage.getMsg());
                            eMessage2.setData(dataBean2);
                        }
                        if (fragment != null) {
                            if (carBean != null) {
                                // The joining user's car animation plays on img_svg_car whenever
                                // the car has an SVGA url.
                                if (!TextUtils.isEmpty(carBean.getSvga())) {
                                    playSvga(carBean.getSvga(), img_svg_car);
                                }
                            }
                        }
                        setFragmentData(eMessage2);
                        setChatFragmentData(eMessage2);
                        if (fragment != null) {
                            fragment.setJoinEffectList(mJoinEffectList);
                        }
                    }
                    break;
                case "kick":
                    ChatMultiMessage chatKickMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean KickdataDataBean = new ChatMultiMessage.DataBean();
                    KickdataDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    KickdataDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatKickMessage.setType("system_msg");
                    // The row names the kicked user (to_account), not the admin who kicked.
                    chatKickMessage.setMsg(chatTextMessage.getData().getTo_account().getUser_nickname() + " " + chatTextMessage.getMsg());

                    chatKickMessage.setData(KickdataDataBean);
                    setFragmentData(chatKickMessage);
                    setChatFragmentData(chatKickMessage);
                    // Only the kicked user leaves: heartbeat restarted with "0", seat freed by id,
                    // Zego logout, room id reset, screen closed.
                    if (UserManager.getInstance().getUserId().equals("" + KickdataDataBean.getTo_account().getUser_id())) {
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        ToastUtil.logInfo("你已被踢出房间!");
                        MultiMicManager.getInstance().seatDown("" + KickdataDataBean.getTo_account().getUser_id());
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setRoomId();
                        finish();
                    }
                    break;
                case "prohibit_talk":
                    ChatMultiMessage chatProhibitMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean ProhibitdataDataBean = new ChatMultiMessage.DataBean();
                    ProhibitdataDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatProhibitMessage.setType("system_msg");
                    // Mute and unmute rows name the target user; the mute row uses fixed text, the
                    // unmute row the server's.
                    chatProhibitMessage.setMsg(chatTextMessage.getData().getTo_account().getUser_nickname() + " 已被禁言");
                    chatProhibitMessage.setData(ProhibitdataDataBean);
                    setFragmentData(chatProhibitMessage);
                    setChatFragmentData(chatProhibitMessage);
                    chatTextMessage.getData().getTo_account();
                    break;
                case "cancel_prohibit_talk":
                    ChatMultiMessage chatProhibitCookMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean ProhibittCookdataDataBean = new ChatMultiMessage.DataBean();
                    ProhibittCookdataDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    chatProhibitCookMessage.setType("system_msg");
                    chatProhibitCookMessage.setMsg(chatTextMessage.getData().getTo_account().getUser_nickname() + " " + chatTextMessage.getMsg());
                    chatProhibitCookMessage.setData(ProhibittCookdataDataBean);
                    setFragmentData(chatProhibitCookMessage);
                    setChatFragmentData(chatProhibitCookMessage);
                    chatTextMessage.getData().getTo_account();
                    break;
                case "start_interaction":
                    ChatMultiMessage interactionMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean interactionDataBean = new ChatMultiMessage.DataBean();
                    SendGiftMessage.DataBean.ToAccountBean interactionAccount = new SendGiftMessage.DataBean.ToAccountBean();
                    interactionAccount.setUser_avatar(chatTextMessage.getData().getUser_avatar());
                    interactionAccount.setUser_nickname(chatTextMessage.getData().getUser_nickname());
                    interactionAccount.setUser_id(chatTextMessage.getData().getUser_id());
                    interactionDataBean.setTo_account(interactionAccount);
                    interactionMessage.setType("interaction");
                    // Interactions arrive as "emoji" or "rand_row"; other rule types still produce
                    // no row.
                    switch (chatTextMessage.getData().getRule_type()) {
                        case "emoji":
                            // An SVGA url takes priority over the static value; both are applied
                            // to the seat grid and the main fragment.
                            if (!TextUtils.isEmpty(chatTextMessage.getData().getSvga())) {
                                MultiMicManager.getInstance().interactionFaceSvga("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getSvga());
                                if (fragment != null) {
                                    fragment.hostSvga("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getSvga());
                                }
                            } else {
                                MultiMicManager.getInstance().interactionFace("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getValue());
                                if (fragment != null) {
                                    fragment.hostEmoji("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getValue());
                                }
                            }
                            // The chat row for an emoji appears only when is_screen is "Y"; the
                            // face on the seat shows either way.
                            if (chatTextMessage.getData().getIs_screen().equals("Y")) {
                                interactionMessage.setMsg("互动: " + chatTextMessage.getData().getUser_nickname() + " 发送了" + chatTextMessage.getData().getName());
                                setFragmentData(interactionMessage);
                                setChatFragmentData(interactionMessage);
                            }
                            break;
                        case "rand_row":
                            // A rand_row interaction without is_screen "Y" is skipped completely,
                            // with no face and no row. Example: a dice roll with value 4 shows the
                            // name followed by the result 4 in brackets.
                            if (!chatTextMessage.getData().getIs_screen().equals("Y")) {
                                break;
                            }
                            interactionMessage.setMsg("互动: " + chatTextMessage.getData().getUser_nickname() + " "
                                    + chatTextMessage.getData().getName() + "结果为【" + chatTextMessage.getData().getValue() + "】");
                            if (!TextUtils.isEmpty(chatTextMessage.getData().getSvga())) {
                                MultiMicManager.getInstance().interactionFaceSvga("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getSvga());
                                if (fragment != null) {
                                    fragment.hostSvga("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getSvga());
                                }
                            } else {
                                // rand_row shows the result image on the seat, whereas emoji uses
                                // the value field.
                                MultiMicManager.getInstance().interactionFace("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getImage());
                                if (fragment != null) {
                                    fragment.hostEmoji("" + chatTextMessage.getData().getUser_id(), chatTextMessage.getData().getImage());
                                }
                            }
                            setFragmentData(interactionMessage);
                            setChatFragmentData(interactionMessage);
                            break;
                    }
                    break;
                case "close_room":
                    // The room closes for everyone: the service is unbound, publishing stops, Zego
                    // logs out and the room id is reset before finishing.
                    ToastUtil.logInfo("直播间已关闭!");
                    RoomServiceManager.getInstance().unBinderService();
                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                    ZGManager.getInstance().loginOutRoom();
                    RoomBaseNew.getInstance().setRoomId();
                    finish();
                    break;
                case "lock_seat"://锁麦
                    ChatTextMessage.DataBean dataBean6 = chatTextMessage.getData();
                    if (dataBean6 != null) {
                        // isLock chooses between locking and unlocking the same seat index.
                        if (dataBean6.isLock()) {
                            MultiMicManager.getInstance().lockSeat(dataBean6.getSeat());
                        } else {
                            MultiMicManager.getInstance().unlockSeat(dataBean6.getSeat());
                        }
                    }
                    break;
                case "clear_sweet"://擦汗
                    ChatTextMessage.DataBean dataBean7 = chatTextMessage.getData();
                    // Sweat is cleared on both the seat grid and the main fragment, and only when
                    // a target account is present.
                    if (dataBean7.getTo_account() != null) {
                        String sweetUserId = dataBean7.getTo_account().getUser_id() + "";
                        MultiMicManager.getInstance().clearSweet(sweetUserId);
                        if (fragment != null) {
                            fragment.clearSweet(sweetUserId);
                        }
                    }
                    break;
                case "cancel_countdown"://取消倒计时
                    ChatTextMessage.DataBean dataBean8 = chatTextMessage.getData();
                    if (dataBean8 != null) {
                        MultiMicManager.getInstance().cancelCountDown(dataBean8.getSeat());
                    }
                    break;
                case "countdown"://倒计时
                    ChatTextMessage.DataBean dataBean9 = chatTextMessage.getData();
                    if (dataBean9 != null) {
                        // The time arrives as a string and must parse as an integer.
                        MultiMicManager.getInstance().countDown(dataBean9.getSeat(), Integer.parseInt(dataBean9.getTime()));
                    }
                    break;
                case "open_microphone"://开麦
                    ChatTextMessage.DataBean dataBean10 = chatTextMessage.getData();
                    if (dataBean10.getFrom_account() != null) {
                        MultiMicManager.getInstance().micOn(dataBean10.getFrom_account().getUser_id());
                    }
                    break;
                case "close_microphone"://闭麦
                    ChatTextMessage.DataBean dataBean11 = chatTextMessage.getData();
                    if (dataBean11.getFrom_account() != null) {
                        MultiMicManager.getInstance().micClose(dataBean11.getFrom_account().getUser_id());
                    }
                    break;
                case "room_admin"://设置房间管理员
                    final ChatMultiMessage eMessage3 = new ChatMultiMessage();
                    final ChatMultiMessage.DataBean dataBean3 = new ChatMultiMessage.DataBean();
                    dataBean3.setTo_account(chatTextMessage.getData().getTo_account());
                    dataBean3.setType("system_msg");
                    eMessage3.setType("system_msg");
                    eMessage3.setMsg(chatTextMessage.getData().getTo_account().getUser_nickname() + " 被设为管理员");
                    eMessage3.setData(dataBean3);
                    // The settings entry appears only for the current user, matched by parsing the
                    // stored id; every viewer still gets the row.
                    if (chatTextMessage.getData().getTo_account().getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                        if (fragment != null) {
                            if (fragment.roomBottomLayout != null) {
                                fragment.roomBottomLayout.setSettingVisible(true);
                            }
                        }
                    }
                    setFragmentData(eMessage3);
                    setChatFragmentData(eMessage3);
                    break;

                case "cancel_room_admin"://取消房间管理员
                    final ChatMultiMessage eMessage4 = new ChatMultiMessage();
                    final ChatMultiMessage.DataBean dataBean4 = new ChatMultiMessage.DataBean();
                    dataBean4.setTo_account(chatTextMessage.getData().getTo_account());
                    dataBean4.setType("system_msg");
                    eMessage4.setType("system_msg");
                    eMessage4.setMsg(chatTextMessage.getData().getTo_account().getUser_nickname() + " 被取消管理员");
                    eMessage4.setData(dataBean4);
                    // Removing admin rights hides the settings entry for the affected user only.
                    if (chatTextMessage.getData().getTo_account().getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                        if (fragment != null) {
                            if (String.valueOf(chatTextMessage.getData().getTo_account().getUser_id()).equals(UserManager.getInstance().getUserId())) {
                                if (fragment.roomBottomLayout != null) {
                                    fragment.roomBottomLayout.setSettingVisible(false);
                                }
                            }

                        }
                    }
                    setFragmentData(eMessage4);
                    setChatFragmentData(eMessage4);
                    break;

                case "invite_up_seat"://邀请上麦
                    int accountId = chatTextMessage.getData().getTo_account().getUser_id();
                    String user_id = PreferenceStore.getInstance().getString("user_id", "");
                    final int seat_numIndex = chatTextMessage.getData().getSeat_num();
                    // The offered seat index is written to preferences for every invite, before
                    // the recipient check.
                    PreferenceStore.getInstance().putInt("sum_idex", seat_numIndex);
                    // Only the invited user, matched against the stored user_id, sees the prompt.
                    if (!TextUtils.isEmpty(user_id) && String.valueOf(accountId).equals(user_id)) {
                        setUpDialog = new MessageDialog(this, true);
                        setUpDialog.setMessage(getString(R.string.tips_seatup_text));
                        setUpDialog.setOnClickOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment != null) {
                                    // Accepting passes the offered seat index to the main
                                    // fragment, which takes the seat.
                                    fragment.setInviteUp(seat_numIndex);
                                }
                                setUpDialog.dismiss();
                            }
                        });
                        // Skipped while the activity is finishing, since showing a dialog on a
                        // finishing window can throw.
                        if (!isFinishing()) {
                            setUpDialog.show();
                        }

                    }
                    break;
                case "apply_camera":
                    // A camera request shows the requester's avatar panel with two actions, and
                    // the panel hides itself after the request's timeout.
                    ImageLoader.loadCenterCropImage(this, imgVideoAvatar, chatTextMessage.getData().getFrom_account().getUser_avatar());
                    relAvatar.setVisibility(View.VISIBLE);
                    tvUserName.setText(chatTextMessage.getData().getFrom_account().getUser_nickname());
                    imgRefuse.setOnClickListener(v -> {
                        // Declining calls the server with the camera id and hides the panel only
                        // after the call succeeds.
                        ApiFactory.getInstance().refuse(chatTextMessage.getData().getCamera_id() + "",
                                new BaseEntityObserver<EmpObjectResponse>() {
                                    @Override
                                    protected void success(EmpObjectResponse response) {
                                        if (relAvatar.getVisibility() == View.VISIBLE) {
                                            relAvatar.setVisibility(View.GONE);
                                        }
                                    }
                                });

                    });
                    // Accepting video first needs confirmation to leave the room. Confirming
                    // unbinds the service, logs out of Zego, resets the room fields and finishes.
                    imgVideo.setOnClickListener(v -> {
                        CommonDialog commonDialog = new CommonDialog(this);
                        commonDialog.setContent("与ta视频请先退出房间哦～");
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                RoomServiceManager.getInstance().unBinderService();
                                ZGManager.getInstance().loginOutRoom();
                                RoomBaseNew.getInstance().setRoomId();
                                RoomBaseNew.getInstance().exitAudioRoom();
                                finish();
                            }
                        });
                        commonDialog.show();

                    });
                    // timeout is in seconds: 30 gives a 30000 ms delay before the panel hides,
                    // even if the user never responded.
                    int countDownTimer = chatTextMessage.getData().getTimeout();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relAvatar.setVisibility(View.GONE);
                        }
                    }, countDownTimer * 1000);
                    break;
                case "refuse_camera":
                    relAvatar.setVisibility(View.GONE);
                    break;
                case "cancel_camera":
                    relAvatar.setVisibility(View.GONE);
                    break;
                // Opening and closing sweat share one path, which updates the sweat flag,
                // background, title and auth icon from the message data, skipping empty fields.
                case "close_sweet":
                case "open_sweet":
                    ChatTextMessage.DataBean sweetData = chatTextMessage.getData();
                    MultiMicManager.getInstance().updateSweetIsOpen(sweetData.getIs_open_sweet());
                    if (!TextUtils.isEmpty(sweetData.getRoom_background())) {
                        ImageLoader.loadCenterCropImage(this, imgBg, sweetData.getRoom_background());
                    }
                    TextUtils.isEmpty(sweetData.getRoom_cover());
                    if (!TextUtils.isEmpty(sweetData.getRoom_name())) {
                        tvTitle.setText(sweetData.getRoom_name());
                    }
                    if (chatTextMessage.getData() != null && chatTextMessage.getData().getRoom_auth_flg() != null) {
                        imgRoomBlock.setVisibility(chatTextMessage.getData().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fragment != null) {
                        fragment.setRoomDeils(sweetData);
                    }
                    break;

                case "tree":
                    ChatMultiMessage treeChat = new ChatMultiMessage();
                    ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
                    data.setFrom_account(chatTextMessage.getData().getFrom_account());
                    data.setManure_count(chatTextMessage.getData().getManure_count());
                    List<ChatTextMessage.DataBean._GiftBena> gifts = chatTextMessage.getData().get_gift();
                    List<ChatTextMessage.DataBean._GiftBena> new_giftS = new ArrayList<>();
                    // Tree rewards take their logos and SVGA urls from the local gift table,
                    // looked up by gift id; amounts and names come from the message.
                    if (gifts != null && gifts.size() > 0) {
                        GiftsMessageListDataCurson cursonDao = new GiftsMessageListDataCurson(this);
                        for (ChatTextMessage.DataBean._GiftBena gift : gifts) {
                            SystemGiftListBean.ListBean listBean = cursonDao.selectGift(String.valueOf(gift.getGift_id()));
                            ChatTextMessage.DataBean._GiftBena new_gift = new ChatTextMessage.DataBean._GiftBena();
                            new_gift.setGift_num(gift.getGift_num());
                            new_gift.setReward_gift_num(gift.getReward_gift_num());
                            new_gift.setGift_name(gift.getGift_name());
                            new_gift.setGift_logo(listBean.getLogo());
                            new_gift.setSvga(listBean.getSvga());
                            new_gift.setGift_coin(gift.getGift_coin());
                            new_gift.setLogo(listBean.getLogo());
                            new_giftS.add(new_gift);
                        }
                    }
                    data.set_gift(new_giftS);
                    data.setMode(chatTextMessage.getData().getMode());
                    treeChat.setType("tree");
                    treeChat.setMsg(chatTextMessage.getData().getContent());
                    treeChat.setData(data);
                    setFragmentData(treeChat);
                    setChatFragmentData(treeChat);
                    break;
                // The host was removed by someone else: the seat update uses to_account's id, and
                // the row names from_account. Unlike down_seat_host, the music entry and playback
                // preferences stay as they are.
                case "host_be_down_seat":

                    if (fragment != null) {
                        fragment.hostUpdateSeatDown(chatTextMessage.getData().getTo_account().getUser_id());
                    }
                    ChatTextMessage.DataBean.FromAccountBean fromAccount = chatTextMessage.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean downA = new EnterRoomResponse.AnchorBean();
                    downA.setMicrophone_status(0);
                    downA.setUser_avatar(fromAccount.getUser_avatar());
                    downA.setUser_id(Integer.parseInt(fromAccount.getUser_id()));
                    downA.setUser_nickname(fromAccount.getUser_nickname());
                    downA.setUser_rich_level(0);
                    downA.setMicrophone_status(1);
                    downA.setGift_num(fromAccount.getGift_num());
                    ChatMultiMessage beDown = new ChatMultiMessage();
                    ChatMultiMessage.DataBean beDataBean = new ChatMultiMessage.DataBean();
                    beDataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                    beDataBean.setTo_account(chatTextMessage.getData().getTo_account());
                    beDown.setType("system_msg");
                    beDown.setMsg(chatTextMessage.getData().getFrom_account().getUser_nickname() + " " + chatTextMessage.getMsg());
                    beDown.setData(beDataBean);
                    if (fragment != null) {
                        if (fragment.mEnterRoomResponse != null && fragment.mEnterRoomResponse.getRoom_detail() != null) {
                            fragment.mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
                        }
                        fragment.setTotalGiftNum("0");
                    }

                    setFragmentData(beDown);
                    setChatFragmentData(beDown);
                    break;
            }
        }
        // egg_rare is handled for any room, since it sits outside the room filter; the logo comes
        // from the message, or from the local gift table when that is empty.
        if (chatTextMessage.getType().equals("egg_rare")) {
            ChatMultiMessage eMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
            dataBean.setRoom_id(chatTextMessage.getData().getFrom_account().getRoom_id());
            SendGiftMessage.DataBean.GiftBean bean = new SendGiftMessage.DataBean.GiftBean();
            GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(this);
            SystemGiftListBean.ListBean selectGift = curson.selectGift(chatTextMessage.getData().getGift().getId());
            if (chatTextMessage.getData().getGift().getLogo() != null && !TextUtils.isEmpty(chatTextMessage.getData().getGift().getLogo())) {
                bean.setLogo(chatTextMessage.getData().getGift().getLogo());
            } else {
                bean.setLogo(selectGift.getLogo());
            }
            bean.setName(chatTextMessage.getData().getGift().getName());
            bean.setNum(chatTextMessage.getData().getGift().getNum());
            dataBean.setGift(bean);
            eMessage.setType("egg_rare");
            eMessage.setMsg(chatTextMessage.getData().getContent());
            eMessage.setData(dataBean);
            setFragmentData(eMessage);
            setChatFragmentData(eMessage);

        } else if (chatTextMessage.getData() != null) {
            if (chatTextMessage.getData().getFrom_account() != null) {
                // new_egg rows appear only when the sender's room equals the current room.
                if (!TextUtils.isEmpty(chatTextMessage.getData().getFrom_account().getRoom_id()) && chatTextMessage.getData().getFrom_account().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                    if (chatTextMessage.getType().equals("new_egg")) {
                        ChatMultiMessage eMessage = new ChatMultiMessage();
                        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                        dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                        dataBean.setEgg_pond_type(chatTextMessage.getData().getEgg_pond_type());
                        dataBean.set_gift(chatTextMessage.getData().get_gift());
                        dataBean.setMode(chatTextMessage.getData().getMode());
                        eMessage.setType("new_egg");
                        eMessage.setMsg(chatTextMessage.getData().getContent());
                        eMessage.setData(dataBean);
                        setFragmentData(eMessage);
                        setChatFragmentData(eMessage);
                    }
                }

            }
        }
    }


    /**
     * Appends a row to the main fragment and scrolls to index size(), one past the last row after
     * the add, with the MIN_VALUE offset pinning the newest row in view. Nothing happens before
     * the fragment's adapter exists.
     */
    public void setFragmentData(ChatMultiMessage multiMessage) {
        if (fragment != null && fragment.getMessageAdapter() != null) {
            fragment.getMessageAdapter().addData(multiMessage);
            if (fragment.getLayoutManager() != null) {
                fragment.getLayoutManager().scrollToPositionWithOffset(
                        fragment.getMessageAdapter().getData().size(),
                        Integer.MIN_VALUE);
            }

        }
    }

    /**
     * Same append-and-scroll as setFragmentData, but for the chat page; any exception is swallowed
     * so a failure here cannot stop the main page's copy.
     */
    public void setChatFragmentData(ChatMultiMessage multiMessage) {
        try {
            if (chatFragment != null && chatFragment.getMessageAdapter() != null) {
                chatFragment.getMessageAdapter().addData(multiMessage);
                if (chatFragment.getLayoutManager() != null) {
                    chatFragment.getLayoutManager().scrollToPositionWithOffset(
                            chatFragment.getMessageAdapter().getData().size(),
                            Integer.MIN_VALUE);
                }
            }
        }catch (Exception e){}

    }

    /**
     * Only positive counts reach the badge; a zero does not clear it here.
     */
    @Override
    public void unreadMsgNum(UnReadMsgNumMessage unReadMsgNumMessage) {
        if (unReadMsgNumMessage.getData().getMsgnum() > 0) {
            if (fragment != null) {
                fragment.setUnReadMsgChage(unReadMsgNumMessage.getData().getMsgnum());
            }
        }
    }

    @Override
    public void rechargewelfare(RechargeWelFareMessage rechargeWelFareMessage) {
        if (fragment != null) {
            fragment.rechargewelfare();
        }
    }

    /**
     * Handles a lucky-bag result. It is dropped only when both room ids are non-empty and differ;
     * an empty id on either side lets it through. It adds a "lucky_bag_msg" row, updates seat,
     * anchor and host totals, then animates the gifts.
     */
    @Override
    public void luckyBagMessage(LuckyBagMessage luckyBagMessage) {
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(luckyBagMessage.getData().getRoom_id())
                && !roomId.equals(luckyBagMessage.getData().getRoom_id())) {
            return;
        }
        ChatMultiMessage luckyBag = new ChatMultiMessage();
        ChatMultiMessage.DataBean bagDataBean = new ChatMultiMessage.DataBean();
        bagDataBean.setFrom_account(luckyBagMessage.getData().getFrom_account());
        SendGiftMessage.DataBean.ToAccountBean bagToAccountBean = new SendGiftMessage.DataBean.ToAccountBean();
        if (luckyBagMessage.getData().getTo_account() != null) {
            bagToAccountBean.setUser_nickname(luckyBagMessage.getData().getTo_account().getUser_nickname());
            bagToAccountBean.setUser_id(luckyBagMessage.getData().getTo_account().getUser_id());
            bagToAccountBean.setGift_num(luckyBagMessage.getData().getTo_account().getGift_num());
        }
        bagDataBean.setTo_account(bagToAccountBean);
        bagDataBean.setGift_(luckyBagMessage.getData().getGift_());
        bagDataBean.setLucky_bag(luckyBagMessage.getData().getLucky_bag());
        luckyBag.setType("lucky_bag_msg");
        luckyBag.setData(bagDataBean);
        MultiMicManager.getInstance().updateGift(bagToAccountBean);
        updateAnchorGift(bagToAccountBean.getUser_id(), bagToAccountBean.getGift_num());
        if (fragment != null) {
            // The host total follows the recipient's gift_num when the recipient is the room host.
            if (fragment.mEnterRoomResponse != null
                    && fragment.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
                if (fragment.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(bagToAccountBean.getUser_id() + "")) {
                    fragment.setTotalGiftNum(bagToAccountBean.getGift_num()+ "");
                }
            }
        }

        setFragmentData(luckyBag);
        setChatFragmentData(luckyBag);
        if (PreferenceStore.getInstance().getString("animation_switch", "1").equals("1")) {
            List<SendGiftMessage> list = new ArrayList<>();
            GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(this);
            // Each bag gift becomes a one-recipient SendGiftMessage. Its logo is the bag's own
            // logo, the gift logo stays as the icon, and the SVGA url comes from the local gift
            // table.
            for (SendGiftMessage.DataBean.Gift_Bean data : luckyBagMessage.getData().getGift_()) {
                SendGiftMessage giftMessage = new SendGiftMessage();
                SendGiftMessage.DataBean giftBDataBean = new SendGiftMessage.DataBean();
                SendGiftMessage.DataBean.FromAccountBean accountBean = new SendGiftMessage.DataBean.FromAccountBean();
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = luckyBagMessage.getData().getFrom_account();
                accountBean.setUser_avatar(fromAccountBean.getUser_avatar());
                accountBean.setUser_id(Integer.parseInt(fromAccountBean.getUser_id()));
                accountBean.setUser_nickname(fromAccountBean.getUser_nickname());
                giftBDataBean.setFrom_account(accountBean);
                LuckyBagMessage.DataBean.ToAccountBean toAccount = luckyBagMessage.getData().getTo_account();
                SendGiftMessage.DataBean.ToAccountBean bagToAccount = new SendGiftMessage.DataBean.ToAccountBean();
                bagToAccount.setAdmin_microphone_status(toAccount.getAdmin_microphone_status());
                bagToAccount.setGift_num(toAccount.getGift_num());
                bagToAccount.setMicrophone(toAccount.getMicrophone());
                bagToAccount.setSeat_num(toAccount.getSeat_num());
                bagToAccount.setUser_avatar(toAccount.getUser_avatar());
                bagToAccount.setUser_enter_room_id(toAccount.getUser_enter_room_id());
                bagToAccount.setUser_id(toAccount.getUser_id());
                bagToAccount.setUser_nickname(toAccount.getUser_nickname());
                List<SendGiftMessage.DataBean.ToAccountBean> toAccountBeen = new ArrayList<>();
                toAccountBeen.add(bagToAccount);
                giftBDataBean.setTo_account(toAccountBeen);
                SystemGiftListBean.ListBean selectGift = curson.selectGift(String.valueOf(data.getId()));

                SendGiftMessage.DataBean.GiftBean giftBean = new SendGiftMessage.DataBean.GiftBean();
                giftBean.setLogo(luckyBagMessage.getData().getLucky_bag().getLogo());
                giftBean.setGift_logo(data.getLogo());
                giftBean.setName(data.getName());
                giftBean.setNum(data.getNum());
                giftBean.setRoom_scroll_flg(data.getRoom_scroll_flg());
                giftBean.setSvga(selectGift.getSvga());
                giftBean.setCoin(data.getCoin());
                giftBDataBean.setGift(giftBean);
                giftMessage.setData(giftBDataBean);
                list.add(giftMessage);
            }
            Collections.sort(list);
            Collections.reverse(list);
            // Index 0 plays full-screen when it has an SVGA url; every other gift, and index 0
            // without one, goes through smallGift. Example: three gifts with an SVGA on the first
            // → one full-screen play and two smallGift requests.
            for (int j = 0; j < list.size(); j++) {
                if (j == 0 && list.get(j).getData().getGift().getSvga() != null && !list.get(j).getData().getGift().getSvga().isEmpty()) {
                    try {
                        URL url = new URL(list.get(j).getData().getGift().getSvga());
                        svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
                                imgSvg.setVisibility(View.VISIBLE);
                                imgSvg.setImageDrawable(svgaDrawable);
                                imgSvg.setLoops(1);
                                imgSvg.setClearsAfterStop(true);
                                imgSvg.startAnimation();

                            }

                            @Override
                            public void onError() {

                            }
                        });

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                } else {
                    smallGift(list.get(j), roomId);
                }
            }
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onForeground(Activity activity) {

    }

    @Override
    public void onBackground(Activity activity) {

    }

    /**
     * Seat-down callbacks from child views are passed to the main fragment.
     */
    @Override
    public void onSomeEvent(int callBack) {
        if (fragment != null) {
            fragment.setSeatDownChange(callBack);
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void setDissMiss() {
        if (fragment != null) {
            // Closes the card dialog held by the chat page.
            chatFragment.setCardDialog();
        }
    }

    /**
     * EventBus overload of finish: code 1111 closes this screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent<String> event) {
        if (event.getCode() == 1111) {
            finish();
        }
    }


    /**
     * Serves the prebuilt fragment list, so page count and order always match the fragments list.
     */
    class MultiChatPagerAdapter extends FragmentPagerAdapter {
        public MultiChatPagerAdapter(FragmentManager fragmentManagerWrapper) {
            super(fragmentManagerWrapper);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The system back key minimizes instead of leaving, like the back arrow.
     */
    @Override
    public void onBackPressed() {
        sendBackChange();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Running SVGA animations are stopped so the views do not keep playing after the screen is
        // gone.
        if (imgSvg.isAnimating()) {
            imgSvg.stopAnimation();
        }
        if (img_svg_car.isAnimating()) {
            img_svg_car.stopAnimation();
        }
        DismissAnimator.stopDismissAnimation();
        dismissLoading();
        // Undoes the two registrations made in init.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        AppUtils.unregisterAppStatusChangedListener(this);
        // A minimized room keeps its IM callbacks: they still handle close_room and kick.
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            ImManager.getInstance().removeMessageCallback(presenter);
            ImManager.getInstance().removeChatCallback(presenter);
        }
    }

    /**
     * Every report targets the room host's id. Preset types send the type code as both code and
     * name, while the free-text dialog sends its own name.
     */
    private ReportActionListener reportMenuClickCallback = new ReportActionListener() {

        @Override
        public void clickType(String typeCode) {
            // Nothing is reported until a room snapshot with details exists.
            if (enterRoomResponse!=null&&enterRoomResponse.getRoom_detail()!=null){
                String room_host_user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                presenter.report(room_host_user_id, typeCode, typeCode);
            }
        }

        @Override
        public void clickOther() {
            ReportOtherDialog mReportOtherDialog = new ReportOtherDialog(MultiPlayerAudioLiveActivity.this);
            mReportOtherDialog.setListener(new ReportOtherListener() {
                @Override
                public void reportOther(String typeCode, String typeName) {
                    if (enterRoomResponse!=null && enterRoomResponse.getRoom_detail()!=null){
                        String room_host_user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                        presenter.report(room_host_user_id, typeCode, typeName);
                    }

                }
            });
            mReportOtherDialog.show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Plays an SVGA once on the given view and clears it when done. An empty url returns at once,
     * and a malformed one is only logged; parse errors are ignored.
     */
    public void playSvga(String url, final SVGAImageView imageView) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            svgaParser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(svgaDrawable);
                    imageView.setLoops(1);
                    imageView.setClearsAfterStop(true);
                    imageView.startAnimation();

                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
