/*
 * Binds each SearchUserResponse to a circular avatar through ImageLoader. The caller supplies the
 * row layout, which must contain an iv_avatar view.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.SearchUserResponse;

import unnamed.ImageLoader;

/**
 * The avatars of a room's admins or blocked users.
 */
public class AdminPortaitAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {

    public AdminPortaitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserResponse item) {
        // The cast assumes that iv_avatar is an ImageView in whichever layout was passed.
        ImageLoader.loadCircleImage((ImageView) helper.getView(R.id.iv_avatar), item.getUser_avatar());
    }
}
