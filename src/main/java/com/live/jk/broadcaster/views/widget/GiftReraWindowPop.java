/*
 * Shows a rare-gift banner in a popup that takes no focus and lets touches through.
 * onCreateContentView() inflates float_egg_rare_gift_window, caches a title, a gift icon and a
 * count view, and posts DismissTask to run 3000 ms later. showFloatWindow() fills those views for
 * floatType 2 only. The banner slides in from the right over 2000 ms and out to the left over 2500
 * ms. No bean is kept and nothing handles clicks.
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
 * 房间礼物动画浮窗  （天降祥瑞）
 *
 */
public class GiftReraWindowPop extends BasePopupWindow {

    /**
     * This task is posted once, from onCreateContentView(), on the Handler below.
     */
    private DismissTask dismissTask;
    private Handler handler;
    private TextView titleText;
    private ScaleImageView giftLogImage;
    private TextView contentText;
    private View contentView;



    public GiftReraWindowPop(Context context) {
        super(context);
        getPopupWindow().setFocusable(false); //不能获取焦点
        getPopupWindow().setTouchable(false); //事件穿透
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Only floatType 2 writes the views; any other type leaves them unchanged. With
     * fromUserNickName "A", name "B" and num 2, the title reads "天降祥瑞!A 在扭蛋中获得 B" and the count
     * reads "*2". The views exist only after onCreateContentView() has run.
     */
    public void showFloatWindow(FloatWindowBean bean) {
        switch (bean.floatType) {
            case 2: //天降祥瑞
                titleText.setText("天降祥瑞!" + bean.fromUserNickName + " 在扭蛋中获得 " + bean.name);
                contentText.setText("*" + bean.num);
                // The gift icon is loaded as a circle.
                ImageLoader.loadCircleImage(giftLogImage, bean.giftLog);
        }
    }

    @Override
    public View onCreateContentView() {
        dismissTask = new GiftReraWindowPop.DismissTask();
        handler = new Handler();
        contentView = createPopupById(R.layout.float_egg_rare_gift_window);

        titleText = contentView.findViewById(R.id.tv_title);
        giftLogImage = contentView.findViewById(R.id.gift_log);
        contentText = contentView.findViewById(R.id.tv_content);
        // The countdown runs from content creation. If the popup is shown at once, 3000 ms is the
        // 2000 ms enter animation plus about 1000 ms at rest.
        handler.postDelayed(dismissTask, 3000);
        setPopupFadeEnable(true);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one own-width to the right and slides into place.
        return createEnterAnimation(1.0f, 0f, 0f, 0f);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides from place to one own-width to the left.
        return createExitAnimation(0f, -1.0f, 0f, 0f);
    }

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
     * Unlike FloatWindowPop's task, this one never calls FloatWindowScheduler.cancelTask.
     * Exceptions from dismiss() are printed, not rethrown.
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
