/*
 * Shows a popup of five text buttons for room settings. Four of the buttons pass their taps to the
 * SetActionListener given at construction. The voice button instead turns speaker output on or off
 * through ZGConfigHelper and swaps its top icon to match. The popup slides up when shown and down
 * when dismissed, over 200 ms each way. All view fields are assigned in onCreateContentView, so
 * setGiftFlowVisible only works after the content view has been created.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.manager.zego.ZGConfigHelper;

import razerdp.basepopup.BasePopupWindow;

import unnamed.ToastUtil;

public class SingleSetDialog extends BasePopupWindow {

    private Context context;

    /**
     * Receives the room info, room settings, notice and gift flow taps. It is not null-checked, so
     * a null listener throws on the first of those taps.
     */
    private SetActionListener listener;
    private TextView roomInfoView;
    private TextView roomSetView;
    private TextView noteSetView;
    private TextView giftFlowView;
    /**
     * Kept only in this popup and starts false, so the first voice tap always enables the speaker,
     * whatever state the engine is actually in.
     */
    private boolean speakerOn;
    private TextView voiceView;

    public SingleSetDialog(Context context, SetActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void setGiftFlowVisible(boolean visible) {
        // INVISIBLE hides the button but keeps its space, so the other buttons do not shift.
        giftFlowView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.single_set_popwindow);
        roomInfoView = (TextView) view.findViewById(R.id.room_info);
        roomSetView = view.findViewById(R.id.room_set);
        noteSetView = view.findViewById(R.id.note_set);
        giftFlowView = view.findViewById(R.id.tv_gift_flow);
        voiceView = view.findViewById(R.id.tv_voice);
        // Each tap goes to a private handler; only the voice handler does work here, and the
        // others forward to the listener.
        roomInfoView.setOnClickListener(v -> onRoomInfoClick(v));
        roomSetView.setOnClickListener(v -> onRoomSetClick(v));
        voiceView.setOnClickListener(v -> onVoiceClick(v));
        noteSetView.setOnClickListener(v -> onNoticeSetClick(v));
        giftFlowView.setOnClickListener(v -> onGiftFlowClick(v));
        return view;
    }

    private void onRoomInfoClick(View view) {
        listener.roomInfo();
    }

    private void onRoomSetClick(View view) {
        listener.roomSet();
    }

    private void onVoiceClick(View view) {
        // speakerOn holds the state before the tap, so each branch applies the opposite state
        // before the flag flips. For example, if speakerOn is false, the speaker is enabled, the
        // open icon is shown, and speakerOn becomes true.
        if (speakerOn) {
            ToastUtil.logInfo("扬声器关闭");
            ZGConfigHelper.sharedInstance().enableSpeaker(false);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_voice_close);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // its intrinsic minimum size; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            // Only the top slot is set, which places the icon above the button text.
            voiceView.setCompoundDrawables(null,drawable,null,null);
        }else {
            ToastUtil.logInfo("扬声器打开");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_voice_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            voiceView.setCompoundDrawables(null,drawable,null,null);
            ZGConfigHelper.sharedInstance().enableSpeaker(true);
        }
        speakerOn = !speakerOn;
    }

    private void onNoticeSetClick(View view) {
        listener.noticeSet();
    }

    private void onGiftFlowClick(View view) {
        listener.giftFlow();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one full popup height below its final place (Y fraction 1) and slides up to its
        // resting position (0).
        return createAnimation(0f, 0f, 1f, 0f);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from the resting position down by one popup height.
        return createAnimation(0f, 0f, 0f, 1f);
    }

    /**
     * All deltas are fractions of the popup's own size because every axis uses RELATIVE_TO_SELF; X
     * stays at 0 in both uses, so the motion is vertical only.
     */
    private Animation createAnimation(Float fromXDelta, Float toXDelta
            , Float fromYDelta, Float toYDelta) {

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                fromXDelta,
                Animation.RELATIVE_TO_SELF,
                toXDelta,
                Animation.RELATIVE_TO_SELF,
                fromYDelta,
                Animation.RELATIVE_TO_SELF,
                toYDelta);

        animation.setDuration(200);
        return animation;
    }

    /**
     * Callbacks for the four buttons that the popup does not handle itself; they are called on the
     * click thread.
     */
    public interface SetActionListener {

        void roomInfo();
        void roomSet();

        void noticeSet();

        void giftFlow();
    }
}
