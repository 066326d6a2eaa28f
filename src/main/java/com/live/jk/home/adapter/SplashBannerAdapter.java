/*
 * Feeds a banner widget with a list of drawable resource ids. Each id is shown as the background
 * of a full-size ImageView that is created once per holder.
 */
package com.live.jk.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashBannerAdapter extends BannerAdapter<Integer, ImageHolder> {

    public SplashBannerAdapter(List<Integer> homeRoomResponses) {
        super(homeRoomResponses);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // The Integer is used directly as a resource id, so every entry must name a drawable. A
        // background is stretched to the view, so the scale type set above does not shape it.
        holder.imageView.setBackgroundResource(data);
    }

    /**
     * Replaces the backing list with a new list holding copies of the given ids, so later changes
     * to the caller's list do not reach the banner. A null argument throws in addAll.
     */
    public void updateData(List<Integer> data) {
        mDatas = new ArrayList<>();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
