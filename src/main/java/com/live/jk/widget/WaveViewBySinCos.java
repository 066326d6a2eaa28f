/*
 * Draws a filled wave band whose phase shifts on every frame. The RadarWaveView attributes choose
 * the shape, amplitude, colour, speed, phase shift and whether the animation starts by itself. A
 * ValueAnimator invalidates the view on each frame, and each onDraw moves the phase back by
 * speed/100 and rebuilds the path, so the drift speed depends on the frame rate. The animator runs
 * only when autoStart is true; it is started at construction or attach and cancelled on detach.
 */
package com.live.jk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.live.jk.R;

public class WaveViewBySinCos extends View {

    private Paint paint;
    private Path path;
    private int offset;

    private int mode;//哪个模式的波浪
    private int shape;//图形的形状
    private int amplitude;//波浪的振幅
    private int color = 0xAAF8C3CC;//波浪颜色，默认半透明
    private ValueAnimator animator;//用于周期性触发重绘
    private float speed = 3f;//控制流速，就是x轴前进的速度，控制相位移动
    private double phaseShift;//初相位，乘以π使用
    private boolean autoStart;//自启动
    private float phase;//相位
    private double frequency;//x轴方向取值范围和波的频率有关系 w = 2pi/N
    private Context context;

    /**
     * This is the only constructor, so the view must be created with an AttributeSet, as when
     * inflating from XML.
     */
    public WaveViewBySinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        // Must run after readAttributes, which sets amplitude; the wave's y then ranges from 0 to
        // twice the amplitude.
        offset = amplitude;//偏移一个振幅，避免波形贴着边缘
        initPaint();
        startAnimation();//开启自定义属性动画
    }

    /**
     * @param attrs 自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        // Indices: mode 9 (default 0), shape 5 (default 1), amplitude 0 (default 10 dp), colour 1,
        // speed 6, phase shift 8 (in multiples of π), and auto-start 7.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadarWaveView);
        mode = ta.getInt(9, 0);
        shape = ta.getInt(5, 1);
        amplitude = ta.getDimensionPixelOffset(0, dpToPx(10));
        color = ta.getColor(1, color);
        speed = ta.getFloat(6, speed);
        phaseShift = ta.getFloat(8, 0);
        autoStart = ta.getBoolean(7, false);
        ta.recycle();
    }

    private void initPaint() {
        path = new Path();
        //抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);//使用抗锯齿功能
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//填充模式，即画出来就是个扇形或者矩形那种前景色填充的块状物
        paint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits one full period across the width. For example, a width of 400 px gives 2π/400,
        // about 0.0157 rad per pixel.
        frequency = 2 * Math.PI / getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Modes 0 and 1 lead to the same shape methods, so both draw the same wave; any other mode
        // draws nothing.
        switch (mode) {
            case 0:
                drawCosWave(canvas);
                break;
            case 1:
                drawSinWave(canvas);
                break;
        }
    }

    private void drawSinWave(Canvas canvas) {
        // Shape 0 fills above the wave; shape 1 fills below it and adds a rounded base; any other
        // value draws nothing.
        switch (shape) {
            case 0:
                drawFilled(canvas);
                break;
            case 1:
                drawRounded(canvas);
                break;
        }
    }

    private void drawCosWave(Canvas canvas) {
        switch (shape) {
            case 0:
                drawFilled(canvas);
                break;
            case 1:
                drawRounded(canvas);
                break;
        }
    }

    private void drawFilled(Canvas canvas) {
        // With the default speed of 3, the phase drops by 0.03 rad per frame.
        phase -= speed / 100;
        path.reset();
        path.moveTo(0, getHeight());
        // Samples every 20 px. With a width of 390 px, the last sample is at x = 380, and the path
        // then goes straight to the top-right corner.
        for (float x = 0; x <= getWidth(); x += 20) {
            float y = (float) (amplitude * Math.sin(frequency * x + phase + phaseShift * Math.PI) + offset);
            // y is measured up from the bottom, so the path runs along the wave and then closes
            // through the top corners, filling the region above the wave.
            path.lineTo(x, getHeight() - y);
        }
        path.lineTo(getWidth(), 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawRounded(Canvas canvas) {
        phase -= speed / 100;
        path.reset();
        path.moveTo(0, 0);
        for (float x = 0; x <= getWidth(); x += 20) {
            float y = (float) (amplitude * Math.sin(frequency * x + phase + phaseShift * Math.PI) + offset);
            // Here the wave hangs from the top edge. The shape closes 30 px above the bottom, so
            // the fill lies between the wave and that line.
            path.lineTo(x, y);
        }
        path.lineTo(getWidth(), (getHeight() - 30));
        path.lineTo(0, (getHeight() - 30));
        path.close();
        // Adds a rectangle over the lower half with 28 px corners, which gives the band rounded
        // bottom corners.
        RectF rect = new RectF(0, getHeight() / 2, getWidth(), getHeight());
        path.addRoundRect(rect, 28, 28, Path.Direction.CW); //.CW是 "clockwise",顺时针的意思
        canvas.drawPath(path, paint);
    }

    /**
     * 启动自定义属性动画
     */
    private void startAnimation() {
        // getWidth() is 0 during construction, and the animated values are never read; the
        // animator only serves as a per-frame trigger for invalidate.
        animator = ValueAnimator.ofInt(0, getWidth());
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);// 无限循环
        animator.setInterpolator(new LinearInterpolator());// 匀速
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        if (autoStart) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator after a cancel on detach, so the wave resumes when the view is
        // attached again.
        if (autoStart && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置波浪颜色
     */
    public void setPaintColor(int color) {
        // Updates the paint as well, but nothing here calls invalidate, so the new colour appears
        // on the next animation frame or redraw.
        this.color = color;
        paint.setColor(color);
    }

    /**
     * 获取波浪颜色
     */
    public int getPaintColor() {
        // Returns the colour currently used to draw the wave. setPaintColor updates both the paint
        // and this field.
        return color;
    }

}
