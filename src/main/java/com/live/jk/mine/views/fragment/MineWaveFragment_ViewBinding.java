/*
 * Binds a MineWaveFragment to its layout. Four views are copied into its fields, and the cancel
 * button also forwards debounced clicks to BuyCloseGoods. Unbind clears all of this once and
 * throws on a second call.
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

public class MineWaveFragment_ViewBinding implements Unbinder {
  private MineWaveFragment target;

  private View closeGoodsView;

  public MineWaveFragment_ViewBinding(final MineWaveFragment target, View source) {
    this.target = target;

    View view;
    target.car_freshLayout = Utils.findRequiredViewAsType(source, R.id.car_freshLayout, "field 'car_freshLayout'", SmartRefreshLayout.class);
    target.mine_car_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_car_recycleview, "field 'mine_car_recycleview'", RecyclerView.class);
    // Looked up once and used twice: cast to ImageView for the field and kept as a View for its
    // listener. castView fails with the quoted text if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods' and method 'BuyCloseGoods'");
    target.buy_btn_closegoods = Utils.castView(view, R.id.buy_btn_closegoods, "field 'buy_btn_closegoods'", ImageView.class);
    closeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BuyCloseGoods();
      }
    });
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineWaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_freshLayout = null;
    target.mine_car_recycleview = null;
    target.buy_btn_closegoods = null;
    target.no_data_layout = null;

    // Removing the listener drops the view's reference to the captured fragment.
    closeGoodsView.setOnClickListener(null);
    closeGoodsView = null;
  }
}
