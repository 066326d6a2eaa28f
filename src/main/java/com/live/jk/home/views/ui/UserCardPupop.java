/*
 * Shows a room member's profile card as a centered popup and offers the room actions the viewer
 * may take on that member: follow, mute, admin toggling, seat removal, seat countdown, clearing
 * the sweet value, reporting, messaging and gifting. The caller must hand in the profile and the
 * flags through the setters before the popup is created, because onCreate binds the views and
 * initData reads infoResponse and the flags straight away. initData picks one of two button
 * groups: the viewer's own card, or a manager or visitor view of someone else, chosen by
 * RoomRole.compare. Clicks funnel through onViewClicked into methods that call ApiFactory, and
 * most of them dismiss the popup on success. Gifting and kicking someone off a seat go instead to
 * the registered RoomDialogListener.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.widget.CenterTextView;
import com.live.jk.widget.CountDownDialog;
import com.live.jk.widget.LevelLayout;
import com.live.jk.widget.ScaleImageView;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.PreferenceStore;
import unnamed.CommonDialog;
import unnamed.GiftDialog;
import unnamed.ReportMenuDialog;
import unnamed.ReportOtherDialog;
import unnamed.PersonalDialog;
import unnamed.ReportActionListener;
import unnamed.ReportOtherListener;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Implements ReportActionListener so the ReportMenuDialog opened from the report button can call
 * back clickType or clickOther on this card.
 */
public class UserCardPupop extends CenterPopupView implements ReportActionListener {

