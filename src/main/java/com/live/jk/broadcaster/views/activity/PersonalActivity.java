/*
 * Shows another user's profile page and the actions a viewer can take on it. init reads the target
 * user id and room context from the launching Intent and hands the id to the presenter. The
 * presenter's PersonalResponse then arrives through showPersonalInfo, which fills the banner, tag
 * flows, gift wall, counters, in-room card and tabs, and caches nickname, avatarUrl and the
 * response. Click handlers for follow, chat, gifts, report, blacklist and video calling act on
 * that cached state, so several of them refuse to run before it is loaded. Gift sends go out
 * through GiftDialog, whose callbacks come back here and are forwarded to the presenter.
 */
package com.live.jk.broadcaster.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.PersonViewpager;
import com.live.jk.broadcaster.views.fragment.SkillFragment;
import com.live.jk.home.adapter.PersonBannerAdapter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.home.views.ui.BigMoneyTipPupop;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.EAttentionStatus;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.widget.ScaleImageView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.AddBlacklistDialog;
import unnamed.ImageLoader;
import unnamed.ConfirmDialog;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.DensityUtil;
import unnamed.GiftDialog;
import unnamed.GiftWallAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.MoreActionListener;
import unnamed.ReportMenuDialog;
import unnamed.ReportActionListener;
import unnamed.PersonalBottomMenuDialog;
import unnamed.PersonalPagerAdapter;
import unnamed.PersonalPresenter;
import unnamed.PersonalTitleAdapter;
import unnamed.PersonalView;
import unnamed.PreferenceStore;
import unnamed.ReportOtherDialog;
import unnamed.ReportOtherListener;
import unnamed.ReportTypeListener;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import com.lxj.xpopup.XPopup;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalView,
        GiftDialog.SendCallback, SkillFragment.OnFragmentInteractionListener {
    @BindView(R.id.ll_attention_personal)
    ImageView imgPersonal;
    @BindView(R.id.rl_in_room_personal)
    RelativeLayout reInRoom;
    @BindView(R.id.ll_bottom_menu_personal)
    LinearLayout llBottomMenu;
    @BindView(R.id.more)
    ImageView ivMore;
    @BindView(R.id.tv_id_personal)
    TextView tvId;
    @BindView(R.id.tv_name_personal)
    TextView tvName;
    @BindView(R.id.tv_level_personal)
    ScaleImageView tvLevel;
    @BindView(R.id.tv_charm_personal)
    ScaleImageView tvcharm;
    @BindView(R.id.tv_attention_personal)
    TextView tvAttention;
    @BindView(R.id.tv_fans_personal)
    TextView tvFans;
    @BindView(R.id.tv_send_personal)
    TextView tvSend;
    @BindView(R.id.tv_birthday_personal)
    TextView tvBirthday;
    @BindView(R.id.tv_room_name_personal)
    TextView tvRoomName;
    @BindView(R.id.iv_sex_personal)
    ImageView ivSex;
    @BindView(R.id.fram_sex)
    FrameLayout fraSex;
    @BindView(R.id.iv_room_avatar_personal)
    ImageView ivRoomAvatar;
    @BindView(R.id.tv_constellation_personal)
    TextView tvConstellation;
    @BindView(R.id.tv_city_personal)
    TextView tvCity;
    @BindView(R.id.tv_signature_personal)
    TextView tvSignature;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tfl_personal_label_personal)
    TagFlowLayout tflLabel;
    @BindView(R.id.tfl_personal_description_personal)
    TagFlowLayout tflDescription;
    @BindView(R.id.rv_gift_list_personal)
    RecyclerView rvGift;
    @BindView(R.id.rv_close_list_personal)
    RecyclerView rvCloseList;
    @BindView(R.id.vp_broadcaster_main)
    PersonViewpager viewPager;
    @BindView(R.id.indicator_broadcaster)
    MagicIndicator indicator;
    @BindView(R.id.lin_coin)
    LinearLayout linCoin;
    @BindView(R.id.banner_head_personal)
    Banner banner;

    /**
     * Mirrors the follow state of the viewed user. It is set by showPersonalInfo, onAttentionAdded
     * and onAttentionRemoved, and it decides which presenter call clickAttention makes.
     */
    private boolean isAttention = false;
    private List<String> labels = new ArrayList<>(); // 标签数据
    private List<String> descriptionLabels = new ArrayList<>(); // 标签数据
    private TagAdapter<String> labelAdapter;// 标签适配器
    private TagAdapter<String> descriptionAdapter;// 标签适配器
    /**
     * Gift wall entries from the loaded response. This is null until showPersonalInfo runs and is
     * passed as a Serializable extra to the gift list screen.
     */
    private List<PersonalResponse.BelowDetailBean.GiftWall.Gift> giftWallList;
    private Typeface typeface;

    /**
     * Each dialog below is created on first use and reused afterwards, so listeners are attached
     * only once.
     */
    private PersonalBottomMenuDialog moreDialog;
    private ReportOtherDialog reportOtherDialog;
    private AddBlacklistDialog reportDialog;
    private ReportMenuDialog reportTypeDialog;

    /**
     * userId comes from the Intent in init; nickname and avatarUrl stay null until
     * showPersonalInfo. An empty nickname is the signal that the profile has not loaded yet.
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    private GiftWallAdapter giftWallAdapter;
    //礼物总数量
    private int giftTotalNumber;
    private GiftDialog giftSendDialog; // 礼物弹窗
    /**
     * Although named for the banner, this 4000 ms value is only used as the delay before
     * presenter.sendMessage in showPersonalInfo.
     */
    private int bannerDelay = 4000;

    /**
     * Room type passed in by the caller. It picks which live screen to reopen when the viewed user
     * is in the same room the viewer is stored as being in.
     */
    private String roomType;
    private String contributionType;
    /**
     * Defaults to "", and only the value "true" makes clickSendGift show the large-amount tip
     * first.
     */
    private String roomGoThis = "";

    private PersonBannerAdapter bannerAdapter;

    /**
     * Null until showPersonalInfo. startVideoCall and openChat read it, so video calls depend on
     * it being loaded.
     */
    private PersonalResponse personalResponse;

    @Override
    public Object initPresenter() {
        // Delegates to createPresenter, which builds a PersonalPresenter bound to this view.
        return createPresenter();
    }

    public PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void init() {
        // The base class runs first, so the ButterKnife-bound views used below are expected to be
        // ready here.
        super.init();

        //设置字体
        typeface = Typeface.createFromAsset(getAssets(), "DIN-Medium.otf");
        tvAttention.setTypeface(typeface);
        tvFans.setTypeface(typeface);
        tvSend.setTypeface(typeface);
        //获取主播的ID
        roomGoThis = getIntent().getStringExtra("room_go_this");
        userId = getIntent().getStringExtra("0x001");
        contributionType = getIntent().getStringExtra("contribution_type");
        roomType = getIntent().getStringExtra("room_type");
        // The viewed id is also stored in PreferenceStore under the same key, and onStop writes an
        // empty string back to that key.
        PreferenceStore.getInstance().putString("0x001", userId);
        //传递给presenter层
        presenter.setUserId(userId);
        //设置banner
        bannerAdapter = new PersonBannerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        LayoutInflater mInflater = LayoutInflater.from(this);
        //标签
        labelAdapter = new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String mData) {
                // Each tag inflates layout_tag_flow_item without attaching it, because
                // TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_tag_flow_item, tflLabel, false);
                tv.setTextColor(Color.parseColor("#050505"));
                tv.setTextSize(14);
                tv.setText(mData);
                return tv;
            }
        };
        tflLabel.setAdapter(labelAdapter);
        //简介
        int techType = DensityUtil.dp2px(15.0F);
        int textType = DensityUtil.dp2px(3.0F);
        // Description chips use the same item layout as labels but with white text, the
        // bg_personal_label background and the padding computed above.
        descriptionAdapter = new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String mData) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_tag_flow_item, tflDescription, false);
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.bg_personal_label);
                tv.setTextSize(14);
                tv.setPadding(techType, textType, techType, textType);
                tv.setText(mData);
                return tv;
            }
        };
        tflDescription.setAdapter(descriptionAdapter);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_personal;
    }

    /**
     * Requires personalResponse to be loaded. A room id of "0" means the user is in no room, and
     * then the "video" request is sent straight away. Otherwise a confirm dialog offers to call
     * anyway or to go to the user's room instead.
     */
    private void startVideoCall() {
        //判断是否在房间
        if (!personalResponse.getDetail().getUser_enter_room_id().equals("0")) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContent("ta正在房间中互动,继续呼叫吗?");
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    ApiFactory.getInstance().videoToUser("video", userId, new BaseEntityObserver<SingleConnect>() {
                        protected void onConnected(SingleConnect entity) {

                        }

                        @Override
                        public void success(SingleConnect entity) {
                            onConnected(entity);
                        }
                    });
                }
            });
            // The left button handles "go to the room". If the stored "audio_room_id" equals the
            // target room, the viewer is already there, so the matching live screen is reopened.
            // If the ids differ, or either is null, the viewer joins the target room. The page
            // finishes in both cases.
            dialog.setCancelText("去房间找他");
            dialog.setLeftOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String user_enter_room_id = PreferenceStore.getInstance().getString("audio_room_id", "");
                    String id = personalResponse.getDetail().getUser_enter_room_id();
                    //判断是不是在自己的房间
                    if (user_enter_room_id != null && id != null) {
                        if (user_enter_room_id.equals(id)) {
                            //判断房间类型
                            if (roomType != null) {
                                // roomType "solo" opens the single-player video screen and "voice"
                                // opens the multi-player audio screen. Any other non-null value
                                // opens the speed audio screen. Example: stored id "55", target id
                                // "55" and roomType "voice" reopen MultiPlayerAudioLiveActivity.
                                if (roomType.equals("solo")) {
                                    Intent intent = new Intent(PersonalActivity.this, SinglePlayerLiveVideoActivity.class);
                                    startActivity(intent);
                                } else if (roomType.equals("voice")) {
                                    Intent intent = new Intent(PersonalActivity.this, MultiPlayerAudioLiveActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(PersonalActivity.this, SpeedAudioLiveActivity.class);
                                    startActivity(intent);
                                }
                            }
                            //关掉当前界面
                            finish();
                        } else {
                            //加入对方所在房间
                            RoomBaseNew.getInstance().joinRoom(personalResponse.getDetail().getUser_enter_room_id());
                            finish();
                        }
                    } else {
                        //加入对方所在房间
                        RoomBaseNew.getInstance().joinRoom(personalResponse.getDetail().getUser_enter_room_id());
                        finish();
                    }

                }
            });
            dialog.show();
        } else {
            //正常呼叫
            ApiFactory.getInstance().videoToUser("video", userId, new BaseEntityObserver<SingleConnect>() {
                protected void onConnected(SingleConnect entity) {

                }

                @Override
                public void success(SingleConnect entity) {
                    onConnected(entity);
                }
            });
        }
    }

    /**
     * Certified anchors get two pages ("资料" and "技能"); everyone else gets only "资料". The same
     * title list and ViewPager feed both the tab adapter and the pager adapter, so their page
     * counts match.
     */
    private void setupTabs(boolean anchor_certification_flg) {
        List<String> list = new ArrayList<>();
        if (anchor_certification_flg) {
            list.add("资料");
            list.add("技能");
        } else {
            list.add("资料");
        }

        PersonalTitleAdapter ma = new PersonalTitleAdapter(list, viewPager);
        PersonalPagerAdapter mAdapter = new PersonalPagerAdapter(getSupportFragmentManager(), list, viewPager);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //初始化tab
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(ma);
        // Binding makes the MagicIndicator follow the pager's scroll and selection, so tab
        // highlighting stays in sync with swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.more)
    void more() {
        // The more menu is blocked until showPersonalInfo has set nickname, because the blacklist
        // dialog it leads to needs a name.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.logInfo("未获取到用户信息");
            return;
        }
        if (moreDialog == null) {
            moreDialog = new PersonalBottomMenuDialog(PersonalActivity.this);
            moreDialog.setMenuListener(moreActionListener);
        }
        moreDialog.show();
    }

    @OnClick(R.id.ll_attention_personal)
    void clickAttention() {
        // Only the presenter is called here. The flag and the icon change later, in
        // onAttentionAdded or onAttentionRemoved.
        if (isAttention) {
            presenter.cancelAttention2();
        } else {
            presenter.attention2();
        }
    }

    @OnClick(R.id.tv_close_list_personal)
    void clickCloseList() {
        // Passes the viewed id and nickname; the nickname is null if this is tapped before the
        // profile loads.
        startActivity(new Intent(this, CloseListActivity.class)
                .putExtra("0x001", userId)
                .putExtra("0x025", nickname));
    }

    @OnClick(R.id.tv_gift_list_personal)
    void clickGiftList() {
        Intent intent = new Intent(this, PersonalGiftListActivity.class);
        // The list is sent as Serializable, together with the total count from the gift wall. Both
        // stay null or zero before the profile loads.
        intent.putExtra("0x002", (Serializable) giftWallList);
        intent.putExtra("0x004", giftTotalNumber);
        startActivity(intent);
    }

    @OnClick(R.id.tv_send_talk)
    void clickTalk() {
        openChat();
    }

    @OnClick(R.id.tv_send_gift_personal)
    void clickSendGift() {
        // The tip is shown only when roomGoThis is "true" and the "istrue" preference has not been
        // set yet. Confirming stores true, so later taps skip the tip, and then opens the gift
        // dialog. Closing stores false, so the tip appears again next time.
        if (!TextUtils.isEmpty(roomGoThis) && !roomGoThis.equals("")) {
            if (roomGoThis.equals("true")) {
                // 未确认过提示时先弹出提示
                if (!PreferenceStore.getInstance().getBoolean("istrue", false)) {
                    BigMoneyTipPupop popup = new BigMoneyTipPupop(ActivityUtils.getTopActivity());
                    new XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(false)
                            .asCustom(popup).show();
                    popup.setItemOnclickGift(new BigMoneyTipPupop.ItemOnclickGift() {
                        @Override
                        public void sendGift() {
                            PreferenceStore.getInstance().putBoolean("istrue", true);
                            showGiftDialog();
                        }

                        @Override
                        public void close() {
                            PreferenceStore.getInstance().putBoolean("istrue", false);
                        }
                    });
                    // Returns so the gift dialog opens only from the popup's sendGift callback,
                    // not at the same time as the tip.
                    return;
                }
            }
        }
        // Every other case, including an empty or non-"true" roomGoThis, opens the gift dialog
        // directly.
        showGiftDialog();
    }

    /**
     * 显示礼物弹窗界面
     */
    public void showGiftDialog() {
        // The dialog is built once and this activity registers as its SendCallback. The lucky bag
        // is hidden and the single target is reset on every show, using the avatar and nickname
        // cached from the response.
        if (giftSendDialog == null) { // 初始化礼物弹窗
            giftSendDialog = new GiftDialog();
            giftSendDialog.setSendCallback(this);
        }
        giftSendDialog.setHideLuckyBag(true);
        giftSendDialog.showForUser(new ToUser(userId, avatarUrl, nickname));
    }

    /**
     * 礼物发送回调
     */
    @Override
    public void sendGiftClickCallback(boolean flag, CheckGiftResponse btnType, String value, List<ToUser> toUsers) {
        // The dialog's arguments are forwarded unchanged; the presenter performs the send.
        presenter.sendGiftToUser(flag, btnType, value, toUsers);
    }

    @Override
    public void sendBagAllGiftClickCallback(boolean flag, CheckGiftResponse btnType, String value, ToUser toUser) {
    }

    /**
     * 发送锦囊礼物
     */
    @Override
    public void sendLuckBagClickCallback(boolean flag, CheckGiftResponse btnType, String value, List<ToUser> toUsers) {
    }

    /**
     * 礼物发送成功回调
     */
    public void onGiftSendSuccess(String CoinNumber) {
        // The new balance is written both to GiftManager and to the open dialog's balance text.
        // This must only run after showGiftDialog has created giftSendDialog.
        GiftManager.getInstance().setCoin(CoinNumber);
        ToastUtil.logError("赠送礼物成功");
        giftSendDialog.setMoneyText(CoinNumber);
    }

    public void setBottomMenuVisible(boolean visible) {
        if (visible) {
            ViewVisibilityUtil.setGone(ivMore, imgPersonal, llBottomMenu);
        } else {
            ViewVisibilityUtil.setVisible(ivMore, imgPersonal, llBottomMenu);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner autoplays only while the page is visible. onStop stops it again.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("onStop()", "-------------");
        banner.stop();
        // Clears the viewed-user id stored by init; it is not rewritten if the page later returns
        // through onStart.
        PreferenceStore.getInstance().putString("0x001", "");
    }

    @Override
    public void onCallRequested() {
        // Triggered from SkillFragment. It goes straight to startVideoCall, which reads
        // personalResponse.
        startVideoCall();
    }

    /**
     * Callback for components that need the loaded profile; it fires once at the end of each
     * showPersonalInfo.
     */
    public interface PersonalInfoListener {
        void onPersonalInfoLoaded(PersonalResponse response, String roomType, String userId);
    }

    /**
     * Holds only one listener, so a later setPersonalInfoListener call replaces the earlier one.
     */
    private PersonalInfoListener infoListener;

    public void setPersonalInfoListener(PersonalInfoListener listener) {
        this.infoListener = listener;
    }

    public void showPersonalInfo(PersonalResponse response) {
        // Caches the response first, so startVideoCall and openChat can use it once this method is
        // entered.
        this.personalResponse = response;
        PersonalResponse.DetailBean detail = response.getDetail();
        PersonalResponse.BelowDetailBean below_detail = response.getBelow_detail();


        // A new horizontal adapter is built for the gift wall on every call, replacing any
        // previous one.
        rvGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.giftWallAdapter = new GiftWallAdapter(R.layout.gift_personal_wall_item, response.getBelow_detail().getGift_wall().getList());
        rvGift.setAdapter(giftWallAdapter);

        // Only EAttentionStatus.USER_ATTENTION_STATUS counts as followed; every other status shows
        // the unfollowed icon.
        if (detail.getStatus() == EAttentionStatus.USER_ATTENTION_STATUS) {
            isAttention = true;
            imgPersonal.setImageResource(R.mipmap.ic_per_attention);
        } else {
            isAttention = false;
            imgPersonal.setImageResource(R.mipmap.ic_per_unattention);
        }

        ViewVisibilityUtil.setVisible(ivSex, tvLevel);


        // Unknown gender uses the same icon and background as male.
        switch (response.getDetail().getUser_gender()) {
            case USER_SEX_MALE:
                ivSex.setImageResource(R.drawable.ic_search_male);
                fraSex.setBackground(getDrawable(R.drawable.ic_male_bg));
                break;
            case USER_SEX_FEMALE:
                ivSex.setImageResource(R.drawable.ic_search_female);
                fraSex.setBackground(getDrawable(R.drawable.ic_sex_bg));
                break;
            case USER_SEX_UNKNOWN:
                ivSex.setImageResource(R.drawable.ic_search_male);
                fraSex.setBackground(getDrawable(R.drawable.ic_male_bg));
                break;
        }

        avatarUrl = response.getDetail().getUser_avatar();

        // The avatar always comes first, followed by any profile images. Example: images ["a","b"]
        // give [avatar, a, b], and null images give just [avatar]. The list therefore always holds
        // at least one entry.
        List<String> list = new ArrayList<>();
        if (response.getDetail().getImages() != null) {
            list.add(avatarUrl);
            if (response.getDetail().getImages().length > 0) {
                list.addAll(Arrays.asList(response.getDetail().getImages()));
            }
        } else {
            list.add(avatarUrl);
        }
        bannerAdapter.updateData(list);

        if (list.size() > 0) {
            //设置indicator位置
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setIndicator(new CircleIndicator(this));
            banner.setIndicatorNormalColor(Color.parseColor("#ffffff"));
            banner.setIndicatorSelectedColor(Color.parseColor("#d885c9"));
            banner.start();

        }
        nickname = detail.getUser_nickname();
        tvName.setText(detail.getUser_nickname());
        // Level and charm badges load only when their objects are present; otherwise the previous
        // image is kept.
        if (detail.getRich() != null) {
            ImageLoader.loadImage(this, tvLevel, detail.getRich().getImage());
        }
        if (detail.getCharm() != null) {
            ImageLoader.loadImage(this, tvcharm, detail.getCharm().getImage());
        }

        tvId.setText(detail.getUser_number());

        // Refills the list the label adapter wraps and then notifies it, so the tag flow redraws
        // in place.
        labels.clear();
        labels.addAll(below_detail.getAnchor_label());
        labelAdapter.notifyDataChanged();

        tvAttention.setText(detail.getAttention());
        tvFans.setText(detail.getFans());
        tvSend.setText(detail.getConsume());

        descriptionLabels.clear();
        descriptionLabels.addAll(below_detail.getAnchor_label());
        descriptionAdapter.notifyDataChanged();

        tvBirthday.setText(detail.getUser_birth());
        tvConstellation.setText(detail.getUser_constellation());
        tvCity.setText(detail.getUser_city());
        tvSignature.setText(detail.getUser_intro());

        // Kept so clickGiftList can pass the full wall and its total count to the gift list
        // screen.
        giftWallList = response.getBelow_detail().getGift_wall().getList();
        giftTotalNumber = response.getBelow_detail().getGift_wall().getTotal_number();

        // After bannerDelay (4000 ms) the presenter sends a message to this user, unless the page
        // is already finishing. The Handler posts to the looper of the thread that runs this
        // method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() == false) {
                    presenter.sendMessage(userId);
                }
            }
        }, bannerDelay);


        // The in-room card appears only when the user's room id is not "0". Its click uses the
        // same same-room-or-join logic as the left button in startVideoCall.
        if (!response.getDetail().getUser_enter_room_id().equals("0")) {

            ImageLoader.loadCenterCropImage(mContext, ivRoomAvatar, response.getDetail().getUser_avatar());
            tvRoomName.setText(response.getDetail().getUser_nickname() + "的房间");
            reInRoom.setVisibility(View.VISIBLE);

            reInRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String user_enter_room_id = PreferenceStore.getInstance().getString("audio_room_id", "");
                    String id = response.getDetail().getUser_enter_room_id();
                    //判断是不是在自己的房间
                    if (user_enter_room_id != null && id != null) {
                        if (user_enter_room_id.equals(id)) {
                            //判断房间类型
                            if (roomType != null) {
                                if (roomType.equals("solo")) {
                                    Intent intent = new Intent(PersonalActivity.this, SinglePlayerLiveVideoActivity.class);
                                    startActivity(intent);
                                } else if (roomType.equals("voice")) {
                                    Intent intent = new Intent(PersonalActivity.this, MultiPlayerAudioLiveActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(PersonalActivity.this, SpeedAudioLiveActivity.class);
                                    startActivity(intent);
                                }
                            }
                            //关掉当前界面
                            finish();
                        } else {
                            //加入对方所在房间
                            RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                            finish();
                        }

                    } else {
                        //加入对方所在房间
                        RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                        finish();
                    }
                }
            });
        }
        // No tabs are built when the flag is null. With "Y", an anchor viewer gets one tab and any
        // other viewer gets two. Any other value gives one tab and hides the coin row.
        if (response.getDetail().getAnchor_certification_flg() != null) {
            if (response.getDetail().getAnchor_certification_flg().equals("Y")) {

                if (UserManager.getInstance().isAnchor()) {
                    //显示tab
                    setupTabs(false);
                } else {
                    setupTabs(true);
                }
            } else {
                //显示tab
                setupTabs(false);
                linCoin.setVisibility(View.GONE);
            }
        }
        // Notified last, so the listener sees every field this method has set.
        if (infoListener != null) {
            infoListener.onPersonalInfoLoaded(response, roomType, userId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点右上角更多的点击事件集合处
     */
    private MoreActionListener moreActionListener = new MoreActionListener() {
        @Override
        public void onReport() {
            if (reportTypeDialog == null) {
                reportTypeDialog = new ReportMenuDialog(PersonalActivity.this);
                reportTypeDialog.setListener(reportClickListener);
            }
            reportTypeDialog.show();
        }

        @Override
        public void onBlacklist() {
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.logInfo("未获取到用户信息");
                return;
            }
            // An existing blacklist dialog is retargeted with setTarget instead of being rebuilt,
            // so it always names the user on this page.
            if (reportDialog == null) {
                reportDialog = new AddBlacklistDialog(PersonalActivity.this, userId, nickname);
                reportDialog.setListener(actionListener);
            } else {
                reportDialog.setTarget(userId, nickname);
            }
            reportDialog.show();
        }

    };

    /**
     * 有关点击其他选项以后的点击回调
     */
    private ReportActionListener reportClickListener = new ReportActionListener() {
        @Override
        public void clickType(String type) {
            presenter.report(type, type);
        }

        @Override
        public void clickOther() {
            if (reportOtherDialog == null) {
                reportOtherDialog = new ReportOtherDialog(PersonalActivity.this);
                reportOtherDialog.setListener(reportOtherListener);
            }
            reportOtherDialog.show();
        }
    };

    /**
     * 回调，进行举报作用
     */
    private ReportOtherListener reportOtherListener = new ReportOtherListener() {
        @Override
        public void reportOther(String reason, String content) {
            // The typed reason and content go to the presenter unchanged.
            presenter.report(reason, content);
        }
    };
    /**
     * 关于黑名单的输出
     */
    private ReportTypeListener actionListener = new ReportTypeListener() {

        @Override
        public void onTypeSelected(String type) {
            // 添加到黑名单
            presenter.addToBlackList2();
        }
    };

    /**
     * Updates the follow flag and icon; clickAttention reads this flag on the next tap.
     */
    public void onAttentionAdded() {
        isAttention = true;
        imgPersonal.setImageResource(R.mipmap.ic_per_attention);
    }

    public void onAttentionRemoved() {
        isAttention = false;
        imgPersonal.setImageResource(R.mipmap.ic_per_unattention);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void openChat() {
        // The chat needs the loaded profile for the certification flag, so it is refused until
        // showPersonalInfo has run.
        if (personalResponse == null) {
            ToastUtil.logInfo("未获取到用户信息");
            return;
        }
        Intent intent = new Intent(this, MessageSessionActivity.class);
        // Passes the id, nickname and avatar cached from the response to the message screen.
        intent.putExtra("0x001", userId);
        intent.putExtra("0x023", nickname);
        intent.putExtra("0x024", avatarUrl);
        // Both extras carry the same certification flag. The chat opens only once personalResponse
        // has loaded.
        intent.putExtra("CHAT_TYPE", personalResponse.getDetail().getAnchor_certification_flg());
        intent.putExtra("ANCHOR_FLAG", personalResponse.getDetail().getAnchor_certification_flg());
        startActivity(intent);
    }

    @OnClick(2131296446)
    void clickInRoom() {
    }

}
