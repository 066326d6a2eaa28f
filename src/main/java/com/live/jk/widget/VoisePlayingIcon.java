/*
 * Draws a row of vertical bars rising from the bottom padding, like a level meter. On every layout
 * pass each bar gets a new random height and the gap is recomputed so the bars span the content
 * width. onDraw then paints them from left to right. Colour, count, width (in dp) and duration
 * come from the styleable. The one-argument constructor leaves barCount at 0, so no bars are
 * created.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.live.jk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DensityUtil;

public class VoisePlayingIcon extends View {

    private List<Bar> bars;

    private int barColor = Color.RED;
    private float barWidth;
    private int duration;
    private int barCount;
    private Paint paint;
    private float barGap;
    private float barX;
    private float baseline;
    private boolean playing = false;

    public VoisePlayingIcon(Context context) {
        super(context);
        initPaint();
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = ta.getColor(0, Color.RED);
        // Attribute indices: 0 is the colour (default red), 1 the bar count (default 5), 3 the bar
        // width in dp (default 3), and 2 the duration (default 40).
        barCount = ta.getInt(1, 5);
        barWidth = DensityUtil.dpToPx(ta.getFloat(3, 3));
        duration = ta.getInt(2, 40);
        ta.recycle();
        initPaint();
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = ta.getColor(0, Color.RED);
        barCount = ta.getInt(1, 5);
        barWidth = DensityUtil.dpToPx(ta.getFloat(3, 3));
        duration = ta.getInt(2, 40);
        ta.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        bars = new ArrayList<>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bars grow upward from this y, which is the bottom edge minus the bottom padding.
        baseline = getHeight() - getPaddingBottom();
        Random random = new Random();
        if (bars != null) bars.clear();
        for (int i = 0; i < barCount; i++) {
            // nextInt(10)+1 gives 1 to 10, so each bar is 10% to 100% of the content height. For
            // example, with 40 px of content and a draw of 7, the bar is 28 px tall.
            bars.add(new Bar((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop()))));
        }
        // Spreads the leftover width across the spaces between bars. For example, 60 px of content
        // with five 6 px bars gives (60-30)/4 = 7.5 px per gap.
        barGap = (getWidth() - getPaddingLeft() - getPaddingRight() - barWidth * barCount) / (barCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // barX is a field, so it must be reset to the left padding on each draw before stepping
        // across the bars.
        barX = 0 + getPaddingLeft();
        for (int i = 0; i < bars.size(); i++) {
            canvas.drawRect(barX, baseline - bars.get(i).getHeight2(), barX + barWidth, baseline, paint);
            barX += barWidth + barGap;
        }
    }

    /**
     * Holds one bar's height, which stays fixed until the next layout pass.
     */
    public class Bar {

        public Bar(float h) {
            height = h;
        }

        private float height;

        public float getHeight2() {
            return height;
        }
    }


    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private Handler redrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message this handler receives triggers a redraw using the current bar heights.
            invalidate();
        }
    };
}
