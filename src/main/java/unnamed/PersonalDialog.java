/*
 * Shows a room member's profile card as a centred dialog, with the actions offered depending on
 * three things: whether the viewer is looking at themselves, the viewer's room role, and the seat
 * mode. Each constructor stores the member data and options, sets the layout, then calls
 * bindViews. bindViews fills the profile views and calls setupActions, which decides which
 * controls show and inflates either a management panel or a plain panel into controlLayout. Clicks
 * go through onClick to private methods that send ApiFactory requests, while seat, heart, gift and
 * mic results are passed back through the two listener interfaces. onClick dismisses the dialog
 * after every click it handles, and report choices return through clickType and clickOther.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.MultiSpeedMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.wasabeef.glide.transformations.BlurTransformation;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PersonalDialog extends Dialog implements View.OnClickListener, ReportActionListener {
    private TextView managerText;
    /**
     * Only the third constructor sets this; it is compared with "1" to decide whether a clear
     * action is shown, so a null value keeps that action hidden.
     */
    private String sweetClearFlag;
    private LinearLayout shiMengLayout;
    /**
     * Set only by the third constructor; together with identityType == 2 it makes the heart
     * control visible when viewing another member.
     */
    private boolean manageable;
    private int identityType;
    /**
     * Set only by the second constructor; in setupActions a value of 1 counts the viewer as on a
     * mic, so the seat-down control shows even when the mic managers report otherwise.
     */
    private int micStatus = 0;
    private ImageView attentionIcon;
    private ImageView kickIcon;
    private LinearLayout controlLayout;
    private LinearLayout kickSeatLayout;
    private ImageView blurBg;
    private RoomUserInfoResponse userInfo;
    private ImageView managerIcon;
    private TextView micText;
    private TextView muteText;
    private ImageView micIcon;
    private ImageView muteIcon;
    private TextView blackText;
    private ImageView blackIcon;
    private LinearLayout groupSendLayout;
    private boolean sendVisible = true;
    private LinearLayout bottomLayout;
    private LinearLayout sendLayout;
    private LinearLayout seatDownLayout;
    private LinearLayout clearSweetLayout;
    private TextView reportText;
    private ImageView heartIcon;
    private Context context;
    /**
     * The viewer's role in the room, not the shown member's; it is compared against the member's
     * identity to choose the panel and to gate the kick, owner-only and clear controls.
     */
    private RoomRole role;// 房间内等级
    private RoomDialogListener dialogListener;
    private SeatActionListener seatListener;
    /**
     * Passed unchanged to seatDown when the seat-down control is tapped and to optMic after a mic
     * change succeeds.
     */
    private int seatIndex;
    /**
     * "1" shows the seat-down control and "2" shows the heart control; "2" also makes setupActions
     * ask MultiSpeedMicManager instead of MultiMicManager about mic state.
     */
    private String seatMode;

    /**
     * Callbacks to the room screen: mic changes, gift requests, seat-layout updates and seat kicks
     * that this dialog does not perform itself.
     */
    public interface RoomDialogListener {
        void optMic(int seat, boolean isOpen);

        void userInfDialogClickSendGift(ToUser toUser);

        void update(AudioMicLayout audioMicLayout, int position, RoomUserInfoResponse userInfo);

        void update(AudioSpeedMicLayout audioSpeedMicLayout, int position,
                    RoomUserInfoResponse userInfo);
        void kick(String room_id, String seat_index, String user_id);
    }

    /**
     * Seat-side callbacks for leaving a seat and choosing a heart target; every call site checks
     * for null first, so passing null disables these two controls.
     */
    public interface SeatActionListener {
        void seatDown(int seatIndex);

        void choiseHeart(RoomUserInfoResponse userInfo);
    }

    /**
     * Basic form: micStatus stays 0, identityType stays 0, manageable stays false and
     * sweetClearFlag stays null, so the heart and clear controls depend only on the seat-mode and
     * role rules.
     */
    public PersonalDialog(Context context, RoomUserInfoResponse userInfo,
                          RoomRole role,
                          RoomDialogListener dialogListener, SeatActionListener seatListener,
                          int seatIndex , String seatMode) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.userInfo = userInfo;
        this.role = role;
        this.dialogListener = dialogListener;
        this.seatListener = seatListener;
        this.seatIndex = seatIndex;
        this.seatMode = seatMode;
        // The layout must be set before bindViews, because bindViews looks up every view through
        // findViewById.
        setContentView(R.layout.layout_room_persion_dialog);
        bindViews();
    }
    /**
     * Same as the basic form, plus the caller's mic status; 1 marks the viewer as on a mic.
     */
    public PersonalDialog(Context context, RoomUserInfoResponse userInfo,
                          RoomRole role,
                          RoomDialogListener dialogListener, SeatActionListener seatListener,
                          int seatIndex , String seatMode,int micStatus) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.userInfo = userInfo;
        this.role = role;
        this.dialogListener = dialogListener;
        this.seatListener = seatListener;
        this.seatIndex = seatIndex;
        this.seatMode = seatMode;
        setContentView(R.layout.layout_room_persion_dialog);
        // Assigned before bindViews because setupActions, called from bindViews, reads micStatus
        // to decide whether the seat-down control shows.
        this.micStatus = micStatus;
        bindViews();
    }

    /**
     * Form used when heart and clear permissions are known: identity_type 2 with is_Manage true
     * shows the heart control, and is_clear_sweet "1" allows the clear action for non-audience
     * viewers.
     */
    public PersonalDialog(Context context, RoomUserInfoResponse userInfo,
                          RoomRole role,
                          RoomDialogListener dialogListener, SeatActionListener seatListener,
                          int seatIndex , String seatMode ,int identity_type,String is_clear_sweet,boolean is_Manage) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.userInfo = userInfo;
        this.role = role;
        this.dialogListener = dialogListener;
        this.seatListener = seatListener;
        this.seatIndex = seatIndex;
        this.seatMode = seatMode;
        this.identityType = identity_type;
        this.manageable = is_Manage;
        this.sweetClearFlag = is_clear_sweet;
        setContentView(R.layout.layout_room_persion_dialog);
        bindViews();
    }

    /**
     * Called by ReportMenuDialog when a preset reason is picked; the same type string is sent as
     * both the report type and its description.
     */
    @Override
    public void clickType(String type) {
        // Success is only shown as a toast; the dialog stays open.
        ApiFactory.getInstance().personalReport(userInfo.getUser().getUser_id(), type, type, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("举报成功!");
            }
        });
    }

    /**
     * Called when the viewer chooses a custom report; it opens a second dialog that collects both
     * a type and free text before sending the report.
     */
    @Override
    public void clickOther() {
        ReportOtherDialog reportOtherDialog = new ReportOtherDialog(getContext());
        reportOtherDialog.setListener(new ReportOtherListener() {
            @Override
            public void reportOther(String type, String info) {
                // Unlike clickType, here the free text typed by the viewer is sent as the
                // description.
                ApiFactory.getInstance().personalReport(userInfo.getUser().getUser_id(), type, info, new BaseObserver() {
                    @Override
                    public void success() {
                        ToastUtil.logInfo("举报成功!");
                    }
                });
            }
        });
        reportOtherDialog.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Looks up the views, fills the profile fields from userInfo, calls setupActions, then wires
     * the listeners that are not routed through onClick.
     */
    private void bindViews() {
        reportText = findViewById(R.id.tv_report);
        findViewById(R.id.iv_close).setOnClickListener(this);

        RoundedImageView iv_avatar = findViewById(R.id.iv_avatar);

        RoundedImageView iv_avatar_card = findViewById(R.id.iv_avatar_headwear_card);
        RoundedImageView iv_avatar_no_wear = findViewById(R.id.iv_avatar_nowear);
        FrameLayout haveWearCardLayout = findViewById(R.id.have_wear_card_layout);//装扮布局
        FrameLayout iv_avatar_layout = findViewById(R.id.fra_avatar);//头像布局

        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_id = findViewById(R.id.tv_id);
        ImageView iv_sex = findViewById(R.id.iv_sex);
        TextView tv_level = findViewById(R.id.tv_level);
        TextView tv_sign = findViewById(R.id.tv_sign);
        TextView tv_attention = findViewById(R.id.tv_attention);
        heartIcon = findViewById(R.id.iv_choise_heart);
        TextView tv_fans = findViewById(R.id.tv_fans);
        TextView tv_pay = findViewById(R.id.tv_pay);
        controlLayout = findViewById(R.id.ll_control);
        bottomLayout = findViewById(R.id.ll_bottom);
        sendLayout = findViewById(R.id.ll_send);
        shiMengLayout = findViewById(R.id.shi_meng_layout);
        findViewById(R.id.ll_kick).setOnClickListener(this);
        findViewById(R.id.ll_attention_personal).setOnClickListener(this);
        findViewById(R.id.ll_send).setOnClickListener(this);
        // These ids are the same clickable views registered with this listener above; they are
        // kept as ImageViews so setupActions can hide them and toggleAttention can swap their
        // image.
        kickIcon = findViewById(R.id.ll_kick);
        attentionIcon = findViewById(R.id.ll_attention_personal);
        blurBg = findViewById(R.id.blur_bg);
        seatDownLayout = findViewById(R.id.ll_seat_down);
        clearSweetLayout = findViewById(R.id.ll_clear_sweet);
        //自己不能举报自己
        if (userInfo.getSelf_user().getIs_self() == 1) {
            reportText.setVisibility(View.GONE);
        }
        //如果有直播间佩戴的头饰框就显示，否则就显示没有佩戴情况使用的图片
        if (userInfo.getHeadwear() != null && userInfo.getHeadwear().getHeadwear_id() != 0) {
            haveWearCardLayout.setVisibility(View.VISIBLE);
            iv_avatar_no_wear.setVisibility(View.GONE);
            ImageLoader.loadImage(context, iv_avatar, userInfo.getUser().getUser_avatar());
            ImageLoader.loadImage(context, iv_avatar_card, userInfo.getHeadwear().getImage());
        } else {
            haveWearCardLayout.setVisibility(View.GONE);
            iv_avatar_no_wear.setVisibility(View.VISIBLE);
            ImageLoader.loadImageAlt(context, iv_avatar_no_wear, userInfo.getUser().getUser_avatar());
        }

        MultiTransformation multiTransformation = new MultiTransformation<>(new BlurTransformation(25, 15));
        tv_name.setText(userInfo.getUser().getUser_nickname());
        // The number is shown with an "ID:" prefix and the level with "Lv.", for example level 12
        // becomes "Lv.12".
        tv_id.setText("ID:" + userInfo.getUser().getUser_number());
        tv_level.setText("Lv." + userInfo.getUser().getLevel());
        tv_sign.setText(userInfo.getUser().getUser_intro());
        tv_attention.setText(userInfo.getUser().getAttention());
        tv_fans.setText(userInfo.getUser().getFans());
        tv_pay.setText(userInfo.getUser().getConsume());
        // Any gender value other than exactly "female" gets the male icon.
        if (userInfo.getUser().getUser_gender().equals("female")) {
            iv_sex.setImageResource(R.drawable.icon_gender_girl);
        } else {
            iv_sex.setImageResource(R.drawable.icon_sex_man);
        }
        //显示标签徽章
        if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
            shiMengLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.width = UIUtil.dip2px(getContext(), 18.0);
            params.height = UIUtil.dip2px(getContext(), 16.0);
            shiMengLayout.removeAllViews();
            for (RoomUserInfoResponse.LabelBean labelEntity : userInfo.getLabel()){
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                ImageLoader.loadImage(getContext(), imageView, labelEntity.getSign_image());
                shiMengLayout.addView(imageView);
            }
        } else {
            shiMengLayout.setVisibility(View.GONE);
        }

        // Must run after all views above are found, because it changes the visibility of
        // seatDownLayout, heartIcon, sendLayout, clearSweetLayout, kickIcon and attentionIcon.
        setupActions();

        // These handlers use lambdas rather than onClick, so tapping them does not dismiss the
        // dialog.
        seatDownLayout.setOnClickListener(view -> {
            if (seatListener != null) {
                seatListener.seatDown(seatIndex);
            }
        });
        heartIcon.setOnClickListener(view -> {
            if (seatListener != null) {
                seatListener.choiseHeart(userInfo);
            }
        });
        // Both the avatar frame and the avatar image open the profile screen, so a tap on either
        // one is handled.
        iv_avatar_layout.setOnClickListener(view -> {
            openPersonalActivity();
        });
        iv_avatar.setOnClickListener(view -> {
            openPersonalActivity();
        });
        // This dialog is registered as the menu's ReportActionListener, so the menu's choices
        // arrive at clickType or clickOther.
        reportText.setOnClickListener(view -> {
            ReportMenuDialog reportMenuDialog = new ReportMenuDialog(getContext());
            reportMenuDialog.setListener(this);
            reportMenuDialog.show();
        });
        // This clear control lives in the main layout and bypasses onClick; the dialog closes only
        // after the request succeeds.
        clearSweetLayout.setOnClickListener(view -> {
            ApiFactory.getInstance().clearSweet(RoomBaseNew.getInstance().getRoomId(), userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("清除心动值成功!");
                    dismiss();
                }
            });
        });
    }

    /**
     * Clears the two stored exit values before leaving, then opens the member's profile screen
     * with the member id and the room type read from preferences; FLAG_ACTIVITY_CLEAR_TOP reuses
     * an existing profile screen in the task.
     */
    private void openPersonalActivity() {
        PreferenceStore.getInstance().putString("exit_room_tar", "");
        PreferenceStore.getInstance().putString("exit_type", "");
        Intent intent = new Intent(getContext(), PersonalActivity.class);
        intent.putExtra("0x001", userInfo.getUser().getUser_id());
        String speed_model = PreferenceStore.getInstance().getString("room_type","");
        intent.putExtra("room_go_this", "true");
        intent.putExtra("room_type",speed_model);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    /**
     * The seat-mode defaults set first are overridden below in both branches. One branch handles
     * viewing yourself and the other handles viewing someone else.
     */
    private void setupActions() {
        seatDownLayout.setVisibility(
                seatMode.equals("1") ? View.VISIBLE : View.GONE);
        heartIcon.setVisibility(seatMode.equals("2") ? View.VISIBLE : View.GONE);
        // Viewing yourself: only send, the optional clear action and possibly seat-down stay
        // available; the control panel, kick, follow and heart controls are hidden.
        if (userInfo.getSelf_user().getIs_self() == 1) {
            sendLayout.setVisibility(View.VISIBLE);
            //非观众且允许清除时显示清除心动值
            if (role != null &&
                    role != RoomRole.ROOM_AUDIENCE && !TextUtils.isEmpty(sweetClearFlag) && sweetClearFlag.equals("1")) {
                clearSweetLayout.setVisibility(View.VISIBLE);
            }
            ViewVisibilityUtil.setGone(controlLayout, kickIcon, attentionIcon);
            ViewVisibilityUtil.setGone(heartIcon);
            // The seat-down control shows if the manager reports the viewer on a mic, if the
            // member's id is on a mic, or if micStatus is 1. For example, with seatMode "1", both
            // manager checks false and micStatus 1, it stays visible.
            if (seatMode.equals("2")) {
                if (MultiSpeedMicManager.getInstance().audienceIsMicOn()){
                    ViewVisibilityUtil.setVisible(seatDownLayout);
                }else {
                    if (MultiSpeedMicManager.getInstance().audienceIsMicOn(userInfo.getUser().getUser_id()) ||micStatus == 1){
                        ViewVisibilityUtil.setVisible(seatDownLayout);
                    }else {
                        ViewVisibilityUtil.setGone(seatDownLayout);
                    }
                }
            }else {
                if (MultiMicManager.getInstance().audienceIsMicOn()){
                    ViewVisibilityUtil.setVisible(seatDownLayout);
                }else {
                    if (MultiMicManager.getInstance().audienceIsMicOn(userInfo.getUser().getUser_id()) || micStatus == 1){
                        ViewVisibilityUtil.setVisible(seatDownLayout);
                    }else {
                        ViewVisibilityUtil.setGone(seatDownLayout);
                    }
                }
            }
        } else {
            // Viewing another member: seat-down never shows, and the heart control needs both
            // manageable and identityType 2 unless the management branch below changes it.
            ViewVisibilityUtil.setGone(seatDownLayout);
            if ( manageable && identityType == 2){
                ViewVisibilityUtil.setVisible(heartIcon);
            }else {
                ViewVisibilityUtil.setGone(heartIcon);
            }
            // Shared by whichever panel is inflated, so the panel fills controlLayout's width and
            // wraps its height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // When RoomRole.compare accepts the member's identity against the viewer's role, the
            // management panel is built; otherwise the plain panel is built.
            if (RoomRole.compare(userInfo.getUser().getIdentity(), role)) {
                // When the speed mic manager reports the viewer on a mic, the heart control
                // depends only on identityType 2, replacing the manageable check made above.
                if (MultiSpeedMicManager.getInstance().audienceIsMicOn()){
                    if (identityType == 2) {
                        ViewVisibilityUtil.setVisible(heartIcon);
                    }else {
                        ViewVisibilityUtil.setGone(heartIcon);
                    }
                }
                //管理操作面板
                View groupView = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group0, null);
                groupView.findViewById(R.id.ll_send).setOnClickListener(this);
                groupView.findViewById(R.id.ll_mute).setOnClickListener(this);
                groupView.findViewById(R.id.ll_mic).setOnClickListener(this);
                // In a room stored as "speed", the main clear control is hidden even if it was
                // shown earlier.
                if (PreferenceStore.getInstance().getString("room_type", "").equals("speed")) {
                    clearSweetLayout.setVisibility(View.GONE);
                }
                //不能把自己抱下麦
                if (userInfo.getUser().getUser_id().equals(UserManager.getInstance().getUserId())) {
                    groupView.findViewById(R.id.ll_kick_seat).setVisibility(View.GONE);
                }
                // A stored online_tag of "1" hides the kick-from-seat control once and is reset to
                // "0", so the next dialog shows the control again.
                if (PreferenceStore.getInstance().getString("online_tag", "0").equals("1")) {
                    groupView.findViewById(R.id.ll_kick_seat).setVisibility(View.GONE);
                    PreferenceStore.getInstance().putString("online_tag", "0");
                }
                groupView.findViewById(R.id.ll_kick_seat).setOnClickListener(this);
                LinearLayout managerLayout = groupView.findViewById(R.id.ll_manager);
                // Only the room owner sees the set-admin control; the click listener is attached
                // either way.
                if (role == RoomRole.ROOM_OWNER) {
                    ViewVisibilityUtil.setVisible(managerLayout);
                } else {
                    ViewVisibilityUtil.setGone(managerLayout);
                }
                managerLayout.setOnClickListener(this);
                muteIcon = groupView.findViewById(R.id.iv_mute);
                micIcon = groupView.findViewById(R.id.iv_mic);
                muteText = groupView.findViewById(R.id.tv_mute);
                micText = groupView.findViewById(R.id.tv_mic);
                managerIcon = groupView.findViewById(R.id.iv_manager);
                groupSendLayout = groupView.findViewById(R.id.ll_send);
                groupSendLayout.setVisibility(sendVisible ? View.VISIBLE : View.GONE);
                managerText = groupView.findViewById(R.id.tv_manager);
                kickSeatLayout = groupView.findViewById(R.id.ll_kick_seat);
                // Each label offers the opposite of the current status: forbidden 1 offers unmute,
                // microphone 1 offers closing the mic, and admin 1 offers removing admin. The
                // toggle methods read the same status fields.
                if (userInfo.getStatus().getForbidden() == 1) {
                    muteIcon.setImageResource(R.drawable.icon_cancel_mute_dialog);
                    muteText.setText("解除禁言");
                } else {
                    muteIcon.setImageResource(R.drawable.icon_mute_dialog);
                    muteText.setText("禁言");
                }
                if (userInfo.getStatus().getMicrophone() == 1) {
                    micIcon.setImageResource(R.drawable.icon_mic_close_dialog);
                    micText.setText("闭麦");
                } else {
                    micIcon.setImageResource(R.drawable.icon_mic_open_dialog);
                    micText.setText("开麦");
                }
                if (userInfo.getStatus().getAdmin() == 1) {
                    managerIcon.setImageResource(R.drawable.icon_cancel_manager_dialog);
                    managerText.setText("取消管理");
                } else {
                    managerIcon.setImageResource(R.drawable.icon_manager_dialog);
                    managerText.setText("设为管理");
                }
                groupView.setLayoutParams(params);
                controlLayout.addView(groupView);
            } else {
                // In the plain panel, the main layout's clear control is always hidden; the
                // panel's own ll_clear_sweet is shown instead, under the same non-audience and "1"
                // rule used for yourself.
                clearSweetLayout.setVisibility(View.GONE);
                //普通操作面板
                View groupView = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group2, null);
                groupView.findViewById(R.id.ll_send).setOnClickListener(this);
                groupView.findViewById(R.id.ll_black).setOnClickListener(this);
                groupView.findViewById(R.id.ll_clear_sweet).setOnClickListener(this);
                if (role != null &&
                        role != RoomRole.ROOM_AUDIENCE && !TextUtils.isEmpty(sweetClearFlag) && sweetClearFlag.equals("1")) {
                    groupView.findViewById(R.id.ll_clear_sweet).setVisibility(View.VISIBLE);
                }
                blackIcon = groupView.findViewById(R.id.iv_black);
                blackText = groupView.findViewById(R.id.tv_black);
                groupView.setLayoutParams(params);
                controlLayout.addView(groupView);
                // black 1 means the member is already blacklisted, so the label offers removal;
                // toggleBlacklist uses the same field to choose the request.
                if (userInfo.getStatus().getBlack() == 1) {
                    blackText.setText("移出黑名单");
                } else {
                    blackText.setText("加入黑名单");
                }
            }
            // The follow image reflects status.attention; toggleAttention updates both this image
            // and the status after a request succeeds.
            if (userInfo.getStatus().getAttention() == 1) {
                attentionIcon.setImageResource(R.drawable.ic_dialog_attention);
            } else {
                attentionIcon.setImageResource(R.drawable.ic_dialog_unattention);
            }
            // An audience viewer never sees kick; other viewers see it unless the member's
            // identity is exactly "house_admin".
            if (role == RoomRole.ROOM_AUDIENCE) {
                ViewVisibilityUtil.setGone(kickIcon);
            } else {
                //不能踢出身份为house_admin的用户
                if (!userInfo.getUser().getIdentity().equals("house_admin")) {
                    ViewVisibilityUtil.setVisible(kickIcon);
                } else {
                    ViewVisibilityUtil.setGone(kickIcon);
                }
            }
        }
    }

    /**
     * Centres the window and lets a tap outside the dialog cancel it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * The main layout and both panels use the id ll_send, so every send control reaches sendGift.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_kick:
            //踢出房间
            kickFromRoom();
            break;
            case R.id.ll_attention_personal:
            //关注
            toggleAttention();
            break;
            case R.id.ll_send:
            //赠送礼物
            sendGift();
            break;
            case R.id.ll_mute:
            //禁言
            toggleMute();
            break;
            case R.id.ll_mic:
            //闭麦
            toggleMic();
            break;
            case R.id.ll_manager:
            //设置管理
            toggleManager();
            break;
            case R.id.ll_kick_seat:
            // A stored kick_host_tag of "1" sends the room-wide kick-host request instead of
            // asking the listener to remove this member from a seat.
            if (PreferenceStore.getInstance().getString("kick_host_tag", "0").equals("1")){
                kickHost();
            }else {
                kickFromSeat();
            }
            break;
            case R.id.ll_black:
            //加入黑名单
            toggleBlacklist();
            break;
            case R.id.ll_clear_sweet:
            //清除心动值
            clearSweet2();
            break;
            default:
            break;
        }
        // Runs after every click, including unknown ids, so request callbacks arrive after the
        // dialog has closed.
        dismiss();
    }

    /**
     * Sends only the current room id; its success callback does nothing.
     */
    private void kickHost(){
        ApiFactory.getInstance().roomKickHost(RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver() {
            @Override
            public void success(Object o) {

            }
        });
    }

    /**
     * The panel's version of the clear action, reached through onClick; it sends the same request
     * as the main layout's clear control.
     */
    private void clearSweet2(){
        ApiFactory.getInstance().clearSweet(RoomBaseNew.getInstance().getRoomId(), userInfo.getUser().getUser_id(), new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("清除心动值成功!");
                dismiss();
            }
        });
    }

    /**
     * Passes the literal "seat" as the seat_index argument together with the room and member ids;
     * with no listener nothing happens.
     */
    private void kickFromSeat(){
        if (dialogListener != null) {
            dialogListener.kick(RoomBaseNew.getInstance().getRoomId(),"seat",userInfo.getUser().getUser_id());
        }
    }

    /**
     * 踢出房间
     */
    private void kickFromRoom() {
        // Removes the member from the current room; success only shows a toast.
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), userInfo.getUser().getUser_id(), new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("踢出房间成功");
            }
        });
    }

    /**
     * 关注
     */
    private void toggleAttention() {
        // Chooses cancel or follow from status.attention and writes the new value back on success,
        // so tapping again sends the opposite request.
        if (userInfo.getStatus().getAttention() == 1) {
            //取消关注
            ApiFactory.getInstance().cancelAttention(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("取消关注成功");
                    userInfo.getStatus().setAttention(0);
                    attentionIcon.setImageResource(R.drawable.ic_dialog_unattention);
                }
            });
        } else {
            //关注
            ApiFactory.getInstance().attention(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("关注成功");
                    userInfo.getStatus().setAttention(1);
                    attentionIcon.setImageResource(R.drawable.ic_dialog_attention);
                }
            });
        }

    }

    /**
     * 赠送礼物
     */
    private void sendGift() {
        if (dialogListener == null) {
            return;
        }
        // The gift target carries only the member's id, avatar and nickname; without a listener
        // the tap does nothing.
        ToUser toUser = new ToUser(userInfo.getUser().getUser_id(), userInfo.getUser().getUser_avatar(), userInfo.getUser().getUser_nickname());
        dialogListener.userInfDialogClickSendGift(toUser);
    }

    /**
     * 禁言
     */
    private void toggleMute() {
        // forbidden 1 sends "del" to lift the ban, otherwise "add"; on success only the icon and
        // label change, and status.forbidden keeps its old value.
        if (userInfo.getStatus().getForbidden() == 1) {
            ApiFactory.getInstance().operateRoomBannedMsg(userInfo.getUser().getUser_id(), "del", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已取消禁言");
                    muteIcon.setImageResource(R.drawable.icon_mute_dialog);
                    muteText.setText("禁言");
                }
            });
        } else {
            ApiFactory.getInstance().operateRoomBannedMsg(userInfo.getUser().getUser_id(), "add", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已禁言成功");
                    muteIcon.setImageResource(R.drawable.icon_cancel_mute_dialog);
                    muteText.setText("解除禁言");
                }
            });
        }
    }

    /**
     * 闭麦
     */
    private void toggleMic() {
        // microphone 1 sends "close", otherwise "open". After success the label flips and the
        // listener receives seatIndex with false or true, so the room screen can update that seat.
        if (userInfo.getStatus().getMicrophone() == 1) {
            ApiFactory.getInstance().adminMicControl(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "close", new BaseObserver() {
                @Override
                public void success() {
                    micIcon.setImageResource(R.drawable.icon_mic_open_dialog);
                    micText.setText("开麦");
                    if (dialogListener != null) {
                        dialogListener.optMic(seatIndex, false);
                    }
                }
            });
        } else {
            ApiFactory.getInstance().adminMicControl(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "open", new BaseObserver() {
                @Override
                public void success() {
                    micIcon.setImageResource(R.drawable.icon_mic_close_dialog);
                    micText.setText("闭麦");
                    if (dialogListener != null) {
                        dialogListener.optMic(seatIndex, true);
                    }
                }
            });
        }
    }

    /**
     * 设置管理
     */
    private void toggleManager() {
        // admin 1 sends "del", otherwise "add". On success only the label text changes, and the
        // manager icon keeps the image chosen in setupActions.
        if (userInfo.getStatus().getAdmin() == 1) {
            ApiFactory.getInstance().operateRoomAdmin(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已解除管理职位");
                    managerText.setText("设为管理");
                }
            });
        } else {
            ApiFactory.getInstance().operateRoomAdmin(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "add", new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("设置管理角色成功");
                    managerText.setText("解除管理");
                }
            });
        }
    }

    /**
     * 加入黑名单
     */
    private void toggleBlacklist() {
        // black 1 removes the member from the blacklist, otherwise adds them; the label flips on
        // success, while status.black is not updated here.
        if (userInfo.getStatus().getBlack() == 1) {
            //已在黑名单中
            ApiFactory.getInstance().removeFromBlackList(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已从黑名单移出");
                    blackText.setText("加入黑名单");
                }
            });
        } else {
            ApiFactory.getInstance().addToBlackList(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已添加至黑名单");
                    blackText.setText("移出黑名单");
                }
            });
        }
    }

}
