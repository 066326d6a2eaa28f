package com.live.jk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * One ripple circle of a RippleAnimationView, drawn with the parent's paint and stroke width.
 */
public class RippleCircleView extends View {
    private final RippleAnimationView rippleAnimationView;

    public RippleCircleView(RippleAnimationView rippleAnimationView, Context context) {
        super(context);
        this.rippleAnimationView = rippleAnimationView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(radius, radius, radius - rippleAnimationView.strokeWidth, rippleAnimationView.paint);
    }
}
