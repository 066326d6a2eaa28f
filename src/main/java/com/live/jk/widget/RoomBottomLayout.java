/*
 * Builds a room's bottom toolbar. The constructor inflates the layout into this view and registers
 * this class as click listener on the message, speaker, mic, interaction, gift, setting, heart,
 * join and queue-position views. onClick routes each tap by view id to one ClickCallback method,
 * so setClickListener must run before the user can tap, or the tap throws. The remaining public
 * methods switch icons, visibility and labels as role, mic, mute and queue state change. The
 * speaker setters also switch audio output through ZGConfigHelper, keeping icon and sound in step.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;

import com.blankj.utilcode.util.StringUtils;
import unnamed.ViewVisibilityUtil;

public class RoomBottomLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private ImageView interactionIcon, speakerIcon, micIcon, settingIcon, heartIcon;
    private LinearLayout msgInputLayout;
    private TextView messageDotText, micTip, hintText, attendText, lineUpCountText;
    private RelativeLayout settingLayout;
    private View rootView;

    /**
     * Receives every toolbar tap; null until setClickListener is called.
     */
    private ClickCallback clickCallback;

    public void setClickListener(ClickCallback callback) {
        clickCallback = callback;
    }

    public RoomBottomLayout(Context context) {
        this(context, null);
    }

    public RoomBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();


    }

    private void initViews() {
        // Inflating with this as parent attaches the layout directly and returns this layout, so
        // findViewById on rootView or on this finds the same children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_room_bottom, this);
        rootView.findViewById(R.id.ll_msg).setOnClickListener(this);
        messageDotText = (TextView) findViewById(R.id.ic_message_dot);
        messageDotText.setOnClickListener(this);
        msgInputLayout = (LinearLayout) findViewById(R.id.ll_msg);
        speakerIcon = (ImageView) findViewById(R.id.iv_speaker);
        rootView.findViewById(R.id.iv_speaker).setOnClickListener(this);
        rootView.findViewById(R.id.iv_msg).setOnClickListener(this);
        micIcon = (ImageView) rootView.findViewById(R.id.iv_mic);
        interactionIcon = (ImageView) findViewById(R.id.iv_interaction);
        micIcon.setOnClickListener(this);
        interactionIcon.setOnClickListener(this);
        rootView.findViewById(R.id.iv_gift).setOnClickListener(this);
        settingIcon = (ImageView) rootView.findViewById(R.id.iv_setting);
        settingIcon.setOnClickListener(this);
        micTip = (TextView) rootView.findViewById(R.id.tv_lianmai_tip);
        heartIcon = (ImageView) rootView.findViewById(R.id.iv_heart_value);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.rel_set);
        hintText = (TextView) rootView.findViewById(R.id.tv_hint);
        attendText = (TextView) rootView.findViewById(R.id.tv_attend);
        lineUpCountText = (TextView) rootView.findViewById(R.id.tv_user_line_count);
        attendText.setOnClickListener(this);
        lineUpCountText.setOnClickListener(this);
        heartIcon.setOnClickListener(this);
    }

    public void getGuideView() {

    }

    /**
     * 显示消息红点
     */
    public void setMessageDotCount(boolean isShow, int count) {
        // The badge shows only when isShow is true and count is positive. Counts of 99 and above
        // read "99+", so 120 shows "99+", 12 shows "12" and 0 hides it.
        if (messageDotText == null) {
            return;
        }
        if (isShow) {
            if (count <= 0) {
                messageDotText.setVisibility(GONE);
            } else {
                if (count >= 99) {
                    messageDotText.setText("99+");
                } else {
                    messageDotText.setText(String.valueOf(count));
                }
                messageDotText.setVisibility(VISIBLE);
            }
        } else {
            messageDotText.setVisibility(GONE);
        }
    }


    /**
     * Picks between the two queue labels: true shows the join label with the queue length from
     * data, false hides it and shows the user's own position.
     */
    public void setLineUpState(boolean isAttendText, ChatTextMessage.DataBean data) {
        if (isAttendText) {
            if (attendText != null) {
                attendText.setVisibility(VISIBLE);
                attendText.setText(StringUtils.getString(R.string.current_line_up_text, data.getQueue_count()));
            }
        } else {
            if (attendText != null) {
                attendText.setVisibility(GONE);
            }
            if (lineUpCountText != null) {
                lineUpCountText.setVisibility(VISIBLE);
                lineUpCountText.setText(data.getCur_queue_position());
            }
        }
    }


    /**
     * Fills the same queue-length string as setLineUpState, using hostSize as the count.
     */
    public void setDefaultHostUpSeat(int hostSize) {
        attendText.setText(StringUtils.getString(R.string.current_line_up_text, hostSize + ""));
    }

    /**
     * Shows a plain number position in place of the join label, e.g. 3 becomes "3".
     */
    public void setTvUserLineCount(int textVal) {
        attendText.setVisibility(GONE);
        lineUpCountText.setVisibility(VISIBLE);
        lineUpCountText.setText(textVal + "");
    }

    public void hideSettingLayout() {
        if (settingLayout != null) {
            settingLayout.setVisibility(GONE);
        }
    }

    /**
     * The queue length is updated for everyone, but the position label only when the message is
     * addressed to the signed-in user, so other users' queue changes leave it untouched.
     */
    public void setActionQueueChange(ChatTextMessage.DataBean data) {
        if (attendText != null) {
            attendText.setText(StringUtils.getString(R.string.current_line_up_text, data.getQueue_count()));
        }
        if (data.getReceiver_user_id().equals(UserManager.getInstance().getUserId())) {
            if (lineUpCountText != null) {
                lineUpCountText.setText(data.getCur_queue_position() + "");
            }
        }
    }


    /**
     * Room owner: mic with the open icon and settings are shown. Manager: settings shown, mic
     * hidden. Any other role: both hidden.
     */
    public void setRole(RoomRole role) {
        if (role == RoomRole.ROOM_OWNER) {
            if (micIcon != null) {
                micIcon.setImageResource(R.drawable.icon_mic_open);
            }
            if (micIcon != null) {
                ViewVisibilityUtil.setVisible(micIcon);
            }
            if (settingIcon != null) {
                ViewVisibilityUtil.setVisible(settingIcon);
            }
        } else if (role == RoomRole.ROOM_MANAGER) {
            if (settingIcon != null) {
                ViewVisibilityUtil.setVisible(settingIcon);
            }
            if (micIcon != null) {
                ViewVisibilityUtil.setGone(micIcon);
            }
        } else {
            if (settingIcon != null) {
                ViewVisibilityUtil.setGone(settingIcon);
            }
            if (micIcon != null) {
                ViewVisibilityUtil.setGone(micIcon);
            }
            if (settingIcon != null) {
                ViewVisibilityUtil.setGone(settingIcon);
            }
        }
    }

    public void setSettingVisible(boolean isVisible) {
        if (settingIcon != null) {
            if (isVisible) {
                ViewVisibilityUtil.setVisible(settingIcon);
            } else {
                ViewVisibilityUtil.setGone(settingIcon);
            }
        }
    }

    public void setJoinBlindDate(boolean isVisible) {
        if (attendText != null) {
            if (isVisible) {
                ViewVisibilityUtil.setVisible(attendText);
            } else {
                ViewVisibilityUtil.setGone(attendText);
            }
        }
    }

    /**
     * Hides the position label and replaces the join label's text; the join label's visibility is
     * left as it is.
     */
    public void setBlindDateText(String content) {
        if (lineUpCountText != null) {
            lineUpCountText.setVisibility(GONE);
        }
        if (attendText != null) {
            attendText.setText(content);
        }

    }

    /**
     * The tip is made invisible rather than gone, so its space stays reserved; the mic is shown
     * with the open icon.
     */
    public void resetMicOpen() {
        if (micTip != null) {
            ViewVisibilityUtil.setInvisible(micTip);
        }
        if (micIcon != null) {
            ViewVisibilityUtil.setVisible(micIcon);
        }
        if (micIcon != null) {
            micIcon.setImageResource(R.drawable.icon_mic_open);
        }
    }

    /**
     * Only the icon is swapped and the mic's visibility stays as it is, unlike closeMicWithTip,
     * which also shows it.
     */
    public void setMicClosedState() {
        if (micTip != null) {
            ViewVisibilityUtil.setInvisible(micTip);
        }
        if (micIcon != null) {
            micIcon.setImageResource(R.drawable.icon_mic_close);
        }
    }

    public void closeMicWithTip() {
        if (micTip != null) {
            ViewVisibilityUtil.setInvisible(micTip);
        }

        if (micIcon != null) {
            ViewVisibilityUtil.setVisible(micIcon);
            micIcon.setImageResource(R.drawable.icon_mic_close);
        }
    }

    public void setMicAndTipHidden() {
        // Both are hidden only when both exist; if either is null, neither changes.
        if (micIcon != null && micTip != null) {
            ViewVisibilityUtil.setGone(micIcon, micTip);
        }
    }

    /**
     * disableMessageInput makes the input row unclickable, so taps stop reaching clickMsgInput,
     * and shows a muted notice in the hint. This method turns clicks back on and restores the
     * prompt.
     */
    public void enableMessageInput() {
        if (msgInputLayout != null) {
            msgInputLayout.setClickable(true);
            msgInputLayout.setFocusable(true);
        }
        if (hintText != null) {
            hintText.setText("要不要聊点啥?");
        }
    }

    public void disableMessageInput() {
        if (msgInputLayout != null) {
            msgInputLayout.setClickable(false);
            msgInputLayout.setFocusable(false);
        }
        if (hintText != null) {
            hintText.setText("你已被禁言");
        }
    }

    public void hideMicAndTip() {
        if (micIcon != null) {
            ViewVisibilityUtil.setGone(micIcon);
        }
        if (micTip != null) {
            ViewVisibilityUtil.setGone(micTip);
        }
    }

    /**
     * 设置麦克风和提示文字显示
     */
    public void setMicAndTipVisible(boolean isVisible) {
        // Both views are hidden first (only when both exist). Then true shows mic and tip, and
        // false shows only the mic, so the tip ends hidden.
        if (micIcon != null && micTip != null) {
            ViewVisibilityUtil.setGone(micIcon, micTip);
        }
        if (isVisible) {
            if (micIcon != null) {
                ViewVisibilityUtil.setVisible(micIcon);
            }
            if (micTip != null) {
                ViewVisibilityUtil.setVisible(micTip);
            }
        } else {
            if (micIcon != null) {
                ViewVisibilityUtil.setVisible(micIcon);
            }
        }
    }

    /**
     * 设置扬声器开启
     */
    public void setSpeakerOn() {
        if (speakerIcon != null) {
            speakerIcon.setImageResource(R.drawable.icon_voice_open_listener_live);
        }
        // Output is switched on the shared ZGConfigHelper instance along with the icon, so icon
        // and speaker state change together.
        ZGConfigHelper.sharedInstance().enableSpeaker(true);
    }


    /**
     * 设置扬声器关闭
     */
    public void setSpeakerOff() {
        if (speakerIcon != null) {
            speakerIcon.setImageResource(R.drawable.icon_voice_listener_live);
        }
        ZGConfigHelper.sharedInstance().enableSpeaker(false);
    }

    /**
     * 显示互动icon
     */
    public void showInteraction() {
        // Acts only when the icon is GONE; an INVISIBLE icon stays hidden.
        if (interactionIcon != null && interactionIcon.getVisibility() == GONE) {
            interactionIcon.setVisibility(VISIBLE);
        }
    }


    /**
     * 隐藏互动icon
     */
    public void hideInteraction() {
        if (interactionIcon != null) {
            interactionIcon.setVisibility(GONE);
        }
    }


    /**
     * 显示麦克风开启
     */
    public void showMicOpen() {
        // The open icon is set only when the mic was GONE; if it is visible or invisible, neither
        // visibility nor icon changes.
        if (micIcon != null && micIcon.getVisibility() == GONE) {
            micIcon.setVisibility(VISIBLE);
            micIcon.setImageResource(R.drawable.icon_mic_open);
        }
    }


    /**
     * 设置为关闭麦克风状态并隐藏
     */
    public void hideMicWithClosedIcon() {
        // The closed icon is set before hiding, so the mic carries the closed image while gone;
        // showMicOpen replaces it with the open icon when it shows the mic again.
        if (micIcon != null) {
            micIcon.setImageResource(R.drawable.icon_mic_close);
            micIcon.setVisibility(GONE);
        }
    }


    public void hideMic() {
        if (micIcon != null) {
            micIcon.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // A tap with no callback set throws instead of being dropped.
        if (clickCallback == null) {
            throw new IllegalArgumentException("未设置callback回调接口");
        }
        switch (v.getId()) {
            case R.id.iv_msg:
                clickCallback.clickMessage();
                break;
            case R.id.ic_message_dot:
                clickCallback.clickMessageDot();
                break;
            case R.id.tv_user_line_count:
                clickCallback.clickLineUpUserRank();
                break;
            case R.id.ll_msg:
                clickCallback.clickMsgInput();
                break;
            case R.id.iv_mic:
                clickCallback.clickMic();
                break;
            case R.id.iv_speaker:
                clickCallback.clickSpeaker();
                break;
            case R.id.iv_interaction:
                clickCallback.clickInteraction();
                break;
            case R.id.iv_gift:
                clickCallback.clickGift();
                break;
            case R.id.iv_heart_value:
                clickCallback.clickHeartValue();
                break;
            case R.id.iv_setting:
                clickCallback.clickSetting();
                break;
            case R.id.tv_attend:
                // The label's current text is passed along, so the receiver can tell "参加" from
                // showJoinLabel, "下麦" from showLeaveMicLabel, or text from setBlindDateText.
                clickCallback.clickJoinBlindDate(attendText.getText().toString());
                break;
        }
    }

    public void showLeaveMicLabel() {
        // Turns the join label into a leave-mic action; its text is what a later tap sends to
        // clickJoinBlindDate.
        lineUpCountText.setVisibility(GONE);
        attendText.setVisibility(VISIBLE);
        attendText.setText("下麦");

    }

    public void showJoinLabel() {
        lineUpCountText.setVisibility(GONE);
        attendText.setVisibility(VISIBLE);
        attendText.setText("参加");
    }

    public void setRoomUserLineUp(ChatTextMessage.DataBean data) {
        // The reverse of the label methods above: shows the position label and hides the join
        // label.
        lineUpCountText.setVisibility(VISIBLE);
        lineUpCountText.setText(data.getCur_queue_position());
        attendText.setVisibility(GONE);
    }


   /**
    * Has one method per tappable toolbar view; onClick calls at most one of them per tap.
    */
   public interface ClickCallback {
        /**
         * 点击heartvalue
         */
        void clickHeartValue();

        /**
         * 点击设置
         */
        void clickSetting();

        /**
         * 点击消息
         */
        void clickMessage();

        /**
         * 点击红点小圆点
         */
        void clickMessageDot();

        /**
         * 点击排队
         */
        void clickJoinBlindDate(String fromText);


        /**
         * 点击排队的人数。
         */
        void clickLineUpUserRank();

        /**
         * 点击消息输入
         */
        void clickMsgInput();

        /**
         * 点击麦克风
         */
        void clickMic();

        /**
         * 点击扬声器
         */
        void clickSpeaker();

        /**
         * 点击互动
         */
        void clickInteraction();


        /**
         * 点击送礼
         */
        void clickGift();

    }
}
