/*
 * VideoView whose measured size comes only from the parent's measure specs.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 重写onMeasure，让VideoView按父布局给出的尺寸铺满，不再按视频原始比例缩放
 */
public class CustomVideoView extends VideoView {
     int videoWidth = 1920;
     int videoHeight =1080;
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and 0 for
       // UNSPECIFIED, so the video's dimensions never affect the size.
       int width= getDefaultSize(0,widthMeasureSpec);
       int height = getDefaultSize(0,heightMeasureSpec);

       setMeasuredDimension(width,height);
    }
}
