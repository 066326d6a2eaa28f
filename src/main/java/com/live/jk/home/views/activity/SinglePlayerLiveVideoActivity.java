/*
 * Runs a single-host live room screen: it reads the room data passed in the launch intent (or
 * requests it when absent), fills the title, counters, background and favourite button, and hosts
 * a three-page pager of chat, video and online-list fragments. Incoming instant messages for the
 * current room are turned into chat rows and appended to both the video and chat fragments, and
 * gift messages may also play an SVGA animation over the screen. Room entry and reconnect results
 * both go through setEnterRoomSuccess. That method hands the data to the fragments and logs into
 * the video room. Leaving, destruction and event-bus codes stop the stream according to zegoRole,
 * log out of the Zego room and adjust the heartbeat.
 */
package com.live.jk.home.views.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.SinglePlayerLiveVideoContract;
import com.live.jk.home.presenter.activity.SinglePlayerLiveVideoPresenter;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.home.views.fragment.SinglePlayerLiveChatFragment;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.LuckyBagMessage;
import com.live.jk.im.RechargeWelFareMessage;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.UnReadMsgNumMessage;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPlayHelper;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.smashEgg.views.SmashEggActivity;
import com.live.jk.widget.SingleMenuDialog;
import com.live.jk.widget.entity.ComboBean;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.LoginChecker;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.PreferenceStore;
import unnamed.ReportActionListener;
import unnamed.ReportMenuDialog;
import unnamed.ReportOtherDialog;
import unnamed.ReportOtherListener;
import unnamed.ScreenStateMonitor;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 单人语音直播
 */
