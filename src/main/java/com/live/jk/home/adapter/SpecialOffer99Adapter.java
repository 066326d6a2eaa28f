/*
 * Fills special_offer_item rows from welfare products, each with an image, a content line that
 * depends on the product type, and a description.
 */
package com.live.jk.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.WelFareIndexBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class SpecialOffer99Adapter extends BaseQuickAdapter<WelFareIndexBean.ListBean.ProductBean, BaseViewHolder> {


    private List<WelFareIndexBean.ListBean.ProductBean> mSelectorData;

    //  构造
    public SpecialOffer99Adapter() {
        super(R.layout.special_offer_item);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final WelFareIndexBean.ListBean.ProductBean item) {

        // 加载图片
        ImageLoader.loadImage(getContext(),(ImageView) helper.getView(R.id.iv_specail_money_icon),item.getImage());
        // Only type "coin" shows the bare name; every other type shows name, "*" and day, so
        // "Pass" with day 30 becomes "Pass*30". A null type throws NullPointerException from
        // equals.
        if(item.getType().equals("coin")){
            helper.setText(R.id.iv_specail_money_content, item.getName());
        }else{
            helper.setText(R.id.iv_specail_money_content,  item.getName()+"*"+item.getDay());
        }
        // 描述
        helper.setText(R.id.iv_specail_money_day, item.getDescribe());
    }
}
