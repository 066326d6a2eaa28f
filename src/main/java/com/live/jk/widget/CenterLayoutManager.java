/*
 * LinearLayoutManager whose smoothScrollToPosition scrolls until the target item's center lines up
 * with the RecyclerView's center, more slowly than the default scroller.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created for each call, aimed at the requested position.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        //返回：滑动传入view 到指定位置所需要滑动的距离
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset between the box center and the view center. For example, box
            // 0..1000 and view 100..300 give 500 − 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        //返回：滑动的速率
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This works out to 100 ms per inch of travel on any screen density.
            return 100f/displayMetrics.densityDpi;
        }
    }

}
