/*
 * Tab indicator that copies the given titles into a list and hands them, with the ViewPager, to a
 * tab-title adapter. It turns the adapter's tab-index callbacks into title callbacks for one
 * optional listener.
 */
package com.live.jk.mine.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.GoodsBuyTabTitleAdapter;

/**
 * 描述：指示器绑定ViewPager
 */
public class GoodsBuyNavigator extends CommonNavigator {
    /**
     * May stay null, and both callbacks check it, so taps made before a listener is set are
     * dropped.
     */
    private ItemSelectListener mItemSelectListener;

    public GoodsBuyNavigator(Context context, String[] array, ViewPager viewPager) {
        super(context);
        // Copying into a new list means later writes to the caller's array do not change the
        // titles looked up by index.
        final List<String> items = new ArrayList<>(Arrays.asList(array));
        GoodsBuyTabTitleAdapter titleIndicatorAdapter = new GoodsBuyTabTitleAdapter(items, viewPager);
        setAdapter(titleIndicatorAdapter);
        titleIndicatorAdapter.setOnItemSelectListener(new GoodsBuyTabTitleAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemSelected(items.get(index));
                }
            }

            @Override
            public void onTabReselected(int index) {
                if (mItemSelectListener != null) {
                    // Reselecting an already selected tab reports that tab's title through
                    // onItemDeselected.
                    mItemSelectListener.onItemDeselected(items.get(index));
                }
            }

        });
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public interface ItemSelectListener {
        void onItemSelected(String item);

        void onItemDeselected(String item);
    }
}
