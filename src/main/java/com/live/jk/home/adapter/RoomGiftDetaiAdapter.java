/*
 * Binds each gift-flow detail entry to an item_gift_details row with the entry user's avatar and
 * nickname, the time, the gift name and the coin amount.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.GiftFlowBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class RoomGiftDetaiAdapter extends BaseQuickAdapter<GiftFlowBean.DetailBean.DataBean, BaseViewHolder> {

    public RoomGiftDetaiAdapter() {
        super(R.layout.item_gift_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftFlowBean.DetailBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_avatar);
        // getUserInfo() must be non-null; it is dereferenced here and again on the next line.
        ImageLoader.loadImage(getContext(), img, item.getUserInfo().getUser_avatar());
        helper.setText(R.id.tv_name, item.getUserInfo().getUser_nickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.gift_name, item.getGift_name());
        // The coin amount gets a leading plus, so 50 reads "+50".
        helper.setText(R.id.tv_coin,"+"+item.getGift_coin());

    }
}
