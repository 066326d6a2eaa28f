/*
 * Sizes a RelativeLayout to a fixed width-to-height ratio. The constructors read the two ratio
 * values from XML attributes into fields. onMeasure lets the children measure first, then picks a
 * target size from the spec modes and the measured size. Last, it clamps that target to the spec
 * width and then to the spec height, keeping the ratio each time.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.live.jk.R;

/**
 * 限制宽高比的布局
 */
public class RectangleLayout extends RelativeLayout {

    /**
     * Width term of the ratio. It stays 1 unless the attribute is set, so an unconfigured layout
     * is square.
     */
    private int ratioWidth = 1;
    private int ratioHeight = 1;

    public RectangleLayout(Context context) {
        this(context, null);
    }

    public RectangleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RectangleLayout, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        // getIndexCount counts only the attributes actually set in XML or the style, so absent
        // ones leave the field defaults untouched.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // attribute index 1 holds the width ratio, index 0 the height ratio
            if (index == 1) {
                ratioWidth = typedArray.getInt(index, 1);
            } else if (index == 0) {
                ratioHeight = typedArray.getInt(index, 1);
            }
        }
        // The TypedArray goes back to the pool once both values are read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the incoming specs here. setMeasuredDimension below
        // replaces only this layout's own size, not theirs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int targetWidth, targetHeight;
        int resultWidth, resultHeight;
        // With both sides AT_MOST, the measured box is grown to the ratio. For 16:9 and a measured
        // 200x150, 200*9 < 150*16, so height 150 stays and width becomes 150*16/9 = 266.
        if (specWidthMode == MeasureSpec.AT_MOST && specHeightMode == MeasureSpec.AT_MOST) {
            if (width * ratioHeight >= height * ratioWidth) {    // 以width为准，computeWidth = width, computeHeight = width * ratioHeight / ratioWidth
                targetWidth = width;
                targetHeight = width * ratioHeight / ratioWidth;
            } else {
                targetHeight = height;
                targetWidth = height * ratioWidth / ratioHeight;
            }
        } else if (specWidthMode == MeasureSpec.EXACTLY && specHeightMode == MeasureSpec.EXACTLY) {
            if (width * ratioHeight <= height * ratioWidth) {
                targetWidth = width;
                targetHeight = width * ratioHeight / ratioWidth;
            } else {
                targetHeight = height;
                targetWidth = height * ratioWidth / ratioHeight;
            }
        } else if (specWidthMode == MeasureSpec.EXACTLY) {
            targetWidth = width;
            targetHeight = width * ratioHeight / ratioWidth;
        } else if (specHeightMode == MeasureSpec.EXACTLY) {
            targetWidth = height * ratioWidth / ratioHeight;
            targetHeight = height;
        } else {
            targetHeight = targetWidth = 0;
        }
        // Unless the width is UNSPECIFIED, the target is clamped to the spec width, keeping the
        // ratio. Integer division truncates, so 16:9 at width 100 gives height 56.
        if (specWidthMode != MeasureSpec.UNSPECIFIED && specWidth < targetWidth) {
            resultWidth = specWidth;
            resultHeight = specWidth * ratioHeight / ratioWidth;
        } else {
            resultWidth = targetWidth;
            resultHeight = targetHeight;
        }
        // A second clamp on height, unless it is UNSPECIFIED, can shrink the width again, so the
        // result fits both spec sizes.
        if (specHeightMode != MeasureSpec.UNSPECIFIED && specHeight < resultHeight) {
            resultHeight = specHeight;
            resultWidth = specHeight * ratioWidth / ratioHeight;
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }
}
