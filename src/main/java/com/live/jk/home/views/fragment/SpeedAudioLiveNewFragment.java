/*
 * Runs the screen of a voice room that has one host seat, eight guest seats (ml1 to ml8), a chat
 * list, a sliding effect strip, banners and a three-step round. init builds the chat adapter first
 * and then calls setData with the EnterRoomResponse taken from the activity intent. setData logs
 * into the Zego room, plays the streams already there, fills the host seat and hands the seat
 * views to MultiSpeedMicManager. Presenter requests answer through the contract callbacks, and the
 * public setters update host, seat and round state from outside. The shared EnterRoomResponse is
 * edited in place as hosts change, and a null host nickname marks an empty host seat.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.FrameLayout;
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
import com.live.jk.home.contract.fragment.SpeedAudioNewLiveContract;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.ImageDataBean;
import com.live.jk.home.entity.InviteBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.home.listener.OnDissMissListener;
import com.live.jk.home.music.controller.helper.ZegoPlayerHelper;
import com.live.jk.home.presenter.fragment.SpeedAudioLiveNewPresenter;
import com.live.jk.home.views.activity.InviteSeatUpActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomGiftFlowActivity;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.home.views.activity.SpecialOfferActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.home.views.ui.HeartDialog;
import com.live.jk.home.views.ui.LineUpDialog;
import com.live.jk.home.views.ui.MessageDialog;
import com.live.jk.home.views.ui.MsgBottomDialong;
import com.live.jk.home.views.ui.PlantTreesPupop;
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
import com.live.jk.manager.room.MultiSpeedMicManager;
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
import com.live.jk.net.response.ValueResponse;
import com.live.jk.room.entity.StepCheckBean;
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
import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.DismissAnimator;
import org.greenrobot.eventbus.Subscribe;
import zhy.com.highlight.HighLight;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.ImageAnimations;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceStore;
import unnamed.CommonDialog;
import unnamed.ConfirmDialog;
import unnamed.CountDownTimer2;
import unnamed.GiftDialog;
import unnamed.InteractionDialog;
import unnamed.PersonalDialog;
import unnamed.SoftKeyboardPopup;
import unnamed.SoftKeyboardWatcher;
import unnamed.TextUtil;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import unnamed.WeakHandler;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Acts as the presenter's view and as the listener for many sources: ImManager video and message
 * callbacks, the bottom bar, the message input, the personal and gift dialogs, the banner,
 * WeakHandler messages, and the Zego sound-level and room callbacks. Each interface method below
 * is called by its owner. Most of them read or edit the same fields: mEnterRoomResponse, role,
 * isHost, mStep and the enable_speaker preference.
 */
public class SpeedAudioLiveNewFragment extends BaseFragment<SpeedAudioLiveNewPresenter> implements SpeedAudioNewLiveContract.View, ImManager.SinglePlayerLiveVideoCallback, iMessageCallback, InteractionPagerLayout.PagerListener, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback, PersonalDialog.SeatActionListener, ViewTreeObserver.OnGlobalLayoutListener, PersonalDialog.RoomDialogListener, GiftDialog.SendCallback, WeakHandler.MessageListener, OnBannerListener, IZegoSoundLevelCallback, IZegoRoomCallback {

