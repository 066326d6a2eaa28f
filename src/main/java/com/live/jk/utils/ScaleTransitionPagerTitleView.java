/*
 * Title view for a pager indicator that scales its text while keeping the parent's colour fade.
 * Entering grows it from minScale to 1.2 as the percentage goes from 0 to 1, and leaving shrinks
 * it back.
 */
package com.live.jk.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale=0.75f;
    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 基于ColorTransitionPagerTitleView，故启用其字体颜色渐变机制
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear interpolation: with minScale 0.75 and enterPercent 0.5, the scale is 0.75 + 0.45
        // × 0.5 = 0.975.
        setScaleX(minScale+(1.2f-minScale)*enterPercent);
        setScaleY(minScale+(1.2f-minScale)*enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 基于ColorTransitionPagerTitleView，故启用其字体颜色渐变机制
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: leavePercent 0 gives 1.2 and 1 gives minScale.
        setScaleX(1.2f+(minScale-1.2f)*leavePercent);
        setScaleY(1.2f+(minScale-1.2f)*leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * The new value only affects the next call to onEnter or onLeave. The current scale is left unchanged.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
