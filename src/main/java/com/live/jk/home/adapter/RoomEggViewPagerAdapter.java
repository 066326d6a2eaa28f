/*
 * Pages through a fixed list of prebuilt ImageViews, adding a position's view when the pager asks
 * for it and removing it when that page is destroyed.
 */
package com.live.jk.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class RoomEggViewPagerAdapter extends PagerAdapter {
    private List<ImageView> mList;

    public RoomEggViewPagerAdapter(List<ImageView> list){
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed it before it is added
        // again.
        ImageView iv = mList.get(position);
        container.addView(iv);
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
