/*
 * Runs the screen of a multi-seat voice room: the host seat, eight guest mic seats, the public
 * chat list, a strip that slides entry effects across the screen, two banners, and the bottom
 * control bar. `init` builds the chat adapter and layout manager, then passes the
 * `EnterRoomResponse` from the activity intent to `setData`. `setData` logs into the Zego room
 * through `RoomBaseNew`, binds the seat layouts through `MultiMicManager` and fills in the host
 * views. After that, Zego stream and sound-level callbacks start and stop playback and drive the
 * ripple and wave animations. Taps go to `MultiPlayerAudioLiveNewPresenter`, and its results come
 * back through the contract's View methods such as `seatUpSuccess` and `getRoomDetail`.
 * `mEnterRoomResponse` is edited in place whenever the host changes, and the stored
 * "enable_speaker", "host_mic_tag" and "play_status" values tie together the mic state seen by
 * taps and by sound-level callbacks.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.RoomRankActivity;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.adapter.EffectScrollAdapter;
import com.live.jk.home.adapter.RoomBannerAdapter;
import com.live.jk.home.adapter.RoomEggViewPagerAdapter;
import com.live.jk.home.adapter.RoomSmashBannerAdapter;
import com.live.jk.home.contract.fragment.MultiPlayerAudioNewLiveContract;
import com.live.jk.home.entity.ImageDataBean;
import com.live.jk.home.entity.InviteBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.music.controller.helper.ZegoPlayerHelper;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLiveNewPresenter;
import com.live.jk.home.views.activity.InviteSeatUpActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomGiftFlowActivity;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.home.views.activity.SpecialOfferActivity;
import com.live.jk.home.views.ui.HeartDialog;
import com.live.jk.home.views.ui.MsgBottomDialong;
import com.live.jk.home.views.ui.PlantTreesPupop;
import com.live.jk.home.views.ui.RoomMsgSendPupop;
import com.live.jk.home.views.ui.UserCardPupop;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGLiveRoomFactory;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPlayHelper;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.smashEgg.views.SendBagGiftRecordPupop;
import com.live.jk.smashEgg.views.SmashEggPopup;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.live.jk.widget.InteractionPagerLayout;
import com.live.jk.widget.MicOptDialog;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.SingleSetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.RotateYTransformer;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;
import unnamed.HeartbeatManager;
import unnamed.ConfirmDialog;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GiftDialog;
import unnamed.ImageAnimations;
import unnamed.InteractionDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.LogUtils;
import unnamed.MessageEvent;
import unnamed.BaseFragment;
import unnamed.PersonalDialog;
import unnamed.PreferenceStore;
import unnamed.CommonDialog;
import unnamed.SoftKeyboardPopup;
import unnamed.SoftKeyboardWatcher;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import unnamed.WeakHandler;
import unnamed.DismissAnimator;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * `init` registers this fragment as the Zego room callback and the sound-level callback.
 * `onDestroy` clears both only when `RoomBaseNew` has no room id, so while a room id is set,
 * stream and sound-level events keep arriving here.
 */
public class MultiPlayerAudioLiveNewFragment extends BaseFragment<MultiPlayerAudioLiveNewPresenter> implements ViewTreeObserver.OnGlobalLayoutListener, WeakHandler.MessageListener, GiftDialog.SendCallback, PersonalDialog.SeatActionListener, PersonalDialog.RoomDialogListener, MultiPlayerAudioNewLiveContract.View, RoomMsgSendPupop.MsgSendCallback, ImManager.SinglePlayerLiveVideoCallback, iMessageCallback, InteractionPagerLayout.PagerListener, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback, OnBannerListener, IZegoSoundLevelCallback, IZegoRoomCallback {
    private static final String TAG = "MultiPlayerAudioLiveFra";

    private PersonalDialog userInfoDialog;
    /**
     * 消息数据
     */
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    /**
     * 底部操作栏
     */
    @BindView(R.id.rbl)
    public RoomBottomLayout roomBottomLayout;
    /**
     * Created on each `getInteractionSuccess` and dismissed in `roomLayoutGiftClickCallback`, so
     * it must exist before an item in it can be picked.
     */
    private InteractionDialog dialog;
    /**
     * Created lazily by `sendTrueGift` or `userInfDialogClickSendGift`, with this fragment as its
     * send callback, then reused for every later gift flow. The send-success callbacks write the
     * new balance into it.
     */
    private GiftDialog giftDialog;
    /**
     * 主持人信息
     */
    @BindView(R.id.host_mic)
    ImageView imgHostMic;
    @BindView(R.id.iv_room_avatar_audio_live)
    RoundedImageView ivAvatar;
    @BindView(R.id.multiAudioHostName)
    TextView tvHostName;
    @BindView(R.id.rl_heart_radius_bg)
    RelativeLayout rl_heart_radius_bg;
    /**
     * 麦位信息
     */
    @BindView(R.id.ml1)
    AudioMicLayout ml1;
    @BindView(R.id.ml2)
    AudioMicLayout ml2;
    @BindView(R.id.ml3)
    AudioMicLayout ml3;
    @BindView(R.id.ml4)
    AudioMicLayout ml4;
    @BindView(R.id.ml5)
    AudioMicLayout ml5;
    @BindView(R.id.ml6)
    AudioMicLayout ml6;
    @BindView(R.id.ml7)
    AudioMicLayout ml7;
    @BindView(R.id.ml8)
    AudioMicLayout ml8;
    /**
     * 消息输入发送
     */
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    /**
     * Keyboard-height popup shown in `init` and dismissed in `onDestroy`. It reports keyboard
     * height changes to `msgSendLayout` so the input bar can sit above the keyboard.
     */
    private SoftKeyboardPopup heightProvider;

    @BindString(R.string.chat_tips)
    String chatTips;
    private List<ChatMultiMessage> messageList;
    private RoomUserInfoResponse roomUserInfoResponse;     //个人资料和管理信息
    /**
     * Last result of `getRoomDetail`. The room-info and gift-flow actions in `clickSetting` read
     * it, so a room detail response must have arrived before gift flow is opened.
     */
    private RoomDetailResponse roomDetailResponse;
    /**
     * Created in `init` with this fragment as listener. It schedules `scrollRunnable`, which
     * starts each slide of the entry-effect strip.
     */
    private WeakHandler weakHandler;
    private RoomSmashBannerAdapter roomSmashBannerAdapter;
    @BindView(R.id.svg_audio_live_room)
    SVGAImageView svg_audio_live_room;

    private ChatMultiMessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;

    private boolean isShowHost = false;
    private String titleName;
    private String roomAvatar;
    private int roomOnline;
    /**
     * Room data read from the activity intent in `init`. It is passed to `setData` and given to
     * every `SmashEggPopup` opened from the egg image or banner.
     */
    private EnterRoomResponse roomResponse;
    /**
     * Set by the room-settings action so the next `getRoomDetail` result opens the settings
     * screen. `getRoomDetail` clears it after every response, so only one screen opens per
     * request.
     */
    private boolean isRoomSet = false;
    private boolean isSwitchPager = false;
    private String shareUrl;
    private String roomLable;
    private String mRoomCover;
    private String mRoomBackground;
    private boolean isExit = false;
    /**
     * Queue shown by the effect strip. The head is the entry that is animating; `dimissAnimation`
     * removes it after it slides out, and the strip hides when the queue empties.
     */
    List<ChatMultiMessage> mEffectList = new ArrayList<>();
    /**
     * Holds effects that arrive while the strip is animating. They are appended to `mEffectList`
     * only after the current slide-out ends, so a run in progress is not reset.
     */
    List<ChatMultiMessage> mJoinEffectList = new ArrayList<>();
    private TranslateAnimation translateAnimation1;
    private EffectScrollAdapter effectScrollAdapter;
    /**
     * Only picks the toast and icon in `clickSpeaker`. It starts true, so the first tap shows the
     * speaker-off state.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Despite its name, this tracks mic opening. It is copied to the stored "enable_speaker" flag,
     * which `clickMic`, `setMicChange` and `onCaptureSoundLevelUpdate` read instead of this field.
     */
    private boolean enableSpeaker = false;
    private boolean isOwner = false;
    /**
     * True when the current user's id equals the room's host user id. Every method that changes
     * it, except `enterRoomSuccess` and `hostUpdateSeatDown`, also pushes it to
     * `MultiMicManager.setHost`. `update` and the user card read it to choose host-only options.
     */
    private boolean isHost = false;
    /**
     * Stream ids started by `startPlay` and `setStreamUpdated`. When a stream is deleted, playback
     * is stopped only if its id is in this list.
     */
    private List<String> playStreamIDs = new ArrayList<>();
    @BindView(R.id.room_banner)
    Banner roomBanner;
    /**
     * Set by `clickHost` and cleared by `update` on a seat tap. `setSeatDownChange` uses it to
     * choose between host seat-down and guest seat-down.
     */
    private boolean isHostClick = false;
    private boolean isHostSeatDown = false;
    /**
     * The host activity, cast in `onAttach`. The seat-down callbacks notify it so it can close its
     * own dialogs.
     */
    private OnDissMissListener mEventListener;
    /**
     * Derived from the identity string: "house_admin" gives owner, "admin" gives manager, and
     * anything else, including null, gives audience.
     */
    private RoomRole role;
    /**
     * Central room state shared by almost every method. Host changes overwrite its host id,
     * nickname and avatar in place instead of fetching a new response.
     */
    public EnterRoomResponse mEnterRoomResponse;
    /**
     * Last all-bag gift message. Tapping a "system_bag_msg" row opens its gift details only after
     * one of these has arrived.
     */
    private SendBagGiftMessage mSendBagGiftMessage;
    private List<ChatMultiMessage> mChatList;      //初始化的聊天信息集合
    /**
     * The seat layout an audience member last tapped with index 0. `seatDownSuccess` clears its
     * anchor.
     */
    private AudioMicLayout currentVideoMicLayout;
    private List<ImageView> eggList;
    @BindView(R.id.smash_egg_viewpage)
    ViewPager smash_egg_viewpage;

    /**
     * Adapter of `egg_banner`. It starts empty in `getEggBanner`, is filled by
     * `finishBannerRefresh`, and `OnBannerClick` reads the tapped item from it.
     */
    private RoomBannerAdapter bannerAdapter;
    @BindView(R.id.img_emoji)
    SVGAImageView imgEmoji;         //主持人动态表情
    private HeartDialog mHeartDialog;
    private ChatTextMessage.DataBean.FromAccountBean mFromAccountHostBean;

    @BindView(R.id.effect_recycle)
    RecyclerView effect_recycle;

    @BindView(R.id.rl_multi_player_audio_contain)
    RelativeLayout rlMultiPlayAudioContain;

    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;

    @BindView(R.id.iv_small_icon)
    ImageView ivSmallIcon;

    @BindView(R.id.iv_wave)             //主持人麦位动态背景
            SVGAImageView ivHostWave;

    @BindView(R.id.iv_headwear)     //主持人头像框动画
            SVGAImageView imgHostHeadWear;

    @BindView(R.id.egg_banner)
    Banner egg_banner;
    /**
     * Unread count behind the message dot. Session and system messages and `setMsgChage` add one
     * each; `msgCount` and `setUnReadMsgChage` reset it when given zero.
     */
    int msgcount = 0;
    /**
     * Created and initialised in `init`. `playSvga` and `playSvgaAvater` decode through it, so
     * they need `init` to have run first.
     */
    private SVGAParser svgaParser;
    /**
     * Asset names for the default host wave. `randomSample` adds one entry when the list is empty.
     */
    private ArrayList<String> samples = new ArrayList<>();

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * One-row horizontal layout for the effect strip, set up in `init`.
     */
    private StaggeredGridLayoutManager staggerlayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen here, before any `OnlineBean` is posted, for `setCardDialog` to
        // receive events. It happens only when the base class's `isRegisterEventBus` returns true.
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    public void setTotalGiftNum(String totalSendGiftNum) {
        if (tvGiftCount != null) {
            // The count arrives as text and is parsed as an int, so a non-numeric value throws
            // `NumberFormatException`. The view check covers calls made before or after view
            // binding.
            tvGiftCount.setText(TextUtil.formatCount(Integer.parseInt(totalSendGiftNum)));
        }
        new Point(11, 11);
    }


