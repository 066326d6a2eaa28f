/*
 * Lists egg rewards in the lucky-bag gift row layout. It accepts entries that carry either a
 * gift_logo with gift_num or a logo with reward_gift_num.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.im.ChatTextMessage;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftNewEggAadapter extends BaseQuickAdapter<ChatTextMessage.DataBean._GiftBena, BaseViewHolder> {

    public GiftNewEggAadapter () {
        super(R.layout.item_lucky_bag_gift_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTextMessage.DataBean._GiftBena item) {

        if(item.getGift_logo() != null){
            ImageView gift_log = helper.getView(R.id.gift_log);
            ImageLoader.loadImage(getContext(), gift_log, item.getGift_logo());
            helper.setText(R.id.tv_gift_num,"*"+item.getGift_num());
        }
        // This check runs after the gift_logo branch, so when both logos are set, the logo and
        // reward_gift_num are what the row shows. When neither is set, nothing is written to the
        // row.
        if(item.getLogo() != null ){
            ImageView gift_log = helper.getView(R.id.gift_log);
            ImageLoader.loadImage(getContext(), gift_log, item.getLogo());
            helper.setText(R.id.tv_gift_num,"*"+item.getReward_gift_num());
        }


    }
}
