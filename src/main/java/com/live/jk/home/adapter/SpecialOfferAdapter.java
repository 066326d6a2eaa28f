/*
 * Binds each special-offer product to a special_offer_item row. The product image is loaded into
 * the icon, the name fills the content text and the description fills the day text.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.WelFareIndexBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class SpecialOfferAdapter extends BaseQuickAdapter<WelFareIndexBean.ListBean.ProductBean, BaseViewHolder> {
    private List<WelFareIndexBean.ListBean.ProductBean> mSelectorData;

    public SpecialOfferAdapter() {
        super(R.layout.special_offer_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, WelFareIndexBean.ListBean.ProductBean item) {
        ImageView imageView = helper.getView(R.id.iv_specail_money_icon);
        ImageLoader.loadImage(getContext(), imageView, item.getImage());
        // getType() must not be null because equals is called on it. A coin product shows its bare
        // name, while any other type, say name VIP with day 7, shows VIP*7.
        if (item.getType().equals("coin")) {
            helper.setText(R.id.iv_specail_money_content, item.getName());
        } else {
            helper.setText(R.id.iv_specail_money_content, item.getName() + "*" + item.getDay());
        }
        helper.setText(R.id.iv_specail_money_day, item.getDescribe());
    }

}
