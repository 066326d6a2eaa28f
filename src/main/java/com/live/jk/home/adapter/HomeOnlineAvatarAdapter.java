/*
 * Shows each string in its list as a circular image in the home_avatar view of home_online_item
 * rows, using ImageLoader.loadCircleImage.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

/**
 * 在线头像列表
 */
public class HomeOnlineAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeOnlineAvatarAdapter(List<String> data) {
        super(R.layout.home_online_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView kjView = (ImageView) helper.findView(R.id.home_avatar);
        // Unlike HomeItemAvatarAdapter, this adapter does not special-case empty strings; every
        // value goes straight to the loader.
        ImageLoader.loadCircleImage(kjView, item);
    }
}