    private static final String TAG = "MultiPlayerAudioLiveFra";
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_multi_player_audio_contain)
    RelativeLayout rlMultiPlayAudioContain;
    @BindView(R.id.iv_room_avatar_audio_live)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_small_icon)
    ImageView ivSmallIcon;
    @BindView(R.id.iv_wave)
    SVGAImageView ivHostWave;
    @BindView(R.id.host_mic)
    ImageView imgHostMic;
    @BindView(R.id.iv_headwear)
    SVGAImageView imgHostHeadWear;
    /**
     * Public so other classes can reach the bottom bar. Several methods here check it for null
     * before use and others call it directly, so those direct calls expect the view to be bound.
     */
    @BindView(R.id.rbl)
    public RoomBottomLayout roomBottomLayout;
    @BindView(R.id.multiAudioHostName)
    TextView tvHostName;
    @BindView(R.id.tv_lable_host)
    TextView tvLableHost;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    /**
     * Room snapshot shared by nearly every method. Host changes write into it in place: the host
     * id, nickname and avatar are set on seat-up and cleared (to null or "") on seat-down. Later
     * comparisons against the current user id therefore see the latest host.
     */
    public EnterRoomResponse mEnterRoomResponse;
    @BindView(R.id.rb_cardiac_selection)
    TextView rbCardiacSelection;
    @BindView(R.id.rb_preparation)
    TextView rbPreparation;
    @BindView(R.id.rb_publish)
    TextView rbPublish;
    @BindView(R.id.iv_heart_left)
    ImageView ivHeartLeft;
    @BindView(R.id.iv_heart_right)
    ImageView ivHeartRight;
    @BindView(R.id.room_banner)
    Banner roomBanner;
    @BindView(R.id.egg_banner)
    Banner egg_banner;
    @BindView(R.id.smash_egg_viewpage)
    ViewPager smash_egg_viewpage;
    @BindView(R.id.img_emoji)
    SVGAImageView imgEmoji;
    @BindString(R.string.chat_tips)
    String chatTips;
    @BindView(R.id.effect_recycle)
    RecyclerView effect_recycle;
    @BindView(R.id.rootContent)
    FrameLayout frameLayout;
    @BindView(R.id.ml1)
    AudioSpeedMicLayout ml1;
    @BindView(R.id.ml2)
    AudioSpeedMicLayout ml2;
    @BindView(R.id.ml3)
    AudioSpeedMicLayout ml3;
    @BindView(R.id.ml4)
    AudioSpeedMicLayout ml4;
    @BindView(R.id.ml5)
    AudioSpeedMicLayout ml5;
    @BindView(R.id.ml6)
    AudioSpeedMicLayout ml6;
    @BindView(R.id.ml7)
    AudioSpeedMicLayout ml7;
    @BindView(R.id.ml8)
    AudioSpeedMicLayout ml8;
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    @BindView(R.id.svg_speed_audio_live_room)
    SVGAImageView svg_speed_audio_live_room;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * When true, seatDownSuccess returns right after resetting the join button and leaves the mic,
     * ripple and publish state alone.
     */
    private boolean isExit = false;
    /**
     * Set by the settings menu's roomSet action. The next getRoomDetail callback then opens the
     * settings screen and resets the flag, so one detail response serves exactly one settings
     * request.
     */
    private boolean isRoomSet = false;
    //初始化
    private SoftKeyboardPopup heightProvider;
    private GiftDialog giftDialog;
    private PersonalDialog userInfoDialog;
    /**
     * Derived from the identity string: "house_admin" gives ROOM_OWNER, "admin" gives
     * ROOM_MANAGER, and anything else gives ROOM_AUDIENCE. setData, setConnectData,
     * enterRoomSuccess and setRoomRole each recompute it.
     */
    private RoomRole role;
    private SpeedAudioLiveActivity mSpeedAudioLiveActivity;
    private InteractionDialog dialog;
    private ChatMultiMessageAdapter messageAdapter;
    /**
     * Set to true on seat-up and host seat-up, and to false on seat-down. Other classes can read
     * it through isMicOn().
     */
    private boolean isMicOn;
    private List<ChatMultiMessage> mChatList;
    /**
     * Entry snapshot read from the intent extra "0x025" in init. It is kept apart from
     * mEnterRoomResponse and is the one passed to every SmashEggPopup.
     */
    private EnterRoomResponse roomResponse;
    private boolean isSwitchPager = false;
    private String shareUrl;
    private OnDissMissListener mEventListener;
    /**
     * Only drives the bottom-bar speaker icon and toast in clickSpeaker. Each click flips it.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Mirrors the stored "enable_speaker" preference, which defaults to false. clickMic,
     * onCaptureSoundLevelUpdate and setMicChange read the preference and use this field only as
     * the fallback, so the field and the preference are written together wherever direction
     * matters.
     */
    private boolean enableSpeaker = PreferenceStore.getInstance().getBoolean("enable_speaker", Boolean.valueOf(false));
    private RoomDetailResponse roomDetailResponse;
    private String isCollection;
    private boolean isOwner = false;
    /**
     * True when the current user id equals the room's host user id. Each change is pushed to
     * MultiSpeedMicManager.setHost so the seat dialogs follow the same rule.
     */
    private boolean isHost = false;
    private RoomUserInfoResponse roomUserInfoResponse;
    /**
     * Current round step: 1, 2 or 3. setCpChooseStep keeps it, and selectStep reads it to decide
     * which step-change request a tap may send.
     */
    private int mStep;
    /**
     * A single timer reused for every step-2 countdown. setCpChooseStep(3) cancels it.
     */
    private CountDownTimer2 mCountDownTimer;
    private ChatTextMessage.DataBean mData;
    private String roomAvatar;
    private String roomLable;
    private boolean isApplyUpSeat;
    private boolean isUserUpSeat;
    /**
     * Set to true by hostSeatDownSuccess and back to false by setHostSeatUp.
     */
    private boolean isHostSeatDown = false;
    /**
     * Created in init with this fragment as the listener, so its messages reach handleMsg. It
     * carries the countdown message (what = 12) and the scrollRunnable posts for the effect strip.
     */
    private WeakHandler weakHandler;
    private SendBagGiftMessage SendBagGiftMessage;
    private int[] lastPositions;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private LinearLayoutManager layoutManager;
    private MessageDialog messageDialog;
    private ChatTextMessage.DataBean.FromAccountBean mFromAccountHostBean;
    /**
     * Label copies taken from setUserLabel. setWelcomWord and setEnterRoom copy them again into
     * each chat account they build.
     */
    private List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> mRoomUserLabel;
    private HighLight mHightLight;
    private LineUpDialog lineUpDialog;
    /**
     * Queue of messages shown in the sliding effect strip. The whole list is shown each cycle, and
     * its head is removed when a slide-out ends.
     */
    List<ChatMultiMessage> mEffectList = new ArrayList<>();
    /**
     * Holds join effects that arrive while mEffectList is still playing. They are appended to the
     * queue at the end of the next slide-out.
     */
    List<ChatMultiMessage> mJoinEffectList = new ArrayList<>();
    private String titleName;
    private int roomOnline;
    /**
     * True while the current user acts as host and the bottom bar shows the line-up count.
     * clickJoinBlindDate uses it to choose between opening the line-up dialog and applying for a
     * seat, and setLineUpChange(data) uses it to decide whether other users' queue updates are
     * shown.
     */
    private boolean isShowType;
    private HeartDialog mHeartDialog;
    private EffectScrollAdapter effectScrollAdapter;
    private RoomBannerAdapter bannerAdapter;
    private StaggeredGridLayoutManager staggerlayoutManager;
    private RoomSmashBannerAdapter roomSmashBannerAdapter;
    private List<ImageView> eggList;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_speed_audio_live;
    }

    public RoomRole getRole() {
        return role;
    }

    public void setRole(RoomRole role) {
        this.role = role;
    }

    /**
     * Cleared through setAnchor(null) in seatDownSuccess when non-null.
     */
    private AudioSpeedMicLayout currentVideoMicLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    /**
     * Null or empty text leaves the heart value as it is. Otherwise the text is parsed as an int
     * and passed to TextUtil.formatCount; for example "12345" shows as formatCount(12345).
     */
    public void setTotalGiftNum(String num) {
        if(!TextUtils.isEmpty(num)){
            tvHeartRate.setText(TextUtil.formatCount(Integer.parseInt(num)));
        }
    }

    /**
     * Builds the rotating room banner. When the "tree_status" preference is "1", the adapter is
     * built from ImageDataBean.getTestData(true); otherwise from getTestData(false). The two
     * branches differ only in that flag. A click on an item whose view type is 1 opens the tree
     * popup; any other view type opens the smash-egg popup.
     */
    private void getRoomBanner() {
        if (PreferenceStore.getInstance().getString("tree_status", "").equals("1")) {
            roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(true));
            roomBanner.setAdapter(roomSmashBannerAdapter);
            roomBanner.setPageTransformer(new RotateYTransformer());
            roomBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            roomBanner.setIndicator(new RectangleIndicator(getContext()));

            roomBanner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
            roomBanner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
            roomBanner.start();
            roomBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position01) {
                    // The item is looked up by position in the adapter field, not through the data
                    // argument. It therefore reflects whatever adapter the latest getRoomBanner
                    // call installed.
                    if (roomSmashBannerAdapter.getData(position01).getViewType() == 1) {
                        PlantTreesPupop pupop = new PlantTreesPupop((BaseActivity) getActivity());
                        pupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                            @Override
                            public void showBag() {
                                // Source type 1 marks gift dialogs opened from the tree popup's
                                // bag callback; clickGift uses 0.
                                showGift(1);
                            }
                        });
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .enableDrag(true).isDestroyOnDismiss(true).asCustom(pupop).show();
                    } else {
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .enableDrag(true).isDestroyOnDismiss(true)
                                .isViewMode(true)
                                .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                                .show();
                    }
                }
            });
        } else {
            roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(false));
            roomBanner.setAdapter(roomSmashBannerAdapter);
            roomBanner.setPageTransformer(new RotateYTransformer());
            roomBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            roomBanner.setIndicator(new RectangleIndicator(getContext()));

            roomBanner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
            roomBanner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
            roomBanner.start();
            roomBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position01) {
                    if (roomSmashBannerAdapter.getData(position01).getViewType() == 1) {
                        PlantTreesPupop pupop = new PlantTreesPupop((BaseActivity) getActivity());
                        pupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                            @Override
                            public void showBag() {
                                showGift(1);
                            }
                        });
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .enableDrag(true).isDestroyOnDismiss(true).asCustom(pupop).show();
                    } else {
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(false)
                                .enableDrag(true).isDestroyOnDismiss(true)
                                .isViewMode(true)
                                .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                                .show();
                    }
                }
            });
        }

    }

    /**
     * Replaces the egg ViewPager pages with two images, the egg first and then the tree, each
     * opening its own popup. eggList is rebuilt on every call, so earlier pages are dropped.
     */
    public void roomEggImgAndTree() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold_egg));
        ImageView treeView = new ImageView(getContext());
        treeView.setImageDrawable(getResources().getDrawable(R.drawable.iv_plant_tree));
        eggList = new ArrayList<>();
        eggList.add(imageView);
        eggList.add(treeView);
        RoomEggViewPagerAdapter roomEggViewPagerAdapter = new RoomEggViewPagerAdapter(eggList);
        // The ViewPager may not be bound yet. In that case the adapter is skipped, but the
        // listeners are still attached to the new images.
        if (smash_egg_viewpage != null) {
            smash_egg_viewpage.setAdapter(roomEggViewPagerAdapter);
        }

        // 给图片设置点击监听器，弹出对应的弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .enableDrag(true).isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                        .show();
            }
        });
        treeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlantTreesPupop pupop = new PlantTreesPupop((BaseActivity) getActivity());
                pupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                    @Override
                    public void showBag() {
                        showGift(1);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true).asCustom(pupop)
                        .show();
            }
        });

        // Only the egg image pulses. onDestroy stops the pulse through ImageAnimations.stopPulse.
        ImageAnimations.startPulse(imageView);


    }

    /**
     * Single-page variant with only the pulsing egg. setEggVisible calls it when the "tree_status"
     * preference is not "1" and the egg should show.
     */
    public void roomEggImg() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold_egg));
        eggList = new ArrayList<>();
        eggList.add(imageView);
        RoomEggViewPagerAdapter roomEggViewPagerAdapter = new RoomEggViewPagerAdapter(eggList);
        if (smash_egg_viewpage != null) {
            smash_egg_viewpage.setAdapter(roomEggViewPagerAdapter);
        }
        // 给图片设置点击监听器，弹出砸蛋弹窗
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .enableDrag(true).isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                        .show();
            }
        });
        ImageAnimations.startPulse(imageView);

    }

    /**
     * Single-page variant with only the tree image. No pulse is started for it.
     */
    public void roomTreeImg() {
        ImageView treeView = new ImageView(getContext());
        treeView.setImageDrawable(getResources().getDrawable(R.drawable.iv_plant_tree));
        eggList = new ArrayList<>();
        eggList.add(treeView);
        RoomEggViewPagerAdapter roomEggViewPagerAdapter = new RoomEggViewPagerAdapter(eggList);
        if (smash_egg_viewpage != null) {
            smash_egg_viewpage.setAdapter(roomEggViewPagerAdapter);
        }

        // 给图片设置点击监听器，弹出种树弹窗
        treeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlantTreesPupop pupop = new PlantTreesPupop((BaseActivity) getActivity());
                pupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                    @Override
                    public void showBag() {
                        showGift(1);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true).asCustom(pupop)
                        .show();
            }
        });

    }

    /**
     * Rebuilds the room banner for setEggVisible. With the "tree_status" preference at "1", an
     * argument of "1" uses getTestData(true) and "0" uses getTestData(false). For any other mix,
     * roomSmashBannerAdapter keeps its previous value and that adapter is installed again. The
     * click handling matches getRoomBanner().
     */
    private void getRoomBanner(String tree_status) {
        if (PreferenceStore.getInstance().getString("tree_status", "").equals("1") && tree_status.equals("1")) {
            roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(true));
        }
        if (PreferenceStore.getInstance().getString("tree_status", "").equals("1") && tree_status.equals("0")) {
            roomSmashBannerAdapter = new RoomSmashBannerAdapter(getContext(), ImageDataBean.getTestData(false));
        }
        roomBanner.setAdapter(roomSmashBannerAdapter);
        roomBanner.setPageTransformer(new RotateYTransformer());
        roomBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        roomBanner.setIndicator(new RectangleIndicator(getContext()));

        roomBanner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
        roomBanner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
        roomBanner.start();
        roomBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position01) {
                if (roomSmashBannerAdapter.getData(position01).getViewType() == 1) {
                    PlantTreesPupop pupop = new PlantTreesPupop((BaseActivity) getActivity());
                    pupop.setOnOnBagListener(new PlantTreesPupop.OnBagListener() {
                        @Override
                        public void showBag() {
                            showGift(1);
                        }
                    });
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .enableDrag(true).isDestroyOnDismiss(true).asCustom(pupop).show();
                } else {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .enableDrag(true).isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asCustom(new SmashEggPopup((BaseActivity) getActivity(), roomResponse))
                            .show();
                }
            }
        });
    }


    /**
     * Starts the top banner with an empty adapter. finishBannerRefresh fills it once
     * presenter.getBannerList answers, and clicks are handled by this fragment's OnBannerClick.
     */
    public void getEggBanner() {
        bannerAdapter = new RoomBannerAdapter(getContext(), new ArrayList<>());
        egg_banner.setAdapter(bannerAdapter);
        egg_banner.setPageTransformer(new RotateYTransformer());
        egg_banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        egg_banner.setIndicator(new RectangleIndicator(getContext()));

        egg_banner.setIndicatorNormalColor(Color.parseColor("#A1A3B2"));
        egg_banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"));
        egg_banner.start();
        egg_banner.setOnBannerListener(this);

    }

    /**
     * Main entry for a room snapshot. It stores the response, starts the Zego login, restores the
     * round state, adds the welcome and enter chat lines, sets the role, attaches the eight seats
     * and fills the host seat. It uses messageAdapter and layoutManager, so init must have created
     * them before this runs.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
        Log.d("()", mEnterRoomResponse.getRoom_detail().toString() + "=room_detail");
        RoomBaseNew roomBaseNew = RoomBaseNew.getInstance();
        roomBaseNew.login(mEnterRoomResponse, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                Log.d("onLoginCompletion", i + "=i");
                // A login result of 0 means success. Only then are the streams listed in the
                // callback played; any other code only shows a toast.
                if (i == 0) {
                    startPlay(zegoStreamInfos);
                } else {
                    ToastUtil.logInfo("登录房间失败");
                }
            }
        });
        // Round state exists only when cp_extra is present. The countdown resumes only in step 2
        // with rest_second >= 0; for example step 2 with rest_second 45 restarts the heart-choice
        // timer at 45 seconds.
        if (mEnterRoomResponse.getRoom_detail().getCp_extra() != null) {
            mStep = mEnterRoomResponse.getRoom_detail().getCp_extra().getStep();
            setCpExtra();
            setCpChooseStep(mEnterRoomResponse.getRoom_detail().getCp_extra().getStep());
            if (mEnterRoomResponse.getRoom_detail().getCp_extra().getRest_second() >= 0 && mEnterRoomResponse.getRoom_detail().getCp_extra().getStep() == 2) {
                setCountDwon(mEnterRoomResponse.getRoom_detail().getCp_extra().getRest_second());
            }
        }

        // The welcome line is added before the enter line, so it appears above it in the chat list
        // and ahead of it in the effect queue.
        setWelcomWord(mEnterRoomResponse);

        setEnterRoom(mEnterRoomResponse);

        // The manager gets the room snapshot before attachView hands it the role and the eight
        // seat layouts.
        MultiSpeedMicManager.getInstance().loginRoom(mEnterRoomResponse);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiSpeedMicManager.getInstance().attachView(role, this, this,
                ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            // gift_num arrives as text. An empty value leaves the heart count unchanged; otherwise
            // it is parsed as an int and formatted.
            if (!TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getGift_num())) {
                tvHeartRate.setText(TextUtil.formatCount(Integer.parseInt(mEnterRoomResponse.getRoom_host_user().getGift_num())));
            }
            roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            // A null host nickname is the empty-host marker. setHostChange then shows the empty
            // host seat; otherwise the host's name, avatar, label and a closed-mic icon are shown.
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                setHostChange();
            } else {
                tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
                ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
                tvLableHost.setVisibility(View.VISIBLE);
                imgHostMic.setVisibility(View.VISIBLE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
            // The headwear's static image loads first. playSvgaAvater then replaces the drawable
            // with the looping SVGA once parsing finishes, if the SVGA URL is non-empty.
            if (mEnterRoomResponse.getRoom_host_user().getHeadwear() != null) {
                imgHostHeadWear.setVisibility(View.VISIBLE);
                ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, mEnterRoomResponse.getRoom_host_user().getHeadwear().getImage());
                playSvgaAvater(mEnterRoomResponse.getRoom_host_user().getHeadwear().getSvga(), imgHostHeadWear);
            } else {
                imgHostHeadWear.setVisibility(View.GONE);
            }
            // A current user who is the host takes the host seat locally through setHostSeatUp.
            // For others, the bottom bar follows MultiMicManager.audienceIsMicOn here; the block
            // further down then re-checks it against MultiSpeedMicManager.
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                setHostSeatUp();
            } else {
                if (MultiMicManager.getInstance().audienceIsMicOn()) {
                    if (roomBottomLayout != null) {
                        roomBottomLayout.showInteraction();
                        roomBottomLayout.showLeaveMicLabel();
                    }
                } else {
                    if (roomBottomLayout != null) {
                        roomBottomLayout.hideInteraction();
                    }
                }
            }
        } else {
            setHostChange();
        }
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);

        if (msgSendLayout != null)
            msgSendLayout.setup(activity, this);
        // A null host id leaves isHost and the manager's host flag at their previous values.
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                isHost = true;
                MultiSpeedMicManager.getInstance().setHost(isHost);
            } else {
                isHost = false;
                MultiSpeedMicManager.getInstance().setHost(isHost);
            }
        }

        // Runs after the branch above, so MultiSpeedMicManager's answer decides whether the
        // interaction button finally shows.
        if (roomBottomLayout != null) {
            if (MultiSpeedMicManager.getInstance().audienceIsMicOn()) {
                roomBottomLayout.showInteraction();
            } else {
                roomBottomLayout.hideInteraction();
            }
        }
        // The role is set again here with the same rule, and only the owner and manager roles get
        // the settings entry on the bottom bar.
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            roomBottomLayout.setSettingVisible(true);
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            roomBottomLayout.setSettingVisible(true);
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            roomBottomLayout.setSettingVisible(false);
        }

    }

    /**
     * Builds a DataBean holding the queue count and the user's queue position as strings for the
     * bottom bar. The host gets the line-up view with isShowType set to true. A seated user gets
     * the closed mic with tip and the leave label. Everyone else gets the join or queue state from
     * setBlinDate.
     */
    private void setCpExtra() {
        ChatTextMessage.DataBean data = new ChatTextMessage.DataBean();
        data.setQueue_count(String.valueOf(mEnterRoomResponse.getRoom_detail().getCp_extra().getQueue_count()));
        data.setCur_queue_position(String.valueOf(mEnterRoomResponse.getRoom_detail().getCp_extra().getCur_queue_position()));
        if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            isShowType = true;
            roomBottomLayout.setLineUpState(isShowType, data);
            roomBottomLayout.showLeaveMicLabel();
            roomBottomLayout.showInteraction();
        } else {
            if (mEnterRoomResponse.getAnchor() != null && mEnterRoomResponse.getAnchor().size() > 0) {
                for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                    // The anchor's user id is an int while UserManager keeps a String, so the
                    // stored id is parsed for the comparison. setBlinDate may run once for each
                    // non-matching anchor before a match is found or the list ends.
                    if (mEnterRoomResponse.getAnchor().get(i).getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                        roomBottomLayout.closeMicWithTip();
                        roomBottomLayout.showLeaveMicLabel();
                        break;
                    } else {
                        setBlinDate(data);
                    }
                }
            } else {
                setBlinDate(data);
            }
        }
    }

    /**
     * A queue position of -1 shows the join button with the text "参加". Any other position shows
     * the non-host line-up state built from the same data.
     */
    private void setBlinDate(ChatTextMessage.DataBean data) {
        if (mEnterRoomResponse.getRoom_detail().getCp_extra().getCur_queue_position() == -1) {
            roomBottomLayout.setJoinBlindDate(true);
            roomBottomLayout.setBlindDateText("参加");
        } else {
            roomBottomLayout.setLineUpState(false, data);
        }
    }

    /**
     * Puts the host slot in its empty state and clears the stored host nickname and avatar, if the
     * response has a host user. A null nickname elsewhere is the test for an empty host slot.
     */
    private void setHostChange() {
        isShowType = false;
        ViewVisibilityUtil.setGone(ivHostWave);
        tvHostName.setText("暂无主持");
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
            mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        }
        ImageLoader.loadPlaceholderAndErrorImage(getContext(), ivAvatar);
        tvLableHost.setVisibility(View.GONE);
        imgHostMic.setVisibility(View.GONE);
        imgHostMic.setImageResource(R.drawable.icon_mic_close);
        if (roomBottomLayout != null) {
            roomBottomLayout.setJoinBlindDate(true);
            roomBottomLayout.setBlindDateText(activity.getString(R.string.want_to_join_text));
            roomBottomLayout.hideInteraction();
            roomBottomLayout.hideMic();
        }
        imgHostHeadWear.setVisibility(View.GONE);
    }

    /**
     * Adds a "welcome_chat" line whose text is the room's welcome word and whose sender is built
     * from the current user's own account, labels and car. An empty welcome word adds nothing.
     */
    private void setWelcomWord(EnterRoomResponse enterRoomResponse) {
        String welcome = enterRoomResponse.getRoom_detail().getRoom_welcome_word();
        if (!TextUtils.isEmpty(welcome)) {
            ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
            ChatTextMessage.DataBean.FromAccountBean account = new ChatTextMessage.DataBean.FromAccountBean();
            account.setLevel(String.valueOf(enterRoomResponse.getUser().getLevel()));
            account.setIdentity(enterRoomResponse.getUser().getIdentity());
            account.setCharm(enterRoomResponse.getUser().getCharm());
            account.setRich(enterRoomResponse.getUser().getRich());
            account.setUser_avatar(enterRoomResponse.getUser().getUser_avatar());
            account.setUser_nickname(enterRoomResponse.getUser().getUser_nickname());
            account.setEffect(enterRoomResponse.getUser().getEffect());
            List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> userLabels = new ArrayList<>();
            // Labels are copied into new beans from mRoomUserLabel as it stands when this runs.
            if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
                for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLable : mRoomUserLabel) {
                    ChatTextMessage.DataBean.FromAccountBean.UserLabelBean lable = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                    lable.setSign(userLable.getSign());
                    lable.setSign_image(userLable.getSign_image());
                    lable.setSign_text(userLable.getSign_text());
                    userLabels.add(lable);
                }
            }
            if (enterRoomResponse.getUser().getCar() != null) {
                ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
                carBean.setDue_time(enterRoomResponse.getUser().getCar().getDue_time());
                carBean.setDueday(enterRoomResponse.getUser().getCar().getDueday());
                carBean.setImage(enterRoomResponse.getUser().getCar().getImage());
                carBean.setName(enterRoomResponse.getUser().getCar().getName());
                carBean.setSvga(enterRoomResponse.getUser().getCar().getSvga());
                account.setCarBean(carBean);
            }
            account.setUser_label(userLabels);
            dataBean.setFrom_account(account);
            chatMultiMessage.setType("welcome_chat");
            chatMultiMessage.setMsg(welcome);
            chatMultiMessage.setData(dataBean);
            messageAdapter.addData(chatMultiMessage);
            // The header view takes adapter position 0, so the data size is the position of the
            // last item. Scrolling to it with offset 0 keeps the newest line in view.
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
            // When "minimize_audio_status" is 1, the line appears only in chat. Any other value
            // also queues it for the effect strip.
            if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
                mEffectList.add(chatMultiMessage);
            }
        }
    }

    /**
     * Adds the current user's own "进入房间" line to chat, built like the welcome line but with the
     * user id set. It is queued for the effect strip under the same minimize rule.
     */
    private void setEnterRoom(EnterRoomResponse enterRoomResponse) {
        ChatTextMessage.DataBean.FromAccountBean account = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.UserBean user = enterRoomResponse.getUser();
        account.setUser_nickname(user.getUser_nickname());
        account.setUser_avatar(user.getUser_avatar());
        // The int user id and level are turned into strings, because the chat account bean stores
        // strings.
        account.setUser_id(user.getUser_id() + "");
        account.setLevel(user.getLevel() + "");
        account.setIdentity(user.getIdentity());
        account.setCharm(user.getCharm());
        account.setRich(user.getRich());
        account.setEffect(enterRoomResponse.getUser().getEffect());
        List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> userLabels = new ArrayList<>();
        if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
            for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLable : mRoomUserLabel) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean lable = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                lable.setSign(userLable.getSign());
                lable.setSign_image(userLable.getSign_image());
                lable.setSign_text(userLable.getSign_text());
                userLabels.add(lable);
            }
        }
        if (enterRoomResponse.getUser().getCar() != null) {
            ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
            carBean.setDue_time(enterRoomResponse.getUser().getCar().getDue_time());
            carBean.setDueday(enterRoomResponse.getUser().getCar().getDueday());
            carBean.setImage(enterRoomResponse.getUser().getCar().getImage());
            carBean.setName(enterRoomResponse.getUser().getCar().getName());
            carBean.setSvga(enterRoomResponse.getUser().getCar().getSvga());
            account.setCarBean(carBean);
        }
        account.setUser_label(userLabels);

        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(account);
        chatMultiMessage.setType("welcome_chat");
        chatMultiMessage.setMsg("进入房间");
        chatMultiMessage.setData(dataBean);
        messageAdapter.addData(chatMultiMessage);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
        if (PreferenceStore.getInstance().getInt("minimize_audio_status", 0) != 1) {
            mEffectList.add(chatMultiMessage);
        }
    }

    /**
     * Applies a round step. The current step's button gets the checked background. The enabled
     * button is the one the host may tap next: step 1 enables the heart-choice button, step 2
     * enables publish, and step 3 enables heart-choice and preparation. Step 1 also resets the
     * heart value to "0"; step 3 cancels the countdown, drops its time suffix from the button and
     * shows the result. Other values only store mStep.
     */
    private void setCpChooseStep(int cp_extra_id) {
        mStep = cp_extra_id;
        switch (cp_extra_id) {
            case 1:
                rbPreparation.setBackgroundResource(R.drawable.shape_interval_checked_bg);
                rbCardiacSelection.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbPublish.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbPreparation.setEnabled(false);
                rbCardiacSelection.setEnabled(true);
                rbPublish.setEnabled(false);
                MultiSpeedMicManager.getInstance().setSelectHeartDefault(false);

                tvHeartRate.setText("0");
                break;
            case 2:
                rbCardiacSelection.setBackgroundResource(R.drawable.shape_interval_checked_bg);
                rbPreparation.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbPublish.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbCardiacSelection.setEnabled(false);
                rbPreparation.setEnabled(false);
                rbPublish.setEnabled(true);
                break;
            case 3:
                rbPublish.setBackgroundResource(R.drawable.shape_interval_checked_bg);
                rbCardiacSelection.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbPreparation.setBackgroundResource(R.drawable.shape_interval_unchecked_bg);
                rbCardiacSelection.setEnabled(true);
                rbPreparation.setEnabled(true);
                rbPublish.setEnabled(false);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                rbCardiacSelection.setText("心动选择");
                setRoomCpResult();
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread. It fetches the tapped online user's room info,
     * refreshes this user's role from the response's self_user, and then lets MultiSpeedMicManager
     * show the user dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCardDialog(OnlineBean onlineBean) {
        if (onlineBean != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), String.valueOf(onlineBean.getUser_id()),
                            new BaseEntityObserver<RoomUserInfoResponse>() {

                                @Override
                                public void start() {
                                    super.start();
                                }

                                @Override
                                protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                                    setRoomRole(roomUserInfoResponse);
                                    MultiSpeedMicManager.getInstance().showDialog(roomUserInfoResponse);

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

    public boolean isMicOn() {
        return isMicOn;
    }

    /**
     * 主持人麦位显示表情，3秒后隐藏
     *
     * @param userId
     */
    public void hostEmoji(String userId, String url) {
        if (userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            imgEmoji.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), imgEmoji, url);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgEmoji.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * 主持人麦位播放SVGA表情
     *
     * @param userId
     */
    public void hostSvga(String userId, String url) {
        if (userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            imgEmoji.setVisibility(View.VISIBLE);
            playSvga(url, imgEmoji, 1);
        }
    }

    /**
     * Forwards an invitation's seat number to presenter.seatUp for the current room.
     * String.valueOf leaves the string as it is.
     */
    public void setInviteUp(String seat_num) {
        Log.i("setInviteUp ", "dataBean.getSeat_num() ==  " + seat_num);
        presenter.seatUp(RoomBaseNew.getInstance().getRoomId(), String.valueOf(seat_num));
    }

    /**
     * Records that a user took a seat. If it is the current user, the bottom bar shows a closed
     * mic with its tip hidden. The anchor list drops entries with the same user id before
     * appending the new one, so a user appears once in the list that the gift recipient list is
     * built from. The speaker flag and isMicOn are set for every call, not only for the current
     * user.
     */
    public void seatUp(EnterRoomResponse.AnchorBean dataBean) {
        isUserUpSeat = true;
        if (dataBean.getUser_id() == Integer.parseInt(UserManager.getInstance().getUserId())) {
            roomBottomLayout.closeMicWithTip();
            roomBottomLayout.setMicClosedState();
            roomBottomLayout.showInteraction();
            roomBottomLayout.setMicAndTipVisible(false);
        }
        if (mEnterRoomResponse != null) {
            for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                if (dataBean.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                    mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
                }
            }
            mEnterRoomResponse.getAnchor().add(dataBean);
        }
        // 上座后打开扬声器
        enableSpeaker = true;
        // Storing true means the next clickMic takes the open-mic branch.
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
        isMicOn = true;
    }

    /**
     * Removes the seat's user from the anchor list so later recipient lists skip them. Any
     * exception, for example from a missing response, is swallowed.
     */
    public void seatDown(EnterRoomResponse.AnchorBean dataBean) {
        isUserUpSeat = false;
        try {
            if (mEnterRoomResponse.getAnchor() != null) {
                for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
                    if (dataBean.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                        mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Read only in init, so it must be set before init runs for the saved lines to be restored.
     */
    public void setChatList(List<ChatMultiMessage> chatTextMessages) {
        mChatList = chatTextMessages;
    }

    public void mute() {
        roomBottomLayout.disableMessageInput();
    }

    public void talk() {
        roomBottomLayout.enableMessageInput();
    }

    /**
     * Creates an adapter lazily if none exists yet. init assigns a new adapter unconditionally, so
     * an adapter created here before init is replaced.
     */
    public ChatMultiMessageAdapter getMessageAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());
            if (recyclerView != null)
                recyclerView.setAdapter(messageAdapter);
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

    /**
     * Stream ids this fragment has started playing. startPlay and stream-add events append to it;
     * stream-delete events remove an id only if it is listed, and only then is playback stopped.
     */
    private List<String> playStreamIDs = new ArrayList<>();

    /**
     * Setup order matters. Engine callbacks and handlers come first, then the chat adapter and
     * layout manager, then the saved chat. setData needs those, so it comes after them, and the
     * banners, room detail request and effect strip come last.
     */
    @Override
    public void init() {
        super.init();

        // This fragment becomes the receiver of Zego room and sound-level events. onDestroy clears
        // them only when no room id remains.
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        weakHandler = new WeakHandler(this);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        mCountDownTimer = new CountDownTimer2();
        messageList = new ArrayList<ChatMultiMessage>();
        messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());
        layoutManager = new LinearLayoutManager(activity);
        // Stable ids are turned on before the adapter is attached to the list, as RecyclerView
        // requires.
        messageAdapter.setHasStableIds(true);
        recyclerView.setLayoutManager(layoutManager);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);

        ImageView imgOffice = headerView.findViewById(R.id.img_office);
        TextView tvTips = headerView.findViewById(R.id.chat_tips);
        // The icon's width is known only after layout, so the span is built in a post. The tip's
        // first line is indented by the icon width plus 5 dp and later lines by 0. For example, a
        // 60 px icon at a 3x density gives 60 + 15 = 75 px of first-line indent.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString spannableString = new SpannableString(chatTips);
                LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(imgOffice.getWidth() + DensityUtil.dp2px(getContext(), 5), 0);
                spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        });
        messageAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        roomBottomLayout.setClickListener(this);
        // The keyboard height watcher reports to msgSendLayout so the input can sit above the
        // keyboard.
        heightProvider = new SoftKeyboardPopup(activity).show();
        heightProvider.setOnKeyboardHeightListener(msgSendLayout);
        // When the soft keyboard closes, the input layout is hidden. Exceptions from a torn-down
        // view are swallowed.
        SoftKeyboardWatcher.register(getActivity(), new SoftKeyboardWatcher.OnSoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isOpen) {
                try {
                    if (!isOpen) {
                        if (msgSendLayout != null)
                            msgSendLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatMultiMessage item = messageAdapter.getData().get(position);
                // An "egg_rare" line from another room offers a switch to that room; one from this
                // room does nothing. A "system_bag_msg" line shows its gift list. Any other line
                // with a sender opens that sender's card after a room-info request, with the
                // loading view shown meanwhile.
                if (item.getType().equals("egg_rare")) {
                    if (item.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        return;
                    }
                    joinNewRoom(item);
                } else if (item.getType().equals("system_bag_msg")) {
                    List<SendGiftMessage.DataBean.Gift_Bean> gifts = item.getData().getGift_();
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(new SendBagGiftRecordPupop(getContext(), "送礼详情", gifts))
                            .show();
                } else if (item.getData() != null && item.getData().getFrom_account() != null) {
                    String userId = item.getData().getFrom_account().getUser_id();
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {

                        @Override
                        public void start() {
                            super.start();
                            showLoading();
                        }

                        @Override
                        protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                            MultiSpeedMicManager.getInstance().showDialog(roomUserInfoResponse);
                        }

                        @Override
                        public void completed() {
                            super.completed();
                            dismissLoading();
                        }
                    });
                }
            }
        });
        // Restores chat lines that were handed over through setChatList and scrolls to the newest
        // one.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
        }

        // The entry snapshot and the user labels come from the intent extras "0x025" and "0x040".
        // setData runs only when the snapshot is present, and the labels are stored only when the
        // list is non-empty.
        roomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        List<RoomUserLabelBean> list = (List<RoomUserLabelBean>) getActivity().getIntent().getSerializableExtra("0x040");
        if (roomResponse != null) {
            setData(roomResponse);
        }
        if (list != null && list.size() > 0) {
            setUserLabel(list);
        }
        getActivity().getIntent().getBooleanExtra("isMicOn", false);
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        SpeedAudioLiveActivity liveActivity = (SpeedAudioLiveActivity) getActivity();
        // The banner list answer arrives in finishBannerRefresh, and the room detail in
        // getRoomDetail.
        presenter.getBannerList();
        getEggBanner();
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());

        initListener();
        // One span with horizontal orientation gives the effect strip a single sliding row.
        staggerlayoutManager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        effect_recycle.setLayoutManager(staggerlayoutManager);
        effectScrollAdapter = new EffectScrollAdapter(getContext());
        effect_recycle.setAdapter(effectScrollAdapter);
        // Returning true consumes every touch, so the strip cannot be dragged. It moves only
        // through setAnimator and dimissAnimation.
        effect_recycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        getRoomBanner();

        // If setData queued lines, the slide starts after 10 ms. Otherwise any pending slide is
        // removed and the strip is hidden until setJoinEffect adds something.
        if (mEffectList.size() > 0) {
            effectScrollAdapter.setData(mEffectList);
            weakHandler.postDelayed(scrollRunnable, 10);
        } else {
            effectScrollAdapter.setData(mEffectList);
            weakHandler.removeCallbacks(scrollRunnable);
            effect_recycle.setVisibility(View.GONE);
        }
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets the larger pool; other view types keep RecyclerView's default
        // limit.
        recycledViewPool.setMaxRecycledViews(0, 100); // 设置缓存池大小为100
        recyclerView.setRecycledViewPool(recycledViewPool);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Asks before switching to the room named in an "egg_rare" line. On confirm, the current room
     * is left on the server first, and only inside that success does the switch run: heartbeat
     * restart, publish stop, engine logout, room state reset, event 11114 and the join of the
     * target room.
     */
    private void joinNewRoom(ChatMultiMessage item) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent(getContext().getResources().getString(R.string.restart_room_tips_wg));
        confirmDialog.setConfirmText("前往围观");
        confirmDialog.setCancelText("暂不进入");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    public void success() {
                        //停止心跳
                        HeartbeatManager.stopHeartbeat();
                        // 开启发送心跳
                        HeartbeatManager.startHeartbeat("0");
                        // 停止推流
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        EventBusUtil.post(new MessageEvent(11114));
                        RoomBaseNew.getInstance().joinRoom(item.getData().getRoom_id());
                    }
                });
            }
        });
        confirmDialog.show();
    }

    /**
     * Opens the room's rules page in the in-app web view. The title, a fixed page address and a
     * type of "1" are passed as extras.
     */
    @OnClick(R.id.tv_introduce)
    void openIntroduce(View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "玩法介绍");
        intent.putExtra("BANNER_URL", "http://app.example//index/index/play_introduce");
        intent.putExtra("BANNER_TYPE", "1");
        startActivity(intent);
    }

    /**
     * Only the host can move the round. The allowed moves are 1→2 through the heart-choice button,
     * 2→3 through publish and 3→1 through preparation, each after a confirm. A single
     * MessageDialog is reused and its OK listener is replaced each time. The step on screen
     * changes only when roomStepCheckSuccess calls setCpChooseStep. For example, at mStep 2 a tap
     * on publish and then OK sends roomStepCheck(3) and leads to setCpChooseStep(3).
     */
    @OnClick({R.id.rb_cardiac_selection, R.id.rb_preparation, R.id.rb_publish})
    void selectStep(View view) {
        if (!isHost) return;
        switch (view.getId()) {
            case R.id.rb_cardiac_selection:
                if (mStep == 1) {
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog(getContext(), true, 1);
                    }
                    messageDialog.setMessage("正在自我介绍环节");
                    messageDialog.setDialogDetail("是否进行下一环节？");
                    messageDialog.setTvCancel("取消");
                    messageDialog.show();
                    messageDialog.setOnClickOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.roomStepCheck(2, RoomBaseNew.getInstance().getRoomId());
                            if (messageDialog != null && messageDialog.isShowing()) {
                                messageDialog.dismiss();
                            }
                        }
                    });
                }
                break;
            case R.id.rb_preparation:
                // The preparation button reacts only in step 3; steps 1 and 2 leave it without
                // effect.
                if (mStep == 1) {
                    return;
                }
                if (mStep == 3) {
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog(getContext(), true, 1);
                    }
                    messageDialog.setMessage("正在公布环节");
                    messageDialog.setDialogDetail("是否重新开始？");
                    messageDialog.setTvCancel("取消");
                    messageDialog.show();
                    messageDialog.setOnClickOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.roomStepCheck(1, RoomBaseNew.getInstance().getRoomId());
                            if (messageDialog != null && messageDialog.isShowing()) {
                                messageDialog.dismiss();
                            }
                        }
                    });

                }
                break;
            case R.id.rb_publish:
                if (mStep == 2) {
                    if (messageDialog == null) {
                        messageDialog = new MessageDialog(getContext(), true, 1);

                    }
                    messageDialog.setMessage("正在心动选择环节");
                    messageDialog.setDialogDetail("是否进行下一环节？");
                    messageDialog.setTvCancel("取消");
                    messageDialog.show();
                    messageDialog.setOnClickOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.roomStepCheck(3, RoomBaseNew.getInstance().getRoomId());
                            if (messageDialog != null && messageDialog.isShowing()) {
                                messageDialog.dismiss();
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * With the "tree_status" preference at "1", the room banner is rebuilt with the egg page ("1")
     * or without it ("0"). Otherwise the egg-only ViewPager is shown when flag is true, and a
     * false flag changes nothing. Exceptions are swallowed.
     */
    public void setEggVisible(boolean flag) {
        try {
            if (PreferenceStore.getInstance().getString("tree_status", "").equals("1")) {
                if (flag) {
                    getRoomBanner("1");
                } else {
                    getRoomBanner("0");
                }
            } else {
                if (flag) {
                    roomEggImg();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume()", "-----------------");
        // Refreshes the title, notice and name each time the fragment resumes, for example after
        // returning from a settings screen.
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        // Event code 2894 triggers the same room detail refresh.
        if (event.getCode() == 2894) {
            presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
        }
    }

    /**
     * Posted through weakHandler to start each slide-in of the effect strip. The loop runs
     * setAnimator, then dimissAnimation, then a repost of this runnable.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            setAnimator(effect_recycle);
        }
    };

    /**
     * Publishes with the current user id as the stream id. This lets other clients match the
     * stream to a seat or to the host, as startPlay does. Camera capture is turned off first
     * because the room is audio only. On failure the engine log is uploaded; on success the user's
     * ripple starts and a host also gets the wave and the open-mic icon.
     */
    public void startPublish() {
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
        boolean isPublish = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        if (!isPublish) {
            ToastUtil.logInfo("推流失败");
            ZGManager.getInstance().UploadLog();
        } else {
            MultiSpeedMicManager.getInstance().startRipple(UserManager.getInstance().getUserId());
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                playDefaultHostWave();
                imgHostMic.setVisibility(View.VISIBLE);
                imgHostMic.setImageResource(R.drawable.icon_mic_open);
            }
            LogUtils.log("推流成功!");
        }
    }

    /**
     * Plays every stream listed at login; a null array does nothing. A stream whose id equals the
     * host user id gets the open-mic icon and the wave. Each stream is then played, marked mic-on
     * with a ripple and recorded in playStreamIDs. The two branches differ only in call order and
     * in the extra host icon for the room's stream_id.
     */
    public void startPlay(ZegoStreamInfo[] streamInfos) {
        if (streamInfos != null) {
            for (ZegoStreamInfo streamInfo : streamInfos) {
                String streamID = streamInfo.streamID;
                ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamID);
                if (streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    playDefaultHostWave();
                }
                if (streamID.equals(mEnterRoomResponse.getRoom_detail().getStream_id())) {
                    ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);

                    MultiSpeedMicManager.getInstance().micOn(streamID);
                    MultiSpeedMicManager.getInstance().startRipple(streamID);
                    ZGPlayHelper.sharedInstance().startPlaying(streamID, null);

                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    playStreamIDs.add(streamID);
                } else {
                    ZGManager.getInstance().getZegoLiveRoom().enableCamera(false);
                    ZGPlayHelper.sharedInstance().startPlaying(streamID, null);
                    MultiSpeedMicManager.getInstance().micOn(streamID);
                    MultiSpeedMicManager.getInstance().startRipple(streamID);
                    playStreamIDs.add(streamID);
                }
            }
        }
    }

    /**
     * The ripple and host icons change only when the engine reports that publishing stopped. A
     * host then gets the wave hidden and the closed-mic icon.
     */
    public void stopPublish() {
        if (ZGManager.getInstance().getZegoLiveRoom().stopPublishing()) {
            MultiSpeedMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            if (mEnterRoomResponse.getRoom_detail() != null && !TextUtils.isEmpty(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())
                    && UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                if (ivHostWave != null)
                    ViewVisibilityUtil.setGone(ivHostWave);
                if (imgHostMic != null) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_close);
                }
            }

        }
    }

    /**
     * Because stream ids equal user ids, this stops playback of the current user's own stream id.
     */
    public void stopPlay() {
        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(UserManager.getInstance().getUserId());
    }

    @Override
    public SpeedAudioLiveNewPresenter initPresenter() {
        return new SpeedAudioLiveNewPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageAnimations.stopPulse(); // 在onDestroy方法中停止脉动动画
        // A minimized room's callbacks stay with the room service.
        if (RoomBaseNew.getInstance().getRoomId() == null) {
            // Clearing both callbacks here pairs with their registration in init.
            ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(null);
            ZegoSoundLevelMonitor.getInstance().setCallback(null);
        }
    }

    @Override
    public void clickMsgInput() {
        msgSendLayout.showInput();
    }

    /**
     * Only the bottom-bar icon and a toast change here, and then the flag flips. No audio routing
     * call is made.
     */
    @Override
    public void clickSpeaker() {
        if (isBuiltInSpeakerOn) {
            ToastUtil.logInfo("扬声器关闭");
            roomBottomLayout.setSpeakerOff();
        } else {
            ToastUtil.logInfo("扬声器打开");
            roomBottomLayout.setSpeakerOn();
        }
        isBuiltInSpeakerOn = !isBuiltInSpeakerOn;
    }

    @OnClick(R.id.layout_rank)
    void toRankList() {
        mEnterRoomResponse.getRoom_detail().getUser_id();
        String room_user_nameName = mEnterRoomResponse.getUser().getUser_nickname();
        // The "0x025" key here carries the user's nickname string for the rank screen, while in
        // init the same key carries the room snapshot. Each target screen reads its own meaning.
        startActivity(new Intent(getContext(), RoomRankActivity.class)
                .putExtra("0x001", RoomBaseNew.getInstance().getRoomId())
                .putExtra("0x025", room_user_nameName)
                .putExtra("room_type","speed"));
    }

    @OnClick(R.id.rl_rank_host)
    void clickHost() {
        // Marks the host seat as the subject, so that a later seat-down confirm in
        // setSeatDownChange goes to hostSeatDown. An empty host seat (null nickname) sends a host
        // seat-up request; otherwise the host's info is fetched and shown as a card in
        // getUserInfoSuccess.
        isHostClick = true;
        String roomId = RoomBaseNew.getInstance().getRoomId();
        if (mEnterRoomResponse != null) {
            String userId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                presenter.hostSeatUp(roomId);
            } else {
                presenter.getRoomUserInfo(roomId, userId);
            }
        }
    }

    @OnClick(R.id.tv_notification)
    void clickNotification() {
        String notice = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
        // Owners and managers go to the notice editor. The audience sees a centred popup 400 dp
        // wide whose height is the screen width minus 40 dp.
        if (role != RoomRole.ROOM_AUDIENCE) {
            Intent intentNotification = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
            intentNotification.putExtra("0x1111", notice);
            intentNotification.putExtra("room_type", 112235);
            startActivity(intentNotification);
        } else {
            int height = DensityUtil.getScreenWidth(getActivity());
            NoticeDialog noticeDialog = new NoticeDialog(getContext());
            noticeDialog.setContent(notice);
            noticeDialog.setWidth(DensityUtil.dp2px(getContext(), 400));
            noticeDialog.setHeight(height - DensityUtil.dp2px(getContext(), 40));
            noticeDialog.setPopupGravity(Gravity.CENTER);
            noticeDialog.setBackPressEnable(true);
            noticeDialog.getPopupWindow().setAnimationStyle(0);
            noticeDialog.showPopupWindow();
        }
    }

    /**
     * Stops publishing and own-stream playback before the engine logout, then resets the stored
     * music playback state. The local result only goes to the log; the isExit field is untouched.
     */
    public void logoutRoom() {
        stopPublish();
        stopPlay();
        boolean isExit = ZGManager.getInstance().loginOutRoom();
        PreferenceStore.getInstance().putInt("play_status", 0);
        PreferenceStore.getInstance().putString("play_song_name", "");
        PreferenceStore.getInstance().putString("play_singer", "");
        PreferenceStore.getInstance().putInt("playingnem", 0);
        LogUtils.log("isExit" + isExit);
    }

    @Override
    public void clickMessage() {
        new MsgBottomDialong().show(getChildFragmentManager(), "");
    }

    /**
     * Toggles the current user's mic. The stored enable_speaker value, falling back to the field,
     * decides the direction: true opens the mic and publishes, false closes it. At the end the field
     * takes the opposite of that value and is stored, so the next click goes the other way.
     */
    @Override
    public void clickMic() {
        if (PreferenceStore.getInstance().getBoolean("enable_speaker", Boolean.valueOf(enableSpeaker))) {
            // For the host, the engine mic is turned on and "host_mic_tag" is set to 1.
            // onCaptureSoundLevelUpdate reads that tag to keep the open-mic icon and wave.
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                ZGLiveRoomFactory.getZegoInstance().enableMic(true);
                PreferenceStore.getInstance().putInt("host_mic_tag", 1);
                playDefaultHostWave();
            }
            roomBottomLayout.resetMicOpen();//切换上麦响应
            MultiSpeedMicManager.getInstance().micOn();
            startPublish();
        } else {
            MultiSpeedMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            // The host is matched either by the room's host id or by the host account that
            // hostUpdateSeatUp received. With "play_status" at 1, only the engine mic is muted and
            // publishing goes on, so playing music still reaches listeners. Otherwise publishing
            // stops.
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id()) ||
                    (mFromAccountHostBean != null && mFromAccountHostBean.getUser_id().equals(UserManager.getInstance().getUserId()))) {
                if (PreferenceStore.getInstance().getInt("play_status", 0) == 1) {
                    ZGLiveRoomFactory.getZegoInstance().enableMic(false);
                    ViewVisibilityUtil.setGone(ivHostWave);
                } else {
                    stopPublish();
                }
                PreferenceStore.getInstance().putInt("host_mic_tag", 0);
            } else {
                stopPublish();
            }
            roomBottomLayout.setMicClosedState();//切换下麦响应
            MultiSpeedMicManager.getInstance().micClose();
        }
        // For example, a stored true opens the mic and stores false, so the next click closes it
        // and stores true.
        enableSpeaker = !PreferenceStore.getInstance().getBoolean("enable_speaker", Boolean.valueOf(enableSpeaker));
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
    }

    /**
     * Without a host wave SVGA, a looping wave from the bundled assets plays; otherwise the host's
     * own wave URL loops. The early return while the view is visible keeps a running wave from
     * restarting. The view is made visible before the asynchronous parse, so a second call made
     * during the parse also returns early.
     */
    public void playDefaultHostWave() {
        if (mEnterRoomResponse.getRoom_host_user().getWave() == null || TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getWave().getSvga())) {
            if (ivHostWave != null && ivHostWave.getVisibility() == View.VISIBLE) {
                return;
            }
            ViewVisibilityUtil.setVisible(ivHostWave);
            String svampler = randomSample();
            SVGAParser svgaParser = new SVGAParser(getContext());
            svgaParser.init(getContext());
            svgaParser.decodeFromAssets(svampler, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    ivHostWave.setVisibility(View.VISIBLE);
                    ivHostWave.setImageDrawable(svgaDrawable);
                    ivHostWave.setLoops(-1);
                    ivHostWave.setClearsAfterStop(true);
                    ivHostWave.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } else {
            if (ivHostWave != null && ivHostWave.getVisibility() == View.VISIBLE) {
                return;
            }
            ViewVisibilityUtil.setVisible(ivHostWave);
            playSvga(mEnterRoomResponse.getRoom_host_user().getWave().getSvga(), ivHostWave, -1);
        }
    }

    /**
     * Asset names for the default wave, filled on first use with a single entry.
     */
    private ArrayList<String> samples = new ArrayList<String>();

    private String randomSample() {
        if (samples.size() == 0) {
            samples.add("default_wave.svga");
        }
        // Math.random is in [0,1), so floor(random × size) is a valid index. With one sample,
        // floor(x × 1) is 0 and that sample is returned every time.
        int choice = (int) Math.floor(Math.random() * samples.size());
        return samples.get(choice);
    }

    @Override
    public void clickGift() {
        showGift(0);
    }

    private void showGift(int sourceType) {
        sendTrueGift(sourceType);
    }

    /**
     * Builds the gift recipient list. It starts with a ToUser(true) entry, then the host with seat
     * "0" when the host has an avatar and is not the current user, then each seated anchor other
     * than the current user. Entries with a null getNickName go first in their original order. The
     * others follow, sorted ascending by getNickName read as an int.
     */
    public void sendTrueGift(int sourceType) {
        Log.d("sendTrueGift(1", sourceType + "=value");
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
            Log.d("sendTrueGift()2", sourceType + "=value");
        }
        giftDialog.setSourceType(sourceType);
        Log.d("sendTrueGift()3", sourceType + "=value");
        List<ToUser> toUserList = new ArrayList<>();
        toUserList.add(new ToUser(true));
        if (mEnterRoomResponse.getRoom_host_user() != null && mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null && !UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            toUserList.add(new ToUser(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id(), mEnterRoomResponse.getRoom_host_user().getUser_avatar(), "0"));
        }
        if (mEnterRoomResponse.getAnchor() != null) {
            for (EnterRoomResponse.AnchorBean anchorBean : mEnterRoomResponse.getAnchor()) {
                if (String.valueOf(anchorBean.getSeat_num()) == null)
                    return;
                if (!UserManager.getInstance().getUserId().equals(String.valueOf(anchorBean.getUser_id()))) {
                    toUserList.add(new ToUser(anchorBean.getUser_id() + "", anchorBean.getUser_avatar(), String.valueOf(anchorBean.getSeat_num())));
                }
            }
        }
        List<ToUser> hasNicknameList = new ArrayList<>();
        List<ToUser> noNicknameList = new ArrayList<>();

        for (int i = 0; i < toUserList.size(); i++) {
            if (toUserList.get(i).getNickName() != null) {
                hasNicknameList.add(toUserList.get(i));
            } else {
                noNicknameList.add(toUserList.get(i));
            }
        }

        Collections.sort(hasNicknameList, new Comparator<ToUser>() {
            @Override
            public int compare(ToUser user1, ToUser user2) {
                return Integer.valueOf(Integer.parseInt(user1.getNickName())).compareTo(Integer.valueOf(Integer.parseInt(user2.getNickName())));
            }
        });

        hasNicknameList.addAll(0, noNicknameList);
        giftDialog.showForUsers(hasNicknameList);
    }

    /**
     * Same list without a source type, so the dialog keeps the last value set. This version also
     * includes the current user's own seat.
     */
    public void sendTrueGift() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        List<ToUser> toUserList = new ArrayList<>();
        toUserList.add(new ToUser(true));
        if (mEnterRoomResponse.getRoom_host_user() != null && mEnterRoomResponse.getRoom_host_user().getUser_avatar() != null && !UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            toUserList.add(new ToUser(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id(), mEnterRoomResponse.getRoom_host_user().getUser_avatar(), "0"));
        }
        if (mEnterRoomResponse.getAnchor() != null) {
            for (EnterRoomResponse.AnchorBean anchorBean : mEnterRoomResponse.getAnchor()) {
                toUserList.add(new ToUser(anchorBean.getUser_id() + "", anchorBean.getUser_avatar(), String.valueOf(anchorBean.getSeat_num())));
            }
        }
        List<ToUser> hasNicknameList = new ArrayList<>();
        List<ToUser> noNicknameList = new ArrayList<>();

        for (int i = 0; i < toUserList.size(); i++) {
            if (toUserList.get(i).getNickName() != null) {
                hasNicknameList.add(toUserList.get(i));
            } else {
                noNicknameList.add(toUserList.get(i));
            }
        }

        Collections.sort(hasNicknameList, new Comparator<ToUser>() {
            @Override
            public int compare(ToUser user1, ToUser user2) {
                return Integer.valueOf(Integer.parseInt(user1.getNickName())).compareTo(Integer.valueOf(Integer.parseInt(user2.getNickName())));
            }
        });
        hasNicknameList.addAll(0, noNicknameList);
        giftDialog.showForUsers(hasNicknameList);
    }

    /**
     * Opens the bottom settings popup; the gift-flow entry shows only for the owner. roomInfo,
     * noticeSet and giftFlow move the task to the back before starting their screen. roomSet goes
     * through isRoomSet and a fresh room detail, so the settings screen gets current data.
     * Audience users get a toast, and a null role does nothing.
     */
    @Override
    public void clickSetting() {
        SingleSetDialog singleSetDialog = new SingleSetDialog(getActivity(), new SingleSetDialog.SetActionListener() {
            @Override
            public void roomInfo() {
                Intent intent = new Intent(activity, RoomDetailActivity.class);
                intent.putExtra("0x032", titleName);
                intent.putExtra("0x033", roomOnline);
                intent.putExtra("0x034", roomAvatar);
                intent.putExtra("0x035", mEnterRoomResponse);
                final EnterRoomResponse.RoomHostUserBean roomHostUserBean = mEnterRoomResponse.getRoom_host_user();
                intent.putExtra("0x036", mEnterRoomResponse.getRoom_detail().getUser_avatar());
                intent.putExtra("0x037", roomHostUserBean.getUser_nickname());
                intent.putExtra("0x038", role);
                intent.putExtra("0x1112", roomDetailResponse);
                intent.putExtra("room_type", 112235);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }

            @Override
            public void roomSet() {
                if (role != null) {
                    if (role != RoomRole.ROOM_AUDIENCE) {
                        isRoomSet = true;
                        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
                    } else {
                        ToastUtil.logInfo("没有房间设置权限");
                    }
                }
            }

            @Override
            public void noticeSet() {
                String notice = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
                Intent intentNotification = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                intentNotification.putExtra("0x1111", notice);
                intentNotification.putExtra("room_type", 112235);
                intentNotification.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                getActivity().moveTaskToBack(true);
                startActivity(intentNotification);
            }

            @Override
            public void giftFlow() {
                Intent intent = new Intent(activity, RoomGiftFlowActivity.class);
                intent.putExtra("room_detail_id", roomDetailResponse.getRoom().getRoom_id());
                intent.putExtra("room_type", 112235);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }
        });
        if (role == RoomRole.ROOM_OWNER) {
            singleSetDialog.setGiftFlowVisible(true);
        } else {
            singleSetDialog.setGiftFlowVisible(false);
        }
        singleSetDialog.setOutSideTouchable(true);
        singleSetDialog.setPopupGravity(Gravity.BOTTOM);
        singleSetDialog.getPopupWindow().setAnimationStyle(0);
        singleSetDialog.showPopupWindow(roomBottomLayout);
    }

    @Override
    public void clickInteraction() {
        // The answer arrives in getInteractionSuccess, which shows the interaction dialog.
        presenter.getInteraction();
    }

    @Override
    public void clickJoinBlindDate(String text) {
        Log.d("clickJoinBlindDate()", text + "=value");
        // The literal "下麦" sends a seat-down with an empty seat number. Otherwise, audience users
        // and users without the line-up view apply for a seat, but only when the host name is not
        // "暂无主持". A host or manager with the line-up view opens the line-up dialog instead.
        if (text.equals("下麦")) {
            presenter.seatDown(RoomBaseNew.getInstance().getRoomId(), "");
        } else {
            if (role == RoomRole.ROOM_AUDIENCE || !isShowType) {
                if (tvHostName.getText().equals("暂无主持")) {
                    ToastUtil.logError("当前没有主持");
                    return;
                }
                presenter.applyUpseat(RoomBaseNew.getInstance().getRoomId());
            } else {
                setLineUpChange();
            }
        }
    }

    @Override
    public void clickLineUpUserRank() {
        setLineUpChange();
    }

    @Override
    public void clickMessageDot() {
        // Hides the unread dot; msgcount itself is left as it is.
        roomBottomLayout.setMessageDotCount(false, 0);
    }

    /**
     * Unread counter shared by setMsgChage, sessionMessage, systemMessage, msgCount and
     * setUnReadMsgChage.
     */
    int msgcount = 0;

    public void setMsgChage() {
        msgcount++;
        if (roomBottomLayout != null)
            roomBottomLayout.setMessageDotCount(true, msgcount);
    }

    /**
     * A positive count is shown without being stored in the field. Zero or less resets both the
     * field and the dot.
     */
    public void setUnReadMsgChage(int msgcount) {
        if (msgcount > 0) {
            roomBottomLayout.setMessageDotCount(true, msgcount);
        } else {
            this.msgcount = 0;
            roomBottomLayout.setMessageDotCount(false, 0);
        }
    }

    /**
     * Turns the history log into "send_room_chat" lines and adds them one at a time through
     * forAddMsg, starting from the last entry. For example, [A, B, C] adds C after 500 ms, B after
     * 1000 ms and A after 1500 ms. An empty list adds nothing.
     */
    public void setLiveRoomMsgLog(LiveRoomMsgLogBean liveRoomMsgLogBean) {
        if (liveRoomMsgLogBean == null) return;
        List<LiveRoomMsgLogBean.ListBean> list = liveRoomMsgLogBean.getList();
        LinkedList<ChatMultiMessage> messageList = new LinkedList<>();
        if (list.size() > 0) {
            for (LiveRoomMsgLogBean.ListBean listBean : list) {
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccountBean.setUser_nickname(listBean.getUser_nickname());
                fromAccountBean.setUser_avatar(listBean.getUser_avatar());
                fromAccountBean.setUser_id(listBean.getUser_id() + "");
                fromAccountBean.setLevel(listBean.getUser_rich_level() + "");
                fromAccountBean.setIdentity(listBean.getIdentity());
                fromAccountBean.setCharm(listBean.getCharm());
                fromAccountBean.setRich(listBean.getRich());
                List<RoomUserLabelBean> lables = listBean.getUser_label();
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label = new ArrayList<>();
                if (lables != null && lables.size() > 0) {
                    for (RoomUserLabelBean room_user_lable : lables) {
                        ChatTextMessage.DataBean.FromAccountBean.UserLabelBean usLable = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                        usLable.setSign(room_user_lable.getSign());
                        usLable.setSign_image(room_user_lable.getSign_image());
                        usLable.setSign_text(room_user_lable.getSign_text());
                        user_label.add(usLable);
                    }
                }
                fromAccountBean.setUser_label(user_label);
                ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(fromAccountBean);
                dataBean.setSendtime(String.valueOf(listBean.getSendtime()));
                chatMultiMessage.setType("send_room_chat");
                chatMultiMessage.setMsg(listBean.getContent());
                chatMultiMessage.setData(dataBean);
                messageList.add(chatMultiMessage);
            }
            forAddMsg(messageList, messageList.size() - 1);
        }
    }

    /**
     * Adds one message every 500 ms while walking the index down to 0; an index out of range ends
     * the chain. Each step captures its own index and newIndex, so the chain needs no shared
     * counter. It also stops if messageAdapter is null when a step runs.
     */
    public void forAddMsg(LinkedList<ChatMultiMessage> messageList, int index) {
        if (messageList != null && index < messageList.size() && index >= 0) {
            int newIndex = index - 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (messageAdapter != null) {
                        messageAdapter.addData(messageList.get(index));
                        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
                        forAddMsg(messageList, newIndex);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void clickHeartValue() {
        // The heart dialog is created once and shown again on later taps.
        if (mHeartDialog == null) {
            mHeartDialog = new HeartDialog(getContext());
        }
        mHeartDialog.show(getChildFragmentManager(), "heart");
    }

    /**
     * Reuses one line-up dialog and replaces its queue listener each time. A queue count of -1 or
     * a cancelled apply brings back the join label; any other count updates the host's waiting
     * count.
     */
    private void setLineUpChange() {
        if (lineUpDialog == null) {
            lineUpDialog = new LineUpDialog(getContext());
        }
        lineUpDialog.setData(RoomBaseNew.getInstance().getRoomId(), isShowType);
        lineUpDialog.setOnQueueListenerer(new LineUpDialog.OnQueueListenerer() {
            @Override
            public void queueCount(int queueCount) {
                if (queueCount != -1) {
                    roomBottomLayout.setDefaultHostUpSeat(queueCount);
                } else {
                    roomBottomLayout.showJoinLabel();
                }
            }

            @Override
            public void cancelApply() {
                if (lineUpDialog != null && lineUpDialog.getDialog().isShowing()) {
                    lineUpDialog.dismiss();
                }
                roomBottomLayout.showJoinLabel();
            }
        });
        lineUpDialog.show(getChildFragmentManager(), "lineUp");


    }

    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        // Opens the gift dialog aimed at one user picked on a card. The dialog is created lazily
        // with the same send callback as sendTrueGift.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        giftDialog.showForUser(toUser);
    }

    @Override
    public void optMic(int seatIndex, boolean unBlock) {
        boolean owner = isOwner;
    }

    @Override
    public void update(AudioSpeedMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {
        // Resetting isHostClick routes any seat-down started from a seat through the seat path of
        // setSeatDownChange.
        isHostClick = false;
        // 主持人相关
        if (isHost) {
            // A host first refreshes the role from the response. Seat index 0 opens MicOptDialog
            // with that seat's block and countdown state; any other index uses the manager's
            // dialog with the host flag. A non-host tap on a blocked seat is ignored, and only
            // index 1 opens a dialog that carries the current step.
            if (response != null) {
                setRoomRole(response);
            }
            if (index == 0) {
                MicOptDialog micOptDialog = new MicOptDialog(getContext());
                micOptDialog.setPopupGravity(Gravity.BOTTOM);
                micOptDialog.updateBlockMicText(audioMicLayout.isBlock());
                micOptDialog.updateCountDownText(audioMicLayout.isCountingDown());
                micOptDialog.setUserInfo(response);
                micOptDialog.setSeatIndex(index);
                micOptDialog.setInviteListener(new MicOptDialog.InviteSeatListener() {
                    @Override
                    public void inviteSeatUp() {
                        Intent inviteIntent = new Intent(activity, InviteSeatUpActivity.class);
                        inviteIntent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                        inviteIntent.putExtra("seat_index", audioMicLayout.getIndex());
                        // Request code 111 identifies the invite screen's result; its handling
                        // sits outside this class.
                        startActivityForResult(inviteIntent, 111);
                        micOptDialog.dismiss();
                    }
                });
                micOptDialog.setOperationListener(new MicOptDialog.OperationListener() {
                    @Override
                    public void block() {
                        audioMicLayout.toggleBlock();
                    }

                    @Override
                    public void clearLove() {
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
                MultiSpeedMicManager.getInstance().showDialog(response, index, audioMicLayout, isHost);
            }
        } else {
            if (audioMicLayout.isBlock()) {
                return;
            }
            if (index == 1) {
                MultiSpeedMicManager.getInstance().showDialog(response, mStep);
            }
        }
    }

    /**
     * Reads the viewer's own identity from self_user in the room-info response, so the role stays
     * current after any card fetch, and pushes it to the manager.
     */
    private void setRoomRole(RoomUserInfoResponse response) {
        if ("house_admin".equals(response.getSelf_user().getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(response.getSelf_user().getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiSpeedMicManager.getInstance().setRole(role);
    }

    @Override
    public void kick(String room_id, String user_id, String seat_num_str) {
        presenter.kickDown(room_id, user_id, seat_num_str);

    }


    @Override
    public void micOpen(OpenMicrophone openMicrophone) {

    }

    public void updateInfo(ChatTextMessage.DataBean.Room_data data) {

    }

    /**
     * Only clears isHostClick, so a following seat-down takes the seat path.
     */
    public void joinUpSeat(AudioSpeedMicLayout audioSpeedMicLayout, int index, RoomUserInfoResponse roomUserInfoResponse) {
        Log.d("joinUpSeat()", isHost + "=isHost");

        isHostClick = false;
    }

    @Override
    public void sendMsg(String msg) {//发送文字信息
        // Input is cleared and the keyboard is hidden as soon as the request is handed to the
        // presenter, not when it succeeds.
        presenter.sendMsg(msg);
        msgSendLayout.clearInput();
        msgSendLayout.hideKeyboard();
    }

    @Override
    public void sendGiftClickCallback(boolean isPackageGift, CheckGiftResponse currentCheckGiftResponse, String giftNum, List<ToUser> toUsers) {
        presenter.sendGift(isPackageGift, currentCheckGiftResponse, giftNum, toUsers);
    }

    @Override
    public void sendBagAllGiftClickCallback(boolean isPackageGift, CheckGiftResponse currentCheckGiftResponse, String giftNum, ToUser mCurrentToUser) {
        // Only the picked user's id and the room id are passed; the gift and count arguments are
        // not used here.
        presenter.sendAllBag(RoomBaseNew.getInstance().getRoomId(), mCurrentToUser.getUserId());
    }

    @Override
    public void sendLuckBagClickCallback(boolean isPackageGift, CheckGiftResponse currentCheckGiftResponse, String giftNum, List<ToUser> toUsers) {
        presenter.sendLuckyBageGift(isPackageGift, currentCheckGiftResponse, giftNum, toUsers);
    }

    @Override
    public void sendGiftSuccess(String coin) {
        // The new coin balance string goes to GiftManager and to the open dialog. giftDialog
        // exists at this point because the send started from it.
        GiftManager.getInstance().setCoin(coin);
        ToastUtil.logInfo("赠送礼物成功");
        giftDialog.setMoneyText(coin);
    }

    @Override
    public void sendLuckyGift(ValueResponse valueResponse) {
        giftDialog.setMoneyText(valueResponse.getValue());
    }

    @Override
    public void sendLuckyBageGiftSuccess(String coin) {
    }


    @Override
    public void seatUpSuccess() {//上座成功
        // A user who takes a seat starts with the mic closed and not publishing. enable_speaker is
        // stored as true, so the next clickMic opens and publishes. The 1000 ms sound-level cycle
        // starts here so onCaptureSoundLevelUpdate keeps seat icons current.
        MultiSpeedMicManager.getInstance().dismissDialog();

        ToastUtil.logInfo("上座成功!");
        roomBottomLayout.setMicAndTipVisible(false);
        roomBottomLayout.setMicClosedState();
        roomBottomLayout.showInteraction();
        enableSpeaker = true;
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
        isMicOn = true;

        MultiSpeedMicManager.getInstance().micClose();
        //开始检测音浪
        ZegoSoundLevelMonitor.getInstance().setCycle(1000);
        ZegoSoundLevelMonitor.getInstance().start();
        stopPublish();
    }

    @Override
    public void seatDownSuccess() {
        // Closes any seat dialog and the user card, tells the host activity through setDissMiss,
        // and resets the join button. Unless isExit is set, it also clears mic state, stops the
        // ripple and publishing, and empties currentVideoMicLayout.
        MultiSpeedMicManager.getInstance().dismissDialog();

        if ((userInfoDialog != null && userInfoDialog.isShowing())) {
            userInfoDialog.dismiss();
            userInfoDialog = null;
        }
        if (mEventListener != null) {
            mEventListener.setDissMiss();
        }
        if (roomBottomLayout != null) {
            roomBottomLayout.setJoinBlindDate(true);
            roomBottomLayout.setBlindDateText(activity.getString(R.string.want_to_join_text));
        }
        if (isExit) {//判断是否退出房间
            return;
        }
        isMicOn = false;
        if (roomBottomLayout != null) {
            roomBottomLayout.hideInteraction();
            roomBottomLayout.setMicAndTipHidden();
        }
        MultiSpeedMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
        if (currentVideoMicLayout != null) {
            currentVideoMicLayout.setAnchor((EnterRoomResponse.AnchorBean) null);
        }
        UserManager userManager = UserManager.getInstance();
        MultiSpeedMicManager.getInstance().getIsLayoutIndex(userManager.getUserId());
        stopPublish();
    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo("举报成功!");
    }

    @Override
    public void hostSeatUpSuccess() {
        // setHostSeatUp sets enableSpeaker to true and this stores it, so the host's next mic
        // click opens the mic.
        ToastUtil.logInfo("上座成功");
        setHostSeatUp();
        PreferenceStore.getInstance().putBoolean("enable_speaker", enableSpeaker);
    }

    /**
     * Makes the current user the host locally. The mic starts closed, the sound monitor runs on a
     * 1000 ms cycle, and the user's id, nickname and avatar are written into mEnterRoomResponse,
     * so later host-id checks match this user. getRoom_host_user must be non-null for the writes.
     */
    private void setHostSeatUp() {
        String avatar = UserManager.getInstance().getAvatar();
        roomBottomLayout.showInteraction();
        isHostSeatDown = false;
        isHost = true;
        MultiSpeedMicManager.getInstance().setHost(isHost);
        isMicOn = true;
        roomBottomLayout.setMicAndTipVisible(false);
        roomBottomLayout.setMicClosedState();
        enableSpeaker = true;

        // 开始检测音浪
        ZegoSoundLevelMonitor.getInstance().setCycle(1000);
        ZegoSoundLevelMonitor.getInstance().start();
        String userId = UserManager.getInstance().getUserId();
        imgHostMic.setImageResource(R.drawable.icon_mic_close);
        String name = UserManager.getInstance().getNickName();
        ImageLoader.loadImage(activity, ivAvatar, avatar);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(name);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(avatar);
    }

    /**
     * Applies a host seat-up announced by a message. It stores the account (clickMic reads it),
     * copies the wave, id, name and avatar into the snapshot, and shows the host seat with a
     * closed mic and headwear. If the new host is the current user, page 1 of the seat-apply list
     * is requested so applaySeatListSuccess can show the waiting count.
     */
    public void hostUpdateSeatUp(ChatTextMessage.DataBean.FromAccountBean mFromAccount) {
        this.mFromAccountHostBean = mFromAccount;
        String avatar = mFromAccount.getUser_avatar();
        mEnterRoomResponse.getRoom_host_user().setWave(mFromAccount.getWave());
        String userId = mFromAccount.getUser_id();
        String name = mFromAccount.getUser_nickname();
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(mFromAccount.getUser_id());
        tvHostName.setText(name);
        ImageLoader.loadImage(activity, ivAvatar, avatar);
        if (tvLableHost != null) {
            tvLableHost.setVisibility(View.VISIBLE);
        }

        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(name);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(avatar);
        if (imgHostMic != null) {
            imgHostMic.setVisibility(View.VISIBLE);
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
        }
        if (mFromAccount.getHeadwear().getImage() != null) {
            if (imgHostHeadWear != null) {
                imgHostHeadWear.setVisibility(View.VISIBLE);
                ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, mFromAccount.getHeadwear().getImage());
                playSvgaAvater(mFromAccount.getHeadwear().getSvga(), imgHostHeadWear);
            }
        }
        if (userId.equals(UserManager.getInstance().getUserId())) {
            presenter.applaySeatList(RoomBaseNew.getInstance().getRoomId(), 1);
            isShowType = true;
        }
    }

    /**
     * Applies a host seat-down for user uid. Playback of that user's stream stops, since stream
     * ids equal user ids. If it is the current user, their mic controls are hidden and publishing
     * stops. The music helper is stopped, host_mic_tag is reset and the host fields are cleared to
     * null. Exceptions are swallowed.
     */
    public void hostUpdateSeatDown(int uid) {
        try {
            if (ivHostWave != null) {
                ViewVisibilityUtil.setGone(ivHostWave);
            }
            mFromAccountHostBean = null;
            ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(String.valueOf(uid));
            if (uid == Integer.parseInt(UserManager.getInstance().getUserId())) {
                if (roomBottomLayout != null) {
                    roomBottomLayout.hideMicAndTip();
                    roomBottomLayout.hideInteraction();
                }
                stopPublish();
            }
            ZegoPlayerHelper.getInstans().stop();
            isShowType = false;
            PreferenceStore.getInstance().putInt("host_mic_tag", 0);
            tvHostName.setText("暂无主持");
            mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
            mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(null);
            ivAvatar.setImageResource(R.mipmap.iv_default_mic);
            mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
            if (tvLableHost != null) {
                tvLableHost.setVisibility(View.GONE);
            }
            MultiSpeedMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            if (imgHostMic != null) {
                imgHostMic.setVisibility(View.GONE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
            if (imgHostHeadWear != null) {
                imgHostHeadWear.setVisibility(View.GONE);
            }

            if (UserManager.getInstance().getUserId().equals(String.valueOf(uid))) {
                if (roomBottomLayout != null) {
                    roomBottomLayout.setJoinBlindDate(true);
                    roomBottomLayout.setBlindDateText(activity.getString(R.string.want_to_join_text));
                    roomBottomLayout.hideInteraction();
                    roomBottomLayout.setMicAndTipHidden();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The value is not used; the shown heart count goes back to "0".
     */
    public void clearSweet(String sweet) {
        tvHeartRate.setText("0");
    }

    /**
     * The current user's own host seat-down was confirmed. The host id is set to "", while
     * hostUpdateSeatDown uses null, so both empty forms must be handled by readers. A fresh room
     * detail is requested, and mEventListener is expected to be set by onAttach.
     */
    @Override
    public void hostSeatDownSuccess() {
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        MultiSpeedMicManager.getInstance().dismissDialog();
        mEventListener.setDissMiss();
        roomBottomLayout.hideInteraction();
        isHostSeatDown = true;
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
        ViewVisibilityUtil.setGone(ivHostWave);
        isMicOn = false;
        isHost = false;
        MultiSpeedMicManager.getInstance().setHost(isHost);
        tvHostName.setText("暂无主持");
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
        ivAvatar.setImageResource(R.mipmap.iv_default_mic);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id("");
        MultiSpeedMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
        roomBottomLayout.hideMicAndTip();
        tvHeartRate.setText("0");
    }

    @Override
    public void getUserInfoSuccess(RoomUserInfoResponse roomUserInfoResponse) {
        // Stored for getRoomUserInfoResponse. The card opens on whatever activity is on top, with
        // this fragment as its callback.
        this.roomUserInfoResponse = roomUserInfoResponse;
        UserCardPupop userCardPupop = new UserCardPupop(ActivityUtils.getTopActivity());
        userCardPupop.setRoomUserInfo(roomUserInfoResponse);

        userCardPupop.setRoomRole(role);
        userCardPupop.setHostSatus(isHost);
        userCardPupop.setUserInfoDialogCallback(this);
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .enableDrag(true).asCustom(userCardPupop).show();
    }

    public RoomUserInfoResponse getRoomUserInfoResponse() {
        return roomUserInfoResponse;
    }

    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        shareUrl = userInfoResponse.getShare_url();
    }

    @Override
    public void getRoomDetail(RoomDetailResponse roomDetailResponse) {
        // Updates the host activity's title and shows the lock icon when room_auth_flg is "Y". The
        // notice and name are copied into the snapshot. When isRoomSet is on, the settings screen
        // opens with the stored room label. The flag is reset in every case.
        this.roomDetailResponse = roomDetailResponse;
        SpeedAudioLiveActivity activity = (SpeedAudioLiveActivity) getActivity();
        if (activity != null) {
            activity.tvTitle.setText(roomDetailResponse.getRoom().getRoom_name());
            activity.imgRoomBlock.setVisibility(roomDetailResponse.getRoom().getRoom_auth_flg().equals("Y") ? View.VISIBLE : View.GONE);
        }
        if (mEnterRoomResponse != null) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(roomDetailResponse.getRoom().getRoom_notice_word());
            mEnterRoomResponse.getRoom_detail().setRoom_name(roomDetailResponse.getRoom().getRoom_name());
        }

        if (isRoomSet) {
            Intent intent = new Intent(getContext(), RoomNewSettingsActivity.class);
            intent.putExtra("0x1112", roomDetailResponse);
            intent.putExtra("room_type", 112235);
            intent.putExtra("room_finsh_setting", "finish");
            intent.putExtra("room_lable_id", roomLable);
            getContext().startActivity(intent);
        }
        isRoomSet = false;
    }


    /**
     * Lighter refresh than setData: no engine login, round state, chat lines or bottom-bar
     * changes. The gift count is shown as raw text here, while setData formats it, and the avatar
     * changes only when the new one is non-empty.
     */
    @Override
    public void enterRoomSuccess(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
        MultiSpeedMicManager.getInstance().loginRoom(enterRoomResponse);
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            if (!TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getGift_num())) {
                tvHeartRate.setText(mEnterRoomResponse.getRoom_host_user().getGift_num());
            }
            if (!TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getUser_avatar())) {
                roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            }
        }

        if (mEnterRoomResponse.getRoom_host_user() == null || mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("暂无主持");
            ivAvatar.setBackgroundResource(R.mipmap.iv_default_mic);
        } else {
            tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        }

        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        // Reattaches the eight seats with the recomputed role.
        MultiSpeedMicManager.getInstance().attachView(role, this, this,
                ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);

        msgSendLayout.setup(activity, this);
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                isHost = true;
            } else {
                isHost = false;
            }
        }
    }

    @Override
    public void getInteractionSuccess(InteractionResponse interactionResponse) {
        // Each call builds a new dialog and keeps it in the dialog field, which
        // roomLayoutGiftClickCallback later dismisses.
        dialog = new InteractionDialog();
        dialog.setData(interactionResponse.getData());
        dialog.setPagerListener(this);
        dialog.show(getChildFragmentManager(), "interaction");
    }

    @Override
    public void interactionSuccess(InteractionBean interactionBean) {
    }

    @Override
    public void inviteSeatUpSuccess(InviteBean inviteBean) {
    }

    @Override
    public void clearSweetSuccess() {
        ToastUtil.logInfo("清空心动值成功");
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        MultiSpeedMicManager.getInstance().dismissDialog();
    }

    @Override
    public void applyUpSeatSuccess(ApplyUpSeatBean response) {
        isApplyUpSeat = true;
        ToastUtil.logError("申请上麦成功");
    }


    @Override
    public void roomStepCheckSuccess(StepCheckBean response, int step) {
        // The step on screen changes only here, after the server confirmed the move that
        // selectStep or the countdown asked for.
        setCpChooseStep(step);
    }

    @Override
    public void applaySeatListSuccess(UpSeatListBean response) {
        // Only the host's bottom bar shows the count of users waiting for a seat.
        if (isHost) {
            roomBottomLayout.setDefaultHostUpSeat(response.getCount());
        }
    }

    @Override
    public void voiceCpSelectSuccess() {
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            userInfoDialog.dismiss();
        }
        MultiSpeedMicManager.getInstance().dismissDialog();
    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
        msgcount++;
        roomBottomLayout.setMessageDotCount(true, msgcount);

    }

    @Override
    public void giftMessage(SendGiftMessage msg) {
        // Chat copy of a gift message. Only the first recipient is kept, and identity and level
        // are set to empty strings.
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();

        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        fromAccountBean.setIdentity("");
        fromAccountBean.setLevel("");
        fromAccountBean.setUser_avatar(msg.getData().getFrom_account().getUser_avatar());
        fromAccountBean.setUser_id(msg.getData().getFrom_account().getUser_id() + "");
        fromAccountBean.setUser_nickname(msg.getData().getFrom_account().getUser_nickname());

        dataBean.setFrom_account(fromAccountBean);
        dataBean.setTo_account(msg.getData().getTo_account().get(0));
        dataBean.setGift(msg.getData().getGift());

        chatMultiMessage.setMsg(msg.getMsg());
        chatMultiMessage.setType(msg.getType());
        chatMultiMessage.setData(dataBean);

        messageAdapter.addData(chatMultiMessage);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
    }

    /**
     * A null or empty list keeps the earlier labels. Otherwise they are replaced by fresh copies.
     */
    public void setUserLabel(List<RoomUserLabelBean> useList) {
        if (useList != null && useList.size() > 0) {
            mRoomUserLabel = new ArrayList<>();
            for (RoomUserLabelBean label : useList) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean labelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                labelBean.setSign(label.getSign());
                labelBean.setSign_image(label.getSign_image());
                labelBean.setSign_text(label.getSign_text());
                mRoomUserLabel.add(labelBean);
            }
        }
    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {
        msgcount++;
        roomBottomLayout.setMessageDotCount(true, msgcount);
    }

    @Override
    public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {

    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage msg) {
        // Only stores the latest bag message.
        SendBagGiftMessage = msg;
    }

    @Override
    public void seatDown(final int seatIndex) {
        // The seat index is held in the confirm callback and reaches setSeatDownChange only on
        // confirm.
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setContent("确定下座?");
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {
                setSeatDownChange(seatIndex);
            }
        });
        commonDialog.show();
    }

    @Override
    public void choiseHeart(RoomUserInfoResponse roomUserInfoResponse) {
        presenter.voiceCpselect(roomUserInfoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * isHostClick decides the path. From the host seat, the host leaving on their own sends an
     * empty target, while removing another host sends that host's id. Seat taps send the seat
     * index as a string.
     */
    public void setSeatDownChange(int seatIndex) {
        String roomId = RoomBaseNew.getInstance().getRoomId();
        String userId = UserManager.getInstance().getUserId();
        if (isHostClick) {
            if (userId.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                presenter.hostSeatDown(roomId, "");
            } else {
                presenter.hostSeatDown(roomId, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            }
        } else {
            presenter.seatDown(roomId, seatIndex + "");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the presenter from ImManager's chat and message callbacks, so room messages
        // stop reaching it once the fragment leaves its activity.
        ImManager.getInstance().removeChatCallback(presenter);
        ImManager.getInstance().removeMessageCallback(presenter);
    }

    @Override
    public void roomLayoutGiftClickCallback(InteractionResponse.DataBean dataBean) {
        // The string sent is the item id followed by a single space.
        presenter.interaction(dataBean.getId() + " ", RoomBaseNew.getInstance().getRoomId());
        // 发送请求之后关闭dialog
        dialog.dismiss();
    }

    /**
     * The other Zego room events (disconnect, reconnect, temporary break, kick-out, extra info,
     * custom commands) are not handled by this fragment.
     */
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
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
        // Updates for a different room are dropped only when both room ids are known. If either is
        // empty, the update is applied.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(RoomBaseNew.getInstance().getRoomId())) {
            if (!RoomBaseNew.getInstance().getRoomId().equals(roomId))
                return;
        }
        setOnStreamUpdated(type, streamList);
    }

    // 2001: 新增流，2002: 删除流
    private void setOnStreamUpdated(int type, ZegoStreamInfo[] streamList) {
        // Adds start playback, the ripple and mic-on, with the open icon and wave for the host's
        // stream. Deletes mark the seat mic closed and turn the host icon closed. They stop
        // playback and the ripple only for ids in playStreamIDs, and the break after the single
        // removal keeps the for-each from running over a changed list. Other type values are
        // ignored.
        for (ZegoStreamInfo streamInfo : streamList) {
            if (type == 2001) {
                ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, null);
                MultiSpeedMicManager.getInstance().startRipple(streamInfo.streamID);
                MultiSpeedMicManager.getInstance().micOn(streamInfo.streamID);
                if (streamInfo.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    playDefaultHostWave();
                }
                playStreamIDs.add(streamInfo.streamID);
            } else if (type == 2002) {
                MultiSpeedMicManager.getInstance().micClose(streamInfo.streamID);
                if (streamInfo.streamID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_close);
                    ViewVisibilityUtil.setGone(ivHostWave);
                }
                for (String streamId : playStreamIDs) {
                    if (streamId.equals(streamInfo.streamID)) {
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamInfo.streamID);
                        MultiSpeedMicManager.getInstance().stopRipple(streamInfo.streamID);
                        playStreamIDs.remove(streamInfo.streamID);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
        // Remote sound levels are only logged; seat updates come from the capture callback below.
        Log.d("onSoundLevelUpdate()", zegoSoundLevelInfos + "=zegoSound");
    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        // A non-empty stream id with a level above 0 starts the ripple. For the host's own stream,
        // the bottom bar shows interaction and the host icon stays open when host_mic_tag or
        // play_status is 1; otherwise the bar shows a closed mic. With enable_speaker and
        // host_mic_tag at 1, the wave and open mic are refreshed. For example, a host at level 12
        // with tag 1 keeps the open icon and the wave. Non-hosts only refresh their own bottom-bar
        // mic.
        if (!TextUtils.isEmpty(zegoSoundLevelInfo.streamID) && zegoSoundLevelInfo.soundLevel > 0) {
            MultiSpeedMicManager.getInstance().startRipple(zegoSoundLevelInfo.streamID);
            if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null && mEnterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
                if (zegoSoundLevelInfo.streamID.equals(UserManager.getInstance().getUserId())) {
                    roomBottomLayout.showInteraction();
                    if (PreferenceStore.getInstance().getInt("host_mic_tag", 0) == 1) {
                        imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    } else if (PreferenceStore.getInstance().getInt("play_status", 0) == 1) {
                        imgHostMic.setImageResource(R.drawable.icon_mic_open);
                    } else {
                        roomBottomLayout.setMicClosedState();
                    }
                }
                if (PreferenceStore.getInstance().getBoolean("enable_speaker", Boolean.valueOf(enableSpeaker)) && PreferenceStore.getInstance().getInt("host_mic_tag", 0) == 1) {
                    playDefaultHostWave();
                    roomBottomLayout.showMicOpen();
                }
            } else {
                setOnSoundLeveUpdate(zegoSoundLevelInfo);
            }
        } else {
            // An empty stream id or a level of 0 still reaches startRipple with that id.
            MultiSpeedMicManager.getInstance().startRipple(zegoSoundLevelInfo.streamID);
        }
    }

    /**
     * Turns the bottom-bar mic to its hidden, closed form when the level belongs to the current
     * user's stream.
     */
    private void setOffSoundLeveUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        if (UserManager.getInstance().getUserId().equals(zegoSoundLevelInfo.streamID)) {
            roomBottomLayout.hideMicWithClosedIcon();
        }
    }

    /**
     * Shows the open mic on the bottom bar when the level belongs to the current user's stream.
     */
    private void setOnSoundLeveUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        if (UserManager.getInstance().getUserId().equals(zegoSoundLevelInfo.streamID)) {
            roomBottomLayout.showMicOpen();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a SpeedAudioLiveActivity and also an OnDissMissListener. The
        // first cast fails with a plain ClassCastException, and the second is rethrown with a
        // message.
        mSpeedAudioLiveActivity = ((SpeedAudioLiveActivity) activity);
        try {
            mEventListener = (OnDissMissListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SomeEventListener ");
        }
    }

    public void setOnlineCard(OnlineBean onlineBean) {
        // Fetches the tapped online user's room info with loading shown, then opens a
        // PersonalDialog with this fragment as both listeners and the host flag passed as 1 or 0.
        ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), String.valueOf(onlineBean.getUser_id()), new BaseEntityObserver<RoomUserInfoResponse>() {

            @Override
            public void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                userInfoDialog = new PersonalDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, SpeedAudioLiveNewFragment.this, SpeedAudioLiveNewFragment.this, 0, "1", isHost ? 1 : 0);
                userInfoDialog.show();
            }

            @Override
            public void completed() {
                super.completed();
                dismissLoading();
            }
        });
    }

    /**
     * A queue update about the current user goes to the user's own line-up view. Updates about
     * others are shown only while isShowType is on.
     */
    public void setLineUpChange(ChatTextMessage.DataBean data) {
        if (data.getFrom_account().getUser_id().equals(UserManager.getInstance().getUserId())) {
            roomBottomLayout.setRoomUserLineUp(data);
        } else {
            if (isShowType) {
                roomBottomLayout.setLineUpState(isShowType, data);
            }
        }
    }

    public void setActionApplyCancel() {
        // Refreshes the apply list if the line-up dialog has been created.
        if (lineUpDialog != null) {
            lineUpDialog.applayList();
        }
    }

    public void setQueueCoutChange(ChatTextMessage.DataBean dataBean) {
        roomBottomLayout.setActionQueueChange(dataBean);
    }

    /**
     * Step 1 starts with cleared heart values on the seats.
     */
    public void setRoomVoiceReady(ChatTextMessage.DataBean dataBean) {
        MultiSpeedMicManager.getInstance().setClearHeartValue(dataBean);
        setCpChooseStep(1);
    }

    /**
     * Enters step 2. A non-empty rest_second starts the countdown through the handler, and the
     * heart picks get their default state.
     */
    public void setRoomVoiceCpChoose(ChatTextMessage.DataBean dataBean) {
        setCpChooseStep(2);
        if (!TextUtils.isEmpty(dataBean.getRest_second())) {
            initRxJava(Integer.parseInt(dataBean.getRest_second()));
        }
        MultiSpeedMicManager.getInstance().setSelectHeartDefault(true);
    }

    /**
     * Removing pending message 12 first means only the newest countdown start runs. The seconds
     * travel under the "orderid" key; for example "30" from setRoomVoiceCpChoose reaches
     * setCountDwon as 30.
     */
    public void initRxJava(int rest_second) {
        weakHandler.removeMessages(12);
        Message message = weakHandler.obtainMessage();
        message.what = 12;
        Bundle bundle = new Bundle();
        bundle.putInt("orderid", rest_second);//倒计时秒
        message.setData(bundle);
        weakHandler.sendMessage(message);

    }

    /**
     * Step 3 is applied before the result animation runs over the two heart images and the root
     * frame.
     */
    public void setRoomVoiceCpResult(ChatTextMessage.DataBean dataBean) {
        setCpChooseStep(3);
        MultiSpeedMicManager.getInstance().animatioCpResult(dataBean, ivHeartLeft, ivHeartRight, frameLayout);
    }

    /**
     * Stored in mData. Only a host whose id matches the room's host id gets the full view (true);
     * everyone else gets false.
     */
    public void setRoomSwlectCpSelect(ChatTextMessage.DataBean dataBean) {
        mData = dataBean;
        if (isHost) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                MultiSpeedMicManager.getInstance().lookSelectHeartChange(dataBean, true);
            } else {
                MultiSpeedMicManager.getInstance().lookSelectHeartChange(dataBean, false);
            }
        } else {
            MultiSpeedMicManager.getInstance().lookSelectHeartChange(dataBean, false);
        }

    }

    public void setRoomCpResult() {
        MultiSpeedMicManager.getInstance().updataHearCpResult();
    }

    @Override
    public void handleMsg(Message msg) {
        // Only the countdown message (what = 12) is handled.
        if (msg.what == 12) {
            setCountDwon(msg.getData().getInt("orderid"));
        }
    }

    /**
     * Reuses the single timer: seconds × 1000 ms of total time with a 1000 ms tick, so 90 gives
     * 90000 ms and 90 ticks. onStart shows the full time and each tick shows the remaining time,
     * both formatted by TimeUtils.formatMinutesSeconds. At the end, only the actual host asks for
     * step 3, so one client sends that request.
     */
    private void setCountDwon(int seconds) {
        mCountDownTimer.setMillisInFuture(seconds * 1000);
        mCountDownTimer.setCountdownInterval(1000);
        mCountDownTimer.setCallback(new CountDownTimer2.TickListener() {
            public void onStart() {
                String time = TimeUtils.formatMinutesSeconds(seconds * 1000);
                rbCardiacSelection.setText("心动选择" + time);
            }

            @Override
            public void onFinish() {
                rbCardiacSelection.setText("心动选择00:00");
                if (isHost && UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                    presenter.roomStepCheck(3, RoomBaseNew.getInstance().getRoomId());
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String time = TimeUtils.formatMinutesSeconds(millisUntilFinished);
                rbCardiacSelection.setText("心动选择" + time);
            }
        });
        mCountDownTimer.start();
    }

    public void setRoomVoiceCpHarChange(ChatTextMessage.DataBean dataBean) {
        MultiSpeedMicManager.getInstance().setHatChange(dataBean);
    }

    /**
     * Only non-empty fields overwrite. The room label is kept for the settings intent in
     * getRoomDetail.
     */
    public void setRoomDeils(ChatTextMessage.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getRoom_name())) {
            titleName = dataBean.getRoom_name();
        }
        if (!TextUtils.isEmpty(dataBean.getRoom_label())) {
            roomLable = dataBean.getRoom_label();
        }
        if (!TextUtils.isEmpty(dataBean.getRoom_notice_word())) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(dataBean.getRoom_notice_word());
        }

    }

    /**
     * Variant of setData for a fresh snapshot. Here the step buttons are set before setCpExtra, no
     * enter line is added, and the host seat is filled inline. At the end the join button is reset
     * to the want-to-join text whatever the queue state set earlier.
     */
    public void setConnectData(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
        Log.d("()", mEnterRoomResponse.getRoom_detail().toString() + "=room_detail");
        RoomBaseNew roomBaseNew = RoomBaseNew.getInstance();
        roomBaseNew.login(mEnterRoomResponse, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                if (i == 0) {
                    startPlay(zegoStreamInfos);
                } else {
                    ToastUtil.logInfo("登录房间失败");
                }
            }
        });
        if (mEnterRoomResponse.getRoom_detail().getCp_extra() != null) {
            mStep = mEnterRoomResponse.getRoom_detail().getCp_extra().getStep();
            setCpChooseStep(mEnterRoomResponse.getRoom_detail().getCp_extra().getStep());
            setCpExtra();
            if (mEnterRoomResponse.getRoom_detail().getCp_extra().getRest_second() >= 0 && mEnterRoomResponse.getRoom_detail().getCp_extra().getStep() == 2) {
                setCountDwon(mEnterRoomResponse.getRoom_detail().getCp_extra().getRest_second());
            }
        }

        setWelcomWord(enterRoomResponse);
        MultiSpeedMicManager.getInstance().loginRoom(enterRoomResponse);
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
        }
        MultiSpeedMicManager.getInstance().attachView(role, this, this,
                ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        if (mEnterRoomResponse.getRoom_host_user() != null) {
            if (!TextUtils.isEmpty(mEnterRoomResponse.getRoom_host_user().getGift_num())) {
                tvHeartRate.setText(TextUtil.formatCount(Integer.parseInt(mEnterRoomResponse.getRoom_host_user().getGift_num())));
            }
            roomAvatar = mEnterRoomResponse.getRoom_host_user().getUser_avatar();
            // A null nickname shows the empty host seat with the mic icon hidden; a known host
            // shows the name, avatar, label and a closed mic.
            if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
                tvHostName.setText("暂无主持");
                if (imgHostMic != null) {
                    imgHostMic.setVisibility(View.GONE);
                    imgHostMic.setImageResource(R.drawable.ic_mic);
                }
                ivAvatar.setBackgroundResource(R.mipmap.iv_default_mic);
            } else {
                tvHostName.setText(mEnterRoomResponse.getRoom_host_user().getUser_nickname());
                ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
                tvLableHost.setVisibility(View.VISIBLE);
                if (imgHostMic != null) {
                    imgHostMic.setVisibility(View.VISIBLE);
                    imgHostMic.setImageResource(R.drawable.icon_mic_close);
                }
            }
            if (mEnterRoomResponse.getRoom_host_user().getHeadwear() != null) {
                if (imgHostHeadWear != null)
                    imgHostHeadWear.setVisibility(View.VISIBLE);
                ImageLoader.loadCenterCropImage(getContext(), imgHostHeadWear, mEnterRoomResponse.getRoom_host_user().getHeadwear().getImage());
                playSvgaAvater(mEnterRoomResponse.getRoom_host_user().getHeadwear().getSvga(), imgHostHeadWear);
            } else {
                if (imgHostHeadWear != null)
                    imgHostHeadWear.setVisibility(View.GONE);
            }
        } else {
            isShowType = false;
            ViewVisibilityUtil.setGone(ivHostWave);
            tvHostName.setText("暂无主持");
            if (mEnterRoomResponse.getRoom_host_user() != null) {
                mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
                mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
            }
            ImageLoader.loadPlaceholderAndErrorImage(getContext(), ivAvatar);
            if (tvLableHost != null) {
                tvLableHost.setVisibility(View.GONE);
            }
            MultiSpeedMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
            if (imgHostMic != null) {
                imgHostMic.setVisibility(View.GONE);
                imgHostMic.setImageResource(R.drawable.icon_mic_close);
            }
            if (roomBottomLayout != null) {
                roomBottomLayout.setJoinBlindDate(true);
                roomBottomLayout.setBlindDateText(activity.getString(R.string.want_to_join_text));
                roomBottomLayout.hideMic();
                roomBottomLayout.hideInteraction();
            }
            if (imgHostHeadWear != null)
                imgHostHeadWear.setVisibility(View.GONE);
        }

        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        msgSendLayout.setup(activity, this);
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {//判断该用户是否为主持人
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                isHost = true;
                MultiSpeedMicManager.getInstance().setHost(isHost);
            } else {
                isHost = false;
                MultiSpeedMicManager.getInstance().setHost(isHost);
            }
        }

        // A null host id never equals the user id, so that case takes the audience branch.
        if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            setHostSeatUp();
        } else {
            if (MultiSpeedMicManager.getInstance().audienceIsMicOn()) {
                roomBottomLayout.showInteraction();
                roomBottomLayout.showLeaveMicLabel();
            } else {
                roomBottomLayout.hideInteraction();
            }
        }
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            roomBottomLayout.setSettingVisible(true);
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            roomBottomLayout.setSettingVisible(true);
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            roomBottomLayout.setSettingVisible(false);
        }

        // Runs unconditionally after the role block, so the join button text is the same for every
        // role after a reconnect.
        roomBottomLayout.setJoinBlindDate(true);
        roomBottomLayout.setBlindDateText(activity.getString(R.string.want_to_join_text));
    }


    public void setMicChange() {
        // Acts only when no music is playing ("play_status" 0) and the stored enable_speaker is
        // true. The mic is then closed in the bar, the manager and the host icon, and the ripple
        // and publishing stop.
        if (PreferenceStore.getInstance().getInt("play_status", 0) == 0 && PreferenceStore.getInstance().getBoolean("enable_speaker", Boolean.valueOf(enableSpeaker))) {
            roomBottomLayout.setMicClosedState();
            MultiSpeedMicManager.getInstance().micClose();
            imgHostMic.setImageResource(R.drawable.icon_mic_close);
            MultiSpeedMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            stopPublish();
        }
    }

    @Override
    public void finishBannerRefresh(List<HomeBannerResponse> data) {
        // Fills the top banner that getEggBanner created empty. A null list leaves it as it is.
        if (data != null) {
            bannerAdapter.updateData(data);
        }
    }

    public void rechargewelfare(boolean isFirst) {
        // The argument is not used. The offer screen is closed only when it is the top activity.
        if (ActivityUtils.getTopActivity() instanceof SpecialOfferActivity) {
            ActivityUtils.finishActivity(SpecialOfferActivity.class);
            ToastUtil.logInfo("购买成功.");
        }
    }

    @Override
    public void sendAllBagSuccess(String time) {
        GiftManager.getInstance().setCoin(time);
        ToastUtil.logInfo("赠送礼物成功");
        giftDialog.setMoneyText(time);
        giftDialog.updateBagCount(time);
        giftDialog.resetCoinTotal();
    }

    @Override
    public void msgCount(int msgcount) {
        // Replaces the local count with the given one; zero or less hides the dot and resets the
        // count.
        if (msgcount > 0) {
            this.msgcount = msgcount;
            roomBottomLayout.setMessageDotCount(true, this.msgcount);
        } else {
            this.msgcount = 0;
            roomBottomLayout.setMessageDotCount(false, 0);
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // An empty href does nothing. A gift-bag scheme link with target_type "recharge" opens the
        // offer screen. Any other link opens in the web view with the banner's title.
        String href = bannerAdapter.getData(position).getHref();
        String title = bannerAdapter.getData(position).getTitle();
        String target_type = bannerAdapter.getData(position).getTarget_type();
        if (!href.isEmpty()) {
            if (href.startsWith("miaoin://giftbag") && target_type.equals("recharge")) {
                Intent intent = new Intent(getContext(), SpecialOfferActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("BANNER_URL", href);
            intent.putExtra("BANNER_TITLE", title);
            intent.putExtra("BANNER_TYPE", "1");
            intent.putExtra("room_type", 112235);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * Routes a forwarded capture level through the same handling as the engine callback.
     */
    public void setSoundLevleUpdated(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        Log.d("setSoundLevleUpdated()", "----------------------------");
        onCaptureSoundLevelUpdate(zegoSoundLevelInfo);
    }

    /**
     * Unlike onStreamUpdated, no room-id check is applied to forwarded updates.
     */
    public void setStreamUpdated(int eventType, ZegoStreamInfo[] streamList) {
        setOnStreamUpdated(eventType, streamList);
    }

    /**
     * True between a host-seat tap (clickHost) and the next seat tap. setSeatDownChange uses it to
     * choose the host or seat path.
     */
    private boolean isHostClick = false;

    /**
     * Parses the SVGA from its URL asynchronously and, when parsed, plays it on the given view
     * with the given loop count; -1 loops forever and 1 plays once. An empty URL does nothing, and
     * a malformed one is only logged. Because the drawable clears after stop, the view is left
     * blank when a finite run ends.
     */
    public void playSvga(String svgaUrl, SVGAImageView ivHostWave, int loop) {
        SVGAParser svgaParser = new SVGAParser(getContext());
        svgaParser.init(App.getAppContext().getApplicationContext());
        try {
            if (!TextUtils.isEmpty(svgaUrl)) {
                svgaParser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                        ivHostWave.setVisibility(View.VISIBLE);
                        ivHostWave.setImageDrawable(svgaDrawable);
                        ivHostWave.setLoops(loop);
                        ivHostWave.setClearsAfterStop(true);
                        ivHostWave.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playSvga with the loop count fixed at -1, so headwear keeps animating.
     */
    public void playSvgaAvater(String svgaUrl, SVGAImageView ivHostWave) {
        SVGAParser svgaParser = new SVGAParser(getContext());
        svgaParser.init(getContext());
        try {
            if (!TextUtils.isEmpty(svgaUrl)) {
                svgaParser.parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                        ivHostWave.setVisibility(View.VISIBLE);
                        ivHostWave.setImageDrawable(svgaDrawable);
                        ivHostWave.setLoops(-1);
                        ivHostWave.setClearsAfterStop(true);
                        ivHostWave.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a join effect once on the room-wide SVGA view.
     */
    public void joinSvga(String svgaUrl) {
        playSvga(svgaUrl, svg_speed_audio_live_room, 1);
    }

    /**
     * Stores the message and updates the heart count only when the bag gift went to the current
     * host. Parse errors and null fields are swallowed.
     */
    public void sendBagAllGiftData(SendBagGiftMessage message) {
        try {
            SendBagGiftMessage = message;
            String userId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
            if (!TextUtils.isEmpty(userId)) {
                if (message.getData().getTo_account().getUser_id() == Integer.parseInt(userId)) {
                    tvHeartRate.setText(TextUtil.formatCount(message.getData().getTo_account().getGift_num()));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hands gift-flight animation to MultiSpeedMicManager.getLocation, passing the sender, the
     * recipients, the overlay container, the small icon view, the host avatar and the host id.
     */
    public void playSmallAimaition(SendGiftMessage.DataBean.FromAccountBean from_account, List<SendGiftMessage.DataBean.ToAccountBean> to_account, String url) {
        MultiSpeedMicManager.getInstance().getLocation(from_account, to_account, rlMultiPlayAudioContain, ivSmallIcon, url, ivAvatar, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
    }

    /**
     * Same hand-off without the small icon view or host id, for gifts sent from a seat.
     */
    public void playSmallSeatUpAimaition(SendGiftMessage.DataBean.FromAccountBean from_account, List<SendGiftMessage.DataBean.ToAccountBean> to_account, String url) {
        MultiSpeedMicManager.getInstance().getLocation(from_account, to_account, rlMultiPlayAudioContain, url, ivAvatar);
    }

    /**
     * Same hand-off for gifts the host sends to seats.
     */
    public void playHostSendSeatUpAimaition(List<SendGiftMessage.DataBean.ToAccountBean> to_account, String url) {
        MultiSpeedMicManager.getInstance().getLocation(to_account, rlMultiPlayAudioContain, ivAvatar, url);
    }

    /**
     * Same hand-off for a gift sent to oneself, with the given x position.
     */
    public void playSmallSendMySelfAimaition(String url, int x) {
        MultiSpeedMicManager.getInstance().getLocation(rlMultiPlayAudioContain, url, x);
    }

    /**
     * Places a 40 dp copy of the image over the host avatar. x is the avatar's window x, and y is
     * the window y minus (avatar height + status bar height + 15 dp). For example, 600 − (120 + 72
     * + 45) = 363 px. The image is loaded with the app context, and DismissAnimator animates it
     * away.
     */
    public void playHostSendMySelfAimaition(String url) {
        int[] imageAxis = new int[2];
        ivAvatar.getLocationInWindow(imageAxis);
        ImageView multiHostAvatarImage = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40));
        int height = imageAxis[1] - (ivAvatar.getHeight() + DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dp2px(15));
        multiHostAvatarImage.setX(imageAxis[0]);
        multiHostAvatarImage.setY(height);
        rlMultiPlayAudioContain.addView(multiHostAvatarImage, layoutParams1);

        ImageLoader.loadImageAlt(App.getAppContext(), multiHostAvatarImage, url);

        DismissAnimator.playDismissAnimation(multiHostAvatarImage, url);
    }

    /**
     * Slides the strip in from its measured width plus 500 px to 0 over 3000 ms; for example, a
     * 1080 px strip starts at x = 1580. The strip becomes visible when the slide starts, and the
     * slide-out follows when it ends.
     */
    public void setAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        TranslateAnimation animation = new TranslateAnimation(recyclerView.getMeasuredWidth() + 500, 0, 0, 0);
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                effect_recycle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimissAnimation(recyclerView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        recyclerView.startAnimation(animation);
    }

    private TranslateAnimation translateAnimation1;

    /**
     * Waits 1500 ms, then slides the strip left by its width over 3000 ms. At the end, the head of
     * mEffectList is dropped and pending join effects are appended. The next cycle is then posted,
     * or the strip is hidden and the loop stops when both lists are empty. For example, queue [W,
     * E] with join [J] becomes [E, J].
     */
    public void dimissAnimation(RecyclerView recyclerView) {
        translateAnimation1 = new TranslateAnimation(0, -recyclerView.getMeasuredWidth(), 0, 0);
        translateAnimation1.setDuration(3000);
        translateAnimation1.setStartOffset(1500);
        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                List<ChatMultiMessage> data = new ArrayList<>();
                if (mEffectList.size() > 0) {
                    mEffectList.remove(0);
                }
                if (mEffectList.size() > 0) {
                    data.addAll(mEffectList);
                    mEffectList.clear();
                    mEffectList.addAll(data);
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
                        effectScrollAdapter.setData(mEffectList);
                        effect_recycle.setVisibility(View.GONE);
                        weakHandler.removeCallbacks(scrollRunnable);
                        return;
                    }
                }
                effectScrollAdapter.setData(mEffectList);
                if (weakHandler != null)
                    weakHandler.postDelayed(scrollRunnable, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.startAnimation(translateAnimation1);
    }

    /**
     * An empty queue starts a new cycle at once with these effects. Otherwise they wait in
     * mJoinEffectList until the current slide-out ends.
     */
    public void setJoinEffect(List<ChatMultiMessage> joinEffectList) {
        if (mEffectList.size() <= 0) {
            mEffectList.clear();
            mEffectList.addAll(joinEffectList);
            effectScrollAdapter.setData(mEffectList);
            weakHandler.postDelayed(scrollRunnable, 10);
        } else {
            mJoinEffectList.addAll(joinEffectList);
        }

    }

    private void initListener() {
    }

    @Override
    public void update(AudioMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {
    }

    private List<ChatMultiMessage> messageList;
}
