/*
 * Wires the views of BuyGoodsActivity's layout into the activity's fields and routes two button
 * clicks to its GoodsDressUpBack and GoodsBuy methods. The constructor does every lookup at once
 * against the given root view. unbind later reverses this: it nulls each field it filled, detaches
 * both click listeners and drops its own reference to the activity. The two button views are kept
 * in fields only so unbind can reach them again.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private BuyGoodsActivity target;

  private View goodsDressUpBackView;

  private View goodsBuyView;

  /**
   * Each findRequiredViewAsType call throws, naming the field, if the id is absent from source or
   * the view has another type. Every id used here must therefore exist in the inflated layout.
   */
  public BuyGoodsActivity_ViewBinding(final BuyGoodsActivity target, View source) {
    this.target = target;

    target.iv_avatar_mine_nowear  = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_nowear, "field 'iv_avatar_mine_nowear'", RoundedImageView.class);
    target.have_wear_mine_layout  = Utils.findRequiredViewAsType(source, R.id.have_wear_mine_layout, "field 'have_wear_mine_layout'", RelativeLayout.class);
    target.iv_avatar_mine         = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine, "field 'iv_avatar_mine'", RoundedImageView.class);
    target.iv_avatar_headwear_mine  = Utils.findRequiredViewAsType(source, R.id.iv_avatar_headwear_mine, "field 'iv_avatar_headwear_mine'", SVGAImageView.class);

    target.top_car_bg_layout  = Utils.findRequiredViewAsType(source, R.id.top_car_bg_layout, "field 'top_car_bg_layout'", RelativeLayout.class);
    // The field top_bg_layout is filled from the headwear_layout id, not from an id matching its
    // own name.
    target.top_bg_layout  = Utils.findRequiredViewAsType(source, R.id.headwear_layout, "field 'top_bg_layout'", RelativeLayout.class);
    target.top_effect_bg_layout = Utils.findRequiredViewAsType(source, R.id.top_effect_bg_layout, "field 'top_effect_bg_layout'", LinearLayout.class);
    target.iv_bubble_mine_layout  = Utils.findRequiredViewAsType(source, R.id.iv_bubble_mine_layout, "field 'iv_bubble_mine_layout'", RelativeLayout.class);


    target.viewPager  = Utils.findRequiredViewAsType(source, R.id.vp_goods_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator  = Utils.findRequiredViewAsType(source, R.id.indicator_goods, "field 'indicator'", MagicIndicator.class);
    target.iv_avatar_mine_car  = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_car, "field 'iv_avatar_mine_car'", SVGAImageView.class);


    //波
    target.wave_layout =  Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'wave_layout'", RelativeLayout.class);
    target.iv_avatar_wave_mine =  Utils.findRequiredViewAsType(source, R.id.iv_avatar_wave_mine, "field 'iv_avatar_wave_mine'", SVGAImageView.class);
    target.iv_avatar_mine_wave =  Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_wave, "field 'iv_avatar_mine_wave'", RoundedImageView.class);

    goodsDressUpBackView = Utils.findRequiredView(source, R.id.goods_dressup_back, "method 'GoodsDressUpBack'");
    // DebouncingOnClickListener suppresses a second click that arrives right behind the first,
    // before the main thread re-enables clicks.
    goodsDressUpBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoodsDressUpBack();
      }
    });
    goodsBuyView = Utils.findRequiredView(source, R.id.mine_goods_buy, "method 'GoodsBuy'");
    goodsBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GoodsBuy();
      }
    });
  }

  @Override
  public void unbind() {
    BuyGoodsActivity target = this.target;
    // The first call nulls target below, so a second call finds null here and throws rather than
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity; the rest of the
    // method works on the local copy.
    this.target = null;
    target.iv_avatar_mine_nowear = null;
    target.have_wear_mine_layout = null;
    target.iv_avatar_mine = null;
    target.iv_avatar_headwear_mine = null;
    target.top_car_bg_layout = null;
    target.top_bg_layout = null;
    target.top_effect_bg_layout = null;
    target.iv_bubble_mine_layout = null;
    target.viewPager = null;
    target.indicator = null;
    target.iv_avatar_mine_car = null;
    target.wave_layout = null;
    target.iv_avatar_wave_mine = null;
    target.iv_avatar_mine_wave = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listeners that capture target.
    goodsDressUpBackView.setOnClickListener(null);
    goodsDressUpBackView = null;
    goodsBuyView.setOnClickListener(null);
    goodsBuyView = null;
  }
}
