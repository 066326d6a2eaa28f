/*
 * Connects a WalletDetailActivity to its inflated layout. The constructor looks up each required
 * view, stores it in the activity's fields, and wires the page-change and click callbacks to the
 * activity's methods. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once. The view references held here let unbind reach the same views after the
 * activity's fields are nulled.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  private View pageView;
  private ViewPager.OnPageChangeListener pageListener;
  private View backView;
  private View checkMoneyView;
  private View checkDiamondView;
  private View checkBagView;

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // a layout that lacks the pager fails at bind time.
    view = Utils.findRequiredView(source, R.id.vp_wallet_detail, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.vp_wallet_detail, "field 'viewPager'", ViewPager.class);
    pageView = view;
    // Only onPageSelected is forwarded to the activity; the scroll-state and scroll-offset
    // callbacks do nothing.
    pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageListener);
    target.viCoin = Utils.findRequiredView(source, R.id.vi_coin, "field 'viCoin'");
    target.viDiamond = Utils.findRequiredView(source, R.id.vi_diamond, "field 'viDiamond'");
    target.viBag = Utils.findRequiredView(source, R.id.vi_bag, "field 'viBag'");
    // The back button's id comes from the picture library's R class, so the activity layout must
    // contain a view with that id.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_money_wallet_detail, "method 'checkMoney'");
    checkMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_diamond_wallet_detail, "method 'checkDiamond'");
    checkDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDiamond();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bag_wallet_detail, "method 'checkBag'");
    checkBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBag();
      }
    });
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check instead of acting on
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viCoin = null;
    target.viDiamond = null;
    target.viBag = null;

    ((ViewPager) pageView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    pageView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkMoneyView.setOnClickListener(null);
    checkMoneyView = null;
    checkDiamondView.setOnClickListener(null);
    checkDiamondView = null;
    checkBagView.setOnClickListener(null);
    checkBagView = null;
  }
}