public class SinglePlayerLiveVideoActivity extends BaseActivity<SinglePlayerLiveVideoPresenter> implements
        SinglePlayerLiveVideoContract.View, iChatMessageCallback, iMessageCallback {
    /**
     * Middle pager page (index 1), the one shown first; it also receives every chat row, the
     * online count and emoji interactions.
     */
    SinglePlayerLiveVideoFragment fragment;
    /**
     * Left pager page (index 0); every chat row added to the video fragment is also added here, so
     * the two lists stay in step.
     */
    SinglePlayerLiveChatFragment chatFragment;
    /**
     * Room data from the launch intent or from a later enter or reconnect reply; null until one of
     * them arrives, which is why several readers check it first.
     */
    public EnterRoomResponse enterRoomResponse;
    @BindView(R.id.tv_title_single_player_live_video)
    TextView tvTitle;
    @BindView(R.id.room_info)
    TextView tvRoomInfo;
    @BindView(R.id.tv_collection)
    ImageView tvCollecttion;
    @BindView(R.id.smash_egg)
    FrameLayout smashEgg;
    /**
     * Favourite flag as a numeric string; "1" or any value above zero hides the favourite button,
     * while null or "0" shows it, and the menu dialog receives it too.
     */
    private String isCollection;
    @BindView(R.id.rl_title)
    RelativeLayout relativeLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Backing list for SingleVideoPagerAdapter, filled in init in page order: chat, video, online.
     */
    private List<Fragment> fragments;
    SingleLiveOnlineFragment onlineFragment;
    private SingleVideoPagerAdapter mAdapter;
    private String shareUrl;
    /**
     * Stream role: 1 when the identity is "house_admin", otherwise 2; teardown stops publishing
     * for 1 and stops playback for anything else.
     */
    private int zegoRole;
    /**
     * Set when the screen monitor reports the user returning; receiveEvent reads it and clears it,
     * so the no-room check closes the screen at most once per return.
     */
    private boolean isUserPresent;
    private String room_id;
    /**
     * Chat history carried in the launch intent; the same list instance is handed to both
     * chat-showing fragments.
     */
    private List<ChatMultiMessage> messageList = new ArrayList<>();
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;
    private ScreenStateMonitor screenListener;
    /**
     * True from init until onDestroy, so other classes can tell whether this screen is currently
     * alive.
     */
    public static boolean returnSingle = false;

    @BindView(R.id.bg)
    public ImageView imgBg;

    /**
     * Created and initialised in init before any gift message can arrive; giftMessage uses it to
     * decode animation URLs.
     */
    SVGAParser svgaParser;

    @Override
    public SinglePlayerLiveVideoPresenter initPresenter() {
        return new SinglePlayerLiveVideoPresenter(this);
    }

    @Override
    public void init() {
        // The base init runs first, which is assumed to bind the views so that relativeLayout and
        // the other bound fields are usable below.
        super.init();
        returnSingle = true;
        // Remembers the current room id and the solo room type; onDestroy removes the room id key
        // again.
        PreferenceStore.getInstance().putString("audio_room_id", RoomBaseNew.getInstance().getRoomId());
        PreferenceStore.getInstance().putString("room_type","solo");
        ImmersionBar.with(this)
                .titleBarMarginTop(relativeLayout)
                .init();
        svgaParser = new SVGAParser(this);
        svgaParser.init(this);
        // Both message callbacks are registered with the presenter as key; leaveRoomSuccess and
        // onDestroy remove them by the same key.
        ImManager.getInstance().addMessageCallback(presenter, this);
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        fragments = new ArrayList<>();
        fragment = new SinglePlayerLiveVideoFragment();
        chatFragment = new SinglePlayerLiveChatFragment();
        onlineFragment = new SingleLiveOnlineFragment();
        // The adapter reads the fragments list lazily, so creating it before the three adds is
        // fine as long as setAdapter comes after them.
        mAdapter = new SingleVideoPagerAdapter(getSupportFragmentManager());
        onlineFragment.setRoomType("solo");
        fragments.add(chatFragment);
        fragments.add(fragment);
        fragments.add(onlineFragment);
        viewPager.setAdapter(mAdapter);
        // Starts on the video page; an offscreen limit of 3 is above the two neighbours a
        // three-page pager can have, so no page is destroyed while swiping.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 2 is the online list and gets a fixed title; pages 0 and 1 restore the room
                // name once room data exists.
                if (i == 2) {
                    tvTitle.setText("在线");
                } else {
                    if (enterRoomResponse != null)
                        tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With room data in the intent, only the header, role, favourite button and egg entry are
        // set here; the fragments' setData and the video room login happen only through
        // setEnterRoomSuccess.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        List temp = (List<ChatMultiMessage>) getIntent().getSerializableExtra("MSG_LIST");
        if (enterRoomResponse != null) {
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  礼物" + enterRoomResponse.getRoom_detail().getGift_num());
            if (enterRoomResponse.getRoom_detail().getRoom_background() != null)
                ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
            // Only "house_admin" maps to 1 here; every other identity, including a null one, maps
            // to 2, the same result setEnterRoomSuccess reaches.
            zegoRole = "house_admin".equals(enterRoomResponse.getIdentity()) ? 1 : 2;
            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            if (isCollection != null && Integer.parseInt(isCollection) > 0) {
                tvCollecttion.setVisibility(View.GONE);
            } else {
                tvCollecttion.setVisibility(View.VISIBLE);
            }
            showSmashEgg(enterRoomResponse);
        } else
            presenter.enterRoom(RoomBaseNew.getInstance().getRoomId());
        // When a history list is present it is copied into a fresh list, and that one list object
        // is passed to both fragments.
        if (temp != null) {
            messageList = new ArrayList<>();
            messageList.addAll(temp);
            fragment.setmChatList(messageList);
            chatFragment.setmChatList(messageList);
        }
        setScreenChange();
    }

    /**
     * 监听屏幕暗屏和唤醒屏幕
     */
    private void setScreenChange() {
        // On screen off the room id is saved; on unlock or home it is read back, defaulting to the
        // current room, to restart the heartbeat for that room.
        screenListener = new ScreenStateMonitor(this);
        screenListener.setScreenListener(new ScreenStateMonitor.ScreenListener() {
            @Override
            public void onScreenOff() {
                PreferenceStore.getInstance().putString("room_id", RoomBaseNew.getInstance().getRoomId());
            }

            @Override
            public void onScreenOn() {
            }

            @Override
            public void onUserPresent() {
                // Marks that the user has come back, so the next code 12312 event with room "0"
                // closes this screen.
                isUserPresent = true;
                HeartbeatManager.startHeartbeat(PreferenceStore.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }

            @Override
            public void onHome() {
                isUserPresent = true;
                HeartbeatManager.startHeartbeat(PreferenceStore.getInstance().getString("room_id", RoomBaseNew.getInstance().getRoomId()));
            }
        });
    }

    @Override
    public void receiveEvent(MessageEvent messageEvent) {
        super.receiveEvent(messageEvent);
        // For event code 12312 the payload is a ComboBean; a user room id of "0" right after the
        // user returned shows a tip, forwards the bean as event 111254 and closes the screen.
        if (messageEvent.getCode() == 12312) {
            ComboBean comboBean = (ComboBean) messageEvent.getData();
            room_id = comboBean.getUser_enter_room_id();
            if (room_id.equals("0") && isUserPresent) {
                isUserPresent = false;
                ToastUtil.logInfo(getString(R.string.unconnet_tips));
                EventBusUtil.sendEvent(new MessageEvent(111254, comboBean));
                finish();
            }
        }
        // For event code 131412 a reconnect to the current room is requested only while logged in;
        // the result arrives in reconnectSuccess.
        if (messageEvent.getCode() == 131412) {
            if (messageEvent.getCode() == 131412 && LoginChecker.isLoggedIn()) {
                presenter.reconnect(RoomBaseNew.getInstance().getRoomId());
            }
        }
    }


    /**
     * 进入房间成功
     */
    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        // The field is stored before the helper runs because the helper reads the background,
        // identity and favourite flag from the field, not from its parameter.
        enterRoomResponse = response;
        setEnterRoomSuccess(response);
    }

    /**
     * Shared by enterRoomSuccess and reconnectSuccess, so a reconnect repaints the header,
     * recomputes the role and pushes fresh data into all three fragments.
     */
    private void setEnterRoomSuccess(EnterRoomResponse response) {
        tvTitle.setText(response.getRoom_detail().getRoom_name());
        tvRoomInfo.setText("房间" + response.getRoom_detail().getRoom_online_count() + "人,  礼物" + response.getRoom_detail().getGift_num());
        if (enterRoomResponse.getRoom_detail().getRoom_background() != null)
            ImageLoader.loadCenterCropImage(this, imgBg, enterRoomResponse.getRoom_detail().getRoom_background());
        // Only "house_admin" gets role 1; "admin" and every other identity get 2, so admins play
        // the stream instead of publishing.
        if ("house_admin".equals(enterRoomResponse.getIdentity())) {
            zegoRole = 1;
        } else if ("admin".equals(enterRoomResponse.getIdentity())) {
            zegoRole = 2;
        } else {
            zegoRole = 2;
        }
        fragment.setData(response);
        chatFragment.setData(response);
        onlineFragment.setData(response);
        isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
        // Example: is_collection "0" shows the favourite button, "1" hides it.
        if (isCollection != null && Integer.parseInt(isCollection) > 0) {
            tvCollecttion.setVisibility(View.GONE);
        } else {
            tvCollecttion.setVisibility(View.VISIBLE);
        }
        // This runs when the room data is fetched and on every reconnect, because both paths end
        // up in this method.
        VideoMicManager.getInstance().loginRoom(response);
        showSmashEgg(response);
    }

    /**
     * Runs on every entry: the usual one with the "0x025" extra, a fetched entry and a reconnect.
     */
    private void showSmashEgg(EnterRoomResponse response) {
        // The user info request is asynchronous, so the egg entry appears only after it returns; a
        // null reply leaves the entry as it was.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void success(UserInfoResponse userInfo) {
                if (userInfo != null) {
                    // Shown only when the egg feature is open (value 1) and the user's level is at
                    // least the required level; for example, level 5 against a requirement of 10
                    // hides it.
                    if (response.getEgg().getOpen() == 1 && userInfo.getLevel() >= response.getEgg().getUser_level())
                        smashEgg.setVisibility(View.VISIBLE);
                    else
                        smashEgg.setVisibility(View.GONE);
                }
            }
        });
        // Setting the listener on every call replaces the earlier one, so repeated entries do not
        // stack launches.
        smashEgg.setOnClickListener(v -> {
            launchActivity(SmashEggActivity.class);
        });
    }

    @Override
    public void getShareUserInfo(UserInfoResponse response) {
        // Kept for the menu dialog, which receives it as the media URL for sharing.
        shareUrl = response.getShare_url();
    }

    /**
     * Stops messaging and streaming right away, but finishing is delayed 500 ms, so the room exit
     * and the heartbeat switch below run before the screen closes.
     */
    @Override
    public void leaveRoomSuccess() {
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        // Role 1 publishes, so it stops the preview and the publishing; other roles only played
        // the room stream and stop that stream by its id.
        if (zegoRole == 1) {
            //是主播，关闭推流，停止预览
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {   //不是主播，停止拉流
            if (enterRoomResponse != null)
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());
        }
        ZGManager.getInstance().loginOutRoom();  //退出房间
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, 500);
        RoomBaseNew.getInstance().exitAudioRoom();
        HeartbeatManager.stopHeartbeat();
        // After the old heartbeat stops, a new one starts with room id "0", the same value
        // receiveEvent compares against.
        HeartbeatManager.startHeartbeat("0");
    }

    @Override
    public void leaveRoomFail() {
        // On failure the messaging and stream teardown is left to onDestroy; the room is still
        // exited and the heartbeat reset as on success.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
        RoomBaseNew.getInstance().exitAudioRoom();
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
    }

    @OnClick(R.id.tv_collection)
    void setIsCollection() {
        // The click always sends a save request; collectionSuccess then updates the button and the
        // flag from its isCollect argument.
        presenter.setCollectionRoom(true, "save", "room", RoomBaseNew.getInstance().getRoomId());
    }

    //收藏
    @Override
    public void collectionSuccess(boolean isCollect) {
        // Keeps isCollection in step with the button, so the next menu opens with the right
        // favourite state.
        if (isCollect) {
            tvCollecttion.setVisibility(View.GONE);
            ToastUtil.logInfo("收藏房间成功");
            isCollection = "1";
        } else {
            tvCollecttion.setVisibility(View.VISIBLE);
            ToastUtil.logInfo("取消收藏成功");
            isCollection = "0";
        }
    }

    @Override
    public void reconnectSuccess(EnterRoomResponse response) {
        // Same handling as a first entry: the new room data replaces the old, and the fragments
        // and the video room login are refreshed.
        enterRoomResponse = response;
        setEnterRoomSuccess(response);
    }

    /**
     * 返回
     */
    @OnClick(R.id.img_back)
    public void back() {
        sendBackChange();
    }

    /**
     * Back and minimize only finish the activity; the room is not exited here, and onDestroy
     * performs the stream and messaging teardown.
     */
    private void sendBackChange() {
        finish();
    }

    /**
     * 弹出菜单
     */
    private ReportActionListener reportMenuClickCallback = new ReportActionListener() {
        @Override
        public void clickType(String s) {
            // Reports target the room host; a preset type is sent as both the type and the reason.
            String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
            presenter.report(userId, s, s);
        }

        @Override
        public void clickOther() {
            // The free-text option opens a second dialog whose type and reason are sent as
            // entered, again against the room host.
            ReportOtherDialog reportOtherDialog = new ReportOtherDialog(SinglePlayerLiveVideoActivity.this);
            reportOtherDialog.setListener(new ReportOtherListener() {
                @Override
                public void reportOther(String type, String reason) {
                    String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                    presenter.report(userId, type, reason);
                }
            });
            reportOtherDialog.show();
        }
    };

    @OnClick(R.id.menu)
    void menuClick() {
        // The dialog gets the share URL and the favourite flag before it is shown; shareUrl is
        // null until getShareUserInfo has run.
        SingleMenuDialog dialog = new SingleMenuDialog(this);
        dialog.setOutSideDismiss(true);
        dialog.setPopupGravity(Gravity.BOTTOM);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        dialog.setMediaUrl(shareUrl);
        dialog.setCollectionVisible(isCollection); //标记收藏按钮
        dialog.showPopupWindow();
        dialog.setMenuListener(new SingleMenuDialog.MenuActionListener() {
            @Override
            public void report() {
                ReportMenuDialog reportMenuDialog = new ReportMenuDialog(SinglePlayerLiveVideoActivity.this);
                reportMenuDialog.setListener(reportMenuClickCallback);
                reportMenuDialog.show();
            }

            @Override
            public void minimize() {
                sendBackChange();
            }

            /**
             * 退出房间
             */
            @Override
            public void exitRoom() {
                // Requests leaving the current room and sends event 11114 at once, without waiting
                // for the leave result.
                SinglePlayerLiveVideoActivity.this.presenter.leaveRoom(RoomBaseNew.getInstance().getRoomId());
                EventBusUtil.sendEvent(new MessageEvent(11114));
            }

            @Override
            public void heartValue() {
                // Forwarded to the video fragment, which owns the heart value display.
                fragment.clickHeartValue();
            }

            @Override
            public void cancelCollection() {

            }
        });
    }

    @Override
    public void systemMessage(SystemMessageEntity message) {

    }

    @Override
    public void sessionMessage(SessionMessageEntity message) {

    }

    /**
     * Rebuilds a gift notice as a chat row: the sender is copied with empty identity and level,
     * the numeric user id becomes a string, and only the first recipient is kept.
     */
    @Override
    public void giftMessage(SendGiftMessage message) {
        ChatMultiMessage temp = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        fromAccountBean.setIdentity("");
        fromAccountBean.setLevel("");
        fromAccountBean.setUser_avatar(message.getData().getFrom_account().getUser_avatar());
        fromAccountBean.setUser_id(message.getData().getFrom_account().getUser_id() + "");
        fromAccountBean.setUser_nickname(message.getData().getFrom_account().getUser_nickname());
        dataBean.setFrom_account(fromAccountBean);
        dataBean.setTo_account(message.getData().getTo_account().get(0));
        dataBean.setGift(message.getData().getGift());
        // The online count comes from the stored room data and the gift count from the message, so
        // the header shows the latest gift total.
        if (enterRoomResponse != null)
            tvRoomInfo.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  礼物" + message.getData().getRoom().getGift_num());
        temp.setMsg(message.getMsg());
        temp.setType(message.getType());
        temp.setData(dataBean);
        // The row is added to both fragments and each scrolls to the new item count, the position
        // just past the last row, so the newest entry comes into view.
        if (fragment != null) {
            fragment.getMessageAdapter().addData(temp);
            if (fragment.getLayoutManager() != null)
                fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                        Integer.MIN_VALUE);
        }
        if (chatFragment != null) {
            chatFragment.getMessageAdapter().addData(temp);
            if (chatFragment.getLayoutManager() != null)
                chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                        Integer.MIN_VALUE);
        }
        // An empty animation URL skips playback; otherwise the file is decoded and played once,
        // clearing after it stops, and a failed decode is ignored.
        if (!message.getData().getGift().getSvga().isEmpty()) {
            try {
                svgaParser.decodeFromURL(new URL(message.getData().getGift().getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        final SVGADrawable drawable = new SVGADrawable(videoItem);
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
                // A malformed URL is only logged, so the chat row stays and just the animation is
                // skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void textMessage(ChatTextMessage message) {
        // The && pairs bind before the ||, so a message is handled when either its top-level room
        // id or its data room id matches the current room; anything else is ignored.
        if (!TextUtils.isEmpty(message.getRoom_id()) && message.getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())
                || !TextUtils.isEmpty(message.getData().getRoom_id()) && message.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
            switch (message.getType()) {
                case "send_room_chat":
                    Log.d("textMessage", message.toString() + "=message");
                    ChatMultiMessage temp = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                    if (message.getData().getFrom_account() != null)
                        dataBean.setFrom_account(message.getData().getFrom_account());
                    // The row is typed as an ordinary chat line; the sender is set only when
                    // present.
                    temp.setType("send_room_chat");
                    temp.setMsg(message.getMsg());
                    temp.setData(dataBean);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(temp);
                        if (fragment.getLayoutManager() != null)
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(temp);
                        if (chatFragment.getLayoutManager() != null)
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    break;
                case "join":
                    ChatMultiMessage temp2 = new ChatMultiMessage();
                    ChatMultiMessage.DataBean dataBean2 = new ChatMultiMessage.DataBean();
                    dataBean2.setFrom_account(message.getData().getFrom_account());
                    // Join notices are shown with the chat-line type, so the fragments render them
                    // like ordinary messages.
                    temp2.setType("send_room_chat");
                    temp2.setMsg(message.getMsg());
                    temp2.setData(dataBean2);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(temp2);
                        if (fragment.getLayoutManager() != null)
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(temp2);
                        if (chatFragment.getLayoutManager() != null)
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    break;
                // Admin grant and revoke notices become system rows whose text is the target's
                // nickname plus a fixed suffix.
                case "room_admin":
                    ChatMultiMessage msg = new ChatMultiMessage();
                    ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
                    data.setTo_account(message.getData().getTo_account());
                    data.setType("system_msg");
                    msg.setType("system_msg");
                    msg.setData(data);
                    msg.setMsg(message.getData().getTo_account().getUser_nickname() + " 被设为管理员");
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(msg);
                        if (fragment.getLayoutManager() != null)
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(msg);
                        if (chatFragment.getLayoutManager() != null)
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    break;
                case "cancel_room_admin":
                    ChatMultiMessage cancelmsg = new ChatMultiMessage();
                    ChatMultiMessage.DataBean cancelData = new ChatMultiMessage.DataBean();
                    cancelData.setTo_account(message.getData().getTo_account());
                    cancelData.setType("system_msg");
                    cancelmsg.setType("system_msg");
                    cancelmsg.setData(cancelData);
                    cancelmsg.setMsg(message.getData().getTo_account().getUser_nickname() + " 被取消管理员");
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(cancelmsg);
                        if (fragment.getLayoutManager() != null)
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(cancelmsg);
                        if (chatFragment.getLayoutManager() != null)
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    break;
                // The kick notice is shown to everyone, and when the kicked user id equals the
                // logged-in user id this screen shows a toast and closes.
                case "kick":
                    ChatMultiMessage kickMessage = new ChatMultiMessage();
                    ChatMultiMessage.DataBean kickData = new ChatMultiMessage.DataBean();
                    kickData.setFrom_account(message.getData().getFrom_account());
                    kickData.setTo_account(message.getData().getTo_account());
                    kickMessage.setType("system_msg");
                    kickMessage.setMsg(message.getData().getTo_account().getUser_nickname() + " " + message.getMsg());
                    kickMessage.setData(kickData);
                    if (fragment != null) {
                        fragment.getMessageAdapter().addData(kickMessage);
                        if (fragment.getLayoutManager() != null)
                            fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (chatFragment != null) {
                        chatFragment.getMessageAdapter().addData(kickMessage);
                        if (chatFragment.getLayoutManager() != null)
                            chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                    Integer.MIN_VALUE);
                    }
                    if (UserManager.getInstance().getUserId().equals(kickData.getTo_account().getUser_id())) {
                        ToastUtil.logInfo("你已被踢出房间!");
                        finish();
                    }
                    break;
                case "on_line":
                    if (message.getData() != null) {
                        // The online count goes only to the video fragment; the header text is not
                        // changed here.
                        fragment.setOnlineNum(message.getData().getNum());
                    }
                    break;
                case "close_room":
                    ToastUtil.logInfo("直播间已关闭!");
                    finish();
                    break;
                case "leave":
                    LogUtils.log("leave" + message.getData().getSeat_num());
                    LogUtils.log("leave" + message.getData().getNum());
                    // The seat number from the message is shifted by one before it is passed on;
                    // for example, seat_num 0 becomes 1.
                    VideoMicManager.getInstance().seatDown(message.getData().getSeat_num() + 1);
                    break;
                case "start_interaction":
                    ChatMultiMessage interactionmsg = new ChatMultiMessage();
                    ChatMultiMessage.DataBean interactionData = new ChatMultiMessage.DataBean();
                    SendGiftMessage.DataBean.ToAccountBean toAccountBean = new SendGiftMessage.DataBean.ToAccountBean();
                    toAccountBean.setUser_avatar(message.getData().getUser_avatar());
                    toAccountBean.setUser_nickname(message.getData().getUser_nickname());
                    toAccountBean.setUser_id(message.getData().getUser_id());
                    interactionData.setTo_account(toAccountBean);
                    interactionmsg.setType("interaction");
                    // Rule types other than "emoji" and "rand_row" add nothing.
                    switch (message.getData().getRule_type()) {
                        // An emoji always plays on the video mic and the host view; a chat row is
                        // added only when is_screen is "Y".
                        case "emoji":
                            VideoMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getImage());
                            if (fragment != null)
                                fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getValue());
                            if (message.getData().getIs_screen().equals("Y")) {
                                interactionmsg.setMsg("互动: " + message.getData().getUser_nickname() + " 发送了" + message.getData().getName());
                                if (fragment != null) {
                                    fragment.getMessageAdapter().addData(interactionmsg);
                                    if (fragment.getLayoutManager() != null)
                                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                                Integer.MIN_VALUE);
                                }
                                if (chatFragment != null) {
                                    chatFragment.getMessageAdapter().addData(interactionmsg);
                                    if (chatFragment.getLayoutManager() != null)
                                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                                Integer.MIN_VALUE);
                                }
                            }
                            break;
                        case "rand_row":
                            // A random result is shown only when is_screen is "Y", and the row
                            // text includes the rolled value.
                            if (message.getData().getIs_screen().equals("Y")) {
                                interactionmsg.setMsg("互动: " + message.getData().getUser_nickname() + " " + message.getData().getName() + "结果为【" + message.getData().getValue() + "】");
                                VideoMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getImage());
                                fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getImage());
                                MultiMicManager.getInstance().interactionFace(message.getData().getUser_id() + "", message.getData().getImage());
                                fragment.hostEmoji(message.getData().getUser_id() + "", message.getData().getImage());
                                if (fragment != null) {
                                    fragment.getMessageAdapter().addData(interactionmsg);
                                    if (fragment.getLayoutManager() != null)
                                        fragment.getLayoutManager().scrollToPositionWithOffset(fragment.getMessageAdapter().getData().size(),
                                                Integer.MIN_VALUE);
                                }
                                if (chatFragment != null) {
                                    chatFragment.getMessageAdapter().addData(interactionmsg);
                                    if (chatFragment.getLayoutManager() != null)
                                        chatFragment.getLayoutManager().scrollToPositionWithOffset(chatFragment.getMessageAdapter().getData().size(),
                                                Integer.MIN_VALUE);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * This overload, not the Activity finish(), receives bus events on the main thread, and it
     * closes the screen only for code 1111.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void finish(MessageEvent<String> stringMessageEvent) {
        if (stringMessageEvent.getCode() == 1111) {
            this.finish();
        }
    }

    @Override
    public void receiveStickyEvent(MessageEvent messageEvent) {
        super.receiveStickyEvent(messageEvent);
    }

    /**
     * System back follows the same path as the back icon.
     */
    @Override
    public void onBackPressed() {
        sendBackChange();
    }

    @Override
    public void onDestroy() {
        // The screen monitor is stopped first so no heartbeat restart can fire after teardown
        // begins.
        screenListener.stop();
        returnSingle = false;
        PreferenceStore.removeKeySync(this, "audio_room_id");
        super.onDestroy();
        ImManager.getInstance().removeMessageCallback(presenter);
        ImManager.getInstance().removeChatCallback(presenter);
        EventBus.getDefault().removeAllStickyEvents();
        // The same role-based stream stop as leaveRoomSuccess runs here, so every way of closing
        // the screen ends the stream and logs out of the Zego room.
        if (zegoRole == 1) {
            //是主播，关闭推流，停止预览
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {
            //不是主播，停止拉流
            if (enterRoomResponse != null)
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());
        }
        ZGManager.getInstance().loginOutRoom();  //退出房间
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registers this screen on the event bus, which the finish(MessageEvent) subscriber and
        // receiveEvent depend on.
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_single_player_live_video;
    }

    @Override
    public void luckyBagMessage(LuckyBagMessage data) {
    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage msg) {
    }

    @Override
    public void rechargewelfare(RechargeWelFareMessage rechargeWelFareMessage) {
    }

    @Override
    public void unreadMsgNum(UnReadMsgNumMessage data) {
    }

    @Override
    public void redPacdketMessage(SessionMessageEntity data) {
    }

    @Override
    public void reportSuccess() {

    }

    /**
     * Serves pages straight from the fragments list, so the page count and order follow that list:
     * chat, video, online.
     */
    class SingleVideoPagerAdapter extends FragmentStatePagerAdapter {
        public SingleVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
