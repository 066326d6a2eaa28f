package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a ring that counts down from full to empty over three seconds after reStart(); the
 * listener hears every step, 0 at the end.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private static final int TIME_MILLIS = 3000;
    private static final int STEPS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress = 0;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            progress--;
            if (listener != null) {
                listener.onProgress(listenerWhat, progress);
            }
            invalidate();
            if (progress > 0) {
                postDelayed(this, TIME_MILLIS / STEPS);
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    /**
     * Starts the countdown again from full.
     */
    public void reStart() {
        removeCallbacks(step);
        progress = STEPS;
        invalidate();
        postDelayed(step, TIME_MILLIS / STEPS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90, 360f * progress / STEPS, false, paint);
        super.onDraw(canvas);
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
