/*
 * A tag flow layout whose onTouchEvent returns false for every event, so the view itself never
 * claims a touch sequence and the touch goes to its parent.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhy.view.flowlayout.TagFlowLayout;

public class NoClickableFlowLayout extends TagFlowLayout {
    public NoClickableFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoClickableFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