    @BindView(R.id.iv_avatar_nowear)
    RoundedImageView ivAvatarNowear;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_avatar_headwear_card)
    SVGAImageView ivAvatarHeadwearCard;
    @BindView(R.id.tv_anchor_lable_first)
    TextView tvAnchorLableFirst;
    @BindView(R.id.tv_anchor_lable_second)
    TextView tvAnchorLableSecond;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_charm_level)
    ScaleImageView ivCharmLevel;
    @BindView(R.id.iv_rich_level)
    ScaleImageView ivRichLevel;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_seat_down)
    TextView tvSeatDown;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    /**
     * Set through setHostSatus. In the manager branch of initData, a false value hides the
     * countdown button.
     */
    private boolean isHost;
    private Context mContext;
    @BindView(R.id.fra_avatar)
    FrameLayout fraAvatar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_kick_out_room)
    TextView tvKickOutRoom;
    @BindView(R.id.tv_clear_sweet)
    TextView tvClearSweet;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.iv_choise_heart)
    ImageView ivChoiseHeart;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_level_mine)
    LevelLayout tvLevelMine;
    @BindView(R.id.flex_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.sex_layout)
    RelativeLayout sex_layout;

    @BindView(R.id.ll_weight_contain)
    LinearLayout llweightContain;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.clear)
    TextView tvllClear;
    @BindView(R.id.seatdwon)
    TextView tvllSeatDown;
    @BindView(R.id.send_msg)
    TextView tvllSendMsg;

    @BindView(R.id.tv_sign)
    CenterTextView tvSign;
    @BindView(R.id.tv_forbidden_words)
    TextView tvForbiddenWords;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.shi_meng_layout)
    LinearLayout shi_meng_layout;
    @BindView(R.id.have_wear_card_layout)
    FrameLayout haveWearCardLayout;

    @BindView(R.id.send_gift)
    TextView sendGift;
    /**
     * Stored by setUserType and passed through seatDown into setSeatDownChange as its second
     * argument.
     */
    private int mUserType;
    /**
     * A value of 1 hides both clear-sweet buttons. That check runs at the end of initData, so it
     * overrides every earlier visibility choice for them.
     */
    private int mSweetClear;
    /**
     * A value of 2 shows the heart-choice button, but only on someone else's card.
     */
    private int mChoseType;
    /**
     * Int flag from setIsCountDown, separate from mIsCountdown. A value of 1 hides the countdown
     * button on another user's card.
     */
    private int mCountDown;
    /**
     * Boolean from setCountDown. It picks both the countdown button label and whether a click
     * cancels a running countdown or opens CountDownDialog.
     */
    private boolean mIsCountdown;
    /**
     * Must be set with setRoomUserInfo before the popup is created. initData and every action
     * dereference it without a null check.
     */
    private RoomUserInfoResponse infoResponse;
    private GiftDialog giftDialog;
    private RoomRole mRole;
    /**
     * When null, sendTrueGift and setKickSeat return without doing anything, and setKickSeat does
     * not dismiss the popup either.
     */
    private PersonalDialog.RoomDialogListener mCallback;

    public UserCardPupop(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The views must be bound before initData runs, because initData writes to all of them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fills every view from infoResponse and then applies the visibility rules in order. Later
     * checks such as mSweetClear and mChoseType deliberately override earlier ones, so the order
     * of the blocks matters.
     */
    private void initData() {
        // A headwear whose id is non-zero gets the framed layout, with the avatar under an SVGA
        // overlay. Otherwise the plain avatar view is used and no animation is parsed.
        if (infoResponse.getHeadwear() != null && infoResponse.getHeadwear().getHeadwear_id() != 0) {
            haveWearCardLayout.setVisibility(View.VISIBLE);
            ivAvatarNowear.setVisibility(View.GONE);
            ImageLoader.loadImage(mContext, ivAvatar, infoResponse.getUser().getUser_avatar());
            playSvga(infoResponse.getHeadwear().getSvga(), ivAvatarHeadwearCard);
        } else {
            haveWearCardLayout.setVisibility(View.GONE);
            ivAvatarNowear.setVisibility(View.VISIBLE);
            ImageLoader.loadImageAlt(mContext, ivAvatarNowear, infoResponse.getUser().getUser_avatar());
        }
        if (!TextUtils.isEmpty(infoResponse.getUser().getAnchor_label())) {
            // Splits the label at the first "|" only. "a|b" gives "a" and "b", while "a|b|c" gives
            // "a" and "b|c". Without a "|", only the first label is filled and the second keeps
            // its layout text.
            if (infoResponse.getUser().getAnchor_label().indexOf("|") == -1) {
                tvAnchorLableFirst.setText(infoResponse.getUser().getAnchor_label());
            } else {
                String first = infoResponse.getUser().getAnchor_label().substring(0, infoResponse.getUser().getAnchor_label().indexOf("|"));
                String second = infoResponse.getUser().getAnchor_label().substring(infoResponse.getUser().getAnchor_label().indexOf("|") + 1, infoResponse.getUser().getAnchor_label().length());
                tvAnchorLableFirst.setText(first);
                tvAnchorLableSecond.setText(second);
            }
        } else {
            tvAnchorLableFirst.setVisibility(View.GONE);
            tvAnchorLableSecond.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(infoResponse.getUser().getUser_city())) {
            tvCity.setText(infoResponse.getUser().getUser_city());
        } else {
            tvCity.setVisibility(View.GONE);
        }
        // The intro is inserted into the uset_sing_text string resource rather than shown raw.
        tvSign.setText(mContext.getString(R.string.uset_sing_text, infoResponse.getUser().getUser_intro()));
        tvNickName.setText(infoResponse.getUser().getUser_nickname());
        tvUserId.setText("ID:" + infoResponse.getUser().getUser_number());
        // The level arrives as a string and is parsed here. A non-numeric value throws
        // NumberFormatException and stops the rest of initData.
        tvLevelMine.setLevel(Integer.parseInt(infoResponse.getUser().getLevel()));
        if (infoResponse.getUser().getCharm() != null) {
            ImageLoader.loadImage(mContext, ivCharmLevel, infoResponse.getUser().getCharm().getImage());
        }
        if (infoResponse.getUser().getRich() != null) {
            ImageLoader.loadImage(mContext, ivRichLevel, infoResponse.getUser().getRich().getImage());
        }
        tvFollowNum.setText(infoResponse.getUser().getAttention());
        tvFansNum.setText(infoResponse.getUser().getFans());
        tvConsumeNum.setText(infoResponse.getUser().getConsume());
        // The viewer's own card shows the llweightContain group and hides the follow and message
        // actions, since they make no sense toward oneself.
        if (infoResponse.getSelf_user().getIs_self() == 1) {

            llweightContain.setVisibility(View.VISIBLE);
            flexboxLayout.setVisibility(View.GONE);
            ivFollow.setVisibility(View.GONE);
            tvllSendMsg.setVisibility(View.GONE);
            //自己
            Log.d("getRole()", mRole + "=mRole");
            // For a target who is not the room host: if they are not seated (anchor_seat "0"),
            // both seat-down and clear are hidden. If they are seated with identity "user", only
            // clear is hidden.
            if (infoResponse.getUser().getIs_room_host() == 0) {
                //不是房主

                if (Integer.parseInt(infoResponse.getUser().getAnchor_seat()) == 0) {
                    tvllSeatDown.setVisibility(View.GONE);
                    tvllClear.setVisibility(View.GONE);
                } else {
                    if (infoResponse.getUser().getIdentity().equals("user")) {
                        //普通人没有清除心动值
                        tvllClear.setVisibility(View.GONE);
                    }
                }
            }

        } else {//不是自己
            Log.d("initData()", RoomRole.compare(infoResponse.getUser().getIdentity(), mRole) + "=status");
            // When compare returns true, the viewer gets the manager group, and the seat button is
            // relabelled "踢Ta下座". That label later sends the seat click down the kick path rather
            // than the self seat-down path.
            if (RoomRole.compare(infoResponse.getUser().getIdentity(), mRole)) {
                llweightContain.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.VISIBLE);
                tvSeatDown.setText("踢Ta下座");
                if (!isHost) {
                    tvCountDown.setVisibility(View.GONE);
                }
                // For a non-host target, not being seated hides seat and clear. Being seated shows
                // clear to any viewer role other than ROOM_AUDIENCE.
                if (infoResponse.getUser().getIs_room_host() == 0) {
                    //不是房主
                    if (Integer.parseInt(infoResponse.getUser().getAnchor_seat()) == 0) {
                        tvSeatDown.setVisibility(View.GONE);
                        tvClearSweet.setVisibility(View.GONE);
                    } else {
                        //是在坐人员
                        if (mRole != RoomRole.ROOM_AUDIENCE) {
                            tvClearSweet.setVisibility(View.VISIBLE);
                        }

                    }

                }
                // Only ROOM_OWNER sees the admin toggle. Every other role has it hidden.
                if (mRole == RoomRole.ROOM_OWNER) {
                    tvAdmin.setVisibility(View.VISIBLE);
                } else {
                    //是管理员 不能设置管理员
                    tvAdmin.setVisibility(View.GONE);
                }

            } else {
                //游客身份
                llweightContain.setVisibility(View.VISIBLE);

                // Visitor view: a target who is not the host loses the countdown button.
                if (infoResponse.getUser().getIs_room_host() != 1) {
                    tvCountDown.setVisibility(View.GONE);
                    if (Integer.parseInt(infoResponse.getUser().getAnchor_seat()) == 0) {
                        tvllSeatDown.setVisibility(View.GONE);
                        tvllClear.setVisibility(View.GONE);
                    }
                }

                // Whatever the earlier checks decided, the visitor view ends with the manager
                // group and both light seat and clear buttons hidden.
                flexboxLayout.setVisibility(View.GONE);
                tvllSeatDown.setVisibility(View.GONE);
                tvllClear.setVisibility(View.GONE);

            }
            // The follow icon mirrors status.attention, which attention() reads to decide between
            // follow and unfollow.
            if (infoResponse.getStatus().getAttention() == 1) {
                ivFollow.setImageDrawable(mContext.getDrawable(R.mipmap.iv_user_card_cancel_follow));
            } else {
                ivFollow.setImageDrawable(mContext.getDrawable(R.mipmap.iv_user_card_follow));
            }
            // Checked after the role branches, so mCountDown == 1 hides the countdown button even
            // when the manager branch allowed it.
            if (mCountDown == 1) {
                tvCountDown.setVisibility(View.GONE);
            }
        }


        // The admin and mute labels are set on every card, own or not, from the status flags.
        // manager() and mute() toggle from those same flags.
        if (infoResponse.getStatus().getAdmin() == 1) {
            setAdmin(R.mipmap.iv_user_card_admin_n, "取消管理");
        } else {
            setAdmin(R.mipmap.iv_user_card_admin_p, "管理");
        }

        if (infoResponse.getStatus().getForbidden() == 1) {
            setForbidden(R.mipmap.iv_user_card_forbidden_words_n, "取消禁言");
        } else {
            setForbidden(R.mipmap.iv_user_card_forbidden_words_p, "禁言");
        }

        // The label must agree with mIsCountdown, because the click handler branches on that same
        // field and not on the text.
        tvCountDown.setText(mIsCountdown ? "取消倒计时" : "倒计时");

        // Any gender value other than "female" gets the male styling. A null gender throws here.
        if (infoResponse.getUser().getUser_gender().equals("female")) {
            sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_sex_bg));
            ivSex.setImageDrawable(mContext.getDrawable(R.drawable.gender_woman));
        } else {
            sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_male_bg));
            ivSex.setImageDrawable(mContext.getDrawable(R.drawable.sex_man));
        }

        // One LayoutParams object is shared by every label image: 36 dp square, centered, with a
        // raw 5 px end margin. Old children are removed first so the row holds only this
        // response's labels.
        if (infoResponse.getLabel() != null && infoResponse.getLabel().size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.width = UIUtil.dip2px(getContext(), 36.0);
            params.height = UIUtil.dip2px(getContext(), 36.0);
            params.setMarginEnd(5);
            shi_meng_layout.removeAllViews();
            for (RoomUserInfoResponse.LabelBean labelBean : infoResponse.getLabel()) {
                shi_meng_layout.setVisibility(View.VISIBLE);
                // Labels with an empty sign_image add no view, but the row stays visible once any
                // label exists.
                if (!TextUtils.isEmpty(labelBean.getSign_image())) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(params);
                    ImageLoader.loadImage(getContext(), imageView, labelBean.getSign_image());
                    shi_meng_layout.addView(imageView);
                }

            }
        } else {
            shi_meng_layout.setVisibility(View.GONE);
        }

        // Applied last so that it wins over the role-based choices above.
        if (mSweetClear == 1) {
            tvllClear.setVisibility(View.GONE);
            tvClearSweet.setVisibility(View.GONE);
        }

        // For example, mChoseType 2 on the viewer's own card still hides the heart, because
        // is_self is 1.
        if (mChoseType == 2 && infoResponse.getSelf_user().getIs_self() == 0) {
            ivChoiseHeart.setVisibility(View.VISIBLE);
        } else {
            ivChoiseHeart.setVisibility(View.GONE);
        }

    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
     * size first. Without that step the top icon would not be sized. setForbidden follows the same
     * pattern.
     */
    private void setAdmin(int resId, String content) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAdmin.setCompoundDrawables(null, drawable, null, null);
        tvAdmin.setText(content);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.user_card_pupop;
    }

    public void setRoomUserInfo(RoomUserInfoResponse infoResponse) {
        this.infoResponse = infoResponse;
    }

    public void setCountDown(boolean isCountDown) {
        this.mIsCountdown = isCountDown;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }

    /**
     * One handler serves both button groups. Paired ids such as tv_seat_down and seatdwon, or
     * tv_send_msg and send_msg, lead to the same action.
     */
    @OnClick({R.id.iv_close, R.id.iv_follow, R.id.tv_seat_down,
            R.id.tv_count_down, R.id.tv_admin, R.id.iv_choise_heart, R.id.tv_clear_sweet,
            R.id.tv_kick_out_room, R.id.iv_avatar_nowear, R.id.iv_avatar,
            R.id.tv_send_msg, R.id.tv_forbidden_words, R.id.tv_report, R.id.send_gift, R.id.seatdwon,
            R.id.clear, R.id.send_msg,R.id.gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.iv_avatar_nowear:
                startActivity();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // The popup is dismissed before the gift callback runs, so the gift UI is not opened
            // behind this card.
            case R.id.send_gift:
            case R.id.gift:
                dismiss();
                tipBigMoney();
                break;
            case R.id.tv_report:
                dismiss();
                ReportMenuDialog menuMessageDialog = new ReportMenuDialog(getContext());
                menuMessageDialog.setListener(this);
                menuMessageDialog.show();
                break;
            case R.id.tv_forbidden_words:
                mute();
                break;
            case R.id.tv_seat_down:
            case R.id.seatdwon:

                // Only the text "下座" starts the viewer's own seat-down. Any other label removes
                // the target instead: a non-host with a positive seat, such as "3", goes through
                // setKickSeat, while seat "0" or a host goes through setKictHostSeat.
                if (tvSeatDown.getText().toString().equals("下座") || tvllSeatDown.equals("下座")) {
                    seatDown();
                } else {
                    if (infoResponse.getUser().getIs_room_host() == 0) {
                        if (Integer.parseInt(infoResponse.getUser().getAnchor_seat()) > 0) {
                            setKickSeat();
                        } else {
                            setKictHostSeat();
                        }

                    } else {
                        setKictHostSeat();
                    }
                }
                break;
            case R.id.tv_admin:
                manager();
                break;
            case R.id.tv_send_msg:
            case R.id.send_msg:
                toSessionActivity(infoResponse);
                break;
            // The seat index is the target's anchor_seat parsed to an int. A non-numeric value
            // throws before any request is sent.
            case R.id.tv_count_down:
                // While a countdown runs, the click cancels it with "delete" for this user's seat.
                // Otherwise it opens CountDownDialog for that seat, at the bottom.
                if (mIsCountdown) {
                    ApiFactory.getInstance().countDown("0", Integer.parseInt(infoResponse.getUser().getAnchor_seat()), RoomBaseNew.getInstance().getRoomId(), "delete", new BaseObserver() {
                        @Override
                        public void success() {
                            dismiss();
                        }
                    });
                } else {
                    dismiss();
                    CountDownDialog countDownDialog = new CountDownDialog(getContext());
                    countDownDialog.setSeatIndex(Integer.parseInt(infoResponse.getUser().getAnchor_seat()));
                    countDownDialog.setPopupGravity(Gravity.BOTTOM);
                    countDownDialog.showPopupWindow();
                }
                break;
            case R.id.tv_kick_out_room:
                kick();
                break;
            case R.id.tv_clear_sweet:
            case R.id.clear:
                clearSweet();
                break;
            case R.id.iv_follow:
                attention();
                break;
            case R.id.iv_choise_heart:
                setChoise();
                break;
        }
    }

    /**
     * Forwards to sendTrueGift with no extra step of its own.
     */
    public void tipBigMoney() {
        sendTrueGift();
    }


    /**
     * Packs the target's id, avatar and nickname into a ToUser and leaves the gift flow to the
     * listener. The card is already dismissed by the click handler.
     */
    public void sendTrueGift() {
        if (mCallback == null) {
            return;
        }
        ToUser toUser = new ToUser(
                infoResponse.getUser().getUser_id(),
                infoResponse.getUser().getUser_avatar(),
                infoResponse.getUser().getUser_nickname()
        );
        mCallback.userInfDialogClickSendGift(toUser);
    }

    /**
     * Sends the heart choice for the target in the current room and closes the card only on
     * success. Errors are left to the base observer.
     */
    private void setChoise() {
        ApiFactory.getInstance().voiceCpSelect(infoResponse.getUser().getUser_id(), RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<Object>() {
            @Override
            public void success(Object data) {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Clears the exit_room_tar and exit_type preferences, then opens the profile page with the
     * target's id, the room_go_this marker and the stored room_type. FLAG_ACTIVITY_CLEAR_TOP is
     * added to the intent.
     */
    private void startActivity() {
        PreferenceStore.getInstance().putString("exit_room_tar", "");
        PreferenceStore.getInstance().putString("exit_type", "");
        Intent intent = new Intent(getContext(), PersonalActivity.class);
        intent.putExtra("0x001", infoResponse.getUser().getUser_id());
        intent.putExtra("room_go_this", "true");
        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    /**
     * Toggles follow from status.attention. On success it writes the new flag back into
     * infoResponse and swaps the icon before dismissing, so the same response object reflects the
     * change if the card is shown again.
     */
    private void attention() {
        if (infoResponse.getStatus().getAttention() == 1) {
            ApiFactory.getInstance().cancelAttention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("取消关注成功");
                    infoResponse.getStatus().setAttention(0);
                    ivFollow.setImageDrawable(mContext.getDrawable(R.mipmap.iv_user_card_follow));
                    dismiss();
                }
            });
        } else {
            ApiFactory.getInstance().attention(infoResponse.getUser().getUser_id(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("关注成功");
                    infoResponse.getStatus().setAttention(1);
                    ivFollow.setImageDrawable(mContext.getDrawable(R.mipmap.iv_user_card_cancel_follow));
                    dismiss();
                }
            });
        }
    }

    /**
     * Sends "del" when the target is muted and "add" otherwise, then dismisses the card and
     * relabels the button on success.
     */
    private void mute() {
        if (infoResponse.getStatus().getForbidden() == 1) {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "del", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已取消禁言");
                    dismiss();
                    setForbidden(R.mipmap.iv_user_card_forbidden_words_p, "禁言");
                }
            });
        } else {
            ApiFactory.getInstance().operateRoomBannedMsg(infoResponse.getUser().getUser_id(), "add", RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    ToastUtil.logInfo("已禁言成功");
                    dismiss();
                    setForbidden(R.mipmap.iv_user_card_forbidden_words_n, "解除禁言");
                }
            });
        }
    }

    private void setForbidden(int resId, String content) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvForbiddenWords.setCompoundDrawables(null, drawable, null, null);
        tvForbiddenWords.setText(content);
    }

    /**
     * Removes the target from the room, not just from a seat, and dismisses only after the server
     * confirms.
     */
    private void kick() {
        ApiFactory.getInstance().kick(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id(), new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("踢出房间成功");
                dismiss();
            }
        });

    }

    /**
     * Seat kicks go through the listener with kind "seat" rather than ApiFactory, so the room
     * screen handles the request.
     */
    private void setKickSeat() {
        if (mCallback != null) {
            mCallback.kick(RoomBaseNew.getInstance().getRoomId(), "seat", infoResponse.getUser().getUser_id());
            dismiss();
        }
    }

    /**
     * The request carries only the room id, so it acts on the host seat rather than on a user id.
     */
    private void setKictHostSeat() {
        ApiFactory.getInstance().roomKickHost(RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<Object>() {
            @Override
            public void success(Object data) {
                dismiss();
            }
        });

    }

    /**
     * Toggles admin from status.admin with "del" or "add". On success it updates the local flag
     * and the button in place without dismissing, so the owner can toggle again.
     */
    private void manager() {

        if (infoResponse.getStatus().getAdmin() == 1) {
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "del", new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("已解除管理职位");
                            infoResponse.getStatus().setAdmin(0);
                            setAdmin(R.mipmap.iv_user_card_admin_p, "管理");
                        }
                    });

        } else {
            ApiFactory.getInstance().operateRoomAdmin(infoResponse.getUser().getUser_id(),
                    RoomBaseNew.getInstance().getRoomId(), "add", new BaseObserver() {
                        @Override
                        public void success() {
                            ToastUtil.logInfo("设置管理角色成功");
                            infoResponse.getStatus().setAdmin(1);
                            setAdmin(R.mipmap.iv_user_card_admin_n, "取消管理");
                        }
                    });

        }
    }

    /**
     * Clears the target's sweet value in the current room and closes the card once the server
     * confirms.
     */
    private void clearSweet() {
        ApiFactory.getInstance().clearSweet(RoomBaseNew.getInstance().getRoomId(), infoResponse.getUser().getUser_id(), new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("清除心动值成功!");
                dismiss();
            }
        });
    }

    /**
     * After confirmation it steps down the viewer's own seat, read from self_user and not from the
     * card's target.
     */
    private void seatDown() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setContent("确定下座?");
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {
                setSeatDownChange(String.valueOf(infoResponse.getSelf_user().getAnchor_seat()), mUserType);
            }
        });
        commonDialog.show();
    }

    /**
     * A positive seat, for example "2", calls seatDown for that seat. "0" calls hostSeatDown
     * instead. The type argument plays no part in which request is sent.
     */
    private void setSeatDownChange(String anchorSeat, int type) {
        if (Integer.parseInt(anchorSeat) > 0) {
            ApiFactory.getInstance().seatDown(RoomBaseNew.getInstance().getRoomId(), anchorSeat, new BaseObserver() {
                @Override
                public void success() {
                    dismiss();
                }
            });
        } else {

            ApiFactory.getInstance().hostSeatDown(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    dismiss();
                }
            });

        }

    }


    /**
     * A preset report reason is sent as both the report type and its content.
     */
    @Override
    public void clickType(String type) {
        ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), type, type, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("举报成功!");
            }
        });
    }

    /**
     * Opens a free-text dialog. The type and content it returns are sent as a report on the
     * target.
     */
    @Override
    public void clickOther() {
        ReportOtherDialog otherDialog = new ReportOtherDialog(getContext());
        otherDialog.setListener(new ReportOtherListener() {
            @Override
            public void reportOther(String reportType, String reportContent) {
                ApiFactory.getInstance().personalReport(infoResponse.getUser().getUser_id(), reportType, reportContent, new BaseObserver() {
                    @Override
                    public void success() {
                        ToastUtil.logInfo("举报成功!");
                    }
                });

            }
        });
        otherDialog.show();
    }

    /**
     * Opens a chat with the target's id, nickname and avatar. CHAT_TYPE is "K" only when
     * UserManager's common config equals the target's user id, and empty otherwise.
     */
    public void toSessionActivity(RoomUserInfoResponse roomUserInfoResponse) {
        Intent intent = new Intent(mContext, MessageSessionActivity.class);
        intent.putExtra("0x001", String.valueOf(roomUserInfoResponse.getUser().getUser_id()));
        intent.putExtra("0x023", roomUserInfoResponse.getUser().getUser_nickname());
        intent.putExtra("0x024", roomUserInfoResponse.getUser().getUser_avatar());
        if (UserManager.getInstance().getCommonConfig().equals(roomUserInfoResponse.getUser().getUser_id())) {
            intent.putExtra("CHAT_TYPE", "K");
        } else {
            intent.putExtra("CHAT_TYPE", "");
        }
        mContext.startActivity(intent);
    }

    public void setRoomRole(RoomRole role) {
        mRole = role;
    }

    public void setUserInfoDialogCallback(PersonalDialog.RoomDialogListener mCallback) {
        this.mCallback = mCallback;
    }

    public void setHostSatus(boolean hostSatus) {
        isHost = hostSatus;

    }

    /**
     * Not the same as setCountDown: this int feeds mCountDown, which only hides the button, while
     * setCountDown sets the running state used by the label and the click.
     */
    public void setIsCountDown(int isCountDown) {
        mCountDown = isCountDown;
    }

    public void setClearSweet(int type) {
        mSweetClear = type;
    }

    public void setChoseHeart(int chose) {
        mChoseType = chose;
    }

    /**
     * A new parser is built on each call. An empty URL returns before parsing. The view is made
     * visible and started only after a successful parse. Parse errors are ignored, and a malformed
     * URL is only printed.
     */
    public void playSvga(String localUrl, SVGAImageView giftCoverImg) {
        SVGAParser mParser = new SVGAParser(getContext());
        mParser.init(getContext());
        URL url;
        try {
            if (TextUtils.isEmpty(localUrl)) {
                return;
            }
            url = new URL(localUrl);
            mParser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    giftCoverImg.setVisibility(View.VISIBLE);
                    giftCoverImg.setImageDrawable(drawable);
                    // -1 is passed as the loop count. setClearsAfterStop(true) clears the image
                    // when the animation stops.
                    giftCoverImg.setLoops(-1);
                    giftCoverImg.setClearsAfterStop(true);
                    giftCoverImg.startAnimation();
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
