/*
 * Binds MineCarFragment's four view fields from its inflated layout and routes close-button clicks
 * to BuyCloseGoods. unbind reverses every step. Each lookup throws if its id is missing or has the
 * wrong type, and the description string names the field in that error.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCarFragment_ViewBinding implements Unbinder {
  private MineCarFragment target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  private View closeGoodsView;

  public MineCarFragment_ViewBinding(final MineCarFragment target, View source) {
    this.target = target;

    target.car_freshLayout = Utils.findRequiredViewAsType(source, R.id.car_freshLayout, "field 'car_freshLayout'", SmartRefreshLayout.class);
    target.mine_car_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_car_recycleview, "field 'mine_car_recycleview'", RecyclerView.class);
    // The button is fetched as a plain View first because it serves both as the field and as the
    // click source, then cast for the field.
    closeGoodsView = Utils.findRequiredView(source, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods' and method 'BuyCloseGoods'");
    target.buy_btn_closegoods = Utils.castView(closeGoodsView, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods'", ImageView.class);
    // ButterKnife's debouncing listener ignores clicks that arrive too close together, so a fast
    // double tap produces one cancel request.
    closeGoodsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BuyCloseGoods();
      }
    });
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineCarFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_freshLayout = null;
    target.mine_car_recycleview = null;
    target.buy_btn_closegoods = null;
    target.no_data_layout = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    closeGoodsView.setOnClickListener(null);
    closeGoodsView = null;
  }
}
