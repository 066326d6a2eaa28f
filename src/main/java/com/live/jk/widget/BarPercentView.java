/*
 * Draws a horizontal progress bar: a rounded background across the full measured width, and a
 * rounded progress bar over it whose width is that width times percentage. The progress bar is
 * filled with a flat color or a left-to-right gradient. Colors, gradient flag and corner radius
 * come from XML in the two-argument constructor or from setters. onMeasure fixes barHeight, and
 * onSizeChanged builds the gradient from the start and end colors.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.live.jk.R;

public class BarPercentView extends View {
    private Paint paint;
    private RectF bgRect;
    private RectF progressRect;
    private int bgColor,progressColor,endColor,startColor;
    private int barHeight,cornerRadius;
    private LinearGradient gradient;
    private boolean gradientEnabled;//是否启用渐变色
    /**
     * Fraction of the bar that is filled; setPercentage keeps it at or below 1.
     */
    private float percentage;
    /**
     * Set in onMeasure and used as the right edge of both rectangles in onDraw.
     */
    private int measuredWidth;
    public BarPercentView(Context context) {
        super(context);
        initPaint();
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within the BarPercentView styleable. cornerRadius is a
        // plain int defaulting to 15, not a dimension. The one- and three-argument constructors
        // skip this, leaving every color at 0.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.BarPercentView);
        bgColor = array.getColor(0,
                getResources().getColor(R.color.gray));
        progressColor = array.getColor(4,
                getResources().getColor(R.color.orange));
        barHeight = array.getDimensionPixelSize(2,
                context.getResources().getDimensionPixelSize(R.dimen._5dp));
        gradientEnabled = array.getBoolean(3,
                false);
        startColor = array.getColor(6,
                getResources().getColor(R.color.black));
        endColor = array.getColor(1,
                getResources().getColor(R.color.black));
        cornerRadius = array.getInt(5,15);
        array.recycle();
        initPaint();
    }

    public BarPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int height_spec_size = MeasureSpec.getSize(heightMeasureSpec);

        // Width follows the parent spec unless the spec is UNSPECIFIED, in which case it is 0 and
        // nothing visible is drawn.
        if (mode== MeasureSpec.EXACTLY || mode== MeasureSpec.AT_MOST){
            measuredWidth = widthSpecSize;
        }else {
            measuredWidth =0;
        }
        // This value replaces any barHeight from attributes or setHeight on every measure pass.
        // Any height but an EXACTLY one falls back to the 5dp dimension.
        if (mode_height== MeasureSpec.EXACTLY){
            barHeight = height_spec_size;
        }else {
            barHeight= getContext().getResources().getDimensionPixelSize(R.dimen._5dp);
        }
        setMeasuredDimension(measuredWidth,barHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the full width; new start or end colors take effect only when this
        // runs again.
        gradient = new LinearGradient(0,0,getWidth(),barHeight,startColor,endColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        paint.setShader(null);
        paint.setColor(bgColor);
        bgRect.right =measuredWidth;
        bgRect.bottom =barHeight;
        canvas.drawRoundRect(bgRect,cornerRadius,cornerRadius,paint);
        //绘制进度
        progressRect.right = measuredWidth*percentage;
        progressRect.bottom =barHeight;
        if (gradientEnabled){
            paint.setShader(gradient);
        }else {
            paint.setColor(progressColor);
        }
        // With the default radius of 15, any nonzero progress narrower than 15 px is drawn 25 px
        // wide.
        if (percentage>0&&progressRect.right<cornerRadius){
           progressRect.right = cornerRadius+10;//开始绘制时  背景默认设置角度和进度默认角度重合 所以加10
        }
        canvas.drawRoundRect(progressRect,cornerRadius,cornerRadius,paint);
    }
    /**
     * Values at or above 1 are stored as 1, so 1.4 becomes 1; the view is then redrawn.
     */
    public void setPercentage(float percentage){
        float v = percentage / 1;
        if (v>=1){
            this.percentage = 1;
        }else {
            this.percentage = v;
        }
        invalidate();

    }
    private void initPaint() {
        // barHeight may still be 0 here; onDraw sets both bottoms on every frame.
        bgRect=new RectF(0,0,0,barHeight);
        progressRect = new RectF(0,0,0,barHeight);
        paint=new Paint();
        paint.setAntiAlias(true);//抗锯齿
    }

    public void setHeight(int height){
        this.barHeight =height;
        invalidate();

    }

    /**
     * No invalidate is called; the new color shows on the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }
    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setGradient(boolean gradient) {
        this.gradientEnabled = gradient;
    }
}
