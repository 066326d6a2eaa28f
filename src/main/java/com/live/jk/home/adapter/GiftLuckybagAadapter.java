/*
 * Lists the gifts inside a lucky bag, one row per gift with its logo and the count written as "*"
 * plus the number, e.g. "*5".
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.im.SendGiftMessage;

import unnamed.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftLuckybagAadapter extends BaseQuickAdapter<SendGiftMessage.DataBean.Gift_Bean, BaseViewHolder> {

    /**
     * Created with no data; items are supplied later through the base adapter.
     */
    public GiftLuckybagAadapter () {

        super(R.layout.item_lucky_bag_gift_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGiftMessage.DataBean.Gift_Bean item) {
        ImageView gift_log = helper.getView(R.id.gift_log);
        ImageLoader.loadImage(getContext(), gift_log, item.getLogo());

        helper.setText(R.id.tv_gift_num,"*"+item.getGift_num());

    }
}
