/*
 * Binds GoodsCarFragment's refresh layout, grid, buy button and empty-state layout, and sends buy
 * button clicks to buyGoods. unbind clears those fields and detaches the click listener, and it
 * may run only once.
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

public class GoodsCarFragment_ViewBinding implements Unbinder {
  private GoodsCarFragment target;

  private View buyButtonView;

  public GoodsCarFragment_ViewBinding(GoodsCarFragment target, View source) {
    this.target = target;

    target.car_freshLayout = Utils.findRequiredViewAsType(source, R.id.car_freshLayout, "field 'car_freshLayout'", SmartRefreshLayout.class);
    target.mine_car_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_car_recycleview, "field 'mine_car_recycleview'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click wiring. The view is kept in buyButtonView so
    // unbind can still reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.buy_btn_goods, "field 'buy_btn_goods' and method 'buyGoods'");
    target.buy_btn_goods = Utils.castView(view, R.id.buy_btn_goods, "field 'buy_btn_goods'", ImageView.class);
    buyButtonView = view;
    // Debounced, so taps arriving in quick succession call buyGoods only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGoods();
      }
    });
    // Each lookup is independent, so binding no_data_layout after the click wiring changes
    // nothing.
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCarFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_freshLayout = null;
    target.mine_car_recycleview = null;
    target.buy_btn_goods = null;
    target.no_data_layout = null;

    // Detaching the listener removes the view's reference to the handler that calls into the
    // fragment.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
