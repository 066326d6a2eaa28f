/*
 * Connects the activity's annotated fields and click handlers to views in the inflated layout, and
 * undoes that in unbind. The constructor fills fifteen view fields, failing if an id is absent or
 * has the wrong type, and registers click listeners for the back and goods buttons that call
 * MineDressUpBack and MineGoods. The two clickable views are kept in fields so that unbind can
 * later detach their listeners.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineDressUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws.
   */
  private MineDressUpActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View backView;

  private View goodsView;

  /**
   * source is the view tree that is searched. Each findRequired call throws when the id is absent,
   * naming the field or method in its message so the failing binding can be found.
   */
  public MineDressUpActivity_ViewBinding(final MineDressUpActivity target, View source) {
    this.target = target;

    View view;
    target.iv_avatar_mine_nowear = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_nowear, "field 'iv_avatar_mine_nowear'", RoundedImageView.class);
    target.have_wear_mine_layout = Utils.findRequiredViewAsType(source, R.id.have_wear_mine_layout, "field 'have_wear_mine_layout'", RelativeLayout.class);
    target.iv_avatar_mine = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine, "field 'iv_avatar_mine'", RoundedImageView.class);
    target.iv_avatar_headwear_mine = Utils.findRequiredViewAsType(source, R.id.iv_avatar_headwear_mine, "field 'iv_avatar_headwear_mine'", SVGAImageView.class);
    target.mine_headwear_time = Utils.findRequiredViewAsType(source, R.id.mine_headwear_time, "field 'mine_headwear_time'", TextView.class);
    target.top_car_bg_layout = Utils.findRequiredViewAsType(source, R.id.top_car_bg_layout, "field 'top_car_bg_layout'", RelativeLayout.class);
    target.headwear_layout = Utils.findRequiredViewAsType(source, R.id.headwear_layout, "field 'headwear_layout'", RelativeLayout.class);
    target.iv_avatar_mine_car = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_car, "field 'iv_avatar_mine_car'", SVGAImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_minegoods, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mine_goods_viewpager, "field 'viewPager'", ViewPager.class);
    target.top_effect_bg_layout = Utils.findRequiredViewAsType(source, R.id.top_effect_bg_layout, "field 'top_effect_bg_layout'", LinearLayout.class);
    target.iv_bubble_mine_layout = Utils.findRequiredViewAsType(source, R.id.iv_bubble_mine_layout, "field 'iv_bubble_mine_layout'", RelativeLayout.class);
    target.wave_layout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'wave_layout'", RelativeLayout.class);
    target.iv_avatar_wave_mine = Utils.findRequiredViewAsType(source, R.id.iv_avatar_wave_mine, "field 'iv_avatar_wave_mine'", SVGAImageView.class);
    target.iv_avatar_mine_wave = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_wave, "field 'iv_avatar_mine_wave'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_dressup_back, "method 'MineDressUpBack'");
    backView = view;
    // The debouncing listener ignores further taps that arrive before the first one is handled, so
    // a quick double tap runs MineDressUpBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MineDressUpBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dressup_goods, "method 'MineGoods'");
    goodsView = view;
    // Same debouncing applies to the goods button, which calls MineGoods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MineGoods();
      }
    });
  }

  @Override
  public void unbind() {
    MineDressUpActivity target = this.target;
    // Clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to views of a layout that is
    // being torn down.
    target.iv_avatar_mine_nowear = null;
    target.have_wear_mine_layout = null;
    target.iv_avatar_mine = null;
    target.iv_avatar_headwear_mine = null;
    target.mine_headwear_time = null;
    target.top_car_bg_layout = null;
    target.headwear_layout = null;
    target.iv_avatar_mine_car = null;
    target.indicator = null;
    target.viewPager = null;
    target.top_effect_bg_layout = null;
    target.iv_bubble_mine_layout = null;
    target.wave_layout = null;
    target.iv_avatar_wave_mine = null;
    target.iv_avatar_mine_wave = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
