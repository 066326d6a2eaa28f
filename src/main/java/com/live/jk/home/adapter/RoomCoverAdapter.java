/*
 * Binds each room cover option to a rv_room_cover_item row, loading its image and showing tv_check
 * only for a checked item.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.room.entity.LableBgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class RoomCoverAdapter extends BaseQuickAdapter<LableBgBean.Cover, BaseViewHolder> {

    public RoomCoverAdapter() {
        super(R.layout.rv_room_cover_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableBgBean.Cover item) {

        // Both branches set visibility, so a recycled row never keeps an old check mark; false
        // means INVISIBLE.
        if (item.getIsCheck()){
            helper.setVisible(R.id.tv_check,true);
        }else {
            helper.setVisible(R.id.tv_check,false);
        }
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.loadImage(getContext(), imageView, item.getImg());
    }
}
