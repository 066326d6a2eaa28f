/*
 * Feeds a youth banner with ImageDataBean pages, each a rounded image aligned to the start with a
 * 60 dp start margin and a 10 dp end margin. On every bind it calls ImageAnimations.startWobble on
 * the page view, then loads the item's imageRes through ImageLoader.loadResourceImage using the
 * constructor's Context. updateData swaps in a copied list.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.jk.home.entity.ImageDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageAnimations;
import unnamed.ImageLoader;

public class RoomSmashBannerAdapter extends BannerAdapter<ImageDataBean, ImageHolder> {
    private Context context;

    public RoomSmashBannerAdapter(final Context context, List<ImageDataBean> datas) {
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
        layoutParams.setMarginStart(DensityUtil.dpToPx(context,60));
        layoutParams.setMarginEnd(DensityUtil.dpToPx(context,10));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ImageDataBean data, int position, int size) {
        //图片加载自己实现
        ImageAnimations.startWobble(holder.imageView);
        ImageLoader.loadResourceImage(context, holder.imageView, data.imageRes);
    }

    /**
     * A copy is stored, so the caller's list can change afterwards without affecting the banner. A
     * null list throws NullPointerException from addAll.
     */
    public void updateData(List<ImageDataBean> data) {
        //更新数据
        mDatas=new ArrayList<>();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    private final int padding = DensityUtil.dpToPx(14);
    /**
     * Set by the field initializer right after super(datas), before onCreateHolder can run.
     */
    private final int corner = DensityUtil.dpToPx(9);
}
