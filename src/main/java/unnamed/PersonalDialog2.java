/*
 * Shows a room member's profile card in a dialog, with actions that depend on who is looking. The
 * constructor sets the layout and initViews fills it from RoomUserInfoResponse.
 * refreshActionButtons then adds one action row, chosen by self-check and role comparison. Clicks
 * reach onClick, which runs one action and then always dismisses. Each action calls ApiFactory
 * with the member's user id, plus the RoomBaseNew room id where the call takes one, and on success
 * shows a toast and flips the matching icon or label. Gift sending and mic changes are handed out
 * through RoomDialogListener. Reports go through ReportMenuDialog and ReportOtherDialog, which
 * call back into this class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.wasabeef.glide.transformations.BlurTransformation;

public  class PersonalDialog2 extends Dialog implements View.OnClickListener, ReportActionListener {

    private TextView reportView;
    private Context context;
    /**
     * Profile and status of the shown member. Every action reads the user id from here, and only
     * toggleAttention writes a status value back.
     */
    private RoomUserInfoResponse userInfo;
    /**
     * Viewer's role. It is compared with the member's identity to choose the action row, and any
     * role except ROOM_AUDIENCE gets the kick button.
     */
    private RoomRole role;

    /**
     * May be null. sendGift and toggleMic check it before calling out; position is passed back
     * unchanged to optMic.
     */
    private PersonalDialog.RoomDialogListener actionListener;
    private int position;

    private LinearLayout controlLayout, sendLayout;
    private LinearLayout bottomLayout;
    /**
     * The mic, mute and manager views are set only when the group0 row is inflated, and blackText
     * only with the group2 row. The toggles that use them are reachable only through that same
     * row's click targets.
     */
    private TextView micText, muteText, managerText, blackText;
    private ImageView sexIcon, muteIcon, micIcon, managerIcon;
    private ImageView attentionIcon;
    private ImageView kickIcon;
    private RoundedImageView blurBackground;


    @Override
    public void clickType(String type) {
        // The chosen type is sent as both the type and the content argument of the report for this
        // member.
        ApiFactory.getInstance().personalReport(userInfo.getUser().getUser_id(), type, type, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("举报成功!");
            }
        });
    }

    @Override
    public void clickOther() {
        // Opens a second dialog for a free-form report. Its listener sends the type and content it
        // receives as a report on the same member.
        ReportOtherDialog otherDialog = new ReportOtherDialog(getContext());
        otherDialog.setListener(new ReportOtherListener() {
            @Override
            public void reportOther(String type, String content) {
                ApiFactory.getInstance().personalReport(userInfo.getUser().getUser_id(), type, content, new BaseObserver() {
                    @Override
                    public void success() {
                        ToastUtil.logInfo("举报成功!");
                    }
                });
            }
        });
        otherDialog.show();
    }


    public PersonalDialog2(Context context, RoomUserInfoResponse info, RoomRole role, PersonalDialog.RoomDialogListener actionListener, int pos) {
        // Layout and views are bound here in the constructor, so every view field is ready before
        // show() and before onCreate runs.
        super(context, R.style.TransparentDialog);

        this.context = context;
        this.userInfo = info;
        this.role = role;
        this.actionListener = actionListener;
        this.position = pos;

        setContentView(R.layout.layout_room_persion_dialog);
        initViews();
    }

    private void initViews() {

        reportView = findViewById(R.id.tv_report);

        View close = findViewById(R.id.iv_close);
        close.setOnClickListener(this);

        RoundedImageView avatar = findViewById(R.id.iv_avatar);
        TextView userName = findViewById(R.id.tv_name);
        TextView userId = findViewById(R.id.tv_id);
        TextView level = findViewById(R.id.tv_level);
        TextView sign = findViewById(R.id.tv_sign);
        TextView attention = findViewById(R.id.tv_attention);
        TextView fans = findViewById(R.id.tv_fans);
        TextView consume = findViewById(R.id.tv_pay);

        controlLayout = findViewById(R.id.ll_control);
        bottomLayout = findViewById(R.id.ll_bottom);
        sexIcon = findViewById(R.id.iv_sex);
        sendLayout = findViewById(R.id.ll_send);
        View kickView = findViewById(R.id.ll_kick);

        kickView.setOnClickListener(this);
        findViewById(R.id.ll_attention_personal).setOnClickListener(this);
        // These are the same views that just got click listeners, kept as fields so their
        // visibility and icon can change later.
        kickIcon = findViewById(R.id.ll_kick);
        attentionIcon = findViewById(R.id.ll_attention_personal);
        blurBackground = findViewById(R.id.blur_bg);

        // When the member is the viewer, the report entry is hidden. refreshActionButtons repeats
        // the same is_self == 1 check for the action area.
        int isSelf = userInfo.getSelf_user().getIs_self();
        if (isSelf == 1) {
            reportView.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, avatar, userInfo.getUser().getUser_avatar());
        // The avatar URL is loaded twice: plain into the avatar view, and through BlurTransformation
        // into the background view.
        MultiTransformation<Bitmap> transformation =
                new MultiTransformation<>(new BlurTransformation(25, 15));
        Glide.with(context).load(userInfo.getUser().getUser_avatar())
                .apply(RequestOptions.bitmapTransform(transformation)).into(blurBackground);
        userName.setText(userInfo.getUser().getUser_nickname());
        userId.setText("ID:" + userInfo.getUser().getUser_number());
        level.setText("Lv." + userInfo.getUser().getLevel());
        sign.setText(userInfo.getUser().getUser_intro());
        attention.setText(userInfo.getUser().getAttention());
        fans.setText(userInfo.getUser().getFans());
        consume.setText(userInfo.getUser().getConsume());
        // Any gender value other than exactly "male" selects the girl icon.
        sexIcon.setImageResource(userInfo.getUser().getUser_gender().equals("male") ? R.drawable.icon_sex_man : R.drawable.icon_gender_girl);

        // Must run after the fields above are found, because it changes controlLayout, sendLayout,
        // kickIcon and attentionIcon.
        refreshActionButtons();

        avatar.setOnClickListener((View v) -> {
            startPersonalActivity(v);
        });

        reportView.setOnClickListener((View v) -> {
            showReportDialog(v);
        });

        // The base layout's send entry dismisses first and then sends. An ll_send inside an
        // inflated row goes through onClick instead, which sends before dismissing.
        sendLayout.setOnClickListener((View v) -> {
            onSendClick(v);
        });
    }

    private void onSendClick(View v) {
        dismiss();
        sendGift();
    }

    private void showReportDialog(View v) {
        ReportMenuDialog reportDialog = new ReportMenuDialog(getContext());
        reportDialog.setListener(this);
        reportDialog.show();
    }

    private void startPersonalActivity(View v) {
        Intent mIntent = new Intent(getContext(), PersonalActivity.class);
        // The member's user id travels under the intent extra name "0x001". The log line only
        // records the stored room type and does not affect the launch.
        mIntent.putExtra("0x001", userInfo.getUser().getUser_id());
        Log.d("dialog()", PreferenceStore.getInstance().getString("room_type", "") + "=roomType");
        getContext().startActivity(mIntent);
    }

    /**
     * Picks the action area with two checks: self versus other, then RoomRole.compare of the
     * member's identity against the viewer's role. Example: viewer ROOM_OWNER with compare true
     * gets the group0 row with the manager entry visible, and compare false gives the group2 row
     * with send and blacklist. It is called once from initViews, and a second call would append
     * another row rather than replace the first.
     */
    private void refreshActionButtons() {
        if (userInfo.getSelf_user().getIs_self() == 1) {
            /* 自己身份 */
            ViewVisibilityUtil.setGone(controlLayout, kickIcon, attentionIcon);
            sendLayout.setVisibility(View.VISIBLE);

        } else {
            //是否比当前用户级别大
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (RoomRole.compare(userInfo.getUser().getIdentity(), role)) {
                // Inflated without a parent, so the layout params are set by hand before the row
                // is added to controlLayout.
                View groupView = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group0, null);
                groupView.findViewById(R.id.ll_send).setOnClickListener(this);
                groupView.findViewById(R.id.ll_mute).setOnClickListener(this);
                groupView.findViewById(R.id.ll_mic).setOnClickListener(this);

                LinearLayout linearLayout = groupView.findViewById(R.id.ll_manager);
                // Within this row, only a ROOM_OWNER viewer sees the manager toggle.
                if (role == RoomRole.ROOM_OWNER) {
                    ViewVisibilityUtil.setVisible(linearLayout);
                } else {
                    ViewVisibilityUtil.setGone(linearLayout);
                }
                linearLayout.setOnClickListener(this);

                muteIcon = groupView.findViewById(R.id.iv_mute);
                micIcon = groupView.findViewById(R.id.iv_mic);
                muteText = groupView.findViewById(R.id.tv_mute);
                micText = groupView.findViewById(R.id.tv_mic);
                managerText = groupView.findViewById(R.id.tv_manager);
                managerIcon = groupView.findViewById(R.id.iv_manager);
                // Each label starts from the current status flag, so a click offers the opposite
                // action. forbidden == 1 offers lifting the mute, microphone == 1 offers closing
                // the mic, and admin == 1 offers removing the manager.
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
                // The group2 row has only send and blacklist, with the blacklist label set from
                // black == 1.
                View groupView = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group2, null);
                groupView.findViewById(R.id.ll_send).setOnClickListener(this);
                groupView.findViewById(R.id.ll_black).setOnClickListener(this);
                blackText = groupView.findViewById(R.id.tv_black);
                groupView.setLayoutParams(params);
                controlLayout.addView(groupView);

                if (userInfo.getStatus().getBlack() == 1) {
                    blackText.setText("移出黑名单");
                } else {
                    blackText.setText("加入黑名单");
                }
            }

            // Shown for both rows: the attention icon mirrors attention == 1, and kick is hidden
            // only for an audience viewer.
            if (userInfo.getStatus().getAttention() == 1) {
                attentionIcon.setImageResource(R.drawable.ic_dialog_attention);
            } else {
                attentionIcon.setImageResource(R.drawable.ic_dialog_unattention);
            }
            if (role != RoomRole.ROOM_AUDIENCE) {
                ViewVisibilityUtil.setVisible(kickIcon);
            } else {
                ViewVisibilityUtil.setGone(kickIcon);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centers the window, and a touch outside the dialog cancels it.
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every click, including the close button, which has no case, ends
        // in dismiss(). Network callbacks started by an action finish after that.
        switch (v.getId()) {
            case R.id.ll_attention_personal:
                toggleAttention();
                break;
            case R.id.ll_black:
                toggleBlacklist();
                break;
            case R.id.ll_kick:
                kickUser();
                break;
            case R.id.ll_manager:
                toggleManager();
                break;
            case R.id.ll_mic:
                toggleMic();
                break;
            case R.id.ll_mute:
                toggleMute();
                break;
            case R.id.ll_send:
                sendGift();
                break;
        }
        dismiss();
    }

    private void kickUser() {
        // Kicks the member from the current room; on success only a toast is shown.
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId()
                , userInfo.getUser().getUser_id(), new BaseObserver() {
                    @Override
                    public void success() {
                        ToastUtil.logInfo("踢出房间成功");
                    }
                });
    }

    private void toggleAttention() {
        // The current attention flag picks unfollow or follow. On success, the flag in userInfo
        // and the icon are updated, and a MessageEvent is posted: 0 after cancel, 1 after follow.
        if (userInfo.getStatus().getAttention() == 1) {
            ApiFactory.getInstance().cancelAttention(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("取消关注成功");
                    userInfo.getStatus().setAttention(0);
                    attentionIcon.setImageResource(R.drawable.ic_dialog_unattention);
                    EventBusUtil.post(new MessageEvent(0));
                }
            });
        } else {
            ApiFactory.getInstance().attention(userInfo.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("关注成功");
                    userInfo.getStatus().setAttention(1);
                    attentionIcon.setImageResource(R.drawable.ic_dialog_attention);
                    EventBusUtil.post(new MessageEvent(1));
                }
            });
        }
    }


    private void sendGift() {
        // With no listener nothing happens. Otherwise the member's id, avatar and nickname are
        // wrapped in a ToUser and handed to the listener.
        if (actionListener == null) {
            return;
        }
        ToUser toUser = new ToUser(userInfo.getUser().getUser_id(), userInfo.getUser().getUser_avatar(),
                userInfo.getUser().getUser_nickname());
        actionListener.userInfDialogClickSendGift(toUser);
    }

    private void toggleMute() {
        // forbidden == 1 sends "del" to lift the mute, otherwise "add". On success the icon and
        // label switch to the other choice.
        if (userInfo.getStatus().getForbidden() == 1) {
            //取消禁言
            ApiFactory.getInstance().operateRoomBannedMsg(userInfo.getUser().getUser_id(), "del",
                    RoomBaseNew.getInstance().getRoomId(),
                    new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已取消禁言");
                            muteIcon.setImageResource(R.drawable.icon_mute_dialog);
                            muteText.setText("禁言");
                        }
                    });
        } else {
            ApiFactory.getInstance().operateRoomBannedMsg(userInfo.getUser().getUser_id(), "add",
                    RoomBaseNew.getInstance().getRoomId(),
                    new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已禁言成功");
                            muteIcon.setImageResource(R.drawable.icon_cancel_mute_dialog);
                            muteText.setText("解除禁言");
                        }
                    });
        }
    }


    private void toggleMic() {
        // microphone == 1 sends "close"; success then shows the open-mic choice and calls
        // optMic(position, false). Otherwise "open" is sent and optMic(position, true) follows.
        if (userInfo.getStatus().getMicrophone() == 1) {
            //管理员麦操作 - 闭麦
            ApiFactory.getInstance().adminMicControl(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(),
                    "close", new BaseObserver() {
                        @Override
                        public void success() {
                            micIcon.setImageResource(R.drawable.icon_mic_open_dialog);
                            micText.setText("开麦");
                            if (actionListener != null) {
                                actionListener.optMic(position, false);
                            }
                        }
                    });
        } else {
            //麦上 - 开麦
            ApiFactory.getInstance().adminMicControl(userInfo.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(),
                    "open", new BaseObserver() {
                        @Override
                        public void success() {
                            micIcon.setImageResource(R.drawable.icon_mic_close_dialog);
                            micText.setText("闭麦");
                            if (actionListener != null) {
                                actionListener.optMic(position, true);
                            }
                        }
                    });
        }
    }

    private void toggleManager() {
        // admin == 1 sends "del", otherwise "add", with the current room id. On success only the
        // label text changes, not the icon.
        if (userInfo.getStatus().getAdmin() == 1) {
            ApiFactory.getInstance().operateRoomAdmin(userInfo.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已解除管理职位");
                            managerText.setText("设为管理");
                        }
                    });
        } else {
            ApiFactory.getInstance().operateRoomAdmin(userInfo.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "add", new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("设置管理角色成功");
                            managerText.setText("解除管理");
                        }
                    });
        }
    }

    private void toggleBlacklist() {
        // black == 1 removes the member from the blacklist, otherwise adds them. These calls take
        // no room id, unlike the room actions above.
        if (userInfo.getStatus().getBlack() == 1) {
            ApiFactory.getInstance().removeFromBlackList(userInfo.getUser().getUser_id(),
                    new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已从黑名单移出");
                            blackText.setText("加入黑名单");
                        }
                    });
        } else {
            ApiFactory.getInstance().addToBlackList(userInfo.getUser().getUser_id(),
                    new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已添加至黑名单");
                            blackText.setText("移出黑名单");
                        }
                    });
        }
    }

}
