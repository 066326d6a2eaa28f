/*
 * Renders each gift won from spreading manure as an egg_gift_new_item row. The row shows the name
 * times the count, the reward value with no fractional part, and the gift logo.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.SpreadManureBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class TreeGiftRecordAdapter extends BaseQuickAdapter<SpreadManureBean.GiftBean, BaseViewHolder> {

    public TreeGiftRecordAdapter() {
        super(R.layout.egg_gift_new_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadManureBean.GiftBean item) {

        helper.setText(R.id.gift_name, item.getName() + "*" + item.getReward_gift_num());
        // Only the text before the first dot is kept, with no rounding, so "12.50" shows as "12".
        // Values without a dot are shown unchanged.
        if (item.getReward_gift_value().contains(".")) {
            helper.setText(R.id.gift_value, item.getReward_gift_value().split("\\.")[0]);
        } else {
            helper.setText(R.id.gift_value, item.getReward_gift_value());
        }
        ImageView image = helper.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), image, item.getLogo());
    }
}
