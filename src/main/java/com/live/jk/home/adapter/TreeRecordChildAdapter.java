/*
 * Fills the inner gift grid of a manure log entry, with both the layout and the gift list given by
 * the caller. Each cell shows the gift logo, its name and the reward count after an asterisk, so a
 * count of 3 reads *3.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.ManureLogBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class TreeRecordChildAdapter extends BaseQuickAdapter<ManureLogBean.DataBean.GiftBean, BaseViewHolder> {

    public TreeRecordChildAdapter(int layoutResId, List<ManureLogBean.DataBean.GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManureLogBean.DataBean.GiftBean item) {
        ImageView imageView = helper.getView(R.id.gift_img);
        ImageLoader.loadImage(getContext(), imageView, item.getLogo());
        helper.setText(R.id.gift_name, item.getName());
        helper.setText(R.id.gift_num, "*" + item.getReward_gift_num());
    }
}
