/*
 * Small popup anchored beside a gift slot that shows one gift's logo, name and reward value. It
 * fills these from the GiftBean passed to the constructor once the views are bound in onCreate.
 */
package com.live.jk.home.tree;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.jk.R;
import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.widget.ScaleImageView;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

import unnamed.ImageLoader;

public class CustomAttachPopup extends HorizontalAttachPopupView {
    @BindView(R.id.iv_scale_view)
    ScaleImageView ivScaleView;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    private Context mContext;
    private SpreadManureBean.GiftBean mGiftBean;

    public CustomAttachPopup(Context context, SpreadManureBean.GiftBean giftBean) {
        super(context);
        mContext = context;
        mGiftBean = giftBean;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        ImageLoader.loadImageAlt(mContext, ivScaleView, mGiftBean.getLogo());
        // Name and coin text are set only when non-empty; otherwise the layout's own text remains.
        // The reward value is inserted into the pupop_coin_text format.
        if (mGiftBean != null && !TextUtils.isEmpty(mGiftBean.getName())) {
            tvGiftName.setText(mGiftBean.getName());
        }
        if (mGiftBean != null && !TextUtils.isEmpty(mGiftBean.getReward_gift_value())) {
            tvCoin.setText(mContext.getString(R.string.pupop_coin_text, mGiftBean.getReward_gift_value()));
        }
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }
}
