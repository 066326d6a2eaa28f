/*
 * Extends FlowLayout so that a FlowAdapter can fill it. setAdapter clears the layout, asks the
 * adapter for one view per item, and binds each view's click to the listener with that item's
 * index. Setting the listener before or after setAdapter works the same.
 */
package com.live.jk.broadcaster.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

/** Lays the adapter's views out in rows; a tap on one tells the listener its position. */
public class AutoFlowLayout extends FlowLayout {
    /**
     * Read at tap time, so a listener set after setAdapter still receives clicks.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(FlowAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy gives each lambda its own index, so the third view reports 2.
            final int position = i;
            View view = adapter.getView(i);
            // This replaces any click listener the adapter already set on the view.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            });
            addView(view);
        }
    }

    /**
     * The same removal as setAdapter's first step, with nothing added back.
     */
    public void clearViews() {
        removeAllViews();
    }
}
