/*
 * Shows per-seat gift totals in a room: each row has the seat user's round avatar, a seat label
 * and the accumulated gift count after the "累计 " prefix.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.room.entity.RoomHeartBean;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HeartAdapter extends BaseQuickAdapter<RoomHeartBean, BaseViewHolder> {
    public HeartAdapter() {
        super(R.layout.rv_heart_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomHeartBean item) {
        ImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader.loadCircleImage(imageView, item.getUser().getUser_avatar());
        // Seat 0 is the host seat and gets its own label; any other seat shows its number plus a
        // mic suffix, so seat 3 becomes "3号麦".
        if (item.getSeat_num() == 0) {
            helper.setText(R.id.tv_name, "主持位");
        } else {
            helper.setText(R.id.tv_name, item.getSeat_num() + "号麦");
        }
        helper.setText(R.id.tv_gift_num, "累计 " + item.getGift_num());
    }
}
