/*
 * Supplies the home page carousel: each page is a rounded, center-cropped image with 10 dp side
 * margins, filled from a HomeBannerResponse's image URL. The banner library calls onCreateHolder
 * to build page views and onBindView for each page shown, and updateData swaps in a new list.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.jk.net.response.HomeBannerResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;

public class HomeBannerAdapter extends BannerAdapter<HomeBannerResponse, ImageHolder> {
    private final int padding = DensityUtil.dip2px(14);
    /**
     * Converted from dp once per adapter; this 9 dp radius rounds the corners of every page.
     */
    private final int corner = DensityUtil.dip2px(9);
    private Context context;

    public HomeBannerAdapter(Context context,List<HomeBannerResponse> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Builds the page view in code instead of inflating a layout, at match-parent size so it
        // fills the banner.
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(corner);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(DensityUtil.dip2px(context, 10f));
        layoutParams.setMarginEnd(DensityUtil.dip2px(context, 10f));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, HomeBannerResponse data, int position, int size) {
        ImageLoader.loadImage(context,holder.imageView,data.getImage() );
    }

    public void updateData(List<HomeBannerResponse> dataList){
        // Copies the given entries into a fresh list owned by the adapter, so later changes to the
        // caller's list do not alter the pages until updateData is called again.
        mDatas = new ArrayList<>();
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }
}
