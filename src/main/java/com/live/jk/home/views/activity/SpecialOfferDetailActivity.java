/*
 * Shows the three products passed in from the special-offer screen. init reads a serializable list
 * from the launching intent, loads each image into a rounded icon and sets fixed labels. The back
 * button only finishes the activity.
 */
package com.live.jk.home.views.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.contract.activity.SpecialOfferDetailContract;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.presenter.activity.SpecialOfferDetailPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import unnamed.ImageLoader;

public class SpecialOfferDetailActivity extends BaseActivity<SpecialOfferDetailPresenter>
    implements SpecialOfferDetailContract.View {
  @BindView(R.id.iv_specail_money_icon)
  RoundedImageView iv_specail_money_icon;
  @BindView(R.id.iv_specail_money_content)
  TextView iv_specail_money_content;
  @BindView(R.id.iv_specail_car_icon)
  RoundedImageView iv_specail_car_icon;
  @BindView(R.id.iv_specail_car_content)
  TextView iv_specail_car_content;
  @BindView(R.id.iv_specail_head_icon)
  RoundedImageView iv_specail_head_icon;
  @BindView(R.id.iv_specail_head_content)
  TextView iv_specail_head_content;

  @Override
  public void init() {
    super.init();
    // The extra must be a list with at least three entries; index 0 feeds the coin slot, 1 the
    // vehicle slot and 2 the avatar-frame slot, and a shorter or missing list fails with an
    // exception here.
    List<WelFareIndexBean.ListBean.ProductBean> offerAdapterData =
        (List<WelFareIndexBean.ListBean.ProductBean>) getIntent().getSerializableExtra("offerAdapterData");
    ImageLoader.loadImage(this, iv_specail_money_icon, offerAdapterData.get(0).getImage());
    ImageLoader.loadImage(this, iv_specail_car_icon, offerAdapterData.get(1).getImage());
    ImageLoader.loadImage(this, iv_specail_head_icon, offerAdapterData.get(2).getImage());
    // The labels are fixed and do not come from the product data: gold coins, vehicle × 30 days,
    // avatar frame × 30 days.
    iv_specail_money_content.setText("金币");
    iv_specail_car_content.setText("座驾*" + "30天");
    iv_specail_head_content.setText("头像框*" + "30天");
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_special_offer_detail;
  }

  @Override
  public SpecialOfferDetailPresenter initPresenter() {
    return new SpecialOfferDetailPresenter(this);
  }

  @OnClick(R.id.special_back)
  public void SpecialBack() {
    finish();
  }
}
