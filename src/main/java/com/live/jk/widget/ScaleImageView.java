/*
 * Keeps an image view at a fixed aspect ratio: when the side chosen by the mode is measured
 * exactly, onMeasure derives the other by dividing by scaleRatio. The setters change mode or ratio
 * and request a new layout; a ratio or mode of 0 leaves measuring to the base class.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.jk.R;

public class ScaleImageView extends AppCompatImageView {

    public enum ScaleType {
        WIDTH,
        HEIGHT
    }
    private float scaleRatio; // 宽/高 比率值
    private int scaleMode = 0; // 0是无缩放模式，1是指定宽向下算
    // 高/宽 比率值, 2是指定高向下算高/宽比率值

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        scaleRatio = array.getFloat(0, 0f);
        scaleMode = array.getInt(1, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleMode == 0 || scaleRatio == 0) {
            // 没有缩放, 使用默认的方式
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 获取测量宽高的模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 获取测量宽高的尺寸
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When both sides are exact and nonzero, the given size is kept and the ratio ignored.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY
                && widthSize != 0 && heightSize != 0) {
            // 宽、高都是精确尺寸时, 直接设置尺寸, 不进行缩放了
            setMeasuredDimension(widthSize, heightSize);
            return;
        }

        // Width mode: width 300 with ratio 1.5 gives height (int)(300 / 1.5) = 200.
        if (scaleMode == 1 && widthMode == MeasureSpec.EXACTLY && widthSize != 0) {
            // 给定了宽的精确值, 求高
            int expectHeight = (int) (widthSize / scaleRatio);
            setMeasuredDimension(widthSize, expectHeight);
            return;
        }
        // Height mode also divides: height 300 with ratio 1.5 gives width 200, so here the ratio
        // acts as height over width.
        if (scaleMode == 2 && heightMode == MeasureSpec.EXACTLY && heightSize != 0) {
            // 给定了高的精确值, 求宽
            int expectWidth = (int) (heightSize / scaleRatio);
            setMeasuredDimension(expectWidth, heightSize);
            return;
        }
        // Falls back to the base measurement when the needed side is not exact, e.g. width mode
        // under wrap_content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * 设置缩放类型
     */
    public void setScaleType(ScaleType scaleType) {
        switch (scaleType) {
            case WIDTH:
                scaleMode = 1;
                break;
            case HEIGHT:
                scaleMode = 2;
                break;
            default:
                break;
        }
        // Measuring depends on scaleMode, so a new layout pass is needed for the change to show.
        requestLayout();
    }
    /**
     * 设置高、宽 的比率
     */

    public void setScaleRadio(float scaleRadio) {
        // A ratio of 0 turns scaling off until a nonzero value is set.
        this.scaleRatio = scaleRadio;
        requestLayout();
    }
}
