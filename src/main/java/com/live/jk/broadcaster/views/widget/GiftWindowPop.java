/*
 * Shows a big-gift banner in a popup that takes no focus and lets touches through.
 * onCreateContentView() inflates float_egg_big_gift_window, caches a title, a gift icon and a
 * count view, and posts DismissTask to run 3000 ms later. showFloatWindow() fills those views for
 * floatType 2. The banner enters from the right over 2000 ms and leaves to the left over 2500 ms.
 * It keeps no bean and has no click handling.
 */
package com.live.jk.broadcaster.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.widget.ScaleImageView;

import razerdp.basepopup.BasePopupWindow;

import unnamed.ImageLoader;

/**
 * 房间礼物动画浮窗  天降祥瑞
 *
 */
public class GiftWindowPop extends BasePopupWindow {
    private TextView titleText;
    /**
     * This task is posted once, 3000 ms after the content view is built, and is not re-armed by
     * later showFloatWindow() calls.
     */
    private DismissTask dismissTask;
    /**
     * This no-argument Handler binds to the Looper of the thread that creates the content view.
     */
    private Handler handler;
    private ScaleImageView giftLogImage;
    private TextView contentText;
    private View contentView;


    public GiftWindowPop(Context context) {
        super(context);
        getPopupWindow().setFocusable(false); //不能获取焦点
        getPopupWindow().setTouchable(false); //事件穿透
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Only floatType 2 is handled; any other value leaves the views untouched. With num 5,
     * contentText reads "*5". The views come from onCreateContentView(), which must run first.
     */
    public void showFloatWindow(FloatWindowBean bean) {
        switch (bean.floatType) {
            case 2: //天降祥瑞
                // For example, with fromUserNickName "A" and name "B", the title reads "天降祥瑞!A
                // 在扭蛋中获得 B".
                titleText.setText("天降祥瑞!" + bean.fromUserNickName + " 在扭蛋中获得 " + bean.name);
                contentText.setText("*" + bean.num);
                ImageLoader.loadCircleImage(giftLogImage, bean.giftLog);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Override
    public View onCreateContentView() {
        dismissTask = new GiftWindowPop.DismissTask();
        handler = new Handler();
        contentView = createPopupById(R.layout.float_egg_big_gift_window);

        titleText = contentView.findViewById(R.id.tv_title);
        giftLogImage = contentView.findViewById(R.id.gift_log);
        contentText = contentView.findViewById(R.id.tv_content);
        // The countdown starts at content creation, not at show. If the popup is shown
        // immediately, about 1000 ms remain after the 2000 ms enter animation.
        handler.postDelayed(dismissTask, 3000);
        setPopupFadeEnable(true);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one own-width (1.0, RELATIVE_TO_SELF) to the right, with no vertical movement.
        return createEnterAnimation(1.0f, 0f, 0f, 0f);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Ends one own-width to the left, with no vertical movement.
        return createExitAnimation(0f, -1.0f, 0f, 0f);
    }

    /**
     * The Float arguments are unboxed, so passing null would throw NullPointerException.
     */
    private Animation createEnterAnimation(Float ixDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, ixDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toXDelta,
                TranslateAnimation.RELATIVE_TO_SELF, fromYDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(2000);
        return animation;
    }

    private Animation createExitAnimation(Float ixDelta, Float toXDelta, Float fromYDelta, Float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, ixDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toXDelta,
                TranslateAnimation.RELATIVE_TO_SELF, fromYDelta,
                TranslateAnimation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(2500);
        return animation;
    }

    /**
     * Calls only dismiss(), without FloatWindowScheduler.cancelTask. A thrown exception is printed and
     * stops there.
     */
    class DismissTask implements Runnable {
        @Override
        public void run() {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
