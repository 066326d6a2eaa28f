/*
 * Feeds a youth banner with HomeBannerResponse items, creating one rounded image per page with 10
 * dp side margins, aligned to the start by FIT_START, and loading each item's getImage() into it
 * on bind. The Context given to the constructor, not the view's own, is used both for the margin
 * conversion and for image loading. updateData swaps in a copied list.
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

public class RoomBannerAdapter extends BannerAdapter<HomeBannerResponse, ImageHolder> {
    private Context context;

    public RoomBannerAdapter(final Context context, List<HomeBannerResponse> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context=context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setCornerRadius(corner);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(DensityUtil.dpToPx(context,10));
        layoutParams.setMarginEnd(DensityUtil.dpToPx(context,10));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBannerResponse data, int position, int size) {
        //图片加载自己实现
        ImageLoader.loadImage(context, holder.imageView, data.getImage());
    }

    /**
     * The incoming list is copied, so the caller's later changes are not seen. A null list throws
     * NullPointerException from addAll.
     */
    public void updateData(List<HomeBannerResponse> data) {
        //更新数据
        mDatas=new ArrayList<>();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    private final int padding = DensityUtil.dpToPx(14);
    /**
     * Field initializers run right after super(datas), so corner is set before any holder can be
     * created.
     */
    private final int corner = DensityUtil.dpToPx(9);
}
