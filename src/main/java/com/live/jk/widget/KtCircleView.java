/*
 * Draws a filled, anti-aliased circle centred in the view whose diameter is the shorter side;
 * setmColor sets the colour and repaints.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle of a settable colour, as large as the view allows.
 */
public class KtCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KtCircleView(Context context) {
        this(context, null);
    }

    public KtCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The colour is kept only in the paint, so invalidate is needed for onDraw to run again with
     * it.
     */
    public void setmColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 100 x 60 view gets radius 30, centred at (50,
        // 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
