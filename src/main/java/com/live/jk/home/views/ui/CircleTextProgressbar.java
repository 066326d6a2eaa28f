/*
 * Draws a ring over the text whose arc shrinks as progress falls. reStart sets progress to 100 and
 * posts a task that subtracts one every 30 ms (3000 / 100). Each tick reports the new value to the
 * listener under its what number and redraws, until 0 is reached about three seconds later. Until
 * reStart is called, the ring stays full and nothing ticks.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round text with a ring that counts down from full to empty over three seconds once started;
 * the listener hears each step's progress (100 down to 0) under the number it was set with.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private static final long TIME_MILLIS = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private int progress = 100;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Dropping any other pending post of this task first keeps the countdown to one tick
            // per step.
            removeCallbacks(this);
            progress--;
            if (progress >= 0) {
                if (listener != null) {
                    listener.onProgress(listenerWhat, progress);
                }
                invalidate();
                // The task reschedules only while progress is above 0, so the tick that reports 0
                // is the last. The else branch keeps progress from going negative if the task runs
                // again at 0.
                if (progress > 0) {
                    postDelayed(this, TIME_MILLIS / 100);
                }
            } else {
                progress = 0;
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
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
        removeCallbacks(progressChangeTask);
        progress = 100;
        invalidate();
        // Removing the pending task before posting keeps a second reStart from running two
        // countdowns at double speed.
        postDelayed(progressChangeTask, TIME_MILLIS / 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the ring inside the view, since a stroke is
        // centered on its path.
        float inset = progressLineWidth / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressLineWidth);
        // The arc starts at the top (-90 degrees) and sweeps in proportion to progress: progress
        // 25 gives 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The countdown stops when the view leaves the window and does not resume on reattach
        // until reStart is called.
        removeCallbacks(progressChangeTask);
        super.onDetachedFromWindow();
    }
}
