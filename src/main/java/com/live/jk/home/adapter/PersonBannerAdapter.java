/*
 * Feeds a youth banner with plain strings: it creates one ImageView per page that fills its parent
 * and is center-cropped, and it hands each page's string to ImageLoader.loadImage on bind.
 */
package com.live.jk.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

public class PersonBannerAdapter  extends BannerAdapter<String, ImageHolder> {

    public PersonBannerAdapter(List<String> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //图片加载自己实现
        ImageLoader.loadImage(holder.imageView.getContext(), holder.imageView, data);
    }

    /**
     * Copies the given list into a fresh ArrayList, so later changes to the caller's list do not
     * reach the banner until updateData is called again. A null list throws NullPointerException
     * from addAll.
     */
    public void updateData( List<String> data) {
        //更新数据
        mDatas=new ArrayList<>();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