    //房间的连接
    public void setConnectData(EnterRoomResponse response) {
        mEnterRoomResponse = response;
        // Login is asynchronous. An error code of 0 plays every stream the room already has; any
        // other code only shows a toast. `mEnterRoomResponse` is assigned first because
        // `startPlay` compares each stream id with its host id.
        RoomBaseNew.getInstance().login(mEnterRoomResponse, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                if (errorCode == 0) {
                    startPlay(zegoStreamInfos);
                } else {
                    ToastUtil.logInfo("\u767b\u5f55\u623f\u95f4\u5931\u8d25");
                }
            }
        });

        // `setWelcomWord` adds to `messageAdapter` and scrolls `layoutManager`, so this method
        // must not run before `init` has created them.
        setWelcomWord(response);

        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        // The role is computed here so `attachView` gets it. It is computed again at the end of
        // the method together with the settings button.
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
        }
        // Binds the eight seat layouts in order `ml1` to `ml8` to `MultiMicManager`, which then
        // calls back into `update` and the user-card listeners on this fragment.
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        //房间信息
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        roomLable = mEnterRoomResponse.getRoom_detail().getRoom_label();
        // The label, cover and background are stored as well as kept in fields. `clickSetting` and
        // `getRoomDetail` read the stored values back, so a value saved elsewhere takes precedence
        // over these fields.
        PreferenceStore.getInstance().putString("room_lable_id", roomLable);
        mRoomCover = mEnterRoomResponse.getRoom_detail().getRoom_cover();
        PreferenceStore.getInstance().putString("room_default_cover", mRoomCover);
        mRoomBackground = mEnterRoomResponse.getRoom_detail().getRoom_background();
        PreferenceStore.getInstance().putString("room_background", mRoomBackground);

        //麦位信息
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            if (mEnterRoomResponse.getRoom_host_user().getGift_num() != null) {
                // The host's gift total arrives as a string and is parsed as an int; for example
                // "1500" goes through `TextUtil.formatCount` before display.
                tvGiftCount.setText(TextUtil.formatCount(Integer.parseInt(mEnterRoomResponse.getRoom_host_user().getGift_num())));
            }
            if (mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            }
            // A host user object with a null nickname means the host seat is empty. The
            // placeholder label and image are shown, the mic icon is hidden, the gift count is
            // zeroed, and interaction and mic are hidden from the bottom bar.
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                if (tvHostName != null) {
                    tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
                }
                if (ivAvatar != null) {
                    ImageLoader.loadPlaceholderAndErrorImage(activity, ivAvatar);
                }
                if (imgHostMic != null) {
                    imgHostMic.setVisibility(View.GONE);
                    imgHostMic.setImageResource(R.drawable.ic_mic);
                }

                if (tvGiftCount != null) {
                    tvGiftCount.setText("0");
                }
                if (roomBottomLayout != null) {
                    roomBottomLayout.hideInteraction();
                    roomBottomLayout.hideMic();
                }
            } else {
                tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
                ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
                imgHostMic.setVisibility(View.VISIBLE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
            // The headwear's static image is loaded first, then its SVGA animation, which loops
            // forever, replaces it once decoded.
            if (mEnterRoomResponse.getRoom_host_user().getHeadwear() != null) {
                if (imgHostHeadWear != null) {
                    imgHostHeadWear.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, mEnterRoomResponse.getRoom_host_user().getHeadwear().getImage());
                playSvgaAvater(mEnterRoomResponse.getRoom_host_user().getHeadwear().getSvga(), imgHostHeadWear);
            } else {
                if (imgHostHeadWear != null) {
                    imgHostHeadWear.setVisibility(View.GONE);
                }
            }
        } else {
            //没有主持人
            ViewVisibilityUtil.setGone(ivHostWave);
            tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
            MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            imgHostMic.setVisibility(View.GONE);
            imgHostMic.setImageResource(R.drawable.ic_mic);
            if (roomBottomLayout != null) {
                roomBottomLayout.hideInteraction();
                roomBottomLayout.hideMic();
            }

            ImageLoader.loadPlaceholderAndErrorImage(activity, ivAvatar);

            tvGiftCount.setText("0");
            imgHostHeadWear.setVisibility(View.GONE);
        }
        mRoomCover = mEnterRoomResponse.getRoom_detail().getRoom_cover();

        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        if (msgSendLayout != null) {
            msgSendLayout.setup(activity, this);
        }
        // `isHost` is updated only when the room reports a host id. With a null id, it keeps its
        // previous value.
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                //显示主持人
                isHost = true;
                MultiMicManager.getInstance().setHost(isHost);
            } else {
                isHost = false;
                MultiMicManager.getInstance().setHost(isHost);
            }
        }

        // Compares against the possibly null host id. `equals(null)` is false, so a room without a
        // host id takes the audience branch.
        if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            setHostSeatUp();
        } else if (roomBottomLayout != null) {
            // Audience members who already hold a mic seat see the interaction button with the mic
            // shown closed; the others have it hidden.
            if (MultiMicManager.getInstance().audienceIsMicOn()) {
                roomBottomLayout.showInteraction();
                roomBottomLayout.closeMicWithTip();
            } else {
                roomBottomLayout.hideInteraction();
            }
        }
        // `roomBottomLayout` is not null-checked here, so this method requires bound views. Only
        // owner and manager see the settings entry.
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
            roomBottomLayout.setSettingVisible(true);
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
            roomBottomLayout.setSettingVisible(true);
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
            roomBottomLayout.setSettingVisible(false);
        }

    }

    private List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> mRoomUserLabel;

    /**
     * Converts server label beans into chat-message label beans. A null or empty list leaves the
     * labels from an earlier call in place. `setWelcomWord` and `setEnterRoom` copy these labels
     * into the messages they build.
     */
    public void setUserLabel(List<RoomUserLabelBean> roomUserLabelBean) {
        if (roomUserLabelBean != null && roomUserLabelBean.size() > 0) {
            mRoomUserLabel = new ArrayList<>();
            for (int i = 0; i < roomUserLabelBean.size(); i++) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                userLabelBean.setSign(roomUserLabelBean.get(i).getSign());
                userLabelBean.setSign_image(roomUserLabelBean.get(i).getSign_image());
                userLabelBean.setSign_text(roomUserLabelBean.get(i).getSign_text());
                mRoomUserLabel.add(userLabelBean);
            }
        }
    }

    /**
     * Same flow as `setConnectData`, but it adds an entry message instead of the welcome word, and
     * fewer views are null-checked, so the views must be bound.
     */
    public void setData(EnterRoomResponse response) {
        mEnterRoomResponse = response;

        RoomBaseNew.getInstance().login(mEnterRoomResponse, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                Log.d("onLoginCompletion", i + "=i");
                if (i == 0) {
                    startPlay(zegoStreamInfos);
                } else {
                    ToastUtil.logInfo("\u767b\u5f55\u623f\u95f4\u5931\u8d25");
                }
            }
        });

        // Adds the "entered room" chat line for the current user and, unless the room is
        // minimized, queues it for the effect strip. `init` relies on that queue entry to start
        // the strip animation.
        setEnterRoom(response);

        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        //房间信息
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        roomLable = mEnterRoomResponse.getRoom_detail().getRoom_label();
        PreferenceStore.getInstance().putString("room_lable_id", roomLable);
        mRoomCover = mEnterRoomResponse.getRoom_detail().getRoom_cover();
        PreferenceStore.getInstance().putString("room_default_cover", mRoomCover);
        mRoomBackground = mEnterRoomResponse.getRoom_detail().getRoom_background();
        PreferenceStore.getInstance().putString("room_background", mRoomBackground);

        //麦位信息
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            if (mEnterRoomResponse.getRoom_host_user().getGift_num() != null) {
                tvGiftCount.setText(TextUtil.formatCount(Integer.parseInt(mEnterRoomResponse.getRoom_host_user().getGift_num())));
            }
            if (mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            }
            // Here headwear is handled before the nickname check, so a host seat with headwear but
            // no nickname still shows the headwear.
            if (mEnterRoomResponse.getRoom_host_user().getHeadwear() != null) {
                imgHostHeadWear.setVisibility(View.VISIBLE);
                ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, mEnterRoomResponse.getRoom_host_user().getHeadwear().getImage());
                playSvgaAvater(mEnterRoomResponse.getRoom_host_user().getHeadwear().getSvga(), imgHostHeadWear);
            }
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
                ImageLoader.loadPlaceholderAndErrorImage(getContext(), ivAvatar);
                imgHostMic.setVisibility(View.GONE);
                imgHostMic.setImageResource(R.drawable.ic_mic);
            } else {
                tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
                ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
                imgHostMic.setVisibility(View.VISIBLE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
        } else {
            // No-host branch for this path: the mic icon stays visible in the closed state. The
            // default mic image is set and then replaced by the placeholder loader.
            ViewVisibilityUtil.setGone(ivHostWave);
            tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
            MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());

            imgHostMic.setVisibility(View.VISIBLE);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
            ivAvatar.setImageResource(R.mipmap.iv_default_mic);
            imgHostHeadWear.setVisibility(View.GONE);
            ImageLoader.loadPlaceholderAndErrorImage(getContext(), ivAvatar);
        }
        mRoomCover = mEnterRoomResponse.getRoom_detail().getRoom_cover();

        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        msgSendLayout.setup(activity, this);
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                //显示主持人
                isHost = true;
                MultiMicManager.getInstance().setHost(isHost);
            } else {
                isHost = false;
                MultiMicManager.getInstance().setHost(isHost);
            }
        }

        if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            setHostSeatUp();
        } else if (roomBottomLayout != null) {
            if (MultiMicManager.getInstance().audienceIsMicOn()) {
                roomBottomLayout.showInteraction();
                roomBottomLayout.closeMicWithTip();
            } else {
                roomBottomLayout.hideInteraction();
            }
        }
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
            roomBottomLayout.setSettingVisible(true);
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
            roomBottomLayout.setSettingVisible(true);
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
            roomBottomLayout.setSettingVisible(false);
        }
    }

    /**
     * An empty or null welcome word adds nothing. Otherwise it builds a "welcome_chat" message
     * sent as the current user, with level, identity, charm, rich, bubble, stored labels and car
     * data copied from the response.
     */
    public void setWelcomWord(EnterRoomResponse response) {
        String roomWelcomeWord = response.getRoom_detail().getRoom_welcome_word();
        if (!TextUtils.isEmpty(roomWelcomeWord)) {
            ChatMultiMessage msgWelcome = new ChatMultiMessage();
            ChatMultiMessage.DataBean welcomeBean = new ChatMultiMessage.DataBean();
            ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
            fromAccountBean.setLevel(String.valueOf(response.getUser().getLevel()));
            fromAccountBean.setIdentity(response.getUser().getIdentity());
            fromAccountBean.setUser_id(String.valueOf(response.getUser().getUser_id()));
            fromAccountBean.setUser_avatar(response.getUser().getUser_avatar());
            fromAccountBean.setUser_nickname(response.getUser().getUser_nickname());
            fromAccountBean.setCharm(response.getUser().getCharm());
            fromAccountBean.setRich(response.getUser().getRich());
            fromAccountBean.setBubble(response.getUser().getBubble());
            List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label = new ArrayList<>();
            if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
                for (int i = 0; i < mRoomUserLabel.size(); i++) {
                    ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                    userLabelBean.setSign(mRoomUserLabel.get(i).getSign());
                    userLabelBean.setSign_image(mRoomUserLabel.get(i).getSign_image());
                    userLabelBean.setSign_text(mRoomUserLabel.get(i).getSign_text());
                    user_label.add(userLabelBean);
                }
            }
            //set car data
            if (response.getUser().getCar() != null) {
                ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
                carBean.setDue_time(response.getUser().getCar().getDue_time());
                carBean.setDueday(response.getUser().getCar().getDueday());
                carBean.setImage(response.getUser().getCar().getImage());
                carBean.setName(response.getUser().getCar().getName());
                carBean.setSvga(response.getUser().getCar().getSvga());
                fromAccountBean.setCarBean(carBean);
            }

            fromAccountBean.setUser_label(user_label);
            welcomeBean.setFrom_account(fromAccountBean);

            msgWelcome.setType("welcome_chat");
            msgWelcome.setMsg(roomWelcomeWord);
            msgWelcome.setData(welcomeBean);
            messageAdapter.addData(msgWelcome);
            // The adapter has a header at position 0, so the data size equals the last adapter
            // position. With 3 messages, positions 0 to 3 exist and scrolling to 3 shows the
            // newest.
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);

            // A stored "minimize_audio_status" of 1 skips queuing, so no entry effect is replayed.
            if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
                mEffectList.add(msgWelcome);
            }
        }
    }

    /**
     * Builds the current user's entry line as a "welcome_chat" message. It also carries the user's
     * effect, which `setWelcomWord` does not copy.
     */
    private void setEnterRoom(EnterRoomResponse response) {
        ChatTextMessage.DataBean.FromAccountBean bean = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.UserBean user = response.getUser();
        bean.setUser_nickname(user.getUser_nickname());
        bean.setUser_avatar(user.getUser_avatar());
        // Numeric user id and level are turned into strings because the chat bean stores them as
        // text.
        bean.setUser_id(user.getUser_id() + "");
        bean.setLevel("" + user.getLevel());
        bean.setIdentity(user.getIdentity());
        bean.setCharm(user.getCharm());
        bean.setRich(user.getRich());
        bean.setBubble(user.getBubble());
        bean.setEffect(user.getEffect());
        //set car data
        if (response.getUser().getCar() != null) {
            ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
            carBean.setSvga(response.getUser().getCar().getSvga());
            carBean.setName(response.getUser().getCar().getName());
            carBean.setImage(response.getUser().getCar().getImage());
            carBean.setDueday(response.getUser().getCar().getDueday());
            carBean.setDue_time(response.getUser().getCar().getDue_time());
            bean.setCarBean(carBean);
        }


        List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label = new ArrayList<>();
        if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
            for (int i = 0; i < mRoomUserLabel.size(); i++) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                userLabelBean.setSign(mRoomUserLabel.get(i).getSign());
                userLabelBean.setSign_image(mRoomUserLabel.get(i).getSign_image());
                userLabelBean.setSign_text(mRoomUserLabel.get(i).getSign_text());
                user_label.add(userLabelBean);
            }
        }
        bean.setUser_label(user_label);
        ChatMultiMessage msg = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        data.setFrom_account(bean);
        msg.setType("welcome_chat");
        msg.setMsg("\u8fdb\u5165\u623f\u95f4");
        msg.setData(data);
        messageAdapter.addData(msg);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
        if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
            mEffectList.add(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCardDialog(OnlineBean event) {
        // Handles card requests posted through EventBus. It loads the room user info for the
        // event's user id, updates the role from the response's self-user identity, and lets
        // `MultiMicManager` show the card. A null event is ignored.
        if (event != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ApiFactory.getInstance()
                            .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), String.valueOf(event.getUser_id()),
                                    new BaseEntityObserver<RoomUserInfoResponse>() {
                                        @Override
                                        public void start() {
                                            super.start();

                                        }

                                        @Override
                                        protected void success(RoomUserInfoResponse response) {
                                            setRole(response);

                                            MultiMicManager.getInstance().showDialog(response);

                                        }

                                        @Override
                                        public void completed() {
                                            super.completed();

                                        }
                                    });

                }
            });
        }
    }

    /**
     * Set true by `seatUpSuccess` and `setHostSeatUp`, and false by `seatDownSuccess`,
     * `hostUpdateSeatDown` and `hostSeatDownSuccess`.
     */
    private boolean isMicOn;

    public boolean isMicOn() {
        return isMicOn;
    }

    public void hostEmoji(String userID, String imgUrl) {
        if (mEnterRoomResponse != null && mEnterRoomResponse.getRoom_detail() != null) {
            // Only the current host's emoji is shown in the host slot. The image hides again after
            // 3000 ms through a handler on the calling thread's looper.
            if (userID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                imgEmoji.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), imgEmoji, imgUrl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        imgEmoji.setVisibility(View.GONE);

                    }
                }, 3000);
            }

        }
    }

    /**
     * Plays a host SVGA once (loops = 1) in the emoji slot, only when the sender is the current
     * host. Any other user id is ignored.
     */
    public void hostSvga(String userID, String svga) {
        if (mEnterRoomResponse != null && mEnterRoomResponse.getRoom_detail() != null) {
            if (userID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                if (imgEmoji != null) {
                    imgEmoji.setVisibility(View.VISIBLE);
                    int loops = 1;
                    playSvga(svga, imgEmoji, loops);
                }
            }
        }
    }

    public void setInviteUp(int index_sum) {
        // The argument is ignored. The seat index comes from the stored "sum_idex" value, which
        // defaults to 0.
        int indexSum = PreferenceStore.getInstance().getInt("sum_idex", 0);
        presenter.seatUp(RoomBaseNew.getInstance().getRoomId(), String.valueOf(indexSum));
    }

    public void seatUp(EnterRoomResponse.AnchorBean anchor) {
        // Keeps one entry per user: entries found with the same user id during the scan are
        // removed, then the new anchor is appended. A null or empty anchor list is left unchanged.
        if (mEnterRoomResponse != null && mEnterRoomResponse.getAnchor() != null && mEnterRoomResponse.getAnchor().size() > 0) {
            for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                if (anchor.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                    mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
                }
            }
            mEnterRoomResponse.getAnchor().add(anchor);
        }
    }

    public void seatDown(EnterRoomResponse.AnchorBean anchor) {
        // Removes entries with the anchor's user id from the anchor list. Any exception, for
        // example when no room data has been set yet, is caught and ignored.
        try {
            if (mEnterRoomResponse.getAnchor() != null) {
                for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                    if (anchor.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                        mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void setChatList(List<ChatMultiMessage> list) {
        // Only read in `init`, so the list must be set before `init` runs to be shown.
        this.mChatList = list;
    }

    public void mute() {
        roomBottomLayout.disableMessageInput();
    }

    public void talk() {
        roomBottomLayout.enableMessageInput();
    }

    public ChatMultiMessageAdapter getMessageAdapter() {
        // Creates an empty adapter when `init` has not run yet and attaches it to the list if the
        // view exists. `init` replaces it with its own adapter later.
        if (messageAdapter == null) {
            messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());
            if (recyclerView != null) {
                recyclerView.setAdapter(messageAdapter);
            }
        }
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void init() {
        super.init();
        // The parser must be initialised before the first headwear or wave decode in `setData`,
        // which `init` calls further down.
        svgaParser = new SVGAParser(getContext());
        svgaParser.init(getContext());
        // Registered before `setData` logs in, so stream updates and sound levels for this room
        // reach this fragment.
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        messageList = new ArrayList<>();
        messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Stable ids and disabled change animations keep rows from flickering as messages are
        // appended in bursts.
        messageAdapter.setHasStableIds(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The pool keeps up to 100 recycled views of view type 0 so fast-scrolling chat rows can
        // be reused instead of inflated.
        RecyclerView.RecycledViewPool poll = new RecyclerView.RecycledViewPool();
        poll.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(poll);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //header
        View header = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = (ImageView) header.findViewById(R.id.img_office);
        TextView tvTips = (TextView) header.findViewById(R.id.chat_tips);
        // Posted so it runs after layout, when `imgOffice` has a measured width. The first line of
        // the tips text is indented by the icon width plus 1 dp and later lines by 0, so text
        // wraps beside the icon.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString sp = new SpannableString(chatTips);
                sp.setSpan(new LeadingMarginSpan.Standard(imgOffice.getWidth() + DensityUtil.dp2px(getContext(), 1.0F), 0), 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(sp);
            }
        });
        messageAdapter.setHeaderView(header);
        weakHandler = new WeakHandler(this);

        //横向滚动列表
        staggerlayoutManager = new StaggeredGridLayoutManager(1, 0);
        effect_recycle.setLayoutManager(staggerlayoutManager);
        effectScrollAdapter = new EffectScrollAdapter(getContext());
        effect_recycle.setAdapter(effectScrollAdapter);
        // Consumes every touch so the strip can't be scrolled by hand; only the slide animations
        // move it.
        effect_recycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        roomBottomLayout.setClickListener(this);

        // The popup reports keyboard heights to `msgSendLayout`, and the watcher hides the input
        // bar whenever the keyboard closes.
        heightProvider = new SoftKeyboardPopup(activity).show();
        heightProvider.setOnKeyboardHeightListener(msgSendLayout);
        SoftKeyboardWatcher.register(getActivity(), new SoftKeyboardWatcher.OnSoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isOpen) {
                if (!isOpen) {
                    msgSendLayout.setVisibility(View.GONE);
                }
            }
        });
        //福袋消息昵称点击
        messageAdapter.setOnItemChildClickListener((binding, v, position) -> {
            ChatMultiMessage message = messageAdapter.getData().get(position);
            Log.d("OnItemChild()", message.getType() + "=type");

            if (message.getType().equals("lucky_bag_msg")) {
                int id = v.getId();
                if (id == R.id.tv_from_nick_name) {
                    showUserCard(message.getData().getFrom_account().getUser_id());
                } else if (id == R.id.tv_to_nick_name) {
                    showUserCard(String.valueOf(message.getData().getTo_account().getUser_id()));
                }
                message.getData().getTo_account();
            }
        });
        //消息点击
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> binding, View v, int position) {
                ChatMultiMessage chatMessage = messageAdapter.getData().get(position);
                if (chatMessage.getType().equals("egg_rare")) {      //金蛋礼物
                    if (chatMessage.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        return;
                    }
                    joinNewRoom(chatMessage);
                } else if (chatMessage.getType().equals("system_bag_msg")) {
                    if (mSendBagGiftMessage != null) {
                        // The details come from the tapped message's own gift list; the stored
                        // `mSendBagGiftMessage` only gates whether the popup opens.
                        List<SendGiftMessage.DataBean.Gift_Bean> gift_bean = chatMessage.getData().getGift_();
                        new XPopup.Builder(getContext())
                                .dismissOnBackPressed(true)
                                .asCustom(new SendBagGiftRecordPupop(getContext(), "\u9001\u793c\u8be6\u60c5", gift_bean))
                                .show();
                    }
                } else if (chatMessage.getType().equals("lucky_bag_msg")) {
                } else {
                    if (chatMessage.getData() != null && chatMessage.getData().getFrom_account() != null) {
                        String userId = chatMessage.getData().getFrom_account().getUser_id();
                        ApiFactory.getInstance()
                                .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId,
                                        new BaseEntityObserver<RoomUserInfoResponse>() {
                                            @Override
                                            public void start() {
                                                super.start();
                                                showLoading();
                                            }

                                            @Override
                                            protected void success(RoomUserInfoResponse response) {
                                                setRole(response);
                                                MultiMicManager.getInstance().showDialog(response);
                                            }

                                            @Override
                                            public void completed() {
                                                super.completed();
                                                dismissLoading();
                                            }
                                        });
                    }
                }
            }
        });

        // Restores a chat list handed over before `init`. `Integer.MIN_VALUE` as the offset pushes
        // the last row as far as the layout allows.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
        }

        // The room data and label list travel in the activity intent under fixed extra keys. A
        // missing room entry skips `setData`, so no Zego login happens from here.
        roomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");

        List<RoomUserLabelBean> getRoomUserLabel = (List<RoomUserLabelBean>) getActivity().getIntent().getSerializableExtra("0x040");

        Log.d(" init()", roomResponse + "= roomResponse ");
        if (roomResponse != null) {
            setData(roomResponse);
        }
        if (getRoomUserLabel != null && getRoomUserLabel.size() > 0) {
            setUserLabel(getRoomUserLabel);
        }
        // A non-empty "seat" extra asks the server to seat the user on that seat at once.
        String seat = getActivity().getIntent().getStringExtra("seat");
        if (!TextUtils.isEmpty(seat) && !seat.equals("")) {
            presenter.seatUp(RoomBaseNew.getInstance().getRoomId(), seat);
        }

        // Home banners, the egg banner setup and the room detail are requested on every `init`.
        // Their results arrive later in `finishBannerRefresh` and `getRoomDetail`.
        presenter.getBannerList();
        getEggBanner();
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());

        // `setData` may have queued an entry effect. When the queue has items, the strip starts
        // sliding after 10 ms; otherwise it is emptied and hidden, and any pending slide is
        // cancelled.
        if (mEffectList.size() > 0 && effectScrollAdapter != null) {

            effectScrollAdapter.setData(mEffectList);
            weakHandler.postDelayed(scrollRunnable, 10);
            return;

        }

        if (effectScrollAdapter != null) {
            effectScrollAdapter.setData(mEffectList);
        }
        weakHandler.removeCallbacks(scrollRunnable);
        effect_recycle.setVisibility(View.GONE);

    }

    //还有金蛋和树
    public void roomEggImgAndTree() {
        // Builds the egg and tree images for the banner path. Tapping the egg opens the egg popup
        // in view mode. Tapping the tree opens the planting popup, whose bag button opens the gift
        // dialog with source type 1. Only the egg pulses.
        ImageView eggIv = new ImageView(getContext());
        eggIv.setImageDrawable(getResources().getDrawable(R.drawable.gold_egg));
        ImageView treeIv = new ImageView(getContext());
        treeIv.setImageDrawable(getResources().getDrawable(R.drawable.iv_plant_tree));
        eggList = new ArrayList<ImageView>();
        eggList.add(eggIv);
        eggList.add(treeIv);
        new RoomEggViewPagerAdapter(eggList);

        eggIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .isViewMode(true)
                        .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                        .show();
            }
        });
        treeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlantTreesPupop plantTreesPupop = new PlantTreesPupop((BaseActivity) getActivity());
                plantTreesPupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                    @Override
                    public void showBag() {
                        showGift(1);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .asCustom(plantTreesPupop)
                        .show();
            }
        });
        ImageAnimations.startPulse(eggIv);
    }

    public void roomEggImg() {
        // Shows a single pulsing egg page in `smash_egg_viewpage`; a tap opens `SmashEggPopup` for
        // `roomResponse`.
        ImageView eggIv = new ImageView(getContext());
        eggIv.setImageDrawable(getResources().getDrawable(R.drawable.gold_egg));
        eggList = new ArrayList<ImageView>();
        eggList.add(eggIv);
        RoomEggViewPagerAdapter adapter = new RoomEggViewPagerAdapter(eggList);
        if (smash_egg_viewpage != null) {
            smash_egg_viewpage.setAdapter(adapter);
        }

        eggIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .isViewMode(true)
                        .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                        .show();
            }
        });
        ImageAnimations.startPulse(eggIv);

    }

    public void roomTreeImg() {
        // Shows a single tree page. A tap opens `PlantTreesPupop`, whose bag callback opens the
        // gift list with source type 1.
        ImageView treeIv = new ImageView(getContext());
        treeIv.setImageDrawable(getResources().getDrawable(R.drawable.iv_plant_tree));
        eggList = new ArrayList<ImageView>();
        eggList.add(treeIv);
        RoomEggViewPagerAdapter adapter = new RoomEggViewPagerAdapter(eggList);
        if (smash_egg_viewpage != null) {
            smash_egg_viewpage.setAdapter(adapter);
        }

        treeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlantTreesPupop plantTreesPupop = new PlantTreesPupop((BaseActivity) getActivity());
                plantTreesPupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                    @Override
                    public void showBag() {
                        showGift(1);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .asCustom(plantTreesPupop)
                        .show();
            }
        });


    }

    private void showUserCard(String userId) {
        // Loads the room user info for the id and shows the card through `MultiMicManager` after
        // updating the role. A loading indicator covers the request from start to completion.
        ApiFactory.getInstance()
                .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId,
                        new BaseEntityObserver<RoomUserInfoResponse>() {
                            @Override
                            public void start() {
                                super.start();
                                showLoading();
                            }

                            @Override
                            protected void success(RoomUserInfoResponse response) {
                                setRole(response);
                                MultiMicManager.getInstance().showDialog(response);
                            }

                            @Override
                            public void completed() {
                                super.completed();
                                dismissLoading();
                            }
                        });
    }

    public void getEggBanner() {
        // Starts the banner with an empty adapter; `finishBannerRefresh` fills it once the
        // presenter's banner list returns. Taps go to this fragment's `OnBannerClick`.
        bannerAdapter = new RoomBannerAdapter(getContext(), new ArrayList<>());
        egg_banner.setAdapter(bannerAdapter);
        egg_banner.setPageTransformer(new RotateYTransformer());
        egg_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        egg_banner.setIndicator(new RectangleIndicator(getContext()));
        egg_banner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
        egg_banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));

        egg_banner.start();
        // 设置自定义监听器
        egg_banner.setOnBannerListener(this);

    }

    //  1开 0 关
    private void getRoomBanner(String s1) {
        // Acts only when the stored "tree_status" is "1". An argument of "1" builds egg and tree
        // pages using `getTestData(true)`; "0" builds the tree page using `getTestData(false)`.
        if (PreferenceStore.getInstance().getString("tree_status", "").equals("1")) {
            if (s1.equals("1")) {
                roomEggImgAndTree();
                roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(true));

            }
        }

        if (PreferenceStore.getInstance().getString("tree_status", "").equals("1")) {
            if (s1.equals("0")) {
                roomTreeImg();
                roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(false));
            }
        }
        // The adapter is set even when neither branch ran. In that case it keeps its earlier
        // value, or null on first use. `setEggVisible` only calls this method when "tree_status"
        // is "1".
        roomBanner.setAdapter(roomSmashBannerAdapter);
        roomBanner.setPageTransformer(new RotateYTransformer());
        roomBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        roomBanner.setIndicator(new RectangleIndicator(getContext()));
        roomBanner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
        // Pages rotate every 4000 ms. The indicator sits on the right, shifted by a left margin of
        // 90 pixels.
        roomBanner.setLoopTime(4000);
        IndicatorConfig.Margins m = new IndicatorConfig.Margins();
        m.leftMargin = 90;
        roomBanner.setIndicatorMargins(m);
        roomBanner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));

        roomBanner.start();
        // 设置自定义监听器
        roomBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Item view type 1 opens the tree popup; any other type opens the egg popup.
                int viewType = roomSmashBannerAdapter.getData(position).getViewType();
                if (viewType == 1) {
                    PlantTreesPupop plantTreesPupop = new PlantTreesPupop((BaseActivity) getActivity());
                    plantTreesPupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                        @Override
                        public void showBag() {
                            showGift(1);
                        }
                    });
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(true)
                            .asCustom(plantTreesPupop)
                            .show();
                } else {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(true)
                            .isViewMode(true)
                            .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                            .show();
                }
            }
        });
    }

    private void joinNewRoom(ChatMultiMessage message) {
        // Asks before switching rooms. On confirm, the app first leaves the current room on the
        // server. Only after that succeeds does it close the top activity, restart the heartbeat
        // with "0", stop publishing, log out of the Zego room, clear the minimized state and room
        // id, post event 11114, and join the room named in the message.
        CommonDialog restartRoomDialog = new CommonDialog(getActivity());
        String title = getContext().getResources().getString(R.string.restart_room_tips_wg);
        restartRoomDialog.setContent(title);
        restartRoomDialog.setConfirmText("\u524d\u5f80\u56f4\u89c2");
        restartRoomDialog.setCancelText("\u6682\u4e0d\u8fdb\u5165");
        restartRoomDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {
                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    public void success() {
                        ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        //停止推拉流
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        EventBusUtil.post(new MessageEvent(11114));
                        RoomBaseNew.getInstance().joinRoom(message.getData().getRoom_id());

                    }
                });
            }
        });
        restartRoomDialog.show();

    }

    public void setEggVisible(boolean visivle) {
        // With "tree_status" "1", the banner path is used with the egg shown or not. Otherwise a
        // single egg is shown only when visible is true. Any exception is caught and ignored.
        try {
            if (PreferenceStore.getInstance().getString("tree_status", "").equals("1")) {
                if (visivle) {
                    getRoomBanner("1");
                } else {
                    getRoomBanner("0");
                }
            } else {
                if (visivle) {
                    roomEggImg();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts one slide-in of the effect strip. `init`, `setJoinEffectList` and `dimissAnimation`
     * each post it with a 10 ms delay.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            setAnimator(effect_recycle);
        }
    };

    @Override
    public void receiveEvent(MessageEvent messageEvent) {
        Log.d("receiveEvent 222", messageEvent.getCode() + "=====");
        // Event code 2893 refreshes the room detail. No other code changes anything here.
        if (messageEvent.getCode() == 2893) {
            presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());

        } else if (messageEvent.getCode() != 111134 && messageEvent.getCode() != 111261) {
            messageEvent.getCode();
        }


    }


    public void startPublish() {
        // The camera is turned off before publishing the audio stream named by the current user's
        // id. On failure a toast is shown and the SDK log is uploaded. On success the user's seat
        // ripples and, if the user is the host, the host wave starts and the mic icon shows open.
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
        boolean result = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!result) {
            ToastUtil.logInfo("\u63a8\u6d41\u5931\u8d25");
            ZGManager.getInstance().UploadLog();
        } else {
            MultiMicManager.getInstance().startRipple(UserManager.getInstance().getUserId());
            //主持人开麦动画更改
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                playDefaultHostWave();
                imgHostMic.setVisibility(View.VISIBLE);
                imgHostMic.setImageResource(R.drawable.icon_mic_open);
            }

            LogUtils.log("\u63a8\u6d41\u6210\u529f!");


        }


    }

    public void startPlay(ZegoStreamInfo[] zegoStreamInfos) {
        // A null array is ignored. For each stream, the view mode is set and playback starts; the
        // matching seat is marked mic-on and ripples; the bottom bar resets if it is the user's
        // own stream; and the id is recorded. For example, streams "7" and "12" with host id "7"
        // open the host mic icon and start the wave for "7", and play both.
        if (zegoStreamInfos != null) {
            for (ZegoStreamInfo info : zegoStreamInfos) {
                String streamID = info.streamID;
                ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamID);
                if (streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    playDefaultHostWave();
                }
                if (streamID.equals(mEnterRoomResponse.getRoom_detail().getStream_id())) {
                    ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
                    MultiMicManager.getInstance().micOn(streamID);
                    MultiMicManager.getInstance().startRipple(streamID);
                    ZGPlayHelper.sharedInstance().startPlaying(streamID, null);
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    setMicInteracttionOn(streamID);
                    playStreamIDs.add(streamID);
                } else {
                    ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
                    ZGPlayHelper.sharedInstance().startPlaying(streamID, null);
                    MultiMicManager.getInstance().micOn(streamID);
                    MultiMicManager.getInstance().startRipple(streamID);
                    setMicInteracttionOn(streamID);
                    playStreamIDs.add(streamID);
                }

            }

        }


    }

    private void setMicInteracttionOn(String streamID) {
        // Only the current user's own stream reopens the mic button and shows the interaction
        // button.
        if (UserManager.getInstance().getUserId().equals(streamID)) {
            roomBottomLayout.resetMicOpen();
            roomBottomLayout.showInteraction();
        }
    }

    public void stopPublish() {

        ZGManager.getInstance().getZegoLiveRoom().stopPublishing(Integer.parseInt(UserManager.getInstance().getUserId()));
        MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
        boolean isStopPublished = ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        if (isStopPublished) {
            if (mEnterRoomResponse.getRoom_detail() != null && !TextUtils.isEmpty(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    if (ivHostWave != null) {
                        ViewVisibilityUtil.setGone(ivHostWave);
                    }
                    if (imgHostMic != null) {
                        imgHostMic.setVisibility(View.VISIBLE);
                        imgHostMic.setImageResource(R.drawable.icon_mic_close);
                    }
                }
            }

        }
    }

    public void stopPlay() {
        // Stops the stream whose id is the current user's id. Streams recorded in `playStreamIDs`
        // are not touched here.
        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(UserManager.getInstance().getUserId());
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_audio_live;
    }

    @Override
    public MultiPlayerAudioLiveNewPresenter initPresenter() {
        return new MultiPlayerAudioLiveNewPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Stops the egg pulse and dismisses the keyboard popup created in `init`, so `init` must
        // have run before destruction.
        super.onDestroy();
        ImageAnimations.stopPulse();
        heightProvider.dismiss();
        // A minimized room's callbacks stay with the room service.
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(null);
            ZegoSoundLevelMonitor.getInstance().setCallback(null);
        }
    }

    @Override
    public void clickMsgInput() {
        msgSendLayout.showInput();
    }

    @Override
    public void clickSpeaker() {
        if (isBuiltInSpeakerOn) {
            ToastUtil.logInfo("\u626c\u58f0\u5668\u5173\u95ed");
            roomBottomLayout.setSpeakerOff();
        } else {
            ToastUtil.logInfo("\u626c\u58f0\u5668\u6253\u5f00");
            roomBottomLayout.setSpeakerOn();
        }
        isBuiltInSpeakerOn = !isBuiltInSpeakerOn;
    }

    @OnClick(R.id.iv_room_gift)
    void toRankList() {
        mEnterRoomResponse.getRoom_detail().getUser_id();

        // The name passed to the rank screen comes from the entering user's data, together with
        // the room id and the room type "voice".
        String ownerName = mEnterRoomResponse.getUser().getUser_nickname();
        startActivity(
                new Intent(getContext(), RoomRankActivity.class)
                        .putExtra("0x001", RoomBaseNew.getInstance().getRoomId())
                        .putExtra("0x025", ownerName)
                        .putExtra("room_type", "voice"));
    }


    //展示主持人信息
    @OnClick(R.id.img_host)
    void clickHost() {
        // `userId` actually holds the room id, which is passed as the first argument to both
        // presenter calls. An empty host seat (null nickname) asks to take the host seat;
        // otherwise the host's info is loaded and shown through `getUserInfoSuccess`.
        isHostClick = true;
        String userId = RoomBaseNew.getInstance().getRoomId();
        if (mEnterRoomResponse != null) {
            String roomHostUserId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                presenter.hostSeatUp(userId);
            } else {
                presenter.getRoomUserInfo(userId, roomHostUserId);
            }
        }
    }


    @OnClick(R.id.iv_room_public_notice_audio_live)
    void clickNotification() {
        String roomNoticeWord = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
        // Owners and managers open the notice editor with the current notice. Audience members see
        // the notice in a centred popup 400 dp wide and the screen height minus 40 dp tall.
        if (role != RoomRole.ROOM_AUDIENCE) {
            Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", roomNoticeWord);
            intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
            intent.putExtra("room_type", 112234);
            startActivity(intent);
        } else {
            int screenHeight = DensityUtil.getScreenHeight(getActivity());
            NoticeDialog dialog = new NoticeDialog(getContext());
            dialog.setContent(roomNoticeWord);
            dialog.setWidth(DensityUtil.dp2px(getContext(), 400.0F));
            dialog.setHeight(screenHeight - DensityUtil.dp2px(getContext(), 40.0F));
            dialog.setPopupGravity(Gravity.CENTER);
            dialog.setOutSideDismiss(true);
            dialog.getPopupWindow().setAnimationStyle(0);
            dialog.showPopupWindow();
        }
    }

    public void logoutRoom() {
        // Stops publishing and the user's own playback, logs out of the Zego room and shuts down
        // the music player. It then resets the stored play status, song name, singer and playing
        // index so the next room starts without music state.
        stopPublish();
        stopPlay();
        boolean b = ZGManager.getInstance().loginOutRoom();
        ZegoPlayerHelper.getInstans().uninit();
        PreferenceStore.getInstance().putInt("play_status", 0);
        PreferenceStore.getInstance().putString("play_song_name", "");
        PreferenceStore.getInstance().putString("play_singer", "");
        PreferenceStore.getInstance().putInt("playingnem", 0);
        LogUtils.log("isExit" + b);
    }


    @Override
    public void clickMessage() {
        new MsgBottomDialong().show(getChildFragmentManager(), "");
    }

    /**
     * The stored "enable_speaker" flag, not the field, decides the branch: false takes the close
     * path and true takes the open path. Afterwards the field flips and the stored flag takes
     * its new value, so the next tap takes the other path.
     */
    @Override
    public void clickMic() {
        if (!PreferenceStore.getInstance().getBoolean("enable_speaker", enableSpeaker)) {
            // The host path applies to the room's host id, or to `mFromAccountHostBean` when it
            // names the current user.
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id()) || (mFromAccountHostBean != null && mFromAccountHostBean.getUser_id().equals(UserManager.getInstance().getUserId()))) {
                // When the stored "play_status" is 1, publishing keeps running and only mic
                // capture is disabled. Otherwise the stream is stopped outright. Either way
                // "host_mic_tag" becomes 0.
                if (PreferenceStore.getInstance().getInt("play_status", 0) == 1) {
                    ZGLiveRoomFactory.getZegoInstance().enableMic(false);
                    ViewVisibilityUtil.setGone(ivHostWave);
                } else {
                    MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
                    stopPublish();
                }
                PreferenceStore.getInstance().putInt("host_mic_tag", 0);
            } else {
                MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
                stopPublish();
            }

            roomBottomLayout.setMicClosedState();
            MultiMicManager.getInstance().micClose();

        } else {
            // Opening: the host also re-enables capture, starts the wave and sets "host_mic_tag"
            // to 1. Every user then gets the open mic state and a new publish attempt.
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                ZGLiveRoomFactory.getZegoInstance().enableMic(true);
                playDefaultHostWave();
                PreferenceStore.getInstance().putInt("host_mic_tag", 1);
            }
            roomBottomLayout.resetMicOpen();
            MultiMicManager.getInstance().micOn();

            startPublish();

        }
        // For example, after `seatUpSuccess` stores true, the first tap takes the open path and
        // stores false, and the second tap takes the close path and stores true.
        enableSpeaker = !enableSpeaker;
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
    }

    @Override
    public void clickGift() {
        showGift(0);
    }

    private void showGift(int type) {
        // The source type is forwarded unchanged: the gift button passes 0 and the tree popup's
        // bag passes 1.
        sendTrueGift(type);


    }

    /**
     * 正常展示礼物列表
     */
    public void sendTrueGift(int type) {
        // The recipient list starts with an "all" entry. The host is added when the host has an
        // avatar and isn't the current user. Then each seated user except the current user is
        // added with their seat number.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }

        giftDialog.setSourceType(type);
        List<ToUser> list = new ArrayList<>();
        ToUser toAll = new ToUser(true);
        list.add(toAll);

        if (mEnterRoomResponse.getRoom_host_user() != null && mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
            if (!UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                ToUser host = new ToUser(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id(), mEnterRoomResponse.getRoom_host_user().getUser_avatar(), "0");
                list.add(host);
            }
        }
        Log.d("sendTrueGift()", MultiMicManager.getInstance().getMicList().size() + "=getMicList");
        if (MultiMicManager.getInstance().getSetUpMicList() != null) {
            for (EnterRoomResponse.AnchorBean bean : MultiMicManager.getInstance().getSetUpMicList()) {
                if (String.valueOf(bean.getSeat_num()) == null) {
                    return;
                }
                if (!UserManager.getInstance().getUserId().equals(String.valueOf(bean.getUser_id()))) {
                    list.add(new ToUser("" + bean.getUser_id(), bean.getUser_avatar(), String.valueOf(bean.getSeat_num())));
                }
            }
        }

        // Entries with a non-null `getNickName` are sorted by parsing it as an integer, so those
        // values must be numeric. Entries with a null value go first in their original order. For
        // example, values null, "3", "0" become null, "0", "3".
        List<ToUser> withNameToUser = new ArrayList<>();
        List<ToUser> withOutNameToUser = new ArrayList<>();
        Log.d("sendTrueGift()", list.size() + "=toUsers.size()");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNickName() != null) {
                withNameToUser.add(list.get(i));
            } else {
                withOutNameToUser.add(list.get(i));
            }
        }

        Collections.sort(withNameToUser, new Comparator<ToUser>() {
            @Override
            public int compare(ToUser micInfoBean1, ToUser micInfoBean2) {
                return Integer.valueOf(Integer.parseInt(micInfoBean1.getNickName())).compareTo(Integer.valueOf(Integer.parseInt(micInfoBean2.getNickName())));
            }
        });
        withNameToUser.addAll(0, withOutNameToUser);
        giftDialog.showForUsers(withNameToUser);

    }

    @Override
    public void clickSetting() {
        // The settings sheet has four actions. Room info, notice and gift flow move the task to
        // the back before starting their screen. Room settings first reloads the room detail and
        // lets `getRoomDetail` open the screen.
        SingleSetDialog singleSetDialog = new SingleSetDialog(getActivity(), new SingleSetDialog.SetActionListener() {

            @Override
            public void roomInfo() {
                Intent roomIntent = new Intent(activity, RoomDetailActivity.class);
                roomIntent.putExtra("0x032", titleName);
                roomIntent.putExtra("0x033", roomOnline);
                roomIntent.putExtra("0x034", roomAvatar);
                roomIntent.putExtra("0x035", mEnterRoomResponse);
                EnterRoomResponse.RoomHostUserBean roomHostUserBean = mEnterRoomResponse.getRoom_host_user();
                roomIntent.putExtra("0x036", mEnterRoomResponse.getRoom_detail().getUser_avatar());
                roomIntent.putExtra("0x037", roomHostUserBean.getUser_nickname());
                roomIntent.putExtra("0x038", role);
                roomIntent.putExtra("0x1112", roomDetailResponse);
                roomIntent.putExtra("room_type", 112234);
                roomIntent.putExtra("room_default_cover", mRoomCover);
                // The stored label and background win over the fields, because the settings
                // screens may have saved new values.
                roomLable = PreferenceStore.getInstance().getString("room_lable_id", roomLable);
                roomIntent.putExtra("room_lable_id", roomLable);
                mRoomBackground = PreferenceStore.getInstance().getString("room_background", mRoomBackground);
                roomIntent.putExtra("room_background", mRoomBackground);
                getActivity().moveTaskToBack(true);
                startActivity(roomIntent);
            }

            @Override
            public void roomSet() {
                // With no role yet nothing happens; audience members get a toast instead of the
                // settings screen.
                if (role != null) {
                    if (role != RoomRole.ROOM_AUDIENCE) {
                        isRoomSet = true;
                        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
                    } else {
                        ToastUtil.logInfo("\u6ca1\u6709\u623f\u95f4\u8bbe\u7f6e\u6743\u9650");
                    }
                }
            }

            @Override
            public void noticeSet() {
                String roomNoticeWord = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
                Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                intent.putExtra("0x1111", roomNoticeWord);
                intent.putExtra("room_id", mEnterRoomResponse.getRoom_detail().getRoom_id());
                intent.putExtra("room_type", 112234);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }

            @Override
            public void giftFlow() {
                Intent giftIntent = new Intent(activity, RoomGiftFlowActivity.class);
                // Reads the room id from `roomDetailResponse`, so a room detail must have arrived
                // first. Only owners are shown this action.
                giftIntent.putExtra("room_detail_id", roomDetailResponse.getRoom().getRoom_id());
                giftIntent.putExtra("room_type", 112234);
                getActivity().moveTaskToBack(true);
                startActivity(giftIntent);
            }
        });
        if (role == RoomRole.ROOM_OWNER) {
            singleSetDialog.setGiftFlowVisible(true);
        } else {
            singleSetDialog.setGiftFlowVisible(false);
        }
        singleSetDialog.setOutSideDismiss(true);
        singleSetDialog.setPopupGravity(Gravity.BOTTOM);
        singleSetDialog.getPopupWindow().setAnimationStyle(0);
        singleSetDialog.showPopupWindow(roomBottomLayout);

    }

    @Override
    public void clickInteraction() {
        // The presenter loads interaction items, and `getInteractionSuccess` shows them.
        presenter.getInteraction();
    }

    @Override
    public void clickMessageDot() {
        roomBottomLayout.setMessageDotCount(false, 0);
    }

    @Override
    public void clickHeartValue() {
        // The heart dialog is created once and shown again on each tap.
        if (mHeartDialog == null) {
            mHeartDialog = new HeartDialog(getContext());
        }
        mHeartDialog.show(getChildFragmentManager(), "heart");
    }

    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        // Shares the lazily created gift dialog with `sendTrueGift` but opens it preset to one
        // recipient.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        giftDialog.showForUser(toUser);
    }

    /**
     * 配合公屏界面操作麦位
     */
    @Override
    public void optMic(int index, boolean show) {
        if (isOwner) {

        } else {

        }
    }

    //点击麦位弹弹框
    @Override
    public void update(AudioMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {
        // A seat tap clears `isHostClick`, so a later seat-down confirm uses the guest path. When
        // a user response is given, the role is updated from it first.
        isHostClick = false;
        if (response != null) {
            setRole(response);
        }
        if (isHost) {
            // The host tapping with index 0 gets the seat operations sheet: block, countdown,
            // clear heart value and invite. Invite starts the invite screen for this seat with
            // request code 111.
            if (index == 0) {
                MicOptDialog micOptDialog = new MicOptDialog(getContext());
                micOptDialog.setPopupGravity(Gravity.BOTTOM);
                micOptDialog.updateBlockMicText(audioMicLayout.isBlock());
                micOptDialog.updateCountDownText(audioMicLayout.isCounting());
                micOptDialog.setUserInfo(response);
                micOptDialog.setSeatIndex(index);
                micOptDialog.setInviteListener(new MicOptDialog.InviteSeatListener() {
                    @Override
                    public void inviteSeatUp() {
                        Intent intent = new Intent(activity, InviteSeatUpActivity.class);
                        intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                        intent.putExtra("seat_index", audioMicLayout.getIndex());
                        startActivityForResult(intent, 111);
                        micOptDialog.dismiss();
                    }
                });
                micOptDialog.setOperationListener(new MicOptDialog.OperationListener() {
                    @Override
                    public void block() {
                        audioMicLayout.toggleBlock();
                    }

                    @Override
                    public void clearLove() {         //清空心动值
                        if (response != null) {
                            presenter.clearSweet(RoomBaseNew.getInstance().getRoomId(), response.getUser().getUser_id());
                        }
                    }

                    @Override
                    public void countDown() {

                    }
                });
                micOptDialog.showPopupWindow();
            } else {


                // The host tapping with any other index gets `MultiMicManager`'s dialog for that
                // seat.
                MultiMicManager.getInstance().showDialog(response, index, audioMicLayout, isHost);
            }
        } else {
            // Non-hosts can't act on blocked seats. With index 0, they request the seat given by
            // the layout's own index, and the layout is remembered for seat-down cleanup.
            if (audioMicLayout.isBlock()) {
                return;
            }
            if (index == 0) {
                presenter.seatUp(RoomBaseNew.getInstance().getRoomId(), audioMicLayout.getIndex() + "");
                if (currentVideoMicLayout == null) {
                    currentVideoMicLayout = audioMicLayout;
                } else {
                    currentVideoMicLayout = audioMicLayout;
                }
            }
            // The tapped seat's index is stored under "seat_index" before the dialog opens.
            PreferenceStore.getInstance().putInt("seat_index", audioMicLayout.getIndex());

            MultiMicManager.getInstance().showDialog(response, index, audioMicLayout, isHost);

        }
    }

    private void setRole(RoomUserInfoResponse response) {
        // Unlike the other role code, this reads the self-user identity in a user-info response
        // and pushes the result to `MultiMicManager`.
        if ("house_admin".equals(response.getSelf_user().getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(response.getSelf_user().getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiMicManager.getInstance().setRole(role);
    }

    @Override
    public void kick(String requestUser, String response, String name) {
        presenter.kickDown(requestUser, response, name);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void sendMsg(String msgText) {
        // The input is cleared and the keyboard hidden right after handing the text to the
        // presenter, without waiting for the send result.
        presenter.sendMsg(msgText);
        msgSendLayout.clearInput();
        msgSendLayout.hideKeyboard();
    }


    @Override
    public void sendGiftClickCallback(boolean anim, CheckGiftResponse checkGiftResponse, String count, List<ToUser> toUserInfoList) {
        presenter.sendGift(anim, checkGiftResponse, count, toUserInfoList);

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean anim, CheckGiftResponse checkGiftResponse, String count, ToUser toUserInfoList) {
        // All-bag sending passes only the recipient's user id and the room id; the gift, count and
        // anim arguments are not used.
        presenter.sendAllBag(RoomBaseNew.getInstance().getRoomId(), toUserInfoList.getUserId());

    }

    @Override
    public void sendLuckBagClickCallback(boolean anim, CheckGiftResponse checkGiftResponse, String count, List<ToUser> toUserInfoList) {
        presenter.sendLuckyBageGift(anim, checkGiftResponse, count, toUserInfoList);

    }

    @Override
    public void sendGiftSuccess(String response) {
        // The response string is treated as the new coin balance and shown in the gift dialog,
        // which exists because the send started from it.
        GiftManager.getInstance().setCoin(response);
        ToastUtil.logInfo("\u8d60\u9001\u793c\u7269\u6210\u529f");
        giftDialog.setMoneyText(response);
    }

    @Override
    public void sendLuckyBageGiftSuccess(String userId) {

    }

    @Override
    public void finishBannerRefresh(List<HomeBannerResponse> homeBannerResponseList) {
        // A null list is ignored, leaving the egg banner's current pages.
        if (homeBannerResponseList != null) {
            bannerAdapter.updateData(homeBannerResponseList);
        }

    }

    @Override
    public void sendAllBagSuccess(String response) {
        // The same response string updates the coin text and the bag count, then the dialog's coin
        // total is reset.
        GiftManager.getInstance().setCoin(response);
        ToastUtil.logInfo("\u8d60\u9001\u793c\u7269\u6210\u529f");
        giftDialog.setMoneyText(response);
        giftDialog.updateBagCount(response);
        giftDialog.resetCoinTotal();

    }

    @Override
    public void getRoomUserLabel(List<RoomUserLabelBean> roomUserLabelBean) {

    }

    @Override
    public void choiseHeart(RoomUserInfoResponse roomUserInfoResponse) {

    }


    @Override
    public void micOpen(OpenMicrophone result) {

    }

    @Override
    public void msgCount(int msgCount) {
        // Positive counts are stored and shown on the dot; zero or less hides the dot and resets
        // the count.
        if (msgCount > 0) {
            this.msgcount = msgCount;
            roomBottomLayout.setMessageDotCount(true, this.msgcount);
        } else {
            this.msgcount = 0;
            roomBottomLayout.setMessageDotCount(false, 0);
        }
    }

    @Override
    public void sessionMessage(SessionMessageEntity entity) {
        // Each session message adds one to the unread count and shows the dot.
        msgcount = msgcount + 1;
        roomBottomLayout.setMessageDotCount(true, msgcount);
    }

    @Override
    public void giftMessage(SendGiftMessage result) {
        // Turns a gift message into a chat row. Sender identity and level are left blank, and only
        // the first recipient is kept, so `to_account` must have at least one entry.
        ChatMultiMessage msg = new ChatMultiMessage();
        ChatMultiMessage.DataBean data = new ChatMultiMessage.DataBean();
        ChatTextMessage.DataBean.FromAccountBean fromAccount = new ChatTextMessage.DataBean.FromAccountBean();
        fromAccount.setIdentity("");
        fromAccount.setLevel("");
        fromAccount.setUser_avatar(result.getData().getFrom_account().getUser_avatar());
        fromAccount.setUser_id(result.getData().getFrom_account().getUser_id() + "");
        fromAccount.setUser_nickname(result.getData().getFrom_account().getUser_nickname());

        data.setFrom_account(fromAccount);
        data.setTo_account(result.getData().getTo_account().get(0));
        data.setGift(result.getData().getGift());

        msg.setMsg(result.getMsg());
        msg.setType(result.getType());
        msg.setData(data);
        messageAdapter.addData(msg);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);

    }

    @Override
    public void systemMessage(SystemMessageEntity entity) {
        // System messages raise the unread count the same way session messages do.
        msgcount = msgcount + 1;
        roomBottomLayout.setMessageDotCount(true, msgcount);
    }

    @Override
    public void redPacdketMessage(SessionMessageEntity entity) {
    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage sendBagGiftMessage) {       //全部送礼
        // Only stored here; `sendBagAllGiftData` also sets it and updates the host's gift count.
        mSendBagGiftMessage = sendBagGiftMessage;
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {
    }

    @Override
    public void onKickOut(int i, String s, String s1) {
    }

    @Override
    public void onDisconnect(int i, String s) {
    }

    @Override
    public void onReconnect(int i, String s) {
    }

    @Override
    public void onTempBroken(int i, String s) {
    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {
    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String roomId) {
        // 忽略其他房间的流变化
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(RoomBaseNew.getInstance().getRoomId())
                && !RoomBaseNew.getInstance().getRoomId().equals(roomId)) {
            return;
        }
        setStreamUpdated(type, zegoStreamInfos);
    }

    public void setStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos) {
        Log.d("setStreamUpdated() open", zegoStreamInfos + "=zegoStreamInfos");
        // Type 2001 plays each stream, starts its ripple, marks its seat mic-on, opens the host
        // mic icon and wave when it is the host's stream, and records the id. Type 2002 marks the
        // seat mic-off, closes the host icon and wave for the host, and stops playback only for
        // recorded ids. Other types do nothing.
        for (ZegoStreamInfo info : zegoStreamInfos) {
            if (type == 2001) {        //新增流
                ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(info.streamID, null);
                Log.d("setStreamUpdated() open", info.streamID + "=streamID");
                MultiMicManager.getInstance().startRipple(info.streamID);
                MultiMicManager.getInstance().micOn(info.streamID);
                if (info.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    playDefaultHostWave();
                }
                playStreamIDs.add(info.streamID);
            } else if (type == 2002) {        //删除流
                Log.d("setStreamUpdated() stop", info.streamID + "=streamID");
                MultiMicManager.getInstance().micClose(info.streamID);
                if (info.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_close);
                    ViewVisibilityUtil.setGone(ivHostWave);
                }
                // The break after removing is required: continuing the for-each loop after
                // `remove` would throw `ConcurrentModificationException`. For example, deleting
                // "12" from ["7", "12"] stops "12" and leaves ["7"].
                for (String playStreamID : playStreamIDs) {
                    if (playStreamID.equals(info.streamID)) {
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(info.streamID);
                        MultiMicManager.getInstance().stopRipple(info.streamID);
                        playStreamIDs.remove(info.streamID);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void seatDown(int index) {

        // Seat-down needs a confirmation; the index is passed on unchanged to `setSeatDownChange`.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setContent("\u786e\u5b9a\u4e0b\u5ea7?");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                setSeatDownChange(index);
            }
        });
        confirmDialog.show();
    }

    public void setSeatDownChange(int index) {
        // After a host-slot tap, the current host leaving sends an empty target id, while anyone
        // else sends the host's id to take the host down. After a seat tap, the guest seat index
        // is sent.
        String roomerId = RoomBaseNew.getInstance().getRoomId();
        String userId = UserManager.getInstance().getUserId();
        if (isHostClick) {
            if (userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                presenter.hostSeatDown(roomerId, "");
            } else {
                presenter.hostSeatDown(roomerId, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            }


        } else {
            presenter.seatDown(roomerId, index + "");
        }
    }

    @Override
    public void onDetach() {
        // The presenter's IM callbacks are removed here so messages stop reaching a detached
        // fragment.
        super.onDetach();
        ImManager.getInstance().removeChatCallback(presenter);
        ImManager.getInstance().removeMessageCallback(presenter);
    }

    @Override
    public void roomLayoutGiftClickCallback(InteractionResponse.DataBean bean) {
        // The interaction id is sent as text followed by a space. The dialog opened by
        // `getInteractionSuccess` is dismissed right after.
        presenter.interaction(bean.getId() + " ", RoomBaseNew.getInstance().getRoomId());
        dialog.dismiss();
    }

    public void joinSvga(String svga) {

    }

    public void joinUpSeat(AudioSpeedMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {

    }

    @Override
    public void update(AudioSpeedMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {

    }

    @Override
    public void seatUpSuccess() {
        MultiMicManager.getInstance().dismissDialog();
        ToastUtil.logInfo("\u4e0a\u5ea7\u6210\u529f!");
        roomBottomLayout.setMicAndTipVisible(false);
        roomBottomLayout.setMicClosedState();
        roomBottomLayout.showInteraction();
        enableSpeaker = true;
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
        isMicOn = true;
        MultiMicManager.getInstance().micClose();

        ZegoSoundLevelMonitor.getInstance().setCycle(1000);
        ZegoSoundLevelMonitor.getInstance().start();
        stopPublish();

    }

    @Override
    public void seatDownSuccess() {
        MultiMicManager.getInstance().dismissDialog();
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
            userInfoDialog = null;
        }
        if (mEventListener != null) {
            mEventListener.setDissMiss();
        }
        if (isExit) {
            return;
        }
        if (roomBottomLayout != null) {
            roomBottomLayout.hideInteraction();
        }

        isMicOn = false;
        stopPublish();
        UserManager instance = UserManager.getInstance();
        MultiMicManager.getInstance().getIsLayoutIndex(instance.getUserId());
        if (currentVideoMicLayout != null) {
            currentVideoMicLayout.setAnchor(null);
        }

        MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
        if (roomBottomLayout != null) {
            roomBottomLayout.setMicAndTipHidden();
        }
    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo("\u4e3e\u62a5\u6210\u529f!");
    }

    @Override
    public void hostSeatUpSuccess() {
        ToastUtil.logInfo("\u4e0a\u5ea7\u6210\u529f");
        setHostSeatUp();
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
    }

    private void setHostSeatUp() {
        // Makes the current user the host locally: bottom controls show with the mic closed, the
        // host icon shows closed, sound levels are sampled every 1000 ms, and the user's id,
        // nickname and avatar are written into `mEnterRoomResponse`. The host user object must be
        // non-null. This method does not store the "enable_speaker" flag itself.
        String avatar = UserManager.getInstance().getAvatar();
        isHostSeatDown = false;
        isHost = true;
        MultiMicManager.getInstance().setHost(isHost);
        isMicOn = true;
        if (roomBottomLayout != null) {
            roomBottomLayout.showInteraction();
            roomBottomLayout.setMicAndTipVisible(false);
            roomBottomLayout.setMicClosedState();
        }
        enableSpeaker = true;
        String userId = UserManager.getInstance().getUserId();
        if (imgHostMic != null) {
            imgHostMic.setVisibility(View.VISIBLE);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
        }
        ZegoSoundLevelMonitor.getInstance().setCycle(1000);
        ZegoSoundLevelMonitor.getInstance().start();
        String nickName = UserManager.getInstance().getNickName();
        ImageLoader.loadImage(activity, ivAvatar, avatar);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(nickName);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(avatar);
    }

    public void hostUpdateSeatUp(ChatTextMessage.DataBean.FromAccountBean from_account) {
        // Another user took the host seat: their name, avatar, wave and headwear replace the host
        // data in `mEnterRoomResponse` and the host views. The headwear must be non-null whenever
        // the headwear view is bound.
        String avatar = from_account.getUser_avatar();

        mEnterRoomResponse.getRoom_host_user().setWave(from_account.getWave());
        String userId = from_account.getUser_id();
        String nickName = from_account.getUser_nickname();
        MultiMicManager.getInstance().stopRipple(from_account.getUser_id());
        if (tvHostName != null) {
            tvHostName.setText(nickName);
        }
        ImageLoader.loadImage(activity, ivAvatar, avatar);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(from_account.getUser_id());
        isShowHost = true;
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(nickName);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(avatar);
        if (imgHostMic != null) {
            imgHostMic.setVisibility(View.VISIBLE);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
        }
        if (imgHostHeadWear != null) {
            imgHostHeadWear.setVisibility(View.VISIBLE);
            ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, from_account.getHeadwear().getImage());
            playSvgaAvater(from_account.getHeadwear().getSvga(), imgHostHeadWear);
        }
    }

    public void hostUpdateSeatDown(int userId) {
        try {
            // Clears all host data and flags, stops playing the leaving host's stream and stops
            // the host music player. Only when the leaving host is the current user are their
            // bottom controls hidden and publishing stopped. Any exception is caught and ignored.
            mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(null);
            mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
            mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
            mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
            mFromAccountHostBean = null;
            isHostSeatDown = true;
            PreferenceStore.getInstance().putInt("host_mic_tag", 0);
            isMicOn = false;
            isHost = false;

            ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(String.valueOf(userId));   //停止播放主播流
            if (userId == Integer.parseInt(UserManager.getInstance().getUserId())) {
                if (roomBottomLayout != null) {
                    roomBottomLayout.hideMicAndTip();
                    roomBottomLayout.hideInteraction();
                }
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
                stopPublish();
            }
            tvGiftCount.setText("0");
            tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
            if (ivHostWave != null) {
                ViewVisibilityUtil.setGone(ivHostWave);
            }
            ZegoPlayerHelper.getInstans().stop();    //主播音乐停止
            if (imgHostMic != null) {
                imgHostMic.setVisibility(View.GONE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
            if (imgHostHeadWear != null) {
                imgHostHeadWear.setVisibility(View.GONE);
            }
            ivAvatar.setImageResource(R.mipmap.iv_default_mic);
        } catch (Exception e) {

        }

    }

    @Override
    public void inviteSeatUpSuccess(InviteBean responses) {

    }

    public void clearSweet(String userId) {    //清空心动值
        // Only the host's heart value is shown in this fragment, so only a clear for the host id
        // resets the count.
        if (mEnterRoomResponse != null && mEnterRoomResponse.getRoom_detail() != null && userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            if (tvGiftCount != null) {
                tvGiftCount.setText("0");
            }
        }

    }

    @Override
    public void clearSweetSuccess() {      //清空主持人心动值
        ToastUtil.logInfo("\u6e05\u7a7a\u5fc3\u52a8\u503c\u6210\u529f");
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        MultiMicManager.getInstance().dismissDialog();
    }

    @Override
    public void hostSeatDownSuccess() {
        ViewVisibilityUtil.setGone(ivHostWave);
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        MultiMicManager.getInstance().dismissDialog();
        mEventListener.setDissMiss();

        if (roomBottomLayout != null) {
            roomBottomLayout.hideInteraction();
        }
        isHostSeatDown = true;
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());    //下座成功
        isMicOn = false;
        isHost = false;
        MultiMicManager.getInstance().setHost(isHost);
        tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
        ivAvatar.setImageResource(R.mipmap.iv_default_mic);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
        MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
        roomBottomLayout.hideMicAndTip();
        tvGiftCount.setText("0");
    }

    @Override
    public void getUserInfoSuccess(RoomUserInfoResponse response) {
        // Kept for `getRoomUserInfoResponse` and shown as a card on the top activity with the
        // current role and host status.
        roomUserInfoResponse = response;
        setUserCardPupop(response);
    }



    private void setUserCardPupop(RoomUserInfoResponse response) {


        UserCardPupop userCardPupop = new UserCardPupop(ActivityUtils.getTopActivity());
        userCardPupop.setRoomUserInfo(response);
        userCardPupop.setRoomRole(role);
        userCardPupop.setHostSatus(isHost);
        userCardPupop.setUserInfoDialogCallback(this);
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(userCardPupop)
                .show();

    }

    public RoomUserInfoResponse getRoomUserInfoResponse() {
        return roomUserInfoResponse;
    }

    @Override
    public void getShareUserInfo(UserInfoResponse response) {
        // Only stores the share URL from the response.
        shareUrl = response.getShare_url();
    }


    @Override
    public void getInteractionSuccess(InteractionResponse interactionResponse) {
        // A null response shows nothing. Exceptions while showing the dialog are caught and
        // ignored.
        if (interactionResponse != null) {
            try {
                dialog = new InteractionDialog();
                dialog.setData(interactionResponse.getData());
                dialog.setPagerListener(this);
                dialog.show(getChildFragmentManager(), "interaction");
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void getRoomDetail(RoomDetailResponse response) {
        // Updates the activity's title and block icon, the latter visible when "room_auth_flg" is
        // "Y". The notice and name are copied into `mEnterRoomResponse`, and the heart background
        // shows when "is_open_sweet" is "1". Then, if `isRoomSet` was set, the settings screen
        // opens with the stored cover, background and label.
        roomDetailResponse = response;
        MultiPlayerAudioLiveActivity activity = (MultiPlayerAudioLiveActivity) getActivity();
        if (activity != null) {
            activity.tvTitle.setText(response.getRoom().getRoom_name());
            activity.imgRoomBlock.setVisibility(response.getRoom().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
        }
        if (mEnterRoomResponse != null) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(response.getRoom().getRoom_notice_word());
            mEnterRoomResponse.getRoom_detail().setRoom_name(response.getRoom().getRoom_name());
        }


        MultiMicManager.getInstance().updateSweetIsOpen(String.valueOf(response.getRoom().getIs_open_sweet()));
        if (String.valueOf(response.getRoom().getIs_open_sweet()).equals("1")) {
            rl_heart_radius_bg.setVisibility(View.VISIBLE);
        } else {
            rl_heart_radius_bg.setVisibility(View.GONE);
        }

        if (isRoomSet) {
            Intent intent = new Intent(getContext(), RoomNewSettingsActivity.class);
            intent.putExtra("0x1112", response);
            intent.putExtra("room_type", 112234);
            intent.putExtra("room_finsh_setting", "finish");
            roomLable = PreferenceStore.getInstance().getString("room_lable_id", roomLable);
            mRoomCover = PreferenceStore.getInstance().getString("room_default_cover", mRoomCover);
            mRoomBackground = PreferenceStore.getInstance().getString("room_background", mRoomBackground);
            intent.putExtra("room_default_cover", mRoomCover);
            intent.putExtra("room_background", mRoomBackground);
            intent.putExtra("room_lable_id", roomLable);
            getContext().startActivity(intent);
        }
        isRoomSet = false;
    }

    @Override
    public void interactionSuccess(InteractionBean result) {

    }

    /**
     * attachView receives role after it is recomputed from the identity.
     */
    @Override
    public void enterRoomSuccess(EnterRoomResponse response) {
        // This path neither logs into Zego nor plays streams, and it does not push `isHost` to
        // `MultiMicManager`. It only refreshes room fields, host display, role and seat bindings.
        mEnterRoomResponse = response;
        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        //房间信息
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        roomLable = mEnterRoomResponse.getRoom_detail().getRoom_label();
        PreferenceStore.getInstance().putString("room_lable_id", roomLable);
        mRoomCover = mEnterRoomResponse.getRoom_detail().getRoom_cover();
        PreferenceStore.getInstance().putString("room_default_cover", mRoomCover);
        mRoomBackground = mEnterRoomResponse.getRoom_detail().getRoom_background();
        PreferenceStore.getInstance().putString("room_background", mRoomBackground);

        //麦位信息
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            if (mEnterRoomResponse.getRoom_host_user().getGift_num() != null) {
                tvGiftCount.setText(TextUtil.formatCount(Integer.parseInt(mEnterRoomResponse.getRoom_host_user().getGift_num())));
            }
            if (mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
                roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            }

        }

        // A missing host user object or a null nickname both count as an empty host seat. Here the
        // default image is applied as the avatar's background.
        if (mEnterRoomResponse.getRoom_host_user() == null || mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("\u6682\u65e0\u4e3b\u6301");
            ivAvatar.setBackgroundResource(R.mipmap.iv_default_mic);
        } else {
            tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        }
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            //房主身份
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            //管理
            role = RoomRole.ROOM_MANAGER;
        } else {//普通人
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);

        msgSendLayout.setup(activity, this);

        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                //显示主持人
                isHost = true;
            } else {
                isHost = false;
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // An empty href is ignored, and a null href would throw here. A gift-bag scheme link with
        // target type "recharge" opens the special offer screen. Any other link opens the web view
        // with the banner's title and request code 0.
        String url = bannerAdapter.getData(position).getHref();
        String bannerTitle = bannerAdapter.getData(position).getTitle();
        String type = bannerAdapter.getData(position).getTarget_type();
        if (url.isEmpty()) {
            return;
        }
        if (url.startsWith("example://giftbag") && type.equals("recharge")) {
            startActivity(new Intent(getContext(), SpecialOfferActivity.class));
        } else {
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("BANNER_URL", url);
            intent.putExtra("BANNER_TITLE", bannerTitle);
            intent.putExtra("BANNER_TYPE", "1");
            intent.putExtra("room_type", 112234);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
        // Sound levels of played streams. The host stream, or any stream when
        // `mFromAccountHostBean` names the current user, drives the host wave: a level above 0
        // starts it and 0 hides it. For other streams, a level above 0 starts that seat's ripple
        // and 0 stops it, and the current user's own stream also updates the bottom mic state.
        Log.d("onSoundLevelUpdate()", zegoSoundLevelInfos + "=onSoundLevelUpdate");
        Log.d("onSoundLevelUpdate()", mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() + "=hostId");
        for (ZegoSoundLevelInfo info : zegoSoundLevelInfos) {
            if (info.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id()) || (mFromAccountHostBean != null && mFromAccountHostBean.getUser_id().equals(UserManager.getInstance().getUserId()))) {
                if (info.soundLevel > 0.0F) {
                    playDefaultHostWave();

                    if (info.streamID.equals(UserManager.getInstance().getUserId())) {        //主持人 语音活跃
                        roomBottomLayout.showInteraction();

                        // When the host's own stream is active but "host_mic_tag" isn't 1, the
                        // bottom bar keeps showing the mic closed.
                        if (PreferenceStore.getInstance().getInt("host_mic_tag", 0) != 1) {
                            roomBottomLayout.setMicClosedState();
                        }
                    }
                } else {
                    ViewVisibilityUtil.setGone(ivHostWave);
                }
            } else {
                if (info.soundLevel > 0.0F) {
                    MultiMicManager.getInstance().startRipple(info.streamID);
                    setOnSoundLeveUpdate(info);
                    info.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
                } else {
                    MultiMicManager.getInstance().stopRipple(info.streamID);
                    if (info.streamID.equals(UserManager.getInstance().getUserId())) {
                        roomBottomLayout.setMicClosedState();
                    }
                }
            }
        }
    }

    public void playDefaultHostWave() {
        // Returns early when the wave is already visible, so repeated sound-level ticks don't
        // restart the animation. A host wave with an SVGA link loops it forever; otherwise a
        // random asset sample is decoded with a new parser and looped forever.
        if (mEnterRoomResponse.getRoom_host_user().getWave() != null && !TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getWave().getSvga())) {
            if (ivHostWave != null && ivHostWave.getVisibility() == View.VISIBLE) {
                return;
            }
            ViewVisibilityUtil.setVisible(ivHostWave);
            playSvga(mEnterRoomResponse.getRoom_host_user().getWave().getSvga(), ivHostWave, -1);


        } else {
            if (ivHostWave != null && ivHostWave.getVisibility() == View.VISIBLE) {
                return;
            }
            ViewVisibilityUtil.setVisible(ivHostWave);
            String play_url = randomSample();
            SVGAParser svgaParser = new SVGAParser(getContext());
            svgaParser.init(getContext());
            svgaParser.decodeFromAssets(play_url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    ivHostWave.setVisibility(View.VISIBLE);
                    ivHostWave.setImageDrawable(drawable);
                    ivHostWave.setLoops(-1);
                    ivHostWave.setClearsAfterStop(true);
                    ivHostWave.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private String randomSample() {
        // The list is seeded on first use. The index is floor(random × size), which stays within 0
        // to size − 1; with the single seeded entry it is always 0.
        if (samples.size() == 0) {
            samples.add("default_wave.svga");
        }
        int sample = (int) Math.floor(Math.random() * samples.size());
        return samples.get(sample);
    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        if (!TextUtils.isEmpty(zegoSoundLevelInfo.streamID) && zegoSoundLevelInfo.soundLevel > 0.0F) {

            MultiMicManager.getInstance().startRipple(zegoSoundLevelInfo.streamID);
            if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null && mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
                if (zegoSoundLevelInfo.streamID.equals(UserManager.getInstance().getUserId())) {
                    roomBottomLayout.showInteraction();
                    if (PreferenceStore.getInstance().getInt("host_mic_tag", 0) == 1) {
                        imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    } else {
                        if (PreferenceStore.getInstance().getInt("play_status", 0) == 1) {
                            imgHostMic.setImageResource(R.drawable.icon_mic_open);

                        } else {
                            roomBottomLayout.setMicClosedState();
                        }
                    }
                }
                if (PreferenceStore.getInstance().getBoolean("enable_speaker", enableSpeaker) && PreferenceStore.getInstance().getInt("host_mic_tag", 0) == 1) {
                    playDefaultHostWave();
                    roomBottomLayout.showMicOpen();
                }
            } else {
                setOnSoundLeveUpdate(zegoSoundLevelInfo);
            }

        } else {
            // A silent or unnamed capture stops the user's ripple only while the stored
            // "enable_speaker" flag is true.
            if (PreferenceStore.getInstance().getBoolean("enable_speaker", enableSpeaker)) {
                MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            }

        }
    }

    private void setOffSoundLeveUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        if (UserManager.getInstance().getUserId().equals(zegoSoundLevelInfo.streamID)) {
            roomBottomLayout.hideMicWithClosedIcon();
        }
    }

    private void setOnSoundLeveUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        // Only the current user's own stream updates the bottom bar, to the open mic and the
        // interaction button.
        if (UserManager.getInstance().getUserId().equals(zegoSoundLevelInfo.streamID)) {    //语音音浪
            roomBottomLayout.showMicOpen();
            roomBottomLayout.showInteraction();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement `OnDissMissListener`; otherwise attaching fails with a
        // `ClassCastException` naming the activity.
        super.onAttach(activity);
        try {
            mEventListener = (OnDissMissListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SomeEventListener ");
        }
    }

    public void setRoomDeils(ChatTextMessage.DataBean data) {
        // `is_open_sweet` must be non-null. A non-empty room name updates the title field, and a
        // non-empty notice updates `mEnterRoomResponse`.
        if (data.getIs_open_sweet().equals("1")) {
            rl_heart_radius_bg.setVisibility(View.VISIBLE);
        } else {
            rl_heart_radius_bg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getRoom_name())) {
            titleName = data.getRoom_name();
        }
        if (!TextUtils.isEmpty(data.getRoom_notice_word())) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(data.getRoom_notice_word());
        }
    }

    public void setMicChange() {
        // Closes the mic only when the stored "play_status" is 0 and the stored "enable_speaker"
        // is true. It marks the seat and bottom bar closed, shows the closed host icon, stops the
        // ripple and stops publishing.
        if (PreferenceStore.getInstance().getInt("play_status", 0) == 0 && PreferenceStore.getInstance().getBoolean("enable_speaker", enableSpeaker)) {
            roomBottomLayout.setMicClosedState();
            MultiMicManager.getInstance().micClose();
            imgHostMic.setVisibility(View.VISIBLE);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            stopPublish();
        }
    }

    public void setMsgChage() {
        // Adds one to the unread count; the dot updates only if the bottom bar is bound.
        msgcount = msgcount + 1;
        if (roomBottomLayout != null) {
            roomBottomLayout.setMessageDotCount(true, msgcount);
        }
    }

    public void setUnReadMsgChage(int unCount) {
        // A positive count is shown as given, without being stored in `msgcount`. Zero or less
        // hides the dot and resets `msgcount`.
        if (unCount > 0) {
            roomBottomLayout.setMessageDotCount(true, unCount);
        } else {
            roomBottomLayout.setMessageDotCount(false, 0);
            msgcount = 0;
        }
    }

    public void setSoundLevleUpdated(ZegoSoundLevelInfo zegoSoundLevelInfos) {
        // Lets external sound-level updates reuse the local-capture handling.
        onCaptureSoundLevelUpdate(zegoSoundLevelInfos);
    }

    public void setLiveRoomMsgLog(LiveRoomMsgLogBean liveRoomMsgLog) {
        // Converts each history entry into a "send_room_chat" row with the sender's profile,
        // labels and send time. `getList` must be non-null, and an empty list adds nothing.
        if (liveRoomMsgLog == null) {                 //聊天消息记录
            return;
        }
        List<LiveRoomMsgLogBean.ListBean> list = liveRoomMsgLog.getList();
        LinkedList<ChatMultiMessage> listMsg = new LinkedList<>();
        if (list.size() > 0) {
            for (LiveRoomMsgLogBean.ListBean logBean : list) {
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccountBean.setUser_nickname(logBean.getUser_nickname());
                fromAccountBean.setUser_avatar(logBean.getUser_avatar());
                fromAccountBean.setUser_id(logBean.getUser_id() + "");
                fromAccountBean.setLevel(logBean.getUser_rich_level() + "");
                fromAccountBean.setIdentity(logBean.getIdentity());
                fromAccountBean.setCharm(logBean.getCharm());
                fromAccountBean.setRich(logBean.getRich());
                fromAccountBean.setBubble(logBean.getBubble());
                List<RoomUserLabelBean> labelBeans = logBean.getUser_label();
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label = new ArrayList<>();
                if (labelBeans != null && labelBeans.size() > 0) {
                    for (int i = 0; i < labelBeans.size(); i++) {
                        ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                        userLabelBean.setSign(labelBeans.get(i).getSign());
                        userLabelBean.setSign_image(labelBeans.get(i).getSign_image());
                        userLabelBean.setSign_text(labelBeans.get(i).getSign_text());
                        user_label.add(userLabelBean);
                    }
                }
                fromAccountBean.setUser_label(user_label);

                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(fromAccountBean);
                dataBean.setSendtime(String.valueOf(logBean.getSendtime()));
                multiMessage.setType("send_room_chat");
                multiMessage.setMsg(logBean.getContent());
                multiMessage.setData(dataBean);

                listMsg.add(multiMessage);


            }
            // Rows are added from the list's last element back to its first, one every 500 ms. For
            // example, 3 entries are added as index 2 at 500 ms, 1 at 1000 ms and 0 at 1500 ms.
            forAddMsg(listMsg, listMsg.size() - 1);


        }

    }

    public void forAddMsg(LinkedList<ChatMultiMessage> multipleItems, int i) {
        // Stops when the list is null, the index is out of range, or the adapter is gone. Each
        // step scrolls to the newest row and schedules the previous index.
        if (multipleItems == null || i >= multipleItems.size()) return;
        if (i < 0) return;
        int finalI = i;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (messageAdapter != null) {
                    messageAdapter.addData(multipleItems.get(finalI));
                    layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
                    forAddMsg(multipleItems, finalI - 1);
                }
            }
        }, 500);


    }

    public void playSvga(String svg_url, SVGAImageView imageView, int loops) {
        // An empty link does nothing and a malformed URL is only printed. Decoding is
        // asynchronous; when it completes, the view is made visible and plays for the given loop
        // count, with -1 meaning forever, and clears after stopping.
        try {
            if (TextUtils.isEmpty(svg_url)) {
                return;
            }
            svgaParser.decodeFromURL(new URL(svg_url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(loops);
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

    public void playSvgaAvater(String svg_url, SVGAImageView imageView) {
        // Same as `playSvga`, but it loops forever and also returns when the view is null.
        try {
            if (TextUtils.isEmpty(svg_url)) {
                return;
            }
            if (imageView == null) {
                return;
            }
            svgaParser.decodeFromURL(new URL(svg_url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(-1);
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


    public void sendBagAllGiftData(SendBagGiftMessage mSendBagGiftMessage) {

        this.mSendBagGiftMessage = mSendBagGiftMessage;
        // The recipient's numeric id is compared with the host id parsed as an int, so the host id
        // must be numeric when non-empty. Only the host's gift count is shown here.
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null && !TextUtils.isEmpty(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id()) && mSendBagGiftMessage.getData().getTo_account().getUser_id() == Integer.parseInt(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            //主持人
            tvGiftCount.setText((TextUtil.formatCount(mSendBagGiftMessage.getData().getTo_account().getGift_num())));
        }


    }


    public void playSmallAimaition(SendGiftMessage.DataBean.FromAccountBean from_account, List<SendGiftMessage.DataBean.ToAccountBean> list, String gift_svga) {
        // Each of these animation methods passes the container and the relevant views to a
        // `MultiMicManager.getLocation` variant, which places the flying gift icon. This one also
        // passes the host id.
        MultiMicManager.getInstance().getLocation(from_account, list, rlMultiPlayAudioContain, ivSmallIcon, gift_svga, ivAvatar, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());

    }

    public void playSmallSeatUpAimaition(SendGiftMessage.DataBean.FromAccountBean from_account, List<SendGiftMessage.DataBean.ToAccountBean> list, String gift_svga) {
        MultiMicManager.getInstance().getLocation(from_account, list, rlMultiPlayAudioContain, gift_svga, ivAvatar);
    }

    public void playHostSendSeatUpAimaition(List<SendGiftMessage.DataBean.ToAccountBean> list, String gift_svga) {
        MultiMicManager.getInstance().getLocation(list, rlMultiPlayAudioContain, ivAvatar, gift_svga);
    }

    public void playSmallSendMySelfAimaition(String gift_svga, int num) {
        MultiMicManager.getInstance().getLocation(rlMultiPlayAudioContain, gift_svga, num);
    }

    public void playHostSendMySelfAimaition(String gift_svga) {
        // A 40 dp gift icon is placed at the avatar's window x. Its y is moved up by the avatar
        // height, the status bar height and 15 dp, because the container's top is below the status
        // bar. It is then removed by the dismiss animation.
        final int[] locationLeft = new int[2];
        ivAvatar.getLocationInWindow(locationLeft);

        ImageView imgGift = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F));
        imgGift.setX(locationLeft[0]);
        imgGift.setY(locationLeft[1] - (ivAvatar.getHeight() + DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dp2px(15.0F)));
        rlMultiPlayAudioContain.addView(imgGift, layoutParams);
        ImageLoader.loadImageAlt(App.getAppContext(), imgGift, gift_svga);
        DismissAnimator.playDismissAnimation(imgGift, gift_svga);

    }

    public void rechargewelfare() {
        // Closes the special offer screen and shows a toast only when it is the top activity.
        if (ActivityUtils.getTopActivity() instanceof SpecialOfferActivity) {
            ActivityUtils.finishActivity(SpecialOfferActivity.class);
            ToastUtil.logInfo("\u8d2d\u4e70\u6210\u529f.");

        }


    }


    /**
     * 设置进入房间属性动画
     */
    public void setAnimator(RecyclerView list) {
        // Slides the strip in from width + 500 pixels to 0 over 3000 ms; for example, a width of
        // 1080 starts at 1580. The strip becomes visible when the slide starts, and
        // `dimissAnimation` runs when it ends.
        if (list == null) return;
        int width = list.getMeasuredWidth();
        TranslateAnimation translateAnimation = new TranslateAnimation(width + 500.0F, 0, 0, 0);
        translateAnimation.setDuration(3000);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                effect_recycle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimissAnimation(list);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        list.startAnimation(translateAnimation);

    }

    public void dimissAnimation(RecyclerView list) {
        // After a 1500 ms pause, the strip slides left by its full width over 3000 ms, so one
        // entry takes about 7500 ms in total. When the slide ends, the head entry is removed and
        // buffered arrivals are appended. If anything is left, the next run is scheduled;
        // otherwise the strip is hidden. For example, a queue [A, B] with buffer [C] becomes [B,
        // C].
        translateAnimation1 = new TranslateAnimation(0
                , 0 - list.getMeasuredWidth()
                , 0, 0);
        translateAnimation1.setDuration(3000);
        translateAnimation1.setStartOffset(1500);
        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                List<ChatMultiMessage> copyList = new ArrayList<>();
                if (mEffectList.size() > 0) {
                    mEffectList.remove(0);
                }
                if (mEffectList.size() > 0) {
                    copyList.addAll(mEffectList);
                    mEffectList.clear();
                    mEffectList.addAll(copyList);
                    if (mJoinEffectList.size() > 0) {
                        mEffectList.addAll(mJoinEffectList);
                        mJoinEffectList.clear();
                    }

                } else {
                    if (mJoinEffectList.size() > 0) {
                        mEffectList.addAll(mJoinEffectList);
                        mJoinEffectList.clear();
                    } else {
                        mEffectList.clear();
                        if (effectScrollAdapter != null) {
                            effectScrollAdapter.setData(mEffectList);
                        }
                        effect_recycle.setVisibility(View.GONE);
                        weakHandler.removeCallbacks(scrollRunnable);

                        return;
                    }
                }
                if (effectScrollAdapter != null) {
                    effectScrollAdapter.setData(mEffectList);
                }
                if (weakHandler != null) {
                    weakHandler.postDelayed(scrollRunnable, 10);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        list.startAnimation(translateAnimation1);


    }

    public void setJoinEffectList(List<ChatMultiMessage> joinEffectList) {
        // An idle strip starts at once with the new entries. During a run, they wait in
        // `mJoinEffectList` until the current slide-out ends.
        if (mEffectList.size() <= 0) {
            mEffectList.clear();
            mEffectList.addAll(joinEffectList);
            if (effectScrollAdapter != null) {
                effectScrollAdapter.setData(mEffectList);
            }
            weakHandler.postDelayed(scrollRunnable, 10);
        } else {
            mJoinEffectList.addAll(joinEffectList);
        }

    }

    @Override
    public void clickLineUpUserRank() {          //头条榜单


    }

    @Override
    public void clickJoinBlindDate(String groupId) {                 //点击加入相亲

    }
}
