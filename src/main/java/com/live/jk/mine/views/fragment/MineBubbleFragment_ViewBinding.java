/*
 * Connects MineBubbleFragment's four view fields to the inflated layout and routes clicks on the
 * close button to BuyCloseGoods; unbind undoes both steps.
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

public class MineBubbleFragment_ViewBinding implements Unbinder {
  private MineBubbleFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View closeGoodsView;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another type, so the
   * layout must contain all four views. The close button is looked up once, cast into its field
   * and given the click listener.
   */
  public MineBubbleFragment_ViewBinding(final MineBubbleFragment target, View source) {
    this.target = target;

    View view;
    target.car_freshLayout = Utils.findRequiredViewAsType(source, R.id.car_freshLayout, "field 'car_freshLayout'", SmartRefreshLayout.class);
    target.mine_car_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_car_recycleview, "field 'mine_car_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods' and method 'BuyCloseGoods'");
    target.buy_btn_closegoods = Utils.castView(view, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods'", ImageView.class);
    closeGoodsView = view;
    // Ignores further clicks until a re-enable it posts to the main thread has run, so a burst of
    // taps in that window sends one cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BuyCloseGoods();
      }
    });
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
  }

  /**
   * target is cleared first, so a second call fails with the exception instead of running again.
   * The fields and the listener are then nulled so that neither side keeps the views.
   */
  @Override
  public void unbind() {
    MineBubbleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_freshLayout = null;
    target.mine_car_recycleview = null;
    target.buy_btn_closegoods = null;
    target.no_data_layout = null;

    closeGoodsView.setOnClickListener(null);
    closeGoodsView = null;
  }
}
