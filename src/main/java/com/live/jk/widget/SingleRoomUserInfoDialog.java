/*
 * Shows a centred profile card for one room member, filled once from the RoomUserInfoResponse
 * passed to the constructor, and offers the actions that the viewer's relationship to that member
 * allows. The constructor inflates the layout and calls init, which binds the profile fields and
 * then calls setControl to inflate one of two control rows into llControl. onClick routes each
 * tapped row to a private action method and then dismisses the card. Each action reads the
 * matching status flag in infoResponse, sends the add/remove request through ApiFactory, and on
 * success rewrites the button labels; mic changes and gift sends are also passed to the caller's
 * UserInfoDialogCallback.
 */
package com.live.jk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SingleRoomUserInfoDialog extends Dialog implements View.OnClickListener, IReportMenuClickCallback {
    private Context context;
    /**
     * Holds the target's profile and 1/0 status flags. The action methods read these flags to
     * choose between the add and remove requests, and only attention() writes a flag back.
     */
    private RoomUserInfoResponse infoResponse;
    /**
     * Role passed in by the caller. setControl compares it with the target's identity, and it
     * decides whether the manager and kick rows are shown.
     */
    private RoomRole role;
    private LinearLayout llControl;
    private LinearLayout llBottom;
    private TextView tvReport;
    private TextView tvAttentionValue;
    private ImageView imgAddAttention;
    private LinearLayout llKick;
    private LinearLayout llAttention;
    private ImageView ivMic;
    private ImageView ivMute;
    private TextView tvManager;
    private TextView tvMute;
    private TextView tvMic;
    private ImageView ivBlack;
    private TextView tvBlack;
    private RoomUserInfoDialog.UserInfoDialogCallback callback;
    private ImageView imgBlurBg;
    /**
     * Index supplied by the caller and handed back unchanged through callback.optMic, so the
     * caller can tell which entry a mic change belongs to.
     */
    private int mDialogIndex;
    private RoomUserInfoDialog.AudioDialogCallBack audioDialogCallBack;
    private boolean isHost;


    /**
     * Called by PersonalReportMenuDialog when a preset reason is picked. The reason is sent as
     * both the report type and the content, and success only shows a toast.
     */
    @Override
    public void clickType(String reportType) {
        ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), reportType, reportType, new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.logInfo("举报成功!");
            }
        });
    }

    /**
     * Opens a second dialog for a free-text report. Its reportOther callback sends the chosen type
     * with the typed content instead of repeating the type.
     */
    @Override
    public void clickOther() {
        PersonalReportOtherDialog personalReportOtherDialog = new PersonalReportOtherDialog(getContext());
        personalReportOtherDialog.setClickCallback(new IReportOtherClickCallback() {
            @Override
            public void reportOther(String reportType, String content) {
                ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), reportType, content, new BaseObserver() {
                    @Override
                    protected void success() {
                        ToastUtil.logInfo("举报成功!");
                    }
                });
            }
        });
        personalReportOtherDialog.show();
    }


    public void setSeatType(boolean isHost) {
        this.isHost = isHost;
    }

    /**
     * setContentView and init run here rather than in onCreate, so every view is bound and filled
     * as soon as the dialog is constructed. infoResponse and its user, self-user and status parts
     * must already be non-null at this point, or init throws.
     */
    public SingleRoomUserInfoDialog(@NonNull Context context, RoomUserInfoResponse infoResponse, RoomRole role, RoomUserInfoDialog.UserInfoDialogCallback callback, int dialogIndex) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.infoResponse = infoResponse;
        this.role = role;
        this.callback = callback;
        this.mDialogIndex = dialogIndex;
        setContentView(R.layout.layout_room_persion_dialog);
        init();
    }

    private void init() {
        tvReport = findViewById(R.id.tv_report);
        findViewById(R.id.iv_close).setOnClickListener(this);
        RoundedImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvId = findViewById(R.id.tv_id);
        ImageView ivSex = findViewById(R.id.iv_sex);
        TextView tvLevel = findViewById(R.id.tv_level);
        TextView tvSign = findViewById(R.id.tv_sign);
        TextView tvAttention = findViewById(R.id.tv_attention);
        TextView tvFans = findViewById(R.id.tv_fans);
        TextView tvPay = findViewById(R.id.tv_pay);
        llControl = findViewById(R.id.ll_control);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.ll_kick).setOnClickListener(this);
        findViewById(R.id.ll_attention_personal).setOnClickListener(this);
        tvAttentionValue = findViewById(R.id.tv_attention_value);
        imgAddAttention = findViewById(R.id.ic_add_attention);
        llKick = findViewById(R.id.ll_kick);
        llAttention = findViewById(R.id.ll_attention_personal);
        imgBlurBg = findViewById(R.id.blur_bg);
        // A viewer looking at their own card (is_self 1) gets no report button.
        if (infoResponse.getSelf_user().getIs_self() == 1) {
            tvReport.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, ivAvatar, infoResponse.getUser().getUser_avatar());
        // Loads the same avatar a second time, centre-cropped and blurred (radius 25, sampling
        // 15), to serve as the card background.
        Glide.with(context).load(infoResponse.getUser().getUser_avatar())
                .centerCrop().apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 15)))
                .into(imgBlurBg);
        tvName.setText(infoResponse.getUser().getUser_nickname());
        tvId.setText("ID:" + infoResponse.getUser().getUser_number());
        tvLevel.setText("Lv." + infoResponse.getUser().getLevel());
        tvSign.setText(infoResponse.getUser().getUser_intro());
        tvAttention.setText(infoResponse.getUser().getAttention());
        tvFans.setText(infoResponse.getUser().getFans());
        tvPay.setText(infoResponse.getUser().getConsume());
        // Runs after the profile fields are set because it relies on llControl, llKick,
        // llAttention, tvAttentionValue and imgAddAttention having been found above.
        setControl();
        ivAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PersonalActivity.class);
            // The user id travels under the extra key "0x001", so PersonalActivity has to read it
            // back with that same key.
            intent.putExtra("0x001", infoResponse.getUser().getUser_id());
            getContext().startActivity(intent);
        });
        // The menu dialog calls back into this dialog's clickType or clickOther, so every report
        // goes through the IReportMenuClickCallback methods above.
        tvReport.setOnClickListener((q) -> {
            PersonalReportMenuDialog personalReportMenuDialog = new PersonalReportMenuDialog(getContext());
            personalReportMenuDialog.setClickCallback(this);
            personalReportMenuDialog.show();
        });

    }

    /**
     * On your own card (is_self 1), all actions are hidden. Otherwise RoomRole.compare of the
     * target's identity against role picks layout group0 (gift, mute, mic, manager) or group2
     * (gift, blacklist). Each icon and label names the action a tap will perform, so it shows the
     * opposite of the current flag. For example, forbidden 1 shows the lift-ban label, and
     * microphone 1 shows the close-mic icon and label.
     */
    private void setControl() {
        if (infoResponse.getSelf_user().getIs_self() == 1) {
            ViewVisibilityUtil.setGone(llControl, llKick, llAttention);
        } else {
            // The rows are inflated with a null parent, so their root layout attributes are
            // dropped. These explicit params make each row fill the width of llControl.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (RoomRole.compare(infoResponse.getUser().getIdentity(), role)) {
                View view;
                view = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group0, null);
                view.findViewById(R.id.ll_send).setOnClickListener(this);
                view.findViewById(R.id.ll_mute).setOnClickListener(this);
                view.findViewById(R.id.ll_mic).setOnClickListener(this);
                LinearLayout llManager = view.findViewById(R.id.ll_manager);
                // Only a room owner sees the manager row.
                if (role == RoomRole.ROOM_OWNER) {
                    ViewVisibilityUtil.setVisible(llManager);
                } else {
                    ViewVisibilityUtil.setGone(llManager);
                }
                llManager.setOnClickListener(this);
                ivMute = view.findViewById(R.id.iv_mute);
                ivMic = view.findViewById(R.id.iv_mic);
                tvMute = view.findViewById(R.id.tv_mute);
                tvMic = view.findViewById(R.id.tv_mic);
                tvManager = view.findViewById(R.id.tv_manager);
                if (infoResponse.getStatus().getForbidden() == 1) {
                    ivMute.setImageResource(R.drawable.icon_cancel_mute_dialog);
                    tvMute.setText("解除禁言");
                } else {
                    ivMute.setImageResource(R.drawable.icon_mute_dialog);
                    tvMute.setText("禁言");
                }
                if (infoResponse.getStatus().getMicrophone() == 1) {
                    ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                    tvMic.setText("闭麦");
                } else {
                    ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                    tvMic.setText("开麦");
                }
                if (infoResponse.getStatus().getAdmin() == 1) {
                    tvManager.setText("取消管理");
                } else {
                    tvManager.setText("设为管理");
                }
                view.setLayoutParams(lp);
                llControl.addView(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_room_person_dialog_group2, null);
                view.findViewById(R.id.ll_send).setOnClickListener(this);
                view.findViewById(R.id.ll_black).setOnClickListener(this);
                ivBlack = view.findViewById(R.id.iv_black);
                tvBlack = view.findViewById(R.id.tv_black);
                view.setLayoutParams(lp);
                llControl.addView(view);
                if (infoResponse.getStatus().getBlack() == 1) {
                    tvBlack.setText("移出黑名单");
                } else {
                    tvBlack.setText("加入黑名单");
                }
            }
            // The attention button belongs to the base layout, so it is styled for both groups.
            // Attention 1 gives the followed look with the plus icon hidden; any other value gives
            // the follow look with the icon shown.
            if (infoResponse.getStatus().getAttention() == 1) {
                tvAttentionValue.setText("已关注");
                tvAttentionValue.setTextColor(Color.parseColor("#050505"));
                llAttention.setBackground(getContext().getResources().getDrawable(R.drawable.is_attention_bg));
                imgAddAttention.setVisibility(View.GONE);
            } else {
                llAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_attention_personal));
                tvAttentionValue.setText("关注");
                tvAttentionValue.setTextColor(Color.parseColor("#ffffff"));
                imgAddAttention.setVisibility(View.VISIBLE);
            }
            // Every role except audience gets the kick row.
            if (role != RoomRole.ROOM_AUDIENCE) {
                ViewVisibilityUtil.setVisible(llKick);
            } else {
                ViewVisibilityUtil.setGone(llKick);
            }
        }

    }

    /**
     * Only the window placement and tap-outside cancel are set here, because the content was
     * already bound in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Ids come from both the base layout and whichever control row setControl inflated. A tap on a
     * view with no matching case, such as the close icon, falls straight through to dismiss.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_send:
                sendGift();
                break;
            case R.id.ll_attention_personal:
                attention();
                break;
            case R.id.ll_kick:
                kick();
                break;
            case R.id.ll_mute:
                mute();
                break;
            case R.id.ll_mic:
                mic();
                break;
            case R.id.ll_manager:
                manager();
                break;
            case R.id.ll_black:
                black();
                break;
        }
        // The card closes after every click, so each action fires once per showing. The network
        // result and its label updates arrive after the card has already closed.
        dismiss();
    }

    /**
     * Kicks the target from the room whose id RoomBaseNew currently holds; the result is only
     * shown as a toast.
     */
    private void kick() {
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id(), new BaseObserver() {
            @Override
            protected void success() {
                ToastUtil.logInfo("踢出房间成功");
            }
        });
    }

    /**
     * Picks unfollow or follow from the cached attention flag. On success it flips that flag and
     * the button text, so a later call sends the opposite request.
     */
    private void attention() {
        if (infoResponse.getStatus().getAttention() == 1) {
            ApiFactory.getInstance().cancelAttention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("取消关注成功");
                    infoResponse.getStatus().setAttention(0);
                    tvAttentionValue.setText("关注");
                }
            });
        } else {
            ApiFactory.getInstance().attention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("关注成功");
                    infoResponse.getStatus().setAttention(1);
                    tvAttentionValue.setText("已关注");
                }
            });
        }
    }

    /**
     * Does nothing without a callback. Otherwise it packs the target's id, avatar and nickname
     * into a ToUser and leaves the gift flow to the caller.
     */
    private void sendGift() {
        if (callback == null) return;
        ToUser toUser = new ToUser(infoResponse.getUser().getUser_id(), infoResponse.getUser().getUser_avatar(), infoResponse.getUser().getUser_nickname());
        callback.userInfDialogClickSendGift(toUser);
    }

    /**
     * Sends "del" to lift a ban when forbidden is 1, and "add" to impose one otherwise. Success
     * swaps the icon and label to the next action but leaves the forbidden flag in infoResponse
     * unchanged.
     */
    private void mute() {
        if (infoResponse.getStatus().getForbidden() == 1) {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "del", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("已取消禁言");
                    ivMute.setImageResource(R.drawable.icon_mute_dialog);
                    tvMute.setText("禁言");
                }
            });
        } else {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "add", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("已禁言成功");
                    ivMute.setImageResource(R.drawable.icon_cancel_mute_dialog);
                    tvMute.setText("解除禁言");
                }
            });

        }
    }

    /**
     * When microphone is 1, sends "close" and then reports optMic(mDialogIndex, false). Otherwise
     * it sends "open" and reports true.
     */
    private void mic() {
        if (infoResponse.getStatus().getMicrophone() == 1) {
            ApiFactory.getInstance().adminMicControl(infoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "close", new BaseObserver() {
                @Override
                protected void success() {
                    ivMic.setImageResource(R.drawable.icon_mic_open_dialog);
                    tvMic.setText("开麦");
                    callback.optMic(mDialogIndex, false);
                }
            });
        } else {
            ApiFactory.getInstance().adminMicControl(infoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "open", new BaseObserver() {
                @Override
                protected void success() {
                    ivMic.setImageResource(R.drawable.icon_mic_close_dialog);
                    tvMic.setText("闭麦");
                    callback.optMic(mDialogIndex, true);
                }
            });
        }
    }

    /**
     * Same pattern with the admin flag: 1 sends "del", anything else sends "add", and only the
     * manager label changes on success.
     */
    private void manager() {
        if (infoResponse.getStatus().getAdmin() == 1) {
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("已解除管理职位");
                    tvManager.setText("设为管理");
                }
            });
        } else {
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), "add", new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("设置管理角色成功");
                    tvManager.setText("解除管理");
                }
            });
        }
    }

    /**
     * Uses separate add and remove blacklist calls, keyed by user id alone with no room id, and
     * chosen by the black flag.
     */
    private void black() {
        if (infoResponse.getStatus().getBlack() == 1) {
            ApiFactory.getInstance().removeFromBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("已从黑名单移出");
                    tvBlack.setText("加入黑名单");
                }
            });

        } else {
            ApiFactory.getInstance().addToBlackList(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                protected void success() {
                    ToastUtil.logInfo("已添加至黑名单");
                    tvBlack.setText("移出黑名单");

                }
            });
        }
    }

    public interface AudioDialogCallBack {
        void seatDown(int index);
    }


    /**
     * Implemented by whoever opens the dialog. optMic receives the constructor's index with the
     * new mic state, and userInfDialogClickSendGift receives the target as a ToUser; this class
     * never calls update.
     */
    public interface UserInfoDialogCallback {
        void optMic(int index, boolean isOpen);

        void userInfDialogClickSendGift(ToUser toUser);

        void update(AudioMicLayout audioMicLayout, int position);

    }
}
