/*
 * Drives a multi-seat voice room screen: a three-page pager holds a chat list, the main room
 * fragment and an online-user list, and this activity feeds all three from the entry response,
 * presenter callbacks, IM callbacks and EventBus events. Startup runs through init, which reads
 * intent extras, registers IM callbacks keyed by the presenter, builds the pages and draws the
 * header. Incoming room messages are filtered by the current room id from the RoomBaseNew
 * singleton, turned into ChatMultiMessage entries, appended to both message lists, and mirrored
 * into MultiSpeedMicManager seat state. State is shared through enterRoomResponse, the main
 * fragment's own mEnterRoomResponse, and PreferenceStore keys. Leaving, minimizing and kicks all
 * end in finish, each with its own teardown.
 */
package com.live.jk.home.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.live.jk.home.contract.activity.SpeedAudioLiveContract;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.listener.SomeEventListener;
import com.live.jk.home.music.controller.helper.ZegoPlayerHelper;
import com.live.jk.home.presenter.activity.SpeedAudioLivePresenter;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.home.views.fragment.SpeedAudioChatFragment;
import com.live.jk.home.views.fragment.SpeedAudioLiveNewFragment;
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
import com.live.jk.manager.room.MultiSpeedMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.RoomServiceManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.SingleMenuDialog;
import com.live.jk.widget.entity.ComboBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.AppUtils;
import unnamed.CommonDialog;
import unnamed.DismissAnimator;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.HeartbeatManager;
import zhy.com.highlight.HighLight;
import unnamed.ImageLoader;
import unnamed.LoginChecker;
import unnamed.MessageEvent;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PreferenceStore;
import unnamed.ReportActionListener;
import unnamed.ReportMenuDialog;
import unnamed.ReportOtherDialog;
import unnamed.ReportOtherListener;
import unnamed.ScreenStateMonitor;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnLeftPosCallback;
import zhy.com.highlight.shape.OvalLightShape;
import zhy.com.highlight.shape.RectLightShape;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SpeedAudioLiveActivity extends BaseActivity<SpeedAudioLivePresenter> implements WeakHandler.MessageListener, NetworkUtils.OnNetworkStatusChangedListener,
        Utils.OnAppStatusChangedListener, SpeedAudioLiveContract.View, OnDissMissListener, SomeEventListener, iChatMessageCallback, iMessageCallback {

    /**
     * Public static flag. initData sets it true and onDestroy sets it false, so code outside can
     * read it while no instance reference is at hand.
     */
    public static boolean returnSpeed;
    /**
     * Starts as the "0x025" intent extra and is replaced by enterRoomSuccess and reconnectSuccess.
     * The report, online-count, bag-gift and anchor-gift paths read this object, while several
     * others read the main fragment's mEnterRoomResponse instead; the two can hold different
     * instances.
     */
    public EnterRoomResponse enterRoomResponse;
    @BindView(R.id.refuse)
    ImageView imgRefuse;
    @BindView(R.id.ic_to_video)
    ImageView imgVideo;
    @BindView(R.id.lin_avatar)
    RelativeLayout relAvatar;
    @BindView(R.id.round_img)
    ImageView imgVideoAvatar;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.iv_room_block)
    public ImageView imgRoomBlock;
    @BindView(R.id.multiAudioRoomTitle)
    public TextView tvTitle;
    @BindView(R.id.bg)
    ImageView imgBg;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;
    @BindView(R.id.img_svg_car)
    SVGAImageView img_svg_car;
    @BindView(R.id.tv_music)
    ImageView tvMusic;
    @BindView(R.id.tv_collection)
    ImageView tvCollecttion;
    //房间礼物值
    @BindView(R.id.room_gift)
    TextView tvRoomGIft;
    @BindView(R.id.room_info)
    TextView tvRoomInfo;
    @BindView(R.id.rl_title)
    RelativeLayout relativeLayout;
    /**
     * Guide overlay built in setCollectionGuide only when the new-user flag is "1"; it stays null
     * otherwise.
     */
    private HighLight mHightLight;
    /**
     * Parser shared by the CP, gift, bag-gift and lucky-bag animations on imgSvg; playSvga builds
     * its own parser for each call instead.
     */
    SVGAParser svgaParser;
    /**
     * Starts at 297. A "join" message sets it back to 297, and both leave callbacks set it to 0.
     */
    private int ImIsJoin = 297;
    /**
     * Cleared at the start of every "join" message, then given at most that one join entry when
     * its sender has an effect image, and handed to fragment.setJoinEffect.
     */
    List<ChatMultiMessage> mJoinEffectList = new ArrayList<>();
    /**
     * Set true when the screen is unlocked or Home is pressed. receiveEvent code 12312 only closes
     * the screen while this is true, and resets it so the same event does not close twice.
     */
    private boolean isUserPresent;
    /**
     * Last user_enter_room_id taken from a ComboBean in receiveEvent; initData declares a local
     * with the same name that hides this field.
     */
    private String room_id;
    /**
     * Created in setScreenChange during init and stopped in onDestroy, which assumes init has run.
     */
    private ScreenStateMonitor screenListener;
    /**
     * Overwritten with the room-wide gift count from each gift message.
     */
    private int totalGiftNum;
    /**
     * Created near the end of initData with this activity as its listener; handleMsg has an empty
     * body.
     */
    private WeakHandler weakHandler;
    /**
     * Menu popup created on the first menu tap and reused on later taps.
     */
    private SingleMenuDialog popWindow;
    /**
     * Filled by getShareUserInfo; stays null and is passed to the menu as null until that callback
     * arrives.
     */
    private String shareUrl;
    /**
     * Page order is chat (0), main room (1), online list (2); the adapter and the title logic in
     * onPageSelected both rely on this order.
     */
    private List<Fragment> fragments;
    /**
     * The main room fragment. Most message handlers call it without a null check, because initData
     * creates it before any callback is registered.
     */
    private SpeedAudioLiveNewFragment fragment;
    private SpeedAudioChatFragment chatFragment;
    private SingleLiveOnlineFragment onlineFragment;
    /**
     * Adapter that serves pages straight from the fragments list.
     */
    private MultiChatPagerAdapter mAdapter;
    /**
     * Collection state as a string: server value from the room detail, or "1"/"0" after
     * collectionSuccess. A value that parses above 0 hides the collect button; null or "0" shows
     * it.
     */
    private String isCollection;
    /**
     * mNewUser holds the "is_new_user_speed_guide" preference, read in init before initData so
     * setCollectionGuide sees it; "1" (the default) shows the guide.
     */
    private String mNewUser, mReconnect;
    /**
     * Label list from the "0x040" extra, passed to the main fragment only when non-empty.
     */
    private List<RoomUserLabelBean> userlabel;
    /**
     * Kept as a field so the OK listener of the invite dialog can dismiss the same instance it
     * belongs to.
     */
    private MessageDialog setUpDialog;

    /**
     * BaseActivity calls this to create the presenter; the instance is also the key for the IM
     * callback registrations.
     */
    @Override
    public SpeedAudioLivePresenter initPresenter() {
        return new SpeedAudioLivePresenter(this);
    }

    /**
     * Back arrow; it minimizes through sendBackChange rather than leaving the room.
     */
    @OnClick(R.id.back)
    void back() {
        sendBackChange();
    }

    /**
     * Sends a save request for the current room id; the button and isCollection change only when
     * collectionSuccess comes back.
     */
    @OnClick(R.id.tv_collection)
    void setIsCollection() {
        presenter.setCollectionRoom(true, "save", "room", RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * Minimizes the room: posts event 111133, marks RoomBaseNew as minimized, sends the task to
     * the background and finishes. No leave request is made, so the room session and callbacks
     * remain for whatever reopens it.
     */
    private void sendBackChange() {
        // The payload is the main fragment's response, not this activity's enterRoomResponse
        // field.
        MessageEvent event = new MessageEvent<>(111133);
        event.setData(fragment.mEnterRoomResponse);
        EventBusUtil.post(event);
        // The minimized flag is set before finish so onDestroy and other readers of RoomBaseNew
        // see it.
        RoomBaseNew.getInstance().setMinimize(true);
        // With false, Android only moves the task back when this activity is the root of its task;
        // finish runs next in either case.
        this.moveTaskToBack(false);
        finish();
    }

    /**
     * Opens the music screen with the same room_type code 112235 that the notice settings screen
     * receives.
     */
    @OnClick(R.id.tv_music)
    void setMusic() {
        Intent intent = new Intent(this, MusicActvity.class);
        intent.putExtra("room_type", 112235);
        intent.putExtra("room_finsh_setting", "finish");
        startActivity(intent);
    }

    /**
     * Notice text comes from the "0x1111" preference when that is non-empty, otherwise from the
     * main fragment's room detail. Any role except audience opens the editor screen with that
     * text; an audience member gets a read-only popup.
     */
    @OnClick(R.id.notification)
    void clickNotification() {
        String replace;
        // A non-empty cached value wins over the server's notice, so a locally saved edit is shown
        // before the room response catches up.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("0x1111", ""))) {
            replace = PreferenceStore.getInstance().getString("0x1111", "");
        } else {
            replace = fragment.mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
        }
        if (fragment.getRole() != RoomRole.ROOM_AUDIENCE) {
            Intent intent = new Intent(this, RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", replace);
            intent.putExtra("room_type", 112235);
            startActivity(intent);
        } else {
            // The popup is 40dp narrower than the screen and 400dp tall; with centre gravity that
            // leaves 20dp on each side.
            final int screenWidth = DensityUtil.getScreenWidth(this);
            NoticeDialog noticeDialog = new NoticeDialog(this);
            noticeDialog.setContent(replace);
            noticeDialog.setWidth(screenWidth - DensityUtil.dpToPx(this, 40.0F));
            noticeDialog.setHeight(DensityUtil.dpToPx(this, 400.0F));
            noticeDialog.setPopupGravity(Gravity.CENTER);
            noticeDialog.setOutSideDismiss(true);
            // An animation style of 0 shows and hides the popup window without any animation.
            noticeDialog.getPopupWindow().setAnimationStyle(0);
            noticeDialog.showPopupWindow();
        }
    }

    /**
     * Builds the menu once, then sets gravity, share URL and collection state again on every tap
     * so they reflect current fields.
     */
    @OnClick(R.id.iv_menu)
    void menuClick() {
        if (popWindow == null) {
            popWindow = new SingleMenuDialog(this);
        }
        // Settings are applied before showPopupWindow, but the menu listener is attached after it,
        // so a tap can only act once the listener is set in the same call.
        popWindow.setBackPressEnable(true);
        popWindow.setPopupGravity(Gravity.BOTTOM);
        popWindow.getPopupWindow().setAnimationStyle(0);
        popWindow.setMediaUrl(shareUrl);
        popWindow.setCollectionVisible(isCollection);
        popWindow.showPopupWindow();
        // A fresh listener replaces the previous one each time the menu opens; its callbacks call
        // back into this activity's presenter and fragment.
        popWindow.setMenuListener(new SingleMenuDialog.MenuActionListener() {

            @Override
            public void report() {
                ReportMenuDialog reportMenuDialog = new ReportMenuDialog(SpeedAudioLiveActivity.this);
                reportMenuDialog.setListener(reportMenuClickCallback);
                reportMenuDialog.show();
            }

            @Override
            public void minimize() {
                sendBackChange();
            }

            // The leave request goes to the presenter, whose reply calls leaveRoomSuccess or
            // leaveRoomFail, and both finish this screen. Event 11114 is posted at once, without
            // waiting for that reply.
            @Override
            public void exitRoom() {
                presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                EventBusUtil.post(new MessageEvent(11114));
            }

            // refreshCollection runs right after the request is sent, before collectionSuccess
            // confirms it.
            @Override
            public void cancelCollection() {
                presenter.setCollectionRoom(false, "save", "room", RoomBaseNew.getInstance().getRoomId());
                popWindow.refreshCollection();
            }

            // Forwards the heart-value menu item to the main fragment.
            @Override
            public void heartValue() {
                fragment.clickHeartValue();
            }
        });
    }

    /**
     * Both report paths target the room host id read from this activity's enterRoomResponse, so a
     * room response must have arrived first. A preset reason sends its type as both the type and
     * the content.
     */
    private ReportActionListener reportMenuClickCallback = new ReportActionListener() {
        @Override
        public void clickType(String reportType) {
            String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
            presenter.report(userId, reportType, reportType);
        }

        // The free-text path opens a second dialog and reports the typed content together with its
        // type.
        @Override
        public void clickOther() {
            ReportOtherDialog reportOtherDialog = new ReportOtherDialog(SpeedAudioLiveActivity.this);
            reportOtherDialog.setListener(new ReportOtherListener() {
                @Override
                public void reportOther(String reportType, String reportCon) {
                    String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                    presenter.report(userId, reportType, reportCon);
                }
            });
            reportOtherDialog.show();
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void init() {
        super.init();
        mNewUser = PreferenceStore.getInstance().getString("is_new_user_speed_guide", "1");
        NetworkUtils.registerNetworkStatusChangedListener(this);
        AppUtils.registerAppStatusChangedListener(this);
        // Keeps the display on while this window is visible, so a voice session does not time out
        // the screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData();
        setScreenChange();
        showCurtain();

    }

    /**
     * Sticky subscriber, so a matching string posted before this activity registered is still
     * delivered. Both "104104" and "103103" refresh the mic state; other strings are ignored.
     * Leave handling clears sticky events from the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(String fromAccountBean) {
        switch (fromAccountBean) {
            case "104104":
            case "103103":
                fragment.setMicChange();
                break;
        }
    }

    /**
     * Sets shared flags and preferences, registers IM callbacks, builds the three pages, then
     * fills the header from the intent extras. A parse error in the header stops the method early
     * (see the catch below).
     */
    private void initData() {
        returnSpeed = true;
        // Stores the room id and the "speed" room type; onDestroy removes "audio_room_id" again.
        PreferenceStore.getInstance().putString("audio_room_id", RoomBaseNew.getInstance().getRoomId());
        PreferenceStore.getInstance().putString("room_type", "speed");
        svgaParser = new SVGAParser(this);
        svgaParser.init(this);
        // Pushes the title bar below the status bar so the header does not sit under it.
        ImmersionBar.with(this).titleBarMarginTop(relativeLayout).init();
        // Both registrations use the presenter as the key, which is why every removal passes the
        // presenter and not this activity.
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        ImManager.getInstance().addMessageCallback(presenter, this);
        fragments = new ArrayList<>();
        fragment = new SpeedAudioLiveNewFragment();
        chatFragment = new SpeedAudioChatFragment();
        onlineFragment = new SingleLiveOnlineFragment();
        // The cast requires relAvatar's parent to be a FrameLayout; the call-request overlay is
        // moved down by the status bar height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relAvatar.getLayoutParams();
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(this);
        onlineFragment.setRoomType("audio");
        // Added as chat, main, online to match page indices 0, 1 and 2.
        fragments.add(chatFragment);
        fragments.add(fragment);
        fragments.add(onlineFragment);
        mAdapter = new MultiChatPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Opens on the main room page, index 1.
        mViewPager.setCurrentItem(1);
        // With three pages and a limit of 3, the pager keeps every page alive, so the message and
        // data calls below can reach all three fragments whichever page is visible.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 2 shows the fixed online title; other pages restore the room name from the main
            // fragment's response, but only when this activity's response and its detail are
            // non-null.
            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    tvTitle.setText("在线");

                } else {
                    if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                        tvTitle.setText(fragment.mEnterRoomResponse.getRoom_detail().getRoom_name());
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both extras may be absent. Code below that needs enterRoomResponse checks it first.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        // Unchecked cast of the serialized extra; it is null when the extra is missing.
        userlabel = (List<RoomUserLabelBean>) getIntent().getSerializableExtra("0x040");
        //启动服务
        RoomServiceManager.getInstance().startService(this, enterRoomResponse);

        if (userlabel != null && userlabel.size() > 0)
            fragment.setUserLabel(userlabel);
        // Everything up to the user-info request depends on the response. A NumberFormatException
        // from the id or gift parsing returns from initData, which skips the collection button,
        // the guide, weakHandler, the online card listener and the car effect as well.
        if (enterRoomResponse != null) {
            try {
                // The lock icon shows only when the auth flag is exactly "Y".
                imgRoomBlock.setVisibility(enterRoomResponse.getRoom_detail().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
                ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
                tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
                // Header line is "房间{online}人 ID:{id} 礼物{gift}". parseInt drops leading zeros, so
                // an id "00123" shows as 123, and the gift string "15000" is passed as 15000 to
                // TextUtil.formatCount.
                int num = enterRoomResponse.getRoom_detail().getRoom_online_count();
                String gift = enterRoomResponse.getRoom_detail().getGift_num();
                // The message log is fetched for the room id from the detail when present,
                // otherwise for RoomBaseNew's current id, and the header uses the same id.
                if (!TextUtils.isEmpty(enterRoomResponse.getRoom_detail().getRoom_id())) {
                    presenter.getLiveRoomMsgLog(enterRoomResponse.getRoom_detail().getRoom_id());
                    tvRoomInfo.setText("房间" + String.valueOf(num) + "人 ID:" + Integer.parseInt(enterRoomResponse.getRoom_detail().getRoom_id()) + " " + "礼物" +
                            TextUtil.formatCount(Integer.parseInt(gift)));

                } else {
                    String room_id = RoomBaseNew.getInstance().getRoomId();
                    presenter.getLiveRoomMsgLog(room_id);
                    tvRoomInfo.setText("房间" + String.valueOf(num) + "人 ID:" + Integer.parseInt(room_id) + " " + "礼物" +
                            TextUtil.formatCount(Integer.parseInt(gift)));
                }

            } catch (NumberFormatException e) {
                // The error is only logged; the method returns here, leaving the page title and
                // background already set but nothing after this point.
                ToastUtil.logError("进入房间出错");
                return;
            }
            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            // Example: "2" hides the collect button, "0" or null shows it.
            if (isCollection != null && Integer.parseInt(isCollection) > 0) {
                tvCollecttion.setVisibility(View.GONE);
            } else {
                tvCollecttion.setVisibility(View.VISIBLE);
            }
            // The music button appears only when the current user's id equals the room's host user
            // id; the host object only has to be non-null for the check to run.
            if (enterRoomResponse.getRoom_host_user() != null) {
                if (enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
                    tvMusic.setVisibility(View.VISIBLE);
                }
            }
            // Shows the egg entry when either pool is open (open == 1) and the user's level
            // reaches that pool's minimum. Example: egg open 1 with minimum 10 and user level 12
            // gives visible; level 8 with the risk pool closed gives hidden.
            ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
                @Override
                protected void success(UserInfoResponse bean) {
                    if (bean != null) {
                        try {
                            // Any exception in the check is caught and ignored, which leaves the
                            // egg entry as it was.
                            if ((enterRoomResponse.getEgg().getOpen() == 1 && bean.getLevel() >= enterRoomResponse.getEgg().getUser_level()) ||
                                    (enterRoomResponse.getEgg_risk().getOpen() == 1 && bean.getLevel() >= enterRoomResponse.getEgg_risk().getUser_level())) {
                                fragment.setEggVisible(true);
                            } else {
                                fragment.setEggVisible(false);
                            }
                        } catch (Exception e) {

                        }

                    }
                }
            });
        }
        // Runs even when there is no room response; it depends only on mNewUser.
        setCollectionGuide();
        // Created here, after the early return point, so a header parse error leaves it null.
        weakHandler = new WeakHandler(this);
        // A user card picked in the online list is opened by the main fragment's card dialog.
        onlineFragment.setOnUserCardListenr(new SingleLiveOnlineFragment.OnUserCardListenr() {
            @Override
            public void setDialog(OnlineBean onlineBean) {
                fragment.setCardDialog(onlineBean);
            }
        });

        // The entry car animation plays only when the "minimize_audio_status" preference is not 1
        // and the user has a car with a non-empty SVGA URL.
        int audio_status = PreferenceStore.getInstance().getInt("minimize_audio_status", 0);
        if (audio_status != 1 && enterRoomResponse != null && enterRoomResponse.getUser().getCar() != null) {
            if (!TextUtils.isEmpty(enterRoomResponse.getUser().getCar().getSvga())) {
                playSvga(enterRoomResponse.getUser().getCar().getSvga(), img_svg_car);
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Saves the room id under "room_id" when the screen turns off; on unlock or Home the heartbeat
     * is stopped and started again with that saved id.
     */
    private void setScreenChange() {

        screenListener = new ScreenStateMonitor(this);
        screenListener.setScreenListener(new ScreenStateMonitor.ScreenListener() {
            @Override
            public void onScreenOn() {

            }

            // The saved id is the one read back after unlock, so a later room change before the
            // screen turns off again does not reach it.
            @Override
            public void onScreenOff() {
                PreferenceStore.getInstance().putString("room_id", RoomBaseNew.getInstance().getRoomId());

            }

            // Falls back to the current room id when nothing was saved, then sets isUserPresent,
            // which arms the close path in receiveEvent.
            @Override
            public void onUserPresent() {
                isUserPresent = true;
                String roomId = PreferenceStore.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId());
                // The running heartbeat is stopped before a new one starts for the chosen room id.
                HeartbeatManager.stopHeartbeat();
                HeartbeatManager.startHeartbeat(roomId);

            }

            // Same heartbeat restart as the unlock case, triggered by Home.
            @Override
            public void onHome() {
                isUserPresent = true;
                String roomid = PreferenceStore.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId());
                HeartbeatManager.stopHeartbeat();
                HeartbeatManager.startHeartbeat(roomid);
            }
        });
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // A ComboBean whose user_enter_room_id is "0" closes the screen, but only once after the
        // user returned to it; the same event is reposted as 111254 with the bean.
        if (event.getCode() == 12312) {
            ComboBean comboBean = (ComboBean) event.getData();
            if (comboBean.getUser_enter_room_id() != null) {
                room_id = comboBean.getUser_enter_room_id();
                // isUserPresent is cleared before finish so a repeated 12312 event does not run
                // this again.
                if (room_id.equals("0") && isUserPresent) {
                    isUserPresent = false;
                    ToastUtil.logInfo(getString(R.string.unconnet_tips));
                    EventBusUtil.post(new MessageEvent(111254, comboBean));
                    finish();

                }
            }
        } else if (event.getCode() == 11898) {
            // The payload must be a CpHandinhand; its two accounts supply the avatars and names
            // for the animation.
            ChatTextMessage.DataBean.CpHandinhand cpHandinhand = (ChatTextMessage.DataBean.CpHandinhand) event.getData();
            ChatTextMessage.DataBean.First_user_account first = cpHandinhand.getFirst_user_account();
            ChatTextMessage.DataBean.Second_user_account second = cpHandinhand.getSecond_user_account();
            String leftImage = first.getUser_avatar();
            String leftName = first.getUser_nickname();

            String rightImage = second.getUser_avatar();
            String rightName = second.getUser_nickname();

            // Picks the SVGA asset name from the samples list.
            String svga = randomSample();

            // Parsed by name with the shared parser; onError leaves imgSvg untouched.
            svgaParser.parse(svga, new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imgSvg.setVisibility(View.VISIBLE);
                    imgSvg.setImageDrawable(drawable);
                    imgSvg.setLoops(1);
                    imgSvg.setClearsAfterStop(true);
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The second drawable, tied to dynamicEntity, replaces the first. The avatars
                    // go to SVGA keys "nvt" and "nant", and the names are added before
                    // startAnimation.
                    SVGADrawable drawable2 = new SVGADrawable(videoItem, dynamicEntity);
                    dynamicEntity.setDynamicImage(leftImage, "nvt");
                    dynamicEntity.setDynamicImage(rightImage, "nant");
                    imgSvg.setImageDrawable(drawable2);

                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(24.0f);
                    // Names go into the "left_name" and "right_name" keys in white 24px text.
                    dynamicEntity.setDynamicText(leftName, textPaint, "left_name");
                    dynamicEntity.setDynamicText(rightName, textPaint, "right_name");
                    imgSvg.startAnimation();

                }


                @Override
                public void onError() {

                }
            });
        }

        // Reconnects only for a logged-in user; the room data comes back through reconnectSuccess.
        if (event.getCode() == 131412) {
            if (LoginChecker.isLoggedIn()) {
                presenter.reconnect(RoomBaseNew.getInstance().getRoomId());
            }
        }
        // Refreshes the main fragment's message indicator.
        if (event.getCode() == 111134) {
            if (fragment != null) {
                fragment.setMsgChage();
            }
        }
        // 147370 and 147371 both carry sound level info; 147369 carries a flag in arg and a stream
        // array in data; 111260 clears unread for the user id in data; 111261 clears system
        // unread.
        switch (event.getCode()) {
            case 147371:
            case 147370:
                ZegoSoundLevelInfo zegoSoundLevelInfo = (ZegoSoundLevelInfo) event.getData();
                fragment.setSoundLevleUpdated(zegoSoundLevelInfo);
                break;
            case 147369:
                int flag = event.getArg();
                ZegoStreamInfo[] zegoStreamInfos = (ZegoStreamInfo[]) event.getData();
                fragment.setStreamUpdated(flag, zegoStreamInfos);
                break;

            case 111260:
                String userid = (String) event.getData();
                presenter.getClearUnread(userid);
                break;
            case 111261:
                presenter.getClearSystemUnread();
                break;
        }
    }

    /**
     * Lazily filled list of SVGA asset names for the CP animation.
     */
    private ArrayList<String> samples = new ArrayList<>();

    /**
     * Fills the list with one asset on first use, then picks floor(random * size). With one entry,
     * random is below 1, so floor(r * 1) is 0 and index 0 is returned.
     */
    private String randomSample() {

        if (samples.size() == 0) {
            samples.add("cp_room_cp_success.svga");
        }
        return samples.get((int) Math.floor(Math.random() * samples.size()));
    }

    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        enterRoomResponse = response;
        setEnterRoom(response);
    }


    /**
     * Hands the response to all three fragments, then builds a welcome_chat entry from the user's
     * nickname, avatar, level, identity, charm, rich, bubble, effect and car.
     */
    private void setEnterRoom(EnterRoomResponse response) {
        chatFragment.setData(response);
        fragment.setData(response);
        onlineFragment.setData(response);
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        // Reads the field, which enterRoomSuccess has just set to the same response.
        EnterRoomResponse.UserBean userBean = enterRoomResponse.getUser();
        fromAccountBean.setUser_nickname(userBean.getUser_nickname());
        fromAccountBean.setUser_avatar(userBean.getUser_avatar());
        fromAccountBean.setUser_id(userBean.getUser_id() + "");
        fromAccountBean.setLevel(userBean.getLevel() + "");
        fromAccountBean.setIdentity(userBean.getIdentity());
        fromAccountBean.setCharm(userBean.getCharm());
        fromAccountBean.setRich(userBean.getRich());
        fromAccountBean.setBubble(userBean.getBubble());
        fromAccountBean.setEffect(userBean.getEffect());
        // The car bean is copied only when the user has a car.
        if (enterRoomResponse.getUser().getCar() != null) {
            ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
            carBean.setSvga(enterRoomResponse.getUser().getCar().getSvga());
            carBean.setName(enterRoomResponse.getUser().getCar().getName());
            carBean.setImage(enterRoomResponse.getUser().getCar().getImage());
            carBean.setDueday(enterRoomResponse.getUser().getCar().getDueday());
            carBean.setDue_time(enterRoomResponse.getUser().getCar().getDue_time());
            fromAccountBean.setCarBean(carBean);
        }
        ChatMultiMessage multiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(fromAccountBean);
        multiMessage.setType("welcome_chat");
        multiMessage.setMsg("进入房间");
        multiMessage.setData(dataBean);

    }

    /**
     * Shows the first-use guide only while mNewUser is "1". The highlights are added once the
     * layout callback fires, a tap removes the guide, and removal stores "0" so it is not shown
     * again.
     */
    private void setCollectionGuide() {
        if (mNewUser.equals("1")) {
            // autoRemove(false) keeps the overlay until the click callback removes it; enableNext
            // lets the library step through the highlights.
            mHightLight = new HighLight(this)
                    .autoRemove(false)
                    .enableNext()
                    .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                        @Override
                        public void onLayouted() {
                            // Collection button tip, placed with a left offset of 45 and a
                            // rectangular cut-out.
                            mHightLight.addHighLight(R.id.tv_collection, R.layout.info_collection_down, new OnLeftPosCallback(45.0F), new RectLightShape());
                            // Introduce tip, anchored at the target's horizontal centre and bottom
                            // edge. Example: left 100, right 200, top 50, height 40 gives
                            // leftMargin 200 - 50 = 150 and topMargin 50 + 40 = 90.
                            mHightLight.addHighLight(R.id.tv_introduce, R.layout.info_introduce_down, new HighLight.OnPosCallback() {
                                                         @Override
                                                         public void getPos(float tx, float ty, RectF rectf, HighLight.MarginInfo position) {
                                                             // rectf.right - width / 2 equals the horizontal
                                                             // centre of the highlighted view.
                                                             position.leftMargin = rectf.right - rectf.width() / 2;
                                                             position.topMargin = rectf.top + rectf.height();
                                                         }
                                                     }
                                    , new OvalLightShape(5.0F, 5.0F, 20.0F));
                            // Gift and attend tips use rightMargin = tx + width / 2 and
                            // bottomMargin = ty + height. Example: tx 30 and width 60 give
                            // rightMargin 60.
                            mHightLight.addHighLight(R.id.iv_gift, R.layout.info_gift_down, new HighLight.OnPosCallback() {
                                @Override
                                public void getPos(float tx, float ty, RectF rectf, HighLight.MarginInfo position) {
                                    position.rightMargin = tx + rectf.width() / 2;
                                    position.bottomMargin = ty + rectf.height();
                                }
                            }, new RectLightShape());
                            mHightLight.addHighLight(R.id.tv_attend, R.layout.info_attend_down, new HighLight.OnPosCallback() {
                                @Override
                                public void getPos(float tx, float ty, RectF rectf, HighLight.MarginInfo position) {
                                    position.rightMargin = tx + rectf.width() / 2;
                                    position.bottomMargin = ty + rectf.height();
                                }
                            }, new RectLightShape());
                            mHightLight.show();

                        }
                    })
                    .setClickCallback(new HighLightInterface.OnClickCallback() {
                        @Override
                        public void onClick() {
                            // Any tap on the overlay removes it, which triggers the remove
                            // callback below.
                            mHightLight.remove();

                        }
                    })
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            // Persisting "0" here is what keeps the guide from reappearing on
                            // later visits.
                            PreferenceStore.getInstance().putString("is_new_user_speed_guide", "0");
                        }
                    });
            // show is also called inside onLayouted once the highlights have been added.
            mHightLight.show();
        }
    }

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
     * @param response 进入房间
     */
    @Override
    public void reconnectSuccess(EnterRoomResponse response) {
        // Replaces the room response after a reconnect and refreshes the fragments, header,
        // collection button, background, egg entry and car effect. The main fragment gets
        // setConnectData instead of setData.
        enterRoomResponse = response;
        chatFragment.setData(response);
        // The chat and online fragments get the same setData call as on first entry.
        fragment.setConnectData(response);
        onlineFragment.setData(response);
        tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
        // The header uses RoomBaseNew's room id, not the response's. Unlike initData there is no
        // catch here, so a non-numeric id or gift string throws out of this callback.
        tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人 ID:" + Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" +
                TextUtil.formatCount(Integer.parseInt(enterRoomResponse.getRoom_detail().getGift_num())));
        // Same parse rule as at entry: above 0 hides the collect button.
        isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
        if (isCollection != null && Integer.parseInt(isCollection) > 0) {
            tvCollecttion.setVisibility(View.GONE);
        } else {
            tvCollecttion.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());

        // Same egg rule as in initData, evaluated against the reconnect response captured from the
        // parameter.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse userInfoBean) {
                if (userInfoBean != null) {
                    try {
                        if ((response.getEgg().getOpen() == 1 && userInfoBean.getLevel() >= response.getEgg().getUser_level()) ||
                                (response.getEgg_risk().getOpen() == 1 && userInfoBean.getLevel() >= response.getEgg_risk().getUser_level())) {
                            fragment.setEggVisible(true);
                        } else {
                            fragment.setEggVisible(false);
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
        //播放座驾特效
        int audio_status = PreferenceStore.getInstance().getInt("minimize_audio_status", 0);
        // Replays the car effect for the reconnect response unless "minimize_audio_status" is 1.
        if (audio_status != 1 && response.getUser().getCar() != null) {
            if (!TextUtils.isEmpty(response.getUser().getCar().getSvga())) {
                playSvga(response.getUser().getCar().getSvga(), img_svg_car);
            }
        }

    }


    @Override
    public void getClearSystemUnread(ClearSystemUnreadBean clearUnreadBean) {
        int msgnum = clearUnreadBean.getMsgnum();
        fragment.setUnReadMsgChage(msgnum);
    }

    @Override
    public void getClearUnread(ClearSystemUnreadBean clearSystemUnreadBean) {

        int msgnum = clearSystemUnreadBean.getMsgnum();
        fragment.setUnReadMsgChage(msgnum);

    }

    @Override
    public void getLiveRoomMsgLog(LiveRoomMsgLogBean logBean) {
        fragment.setLiveRoomMsgLog(logBean);
        chatFragment.setLiveRoomMsgLog(logBean);
    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo("举报成功!");
    }

    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        // Stored for the next menu open; an already open menu keeps its old URL.
        shareUrl = userInfoResponse.getShare_url();
    }

    @Override
    public void leaveRoomSuccess() {
        ZGManager.getInstance().loginOutRoom();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        // removeAllStickyEvents clears every sticky event on the default bus, including ones
        // posted for other screens.
        EventBus.getDefault().removeAllStickyEvents();
        this.setResult(RESULT_CANCELED);
        fragment.logoutRoom();
        RoomBaseNew.getInstance().exitAudioRoom();
        // A heartbeat for room "0" replaces the room heartbeat once the user is out.
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        ImIsJoin = 0;

        finish();
    }

    @Override
    public void leaveRoomFail() {
        ZGManager.getInstance().loginOutRoom();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        this.setResult(RESULT_CANCELED);
        fragment.logoutRoom();
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        ImIsJoin = 0;
        finish();
    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

        if (!sessionMessageEntity.getData().getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())) {
            if (fragment != null) {
                fragment.setMsgChage();
            }
        }
    }

    @Override
    public void giftMessage(SendGiftMessage giftMessage) {
        // Room-wide gift count from the message, kept in totalGiftNum.
        totalGiftNum = giftMessage.getData().getRoom().getGift_num();
        String roomId = giftMessage.getData().getRoom().getRoom_id();
        String roomCategory = giftMessage.getData().getRoom().getRoom_category();
        if (roomCategory.equals("audio_cp")) {

            // Loops over every recipient, so a gift to three seats produces three chat entries.
            Iterator<SendGiftMessage.DataBean.ToAccountBean> iterator = giftMessage.getData().getTo_account().iterator();
            while (iterator.hasNext()) {
                SendGiftMessage.DataBean.ToAccountBean i = iterator.next();
                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccountBean.setIdentity("");
                fromAccountBean.setLevel("");
                fromAccountBean.setUser_avatar(giftMessage.getData().getFrom_account().getUser_avatar());
                fromAccountBean.setUser_id(giftMessage.getData().getFrom_account().getUser_id() + "");
                fromAccountBean.setUser_nickname(giftMessage.getData().getFrom_account().getUser_nickname());
                dataBean.setFrom_account(fromAccountBean);
                dataBean.setTo_account(i);
                dataBean.setGift(giftMessage.getData().getGift());
                multiMessage.setMsg(giftMessage.getMsg());
                multiMessage.setType(giftMessage.getType());
                multiMessage.setData(dataBean);
                // When the recipient is the host of the main fragment's room, the host's total
                // becomes that recipient's gift_num.
                if (fragment.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(i.getUser_id() + "")) {
                    fragment.setTotalGiftNum(i.getGift_num() + "");
                }
                // Rewritten on each iteration with the same room-wide count from the message, so
                // the final text is the same for any number of recipients.
                tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人 ID:" + Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + " " + "礼物" +
                        TextUtil.formatCount(giftMessage.getData().getRoom().getGift_num()));
                // Seat and anchor gift numbers are updated for every recipient, even when the room
                // id check below does not match.
                MultiSpeedMicManager.getInstance().updateGift(i);
                updateAnchorGift(i.getUser_id(), i.getGift_num());

                // An empty room id or a different room skips only the chat entries.
                if (!TextUtils.isEmpty(giftMessage.getData().getRoom().getRoom_id())) {
                    if (giftMessage.getData().getRoom().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        if (fragment != null) {
                            fragment.getMessageAdapter().addData(multiMessage);
                            if (fragment.getLayoutManager() != null) {
                                // Scrolls both lists to the last item after appending.
                                fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getItemCount() - 1, Integer.MIN_VALUE);
                            }
                        }
                        if (chatFragment != null) {
                            chatFragment.getMessageAdapter().addData(multiMessage);
                            if (chatFragment.getLayoutManager() != null) {
                                chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getItemCount() - 1, Integer.MIN_VALUE);

                            }
                        }
                    }
                }

            }
            // Animations are skipped unless the "animation_switch" preference is "1", which is
            // also the default.
            if (PreferenceStore.getInstance().getString("animation_switch", "1").equals("1")) {
                // A gift with an SVGA URL plays full-screen on imgSvg; one without goes to
                // smallGift for the seat animations. A malformed URL is only printed.
                if (!giftMessage.getData().getGift().getSvga().isEmpty()) {
                    try {
                        svgaParser.parse(new URL(giftMessage.getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {

                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                imgSvg.setVisibility(View.VISIBLE);
                                imgSvg.setImageDrawable(drawable);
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
                    smallGift(giftMessage, roomId);
                }
            }


        }

    }


    /**
     * Asks the server about the sender in this room and picks the seat animation from the answer:
     * host, seated non-host, or sender off the seats.
     */
    private void smallGift(SendGiftMessage giftMessage, String roomId) {
        ApiFactory.getInstance().getRoomUserInfo(roomId, String.valueOf(giftMessage.getData().getFrom_account().getUser_id()), new BaseEntityObserver<RoomUserInfoResponse>() {
            @Override
            public void start() {
                super.start();
            }

            @Override
            protected void success(RoomUserInfoResponse roomUserInfoBean) {
                // Host branch: animations play only when getIs_self() on self_user is 1; otherwise
                // the host branch does nothing.
                if (roomUserInfoBean.getUser().getIs_room_host() == 1) {

                    if (roomUserInfoBean.getSelf_user().getIs_self() == 1) {
                        // A single recipient equal to the sender counts as a gift to oneself; any
                        // other recipient list uses the seat-up animation.
                        if (giftMessage.getData().getTo_account().size() == 1
                                && giftMessage.getData().getFrom_account().getUser_id() == giftMessage.getData().getTo_account().get(0).getUser_id()) {
                            fragment.playHostSendMySelfAimaition(giftMessage.getData().getGift().getLogo());

                        } else {
                            fragment.playHostSendSeatUpAimaition(giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());

                        }

                    }

                } else {
                    // A non-host sender with an anchor_seat above 0 is on a seat. The value is
                    // parsed from a string, so a non-numeric seat throws here.
                    if (Integer.parseInt(roomUserInfoBean.getUser().getAnchor_seat()) > 0) {
                        if (giftMessage.getData().getTo_account().size() == 1
                                && giftMessage.getData().getFrom_account().getUser_id() == giftMessage.getData().getTo_account().get(0).getUser_id()) {
                            fragment.playSmallSendMySelfAimaition(giftMessage.getData().getGift().getLogo(), giftMessage.getData().getFrom_account().getUser_id());
                        } else {
                            // Keeps only recipients whose seat_num is not "0". Example: seats "0"
                            // and "3" leave only the seat 3 recipient.
                            List<SendGiftMessage.DataBean.ToAccountBean> toAccountBeans = new ArrayList<>();
                            if (giftMessage.getData().getTo_account() != null && giftMessage.getData().getTo_account().size() > 0) {
                                for (SendGiftMessage.DataBean.ToAccountBean toAccountBean : giftMessage.getData().getTo_account()) {
                                    if (!toAccountBean.getSeat_num().equals("0")) {
                                        toAccountBeans.add(toAccountBean);
                                    }
                                }
                            }
                            // With no seated recipients, the full recipient list is animated only
                            // when this activity's response names a host id other than "0".
                            if (toAccountBeans.size() > 0) {
                                fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), toAccountBeans, giftMessage.getData().getGift().getLogo());
                            } else {
                                if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null && !enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals("0")) {
                                    fragment.playSmallSeatUpAimaition(giftMessage.getData().getFrom_account(), giftMessage.getData().getTo_account(), giftMessage.getData().getGift().getLogo());
                                }
                            }


                        }
                    } else {
                        // A sender off the seats uses the plain small animation with all
                        // recipients.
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
     * Sets gift_num on every anchor in this activity's response whose user id matches; duplicates
     * are all updated and no match changes nothing. It needs the response and its anchor list to
     * be non-null.
     */
    private void updateAnchorGift(int user_id, int gift_num) {

        for (EnterRoomResponse.AnchorBean anchorBean : enterRoomResponse.getAnchor()) {
            if (anchorBean.getUser_id() == user_id) {
                anchorBean.setGift_num(gift_num);
            }

        }

    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage bagGiftMessage) {
        // Bag gifts without a room id, or for another room, are ignored.
        if (TextUtils.isEmpty(bagGiftMessage.getData().getRoom_id())) {
            return;
        }
        if (bagGiftMessage.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
            ChatMultiMessage multiMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            SendGiftMessage.DataBean.ToAccountBean toAccountBean = new SendGiftMessage.DataBean.ToAccountBean();
            ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
            fromAccountBean.setUser_avatar(bagGiftMessage.getData().getFrom_account().getUser_avatar());
            fromAccountBean.setUser_id(bagGiftMessage.getData().getFrom_account().getUser_id() + "");
            fromAccountBean.setUser_nickname(bagGiftMessage.getData().getFrom_account().getUser_nickname());
            dataBean.setFrom_account(fromAccountBean);
            toAccountBean.setUser_nickname(bagGiftMessage.getData().getTo_account().getUser_nickname());
            toAccountBean.setUser_avatar(bagGiftMessage.getData().getTo_account().getUser_avatar());
            toAccountBean.setUser_id(bagGiftMessage.getData().getTo_account().getUser_id());
            dataBean.setTo_account(toAccountBean);
            multiMessage.setMsg(bagGiftMessage.getMsg());
            multiMessage.setType("system_bag_msg");
            // Header uses the room-wide gift count from the bag message.
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人 ID:" + Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" +
                    TextUtil.formatCount(bagGiftMessage.getData().getRoom().getGift_num()));

            // A separate bean with only id and gift_num carries the receiver's new total to
            // MultiSpeedMicManager.
            SendGiftMessage.DataBean.ToAccountBean toAccountBean1 = new SendGiftMessage.DataBean.ToAccountBean();
            toAccountBean1.setUser_id(bagGiftMessage.getData().getTo_account().getUser_id());
            toAccountBean1.setGift_num(bagGiftMessage.getData().getTo_account().getGift_num());
            MultiSpeedMicManager.getInstance().updateGift(toAccountBean1);
            // Local gift table, used to fill in an SVGA URL that the bag item lacks.
            GiftsMessageListDataCurson database = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext());
            List<SendGiftMessage> giftMessages = new ArrayList<>();
            List<SendGiftMessage.DataBean.Gift_Bean> listdata = new ArrayList<>();
            // Each bag item becomes both a Gift_Bean for the chat entry and a one-gift
            // SendGiftMessage for choosing the animation.
            for (SendBagGiftMessage.DataBean.BagListBean bean : bagGiftMessage.getData().getBag_list()) {
                SendGiftMessage.DataBean.GiftBean giftBean = new SendGiftMessage.DataBean.GiftBean();
                SendGiftMessage.DataBean.Gift_Bean gift_bean = new SendGiftMessage.DataBean.Gift_Bean();
                SendGiftMessage giftMessage = new SendGiftMessage();
                SendGiftMessage.DataBean dataBean1 = new SendGiftMessage.DataBean();
                giftBean.setLogo(bean.getLogo());
                giftBean.setGift_logo(bean.getLogo());
                giftBean.setName(bean.getName());
                giftBean.setNum(String.valueOf(bean.getNum()));
                String svga = bean.getSvga();
                // An empty SVGA on the bag item is replaced by the local table's SVGA for the same
                // gift id.
                if (TextUtils.isEmpty(svga)) {
                    SystemGiftListBean.ListBean gift = database.selectGift(String.valueOf(bean.getGift_id()));
                    svga = gift.getSvga();
                    giftBean.setSvga(svga);
                    gift_bean.setSvga(svga);
                } else {
                    giftBean.setSvga(svga);
                    gift_bean.setSvga(svga);
                }

                giftBean.setCoin(bean.getCoin());
                gift_bean.setId(bean.getGift_id());
                gift_bean.setLogo(bean.getLogo());
                gift_bean.setGift_logo(bean.getLogo());
                gift_bean.setName(bean.getName());
                gift_bean.setNum(String.valueOf(bean.getNum()));
                gift_bean.setCoin(bean.getCoin());

                dataBean1.setGift(giftBean);
                giftMessage.setData(dataBean1);
                giftMessages.add(giftMessage);
                listdata.add(gift_bean);

            }

            dataBean.setGift_(listdata);
            multiMessage.setData(dataBean);
            // Sorted by SendGiftMessage's natural order and then reversed, so index 0 is the
            // greatest item under that order and the only one animated.
            Collections.sort(giftMessages);
            Collections.reverse(giftMessages);
            // The animation runs only when the chosen item's SVGA is non-null and non-empty; no
            // smallGift fallback exists on this path.
            if (!(giftMessages.get(0).getData().getGift().getSvga() == null)) {
                if (!giftMessages.get(0).getData().getGift().getSvga().isEmpty()) {
                    try {
                        svgaParser.parse(new URL(giftMessages.get(0).getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                imgSvg.setVisibility(View.VISIBLE);
                                imgSvg.setImageDrawable(drawable);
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
            }

            // The fragments get the raw bag message as well as the system_bag_msg entry.
            if (fragment != null) {
                fragment.sendBagAllGiftData(bagGiftMessage);
                if (fragment.getMessageAdapter() != null) {
                    fragment.getMessageAdapter().addData(multiMessage);
                }
                if (fragment.getLayoutManager() != null) {
                    // Each list is scrolled to its data size after appending.
                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                }

            }
            if (chatFragment != null) {
                chatFragment.sendBagAllGiftData(bagGiftMessage);
                if (chatFragment.getMessageAdapter() != null) {
                    chatFragment.getMessageAdapter().addData(multiMessage);
                }
                if (chatFragment.getLayoutManager() != null) {
                    chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);


                }

            }
        }
    }

    @Override
    public void textMessage(ChatTextMessage message) {
        // Room messages are processed only while the screen is not finishing and when either the
        // top-level room id or the data room id matches the current room. && binds tighter than
        // ||, so either pair of checks is enough.
        if (!isFinishing() && (
                !TextUtils.isEmpty(message.getRoom_id()) && message.getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())
                        || !TextUtils.isEmpty(message.getData().getRoom_id()) && message.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId()))) {

            // Dispatch on the message type; unknown types fall through the switch with no effect.
            switch (message.getType()) {
                // Admin edits save the new background and cover in preferences; only the
                // background is redrawn here.
                case "room_info_admin_change":
                    if (!TextUtils.isEmpty(message.getData().getRoom_data().getRoom_background())) {
                        PreferenceStore.getInstance().putString("room_background", message.getData().getRoom_data().getRoom_background());
                        ImageLoader.loadCenterCropImage(this, imgBg, message.getData().getRoom_data().getRoom_background());
                    }
                    if (!TextUtils.isEmpty(message.getData().getRoom_data().getRoom_cover())) {
                        PreferenceStore.getInstance().putString("room_default_cover", message.getData().getRoom_data().getRoom_cover());

                    }
                    break;
                // The host left their seat: hide the music button, update the host seat, post a
                // system line, clear the host id and total, and stop host music.
                case "down_seat_host":
                    // Hidden for every viewer, not only the departing host.
                    tvMusic.setVisibility(View.GONE);
                    fragment.hostUpdateSeatDown(Integer.parseInt(message.getData().getFrom_account().getUser_id()));
                    ChatTextMessage.DataBean.FromAccountBean hostUserBean = message.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean anchorBean2 = new EnterRoomResponse.AnchorBean();
                    anchorBean2.setMicrophone_status(0);
                    anchorBean2.setUser_avatar(hostUserBean.getUser_avatar());
                    anchorBean2.setUser_id(Integer.parseInt(hostUserBean.getUser_id()));
                    anchorBean2.setUser_nickname(hostUserBean.getUser_nickname());
                    anchorBean2.setUser_rich_level(0);
                    anchorBean2.setMicrophone_status(1);
                    anchorBean2.setGift_num(hostUserBean.getGift_num());

                    ChatMultiMessage multiMessage2 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean2 = new ChatMultiMessage.DataBean();
                    dataBean2.setFrom_account(message.getData().getFrom_account());
                    dataBean2.setTo_account(message.getData().getTo_account());
                    multiMessage2.setType("system_msg");
                    multiMessage2.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage2.setData(dataBean2);
                    // Clearing the host id stops later host checks, such as the gift-total match
                    // in giftMessage, from matching the departed host.
                    fragment.mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
                    fragment.setTotalGiftNum("0");
                    // Music playback is shut down and the play-state preferences are reset to 0
                    // and empty strings.
                    ZegoPlayerHelper.getInstans().uninit();
                    PreferenceStore.getInstance().putInt("play_status", 0);
                    PreferenceStore.getInstance().putString("play_song_name", "");
                    PreferenceStore.getInstance().putString("play_singer", "");
                    PreferenceStore.getInstance().putInt("playingnem", 0);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage2);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage2);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    break;
                // A new host: the music button shows only when the new host is the current user,
                // and the host total takes the new host's gift_num.
                case "up_seat_host":
                    if (message.getData().getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())) {
                        tvMusic.setVisibility(View.VISIBLE);
                    }
                    if (fragment != null) {
                        fragment.hostUpdateSeatUp(message.getData().getFrom_account());
                    }
                    ChatTextMessage.DataBean.FromAccountBean newHostUserBean = message.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean anchorBean1 = new EnterRoomResponse.AnchorBean();
                    anchorBean1.setMicrophone_status(0);
                    anchorBean1.setUser_avatar(newHostUserBean.getUser_avatar());
                    anchorBean1.setUser_id(Integer.parseInt(newHostUserBean.getUser_id()));
                    anchorBean1.setUser_nickname(newHostUserBean.getUser_nickname());
                    anchorBean1.setUser_rich_level(0);
                    anchorBean1.setMicrophone_status(1);
                    anchorBean1.setGift_num(newHostUserBean.getGift_num());
                    // gift_num is an int on the account bean and is passed on as a string.
                    fragment.setTotalGiftNum(newHostUserBean.getGift_num() + "");
                    ChatMultiMessage multiMessage1 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean1 = new ChatMultiMessage.DataBean();
                    dataBean1.setFrom_account(message.getData().getFrom_account());
                    dataBean1.setTo_account(message.getData().getTo_account());
                    multiMessage1.setType("system_msg");
                    multiMessage1.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage1.setData(dataBean1);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage1);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage1);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }

                    }


                    break;
                // The host was taken off the seat by someone else: the seat update uses to_account
                // (the host), while the chat line starts with from_account's nickname.
                case "host_be_down_seat":
                    fragment.hostUpdateSeatDown(message.getData().getTo_account().getUser_id());
                    ChatTextMessage.DataBean.FromAccountBean newhostUserBean = message.getData().getFrom_account();
                    EnterRoomResponse.AnchorBean anchorBean4 = new EnterRoomResponse.AnchorBean();
                    anchorBean4.setMicrophone_status(0);
                    anchorBean4.setUser_avatar(newhostUserBean.getUser_avatar());
                    anchorBean4.setUser_id(Integer.parseInt(newhostUserBean.getUser_id()));
                    anchorBean4.setUser_nickname(newhostUserBean.getUser_nickname());
                    anchorBean4.setUser_rich_level(0);
                    anchorBean4.setMicrophone_status(1);
                    anchorBean4.setGift_num(newhostUserBean.getGift_num());


                    ChatMultiMessage multiMessage3 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean3 = new ChatMultiMessage.DataBean();
                    dataBean3.setFrom_account(message.getData().getFrom_account());
                    dataBean3.setTo_account(message.getData().getTo_account());
                    multiMessage3.setType("system_msg");
                    multiMessage3.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage3.setData(dataBean3);
                    // Same host-id and total reset as a voluntary host departure, without stopping
                    // the music.
                    fragment.mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
                    fragment.setTotalGiftNum("0");
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage3);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage3);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    break;
                // A user took a seat. seat_sum is parsed as the seat number, and a non-numeric
                // value throws.
                case "up_seat":
                    ChatTextMessage.DataBean.FromAccountBean fromAccountBean1 = message.getData().getFrom_account();
                    int seatNum = Integer.parseInt(fromAccountBean1.getSeat_sum());
                    // MultiSpeedMicManager gets seatDown with the user id before seatUp with the
                    // seat number.
                    MultiSpeedMicManager.getInstance().seatDown(fromAccountBean1.getUser_id());
                    EnterRoomResponse.AnchorBean anchorBean = new EnterRoomResponse.AnchorBean();
                    anchorBean.setMicrophone_status(0);
                    anchorBean.setUser_avatar(fromAccountBean1.getUser_avatar());
                    anchorBean.setUser_id(Integer.parseInt(fromAccountBean1.getUser_id()));
                    anchorBean.setUser_nickname(fromAccountBean1.getUser_nickname());
                    anchorBean.setUser_rich_level(0);
                    anchorBean.setMicrophone_status(1);
                    anchorBean.setSeat_num(seatNum);
                    anchorBean.setGift_num(fromAccountBean1.getGift_num());
                    anchorBean.setHatBean(fromAccountBean1.getHatBean());
                    anchorBean.setHeadwearBean(fromAccountBean1.getHeadwear());
                    anchorBean.setWave(fromAccountBean1.getWave());
                    // The main fragment and the mic manager both receive the same anchor bean with
                    // seat, gift, hat, headwear and wave data.
                    fragment.seatUp(anchorBean);
                    MultiSpeedMicManager.getInstance().seatUp(seatNum, anchorBean);
                    ChatMultiMessage multiMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                    dataBean.setFrom_account(message.getData().getFrom_account());
                    dataBean.setTo_account(message.getData().getTo_account());
                    multiMessage.setType("system_msg");
                    multiMessage.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage.setData(dataBean);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }

                    break;
                // A user left a seat. A kick replaces the server text with a fixed admin line, the
                // current user's own departure triggers seatDownSuccess, and a pending "kick_seat"
                // match shows a toast once.
                case "down_seat":
                    ChatTextMessage.DataBean.FromAccountBean fromAccountBean2 = message.getData().getFrom_account();
                    int userSeatNum = Integer.parseInt(fromAccountBean2.getSeat_sum());
                    // The seat is released in the mic manager, its ripple stopped, the fragment
                    // updated, and seatDown called again after the fragment.
                    MultiSpeedMicManager.getInstance().seatDown(userSeatNum);
                    MultiSpeedMicManager.getInstance().stopRipple(Integer.parseInt(fromAccountBean2.getSeat_sum()));

                    EnterRoomResponse.AnchorBean downAnchor = new EnterRoomResponse.AnchorBean();
                    downAnchor.setMicrophone_status(0);
                    downAnchor.setUser_avatar(fromAccountBean2.getUser_avatar());
                    downAnchor.setUser_id(Integer.parseInt(fromAccountBean2.getUser_id()));
                    downAnchor.setUser_nickname(fromAccountBean2.getUser_nickname());
                    downAnchor.setUser_rich_level(0);
                    downAnchor.setMicrophone_status(1);
                    downAnchor.setSeat_num(userSeatNum);
                    fragment.seatDown(downAnchor);
                    MultiSpeedMicManager.getInstance().seatDown(userSeatNum);
                    ChatMultiMessage multiMessage4 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean4 = new ChatMultiMessage.DataBean();
                    dataBean4.setFrom_account(message.getData().getFrom_account());
                    dataBean4.setTo_account(message.getData().getTo_account());
                    multiMessage4.setType("system_msg");

                    // The kick flag from the message decides between the fixed admin text and the
                    // server text.
                    if (message.getData().isKick()) {
                        multiMessage4.setMsg(message.getData().getFrom_account().getUser_nickname() + " 被管理员请下座位");
                    } else {
                        multiMessage4.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    }
                    multiMessage4.setData(dataBean4);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage4);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage4);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    // "kick_seat" holds the id of a user whose removal this device asked for.
                    String kickSeat = PreferenceStore.getInstance().getString("kick_seat", "");
                    PreferenceStore.getInstance().getString("kick_seat", "");
                    String userId = PreferenceStore.getInstance().getString("user_id", "");
                    // seatDownSuccess runs only when a cached "user_id" exists and the departing
                    // user is the current user.
                    if (!TextUtils.isEmpty(userId)) {
                        if (message.getData().getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())) {
                            fragment.seatDownSuccess();
                        }
                    }
                    // The preference is cleared once the matching departure arrives, so the toast
                    // appears only once.
                    if (!TextUtils.isEmpty(kickSeat) && kickSeat.equals(message.getData().getFrom_account().getUser_id())) {
                        PreferenceStore.getInstance().putString("kick_seat", "");
                        ToastUtil.showToast(this, "用户已被踢下座");
                    }

                    break;
                // Collection announcement: nickname plus server text as a system line.
                case "collection":
                    ChatMultiMessage multiMessage5 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean5 = new ChatMultiMessage.DataBean();
                    dataBean5.setFrom_account(message.getData().getFrom_account());
                    multiMessage5.setType("system_msg");
                    multiMessage5.setMsg(message.getData().getFrom_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage5.setData(dataBean5);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage5);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage5);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }

                    break;
                // Plain room chat keeps the sender account and user label as received.
                case "send_room_chat":
                    ChatMultiMessage multiMessage6 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean6 = new ChatMultiMessage.DataBean();
                    dataBean6.setFrom_account(message.getData().getFrom_account());
                    ChatTextMessage.DataBean.FromAccountBean fromAccountBean = dataBean6.getFrom_account();
                    fromAccountBean.setUser_label(message.getData().getFrom_account().getUser_label());
                    dataBean6.getFrom_account().getLevel();
                    multiMessage6.setType("send_room_chat");
                    multiMessage6.setMsg(message.getMsg());
                    multiMessage6.setData(dataBean6);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage6);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage6);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    break;

                // Join handling: resets ImIsJoin and the join-effect list, picks the entry type,
                // plays the car effect, readies the CP voice state for the current user, appends
                // the entry and hands the effect list to the fragment.
                case "join":
                    ImIsJoin = 297;
                    mJoinEffectList.clear();
                    int userId1 = message.getData().getUser_id();

                    if (String.valueOf(userId1) != null) {
                        ChatMultiMessage multiMessage7 = new ChatMultiMessage();
                        ChatMultiMessage.DataBean dataBean7 = new ChatMultiMessage.DataBean();
                        dataBean7.setFrom_account(message.getData().getFrom_account());
                        ChatTextMessage.DataBean.CarBean carBean = message.getData().getFrom_account().getCarBean();
                        dataBean7.setCarBean(carBean);
                        // The entry is welcome_chat only when the text is exactly "进入房间" and the
                        // sender has a car; any other case is send_room_chat.
                        if (message.getMsg().equals("进入房间")) {
                            if (carBean != null) {
                                multiMessage7.setType("welcome_chat");
                                multiMessage7.setMsg(message.getMsg());
                                multiMessage7.setData(dataBean7);

                            } else {
                                multiMessage7.setType("send_room_chat");
                                multiMessage7.setMsg(message.getMsg());
                                multiMessage7.setData(dataBean7);
                            }

                        } else {
                            multiMessage7.setType("send_room_chat");
                            multiMessage7.setMsg(message.getMsg());
                            multiMessage7.setData(dataBean7);

                        }
                        // Senders with an effect image are queued for the fragment's join effect.
                        if (message.getData().getFrom_account().getEffect() != null && !TextUtils.isEmpty(message.getData().getFrom_account().getEffect().getImage())) {
                            mJoinEffectList.add(multiMessage7);

                        }
                        if (fragment != null) {
                            // The car SVGA plays on img_svg_car for any joiner whose car has a
                            // URL, regardless of the minimize preference.
                            if (carBean != null && !TextUtils.isEmpty(carBean.getSvga())) {
                                playSvga(carBean.getSvga(),img_svg_car );
                            }

                            // Only the current user's own join, and only when
                            // "minimize_audio_status" is not 1, calls setRoomVoiceReady.
                            if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
                                String userId2 = String.valueOf(message.getData().getUser_id());
                                String userId3 = UserManager.getInstance().getUserId();
                                if (userId2.equals(userId3)) {
                                    fragment.setRoomVoiceReady(message.getData());

                                }
                            }
                            fragment.getMessageAdapter().addData(multiMessage7);
                            if (fragment.getLayoutManager() != null) {
                                fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                            }
                        }
                        if (chatFragment != null) {
                            chatFragment.getMessageAdapter().addData(multiMessage7);
                            if (chatFragment.getLayoutManager() != null) {
                                chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                            }
                        }
                        if (fragment != null) {
                            // Called even when the list is empty, so the fragment receives the
                            // cleared list.
                            fragment.setJoinEffect(mJoinEffectList);
                        }
                    }

                    break;
                // Kick announcement uses the kicked user's nickname from to_account.
                case "kick":
                    ChatMultiMessage multiMessage8 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean8 = new ChatMultiMessage.DataBean();
                    dataBean8.setFrom_account(message.getData().getFrom_account());
                    dataBean8.setTo_account(message.getData().getTo_account());
                    multiMessage8.setType("system_msg");
                    multiMessage8.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage8.setData(dataBean8);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage8);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage8);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    // The user ids are compared as strings. Only the kicked user restarts the
                    // heartbeat with "0", leaves the seat, logs out of the media room and closes
                    // the screen.
                    if (UserManager.getInstance().getUserId().equals(dataBean8.getTo_account().getUser_id() + "")) {
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        ToastUtil.logInfo("你已被踢出房间!");
                        MultiSpeedMicManager.getInstance().seatDown(dataBean8.getTo_account().getUser_id() + "");
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setRoomId();
                        ZegoPlayerHelper.getInstans().uninit();
                        finish();
                    }

                    break;
                // Mute announcement with a fixed "已被禁言" suffix after the nickname.
                case "prohibit_talk":
                    ChatMultiMessage multiMessage9 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean9 = new ChatMultiMessage.DataBean();
                    dataBean9.setTo_account(message.getData().getTo_account());
                    multiMessage9.setType("system_msg");
                    multiMessage9.setMsg(message.getData().getTo_account().getUser_nickname() + " " + "已被禁言");
                    multiMessage9.setData(dataBean9);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage9);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage9);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    message.getData().getTo_account();
                    break;
                // Unmute announcement uses the server text instead of a fixed suffix.
                case "cancel_prohibit_talk":
                    //取消禁言
                    ChatMultiMessage multiMessage10 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean10 = new ChatMultiMessage.DataBean();
                    dataBean10.setTo_account(message.getData().getTo_account());
                    multiMessage10.setType("system_msg");
                    multiMessage10.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                    multiMessage10.setData(dataBean10);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage10);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage10);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    message.getData().getTo_account();
                    break;
                // Locks or unlocks the seat in the data through the mic manager; a null data
                // object skips it.
                case "lock_seat":
                    //禁麦处理
                    if (message.getData() != null) {
                        if (message.getData().isLock()) {
                            MultiSpeedMicManager.getInstance().lockSeat(message.getData().getSeat());
                        } else {
                            MultiSpeedMicManager.getInstance().unlockSeat(message.getData().getSeat());
                        }
                    }

                    break;
                // Clears the sweet value for the given user id in both the mic manager and the
                // main fragment.
                case "clear_sweet":
                    if (message.getData().getTo_account() != null) {
                        String lockUserId = message.getData().getTo_account().getUser_id() + "";
                        MultiSpeedMicManager.getInstance().clearSweet(lockUserId);
                        fragment.clearSweet(lockUserId);
                    }
                    break;

                // Cancel and start countdown act on the given seat; the start case parses the time
                // string to an int and throws if it is not numeric.
                case "cancel_countdown":
                    if (message.getData() != null) {
                        MultiSpeedMicManager.getInstance().cancelCountDown(message.getData().getSeat());

                    }
                    break;
                case "countdown":
                    if (message.getData() != null) {

                        MultiSpeedMicManager.getInstance().countDown(message.getData().getSeat(), Integer.parseInt(message.getData().getTime()));
                    }
                    break;
                // Mic on and mic off update the sender's seat by user id; a null sender skips the
                // update.
                case "open_microphone":
                    if (message.getData().getFrom_account() != null) {
                        MultiSpeedMicManager.getInstance().micOn(message.getData().getFrom_account().getUser_id());

                    }
                    break;
                case "close_microphone":
                    if (message.getData().getFrom_account() != null) {
                        MultiSpeedMicManager.getInstance().micClose(message.getData().getFrom_account().getUser_id());

                    }
                    break;
                // Updates the online count in this activity's response and redraws the header; the
                // gift count is parsed again from the stored string.
                case "on_line":
                    if (enterRoomResponse != null) {
                        enterRoomResponse.getRoom_detail().setRoom_online_count(message.getData().getNum());

                        tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人 ID:" + Integer.parseInt(RoomBaseNew.getInstance().getRoomId()) + "礼物" +
                                TextUtil.formatCount(Integer.parseInt(enterRoomResponse.getRoom_detail().getGift_num())));
                    }
                    break;
                // A user left the room: their seat is cleared in the fragment and the mic manager,
                // and only the current user's own leave calls RoomBaseNew.exitRoom.
                case "leave":
                    ChatMultiMessage multiMessage12 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean12 = new ChatMultiMessage.DataBean();
                    dataBean12.setTo_account(message.getData().getTo_account());
                    dataBean12.setType("system_msg");
                    multiMessage12.setType("system_msg");
                    multiMessage12.setMsg(message.getData().getUser_nickname() + " 离开房间");
                    multiMessage12.setData(dataBean12);
                    EnterRoomResponse.AnchorBean anchorOffLine = new EnterRoomResponse.AnchorBean();
                    anchorOffLine.setMicrophone_status(0);
                    // The numeric user id is turned into a string and parsed back to fill the
                    // anchor bean.
                    anchorOffLine.setUser_id(Integer.parseInt(message.getData().getUser_id() + ""));
                    anchorOffLine.setUser_nickname(message.getData().getUser_nickname());
                    anchorOffLine.setUser_rich_level(0);
                    anchorOffLine.setMicrophone_status(1);
                    anchorOffLine.setSeat_num(message.getData().getSeat_num());
                    fragment.seatDown(anchorOffLine);
                    MultiSpeedMicManager.getInstance().seatDown(message.getData().getSeat_num());
                    String userId3 = UserManager.getInstance().getUserId();
                    if (userId3.equals(String.valueOf(message.getData().getUser_id()))) {
                        RoomBaseNew.getInstance().exitRoom();
                    }
                    break;
                // Interactions: "rand_row" acts only when is_screen is "Y"; "emoji" always shows
                // the face and adds a chat line only when is_screen is "Y". Other rule types do
                // nothing.
                case "start_interaction":
                    ChatMultiMessage multiMessage13 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean13 = new ChatMultiMessage.DataBean();
                    SendGiftMessage.DataBean.ToAccountBean receiverAccount = new SendGiftMessage.DataBean.ToAccountBean();
                    receiverAccount.setUser_avatar(message.getData().getUser_avatar());
                    receiverAccount.setUser_nickname(message.getData().getUser_nickname());
                    receiverAccount.setUser_id(message.getData().getUser_id());
                    dataBean13.setTo_account(receiverAccount);
                    multiMessage13.setType("interaction");
                    // A null rule_type would throw in the string switch.
                    String ruleType = message.getData().getRule_type();
                    switch (ruleType) {
                        case "rand_row": {
                            // The dice-style result shows as "互动: {name} {item}结果为【{value}】" and
                            // the face uses the SVGA when present.
                            if (message.getData().getIs_screen().equals("Y")) {
                                multiMessage13.setMsg("互动: " + message.getData().getUser_nickname() + " " + message.getData().getName() + "结果为【" + message.getData().getValue() + "】");
                                if (!TextUtils.isEmpty(message.getData().getSvga())) {
                                    MultiSpeedMicManager.getInstance().interactionFaceSvga(message.getData().getUser_id() + "", message.getData().getSvga());
                                    fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getSvga());
                                } else {
                                    // Without an SVGA, rand_row shows the image field, while emoji
                                    // below shows the value field.
                                    MultiSpeedMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getImage());
                                    fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getImage());

                                }

                                if (fragment != null) {
                                    fragment.getMessageAdapter().addData(multiMessage13);
                                    if (fragment.getLayoutManager() != null) {
                                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                                    }
                                }
                                if (chatFragment != null) {
                                    chatFragment.getMessageAdapter().addData(multiMessage13);
                                    if (chatFragment.getLayoutManager() != null) {
                                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                                    }
                                }
                            }
                            break;
                        }
                        case "emoji": {
                            if (!TextUtils.isEmpty(message.getData().getSvga())) {
                                MultiSpeedMicManager.getInstance().interactionFaceSvga(message.getData().getUser_id() + "", message.getData().getSvga());
                                fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getSvga());
                            } else {
                                MultiSpeedMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getValue());
                                fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getValue());
                            }
                            // The emoji face was already shown above; this check only controls the
                            // chat line.
                            if (message.getData().getIs_screen().equals("Y")) {
                                multiMessage13.setMsg("互动: " + message.getData().getUser_nickname() + " 发送了" + message.getData().getName());
                                if (fragment != null) {
                                    fragment.getMessageAdapter().addData(multiMessage13);
                                    if (fragment.getLayoutManager() != null) {
                                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                                    }
                                }
                                if (chatFragment != null) {
                                    chatFragment.getMessageAdapter().addData(multiMessage13);
                                    if (chatFragment.getLayoutManager() != null) {
                                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }


                    break;

                // Tree result: each reported gift is rebuilt with logo and SVGA from the local
                // gift table by gift id, then appended through setFragmentData and
                // setChatFragmentData.
                case "tree":
                    ChatMultiMessage multiMessage14 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean14 = new ChatMultiMessage.DataBean();
                    dataBean14.setFrom_account(message.getData().getFrom_account());
                    dataBean14.setManure_count(message.getData().getManure_count());
                    List<ChatTextMessage.DataBean._GiftBena> _gift1 = message.getData().get_gift();
                    List<ChatTextMessage.DataBean._GiftBena> _giftBena = new ArrayList<>();
                    if (_gift1 != null && _gift1.size() > 0) {
                        GiftsMessageListDataCurson databaseGift = new GiftsMessageListDataCurson(SpeedAudioLiveActivity.this);

                        SystemGiftListBean.ListBean listBean;
                        for (ChatTextMessage.DataBean._GiftBena _giftServiceBena : _gift1) {
                            // One lookup per gift; the table must hold every reported id for the
                            // logo and SVGA reads that follow.
                            listBean = databaseGift.selectGift(String.valueOf(_giftServiceBena.getGift_id()));
                            ChatTextMessage.DataBean._GiftBena _giftBena1 = new ChatTextMessage.DataBean._GiftBena();
                            _giftBena1.setGift_num(_giftServiceBena.getGift_num());
                            _giftBena1.setReward_gift_num(_giftServiceBena.getReward_gift_num());
                            _giftBena1.setGift_name(_giftServiceBena.getGift_name());
                            _giftBena1.setGift_logo(listBean.getLogo());
                            _giftBena1.setSvga(listBean.getSvga());
                            _giftBena1.setGift_coin(_giftServiceBena.getGift_coin());
                            _giftBena1.setLogo(listBean.getLogo());
                            _giftBena.add(_giftBena1);
                        }
                    }

                    // An empty list is set when the message has no gifts.
                    dataBean14.set_gift(_giftBena);
                    dataBean14.setMode(message.getData().getMode());


                    multiMessage14.setType("tree");
                    multiMessage14.setMsg(message.getData().getContent());
                    multiMessage14.setData(dataBean14);
                    setFragmentData(multiMessage14);
                    setChatFragmentData(multiMessage14);
                    break;

                // Room closed: unbind the room service, stop publishing, log out of the Zego room,
                // reset RoomBaseNew's room id, then finish.
                case "close_room":
                    ToastUtil.logInfo("直播间已关闭!");
                    RoomServiceManager.getInstance().unBinderService();
                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                    ZGManager.getInstance().loginOutRoom();
                    RoomBaseNew.getInstance().setRoomId();
                    finish();
                    break;
                // Admin removal: the chat line is posted for everyone, and the settings entry is
                // hidden only when the removed admin is the current user.
                case "cancel_room_admin":
                    ChatMultiMessage cancelMangerMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean cancelDataBean = new ChatMultiMessage.DataBean();
                    cancelDataBean.setTo_account(message.getData().getTo_account());
                    cancelDataBean.setType("system_msg");
                    cancelMangerMessage.setType("system_msg");
                    cancelMangerMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + "被取消管理员");
                    cancelMangerMessage.setData(cancelDataBean);
                    //被取消管理员的人是自己
                    if (message.getData().getTo_account().getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                        // The id is compared as an int first and as a string inside, so both must
                        // match before the setting is hidden.
                        if (fragment != null) {
                            if (String.valueOf(message.getData().getTo_account().getUser_id()).equals(UserManager.getInstance().getUserId())) {
                                fragment.roomBottomLayout.setSettingVisible(false);
                            }
                        }
                    }
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(cancelMangerMessage);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(cancelMangerMessage);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }

                    break;
                // Admin grant: the settings entry shows when the current user is the new admin,
                // and the chat line is posted for everyone.
                case "room_admin":
                    //设置管理员
                    ChatMultiMessage managerMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean managerEntity = new ChatMultiMessage.DataBean();
                    managerEntity.setTo_account(message.getData().getTo_account());
                    managerEntity.setType("system_msg");
                    managerMessage.setType("system_msg");
                    managerMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + "被设为管理员");
                    managerMessage.setData(managerEntity);
                    //被设置管理员的人是自己
                    if (message.getData().getTo_account().getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                        // The current user id is parsed to an int for the comparison, so a
                        // non-numeric id throws before this point.
                        if (fragment != null) {
                            fragment.roomBottomLayout.setSettingVisible(true);

                        }

                    }

                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(managerMessage);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(managerMessage);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }
                    break;
                // CP queue and matching messages pass straight to the main fragment with their
                // data.
                case "voice_cp_action_apply":
                    ChatTextMessage.DataBean applyBean = message.getData();
                    fragment.setLineUpChange(applyBean);
                    break;
                case "voice_cp_action_apply_cancel":
                    fragment.setActionApplyCancel();
                    break;
                case "voice_cp_action_queue_change":
                    fragment.setQueueCoutChange(message.getData());
                    break;
                case "room_voice_cp_ready":
                    fragment.setRoomVoiceReady(message.getData());
                    break;
                case "room_voice_cp_choose":
                    fragment.setRoomVoiceCpChoose(message.getData());
                    break;
                case "room_voice_cp_result":
                    fragment.setRoomVoiceCpResult(message.getData());
                    break;
                case "room_voice_cp_action_select":
                    fragment.setRoomSwlectCpSelect(message.getData());
                    break;
                //CP信息改变
                case "voice_cp_message_hat_change":
                    // CP hat change, forwarded to the fragment.
                    fragment.setRoomVoiceCpHarChange(message.getData());
                    break;
                //邀请上座位
                case "invite_up_seat":
                    // Invitation to a seat: a confirm dialog appears only when the invitee matches
                    // the cached "user_id" preference; OK asks the fragment to take the offered
                    // seat.
                    int inviteUserId = message.getData().getTo_account().getUser_id();
                    String cacheUserId = PreferenceStore.getInstance().getString("user_id", "");
                    // An empty cached id means no dialog for anyone.
                    if (!TextUtils.isEmpty(cacheUserId)) {
                        String currentId = String.valueOf(inviteUserId);
                        if (currentId.equals(cacheUserId)) {
                            // A new dialog is created per invitation and replaces the field's
                            // previous reference.
                            setUpDialog = new MessageDialog(this, true);
                            setUpDialog.setMessage(getString(R.string.tips_seatup_text));
                            setUpDialog.setOnClickOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fragment.setInviteUp(String.valueOf(message.getData().getSeat_num()));
                                    setUpDialog.dismiss();
                                }
                            });
                            // Shown only while the activity is not finishing.
                            if (!isFinishing()) {
                                setUpDialog.show();
                            }
                        }
                    }

                    break;
                // Incoming camera request: show the requester's avatar and name, wire refuse and
                // accept, and hide the overlay after the timeout.
                case "apply_camera":

                    ImageLoader.loadCenterCropImage(this, imgVideoAvatar, message.getData().getFrom_account().getUser_avatar());
                    relAvatar.setVisibility(View.VISIBLE);
                    tvUserName.setText(message.getData().getFrom_account().getUser_nickname());
                    // Refuse sends the camera_id to the server; the success body is empty, so the
                    // overlay stays until a refuse_camera or cancel_camera message or the timeout
                    // hides it.
                    imgRefuse.setOnClickListener(v -> ApiFactory.getInstance().refuse(message.getData().getCamera_id() + "", new BaseEntityObserver<Object>() {
                        @Override
                        protected void success(Object response) {
                        }
                    }));
                    // Accepting only shows a dialog; confirming hides the overlay.
                    imgVideo.setOnClickListener(v -> {
                        CommonDialog commonDialog = new CommonDialog(this);
                        commonDialog.setContent("与ta视频请先退出房间哦～");
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                relAvatar.setVisibility(View.GONE);
                            }

                        });
                        commonDialog.show();
                    });
                    // The timeout is treated as seconds: 30 becomes a delay of 30 * 1000 = 30000
                    // ms.
                    int time = message.getData().getTimeout();
                    // The delayed hide runs even if the request was already answered; hiding an
                    // already hidden view has no further effect.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relAvatar.setVisibility(View.GONE);
                        }
                    }, time * 1000);

                    break;
                // Refused or cancelled requests hide the overlay.
                case "refuse_camera":
                    relAvatar.setVisibility(View.GONE);
                    break;
                case "cancel_camera":
                    relAvatar.setVisibility(View.GONE);
                    break;
                // Sweet mode switch: updates MultiMicManager's sweet flag, then applies any
                // non-empty background and name and passes the data to the fragment.
                case "close_sweet":
                case "open_sweet":
                    ChatTextMessage.DataBean dataBeans = message.getData();
                    // This path updates MultiMicManager, while the other seat handlers use
                    // MultiSpeedMicManager.
                    MultiMicManager.getInstance().updateSweetIsOpen(dataBeans.getIs_open_sweet());

                    if (!TextUtils.isEmpty(dataBeans.getRoom_background())) {
                        String roomBg = dataBeans.getRoom_background();
                        ImageLoader.loadCenterCropImage(this, imgBg, roomBg);
                    }

                    TextUtils.isEmpty(dataBeans.getRoom_cover());

                    if (!TextUtils.isEmpty(dataBeans.getRoom_name())) {
                        tvTitle.setText(dataBeans.getRoom_name());
                    }
                    // The fragment gets the whole data bean for its room details.
                    fragment.setRoomDeils(dataBeans);

                    break;
            }
        }

        // Rare egg wins are shown regardless of room id or finishing state. The logo comes from
        // the message, or from the local gift table by gift id when the message's logo is empty.
        if (message.getType().equals("egg_rare")) {
            ChatMultiMessage multiMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            dataBean.setFrom_account(message.getData().getFrom_account());
            dataBean.setRoom_id(message.getData().getFrom_account().getRoom_id());
            SendGiftMessage.DataBean.GiftBean giftBean = new SendGiftMessage.DataBean.GiftBean();
            giftBean.setName(message.getData().getGift().getName());
            giftBean.setNum(message.getData().getGift().getNum());
            GiftsMessageListDataCurson database = new GiftsMessageListDataCurson(SpeedAudioLiveActivity.this);
            // The lookup runs even when the message has a logo; its result is only read in the
            // else branch.
            SystemGiftListBean.ListBean gift = database.selectGift(message.getData().getGift().getId());
            if (message.getData().getGift().getLogo() != null && !TextUtils.isEmpty(message.getData().getGift().getLogo())) {
                giftBean.setLogo(message.getData().getGift().getLogo());

            } else {
                giftBean.setLogo(gift.getLogo());


            }

            dataBean.setGift(giftBean);

            multiMessage.setType("egg_rare");
            multiMessage.setMsg(message.getData().getContent());
            multiMessage.setData(dataBean);

            if (fragment != null) {
                fragment.getMessageAdapter().addData(multiMessage);
                if (fragment.getLayoutManager() != null) {
                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                }
            }
            if (chatFragment != null) {
                chatFragment.getMessageAdapter().addData(multiMessage);
                if (chatFragment.getLayoutManager() != null) {
                    chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                }
            }
        } else {

            // The non-rare path stops at a null data object or sender.
            if (message.getData() == null) {
                return;
            }


            if (message.getData().getFrom_account() == null) {
                return;
            }


            // "new_egg" lines appear only when the sender's room id matches the current room.
            if (!TextUtils.isEmpty(message.getData().getFrom_account().getRoom_id()) && message.getData().getFrom_account().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                if (message.getType().equals("new_egg")) {
                    ChatMultiMessage multiMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                    dataBean.setFrom_account(message.getData().getFrom_account());
                    dataBean.setEgg_pond_type(message.getData().getEgg_pond_type());
                    dataBean.set_gift(message.getData().get_gift());
                    dataBean.setMode(message.getData().getMode());
                    multiMessage.setType("new_egg");
                    multiMessage.setMsg(message.getData().getContent());
                    multiMessage.setData(dataBean);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(multiMessage);
                        if (fragment.getLayoutManager() != null) {
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                        }
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(multiMessage);
                        if (chatFragment.getLayoutManager() != null) {
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

                        }
                    }

                }

            }


        }

    }


    /**
     * Appends to the main list and scrolls to the end, skipping quietly when the fragment or
     * adapter is null.
     */
    public void setFragmentData(ChatMultiMessage multiMessage) {
        if (fragment != null) {
            if (fragment.getMessageAdapter() != null) {
                fragment.getMessageAdapter().addData(multiMessage);
                if (fragment.getLayoutManager() != null) {
                    fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                }
            }
        }
    }

    /**
     * Same as setFragmentData for the chat list, but exceptions are caught and dropped.
     */
    public void setChatFragmentData(ChatMultiMessage multiMessage) {
        try {
            if (chatFragment != null) {
                if (chatFragment.getMessageAdapter() != null) {
                    chatFragment.getMessageAdapter().addData(multiMessage);
                    if (chatFragment.getLayoutManager() != null) {
                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void unreadMsgNum(UnReadMsgNumMessage unReadMsgNumMessage) {
        // Only positive counts are forwarded; a zero leaves the badge as it was.
        if (unReadMsgNumMessage.getData().getMsgnum() > 0) {
            fragment.setUnReadMsgChage(unReadMsgNumMessage.getData().getMsgnum());
        }
    }


    /**
     * Any recharge-welfare message turns the fragment's welfare indicator on; the message content
     * is not read.
     */
    @Override
    public void rechargewelfare(RechargeWelFareMessage rechargeWelFareMessage) {
        fragment.rechargewelfare(true);
    }

    @Override
    public void luckyBagMessage(LuckyBagMessage luckyBagMessage) {
        // The lucky bag is dropped only when both room ids are non-empty and differ; if either is
        // empty it is processed.
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(luckyBagMessage.getData().getRoom_id())) {
            if (!roomId.equals(luckyBagMessage.getData().getRoom_id())) {
                return;
            }
        }

        // Builds a lucky_bag_msg entry with the receiver, gift list and bag data, updates the
        // receiver's gift totals, and appends the entry to both lists.
        ChatMultiMessage multiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(luckyBagMessage.getData().getFrom_account());
        SendGiftMessage.DataBean.ToAccountBean toAccountBean = new SendGiftMessage.DataBean.ToAccountBean();
        if (luckyBagMessage.getData().getTo_account() != null) {
            toAccountBean.setUser_nickname(luckyBagMessage.getData().getTo_account().getUser_nickname());
            toAccountBean.setUser_id(luckyBagMessage.getData().getTo_account().getUser_id());
            toAccountBean.setGift_num(luckyBagMessage.getData().getTo_account().getGift_num());

        }
        dataBean.setTo_account(toAccountBean);
        dataBean.setGift_(luckyBagMessage.getData().getGift_());
        dataBean.setLucky_bag(luckyBagMessage.getData().getLucky_bag());
        multiMessage.setType("lucky_bag_msg");
        multiMessage.setData(dataBean);
        // Receiver totals are updated even when to_account was null, using an empty bean.
        MultiSpeedMicManager.getInstance().updateGift(toAccountBean);
        updateAnchorGift(toAccountBean.getUser_id(), toAccountBean.getGift_num());
        if (fragment != null) {
            fragment.getMessageAdapter().addData(multiMessage);
            if (fragment.getLayoutManager() != null) {
                fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);
            }
        }
        if (chatFragment != null) {
            chatFragment.getMessageAdapter().addData(multiMessage);
            if (chatFragment.getLayoutManager() != null) {
                chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(), Integer.MIN_VALUE);

            }
        }
        // Animation runs only when "animation_switch" is "1". Each gift becomes a one-recipient
        // SendGiftMessage with an SVGA from the local gift table.
        if (PreferenceStore.getInstance().getString("animation_switch", "1").equals("1")) {

            List<SendGiftMessage> giftMessages = new ArrayList<>();
            // Local gift table used for the SVGA of each lucky bag gift.
            GiftsMessageListDataCurson database = new GiftsMessageListDataCurson(SpeedAudioLiveActivity.this);
            // Every gift in the bag is converted; to_account is read again here without a null
            // check.
            for (SendGiftMessage.DataBean.Gift_Bean bean : luckyBagMessage.getData().getGift_()) {
                SendGiftMessage giftMessage = new SendGiftMessage();
                SendGiftMessage.DataBean dataBean1 = new SendGiftMessage.DataBean();
                SendGiftMessage.DataBean.FromAccountBean fromAccountBean = new SendGiftMessage.DataBean.FromAccountBean();
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean1 = luckyBagMessage.getData().getFrom_account();
                fromAccountBean.setUser_avatar(fromAccountBean1.getUser_avatar());
                // The sender id is a string on the chat bean and is parsed to an int for the gift
                // bean.
                fromAccountBean.setUser_id(Integer.parseInt(fromAccountBean1.getUser_id()));
                fromAccountBean.setUser_nickname(fromAccountBean1.getUser_nickname());
                dataBean1.setFrom_account(fromAccountBean);
                LuckyBagMessage.DataBean.ToAccountBean toAccountBean1 = luckyBagMessage.getData().getTo_account();
                SendGiftMessage.DataBean.ToAccountBean toAccountsBean1 = new SendGiftMessage.DataBean.ToAccountBean();
                toAccountsBean1.setAdmin_microphone_status(toAccountBean1.getAdmin_microphone_status());
                toAccountsBean1.setGift_num(toAccountBean1.getGift_num());
                toAccountsBean1.setMicrophone(toAccountBean1.getMicrophone());
                toAccountsBean1.setSeat_num(toAccountBean1.getSeat_num());
                toAccountsBean1.setUser_avatar(toAccountBean1.getUser_avatar());
                toAccountsBean1.setUser_enter_room_id(toAccountBean1.getUser_enter_room_id());
                toAccountsBean1.setUser_id(toAccountBean1.getUser_id());
                toAccountsBean1.setUser_nickname(toAccountBean1.getUser_nickname());
                List<SendGiftMessage.DataBean.ToAccountBean> list = new ArrayList<>();
                list.add(toAccountsBean1);
                dataBean1.setTo_account(list);
                // One table lookup per gift id.
                SystemGiftListBean.ListBean gift = database.selectGift(String.valueOf((bean.getId())));
                SendGiftMessage.DataBean.GiftBean giftBean = new SendGiftMessage.DataBean.GiftBean();
                // logo comes from the lucky bag, while gift_logo comes from the individual gift.
                giftBean.setLogo(luckyBagMessage.getData().getLucky_bag().getLogo());
                giftBean.setGift_logo(bean.getLogo());
                giftBean.setName(bean.getName());
                giftBean.setNum(bean.getNum());
                giftBean.setRoom_scroll_flg(bean.getRoom_scroll_flg());
                giftBean.setSvga(gift.getSvga());
                dataBean1.setGift(giftBean);
                giftMessage.setData(dataBean1);
                giftMessages.add(giftMessage);
            }
            // Sorted by SendGiftMessage's natural order and reversed, so the loop sees the
            // greatest item first.
            Collections.sort(giftMessages);
            Collections.reverse(giftMessages);

            // Only index 0 can play a full-screen SVGA; every other item, and item 0 when it has
            // no SVGA, goes to smallGift. Example: three gifts with an SVGA on the first give one
            // SVGA and two smallGift requests.
            for (int i = 0; i < giftMessages.size(); i++) {
                if (i == 0 && giftMessages.get(i).getData().getGift().getSvga() != null
                        && !giftMessages.get(i).getData().getGift().getSvga().isEmpty()) {
                    try {
                        svgaParser.parse(new URL(giftMessages.get(i).getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                imgSvg.setVisibility(View.VISIBLE);
                                imgSvg.setImageDrawable(drawable);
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
                    // Each call makes its own room user info request for the sender.
                    smallGift(giftMessages.get(i), roomId);
                }
            }
        }
    }


    /**
     * A seat index from SomeEventListener is passed to the main fragment.
     */
    @Override
    public void onSomeEvent(int index) {
        fragment.setSeatDownChange(index);
    }

    /**
     * Dismissal from OnDissMissListener is forwarded to the chat fragment's card dialog.
     */
    @Override
    public void setDissMiss() {
        chatFragment.setCardDialog();
    }


    /**
     * EventBus subscriber overloading finish; only event code 1111 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent<String> event) {
        if (event.getCode() == 1111) {
            finish();
        }
    }

    /**
     * Back does not call super; it minimizes exactly like the back arrow.
     */
    @Override
    public void onBackPressed() {
        sendBackChange();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_multi_player_speed_audio_live;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Undo init: clear the static flag and the "audio_room_id" preference, unregister network and
     * app listeners, stop the screen monitor, and drop the IM callbacks only when RoomBaseNew has
     * no room id.
     */
    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so readers of the flag see the screen as gone during
        // teardown.
        returnSpeed = false;
        PreferenceStore.removeKeySync(this, "audio_room_id");
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        AppUtils.unregisterAppStatusChangedListener(this);
        // screenListener is created in init, so this assumes init ran before destruction.
        screenListener.stop();
        // A minimized room keeps its IM callbacks: they still handle close_room and kick.
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            ImManager.getInstance().removeMessageCallback(presenter);
            ImManager.getInstance().removeChatCallback(presenter);
        }
        // The dismiss animation is stopped after the base class finishes its own teardown.
        super.onDestroy();
        DismissAnimator.stopDismissAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Network, app status, red packet, room lock and system message callbacks are required by the
     * interfaces but have empty bodies here.
     */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {

    }

    @Override
    public void roomLock() {

    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }

    @Override
    public void onBackground(Activity activity) {

    }

    @Override
    public void onForeground(Activity activity) {

    }

    /**
     * Plays a remote SVGA once on the given view and clears it afterwards. An empty URL returns
     * before parsing, and a malformed URL is only printed.
     */
    public void playSvga(String svga, SVGAImageView svgaImageView) {
        // A new parser is made for each call and initialised with the application context,
        // separate from the shared svgaParser.
        SVGAParser mParser = new SVGAParser(this);
        mParser.init(App.getAppContext().getApplicationContext());
        try {
            // The check sits inside the try, after the parser is built, so an empty URL still
            // creates a parser.
            if (TextUtils.isEmpty(svga)) {
                return;
            }

            // Parsing is asynchronous; the view is changed only in onComplete, and onError leaves
            // it as it was.
            mParser.parse(new URL(svga), new SVGAParser.ParseCompletion() {


                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setVisibility(View.VISIBLE);
                    svgaImageView.setImageDrawable(drawable);
                    // One loop with clearsAfterStop true leaves the view empty after playing.
                    svgaImageView.setLoops(1);
                    svgaImageView.setClearsAfterStop(true);
                    svgaImageView.startAnimation();

                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called last in init and has no body.
     */
    private void showCurtain() {
    }

    /**
     * Inner class so it can read the activity's fragments list; getItem and getCount both delegate
     * to it.
     */
    class MultiChatPagerAdapter extends FragmentPagerAdapter {
        public MultiChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the same pre-built instances, so the index order of the fragments list is the
         * page order.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Three pages, matching the offscreen limit set in initData.
         */
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
