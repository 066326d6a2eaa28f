/*
 * Binds GoodsBubbleFragment's four view fields from its layout and routes clicks on the buy button
 * to buyGoods. unbind nulls the fields and removes that click listener, and a second call throws.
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

public class GoodsBubbleFragment_ViewBinding implements Unbinder {
  private GoodsBubbleFragment target;

  private View buyButtonView;

  public GoodsBubbleFragment_ViewBinding(GoodsBubbleFragment target, View source) {
    this.target = target;

    target.dress_up_freshLayout = Utils.findRequiredViewAsType(source, R.id.dress_up_freshLayout, "field 'dress_up_freshLayout'", SmartRefreshLayout.class);
    target.mine_dress_up_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_dress_up_recycleview, "field 'mine_dress_up_recycleview'", RecyclerView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
    View view;
    // The buy button is looked up once and serves both as the field and as the click target. It is
    // kept in buyButtonView so unbind can remove the listener after the fragment's field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.buy_btn_goods, "field 'buy_btn_goods' and method 'buyGoods'");
    target.buy_btn_goods = Utils.castView(view, R.id.buy_btn_goods, "field 'buy_btn_goods'", ImageView.class);
    buyButtonView = view;
    // The debounced listener drops taps that come in quick succession, so a rapid double tap calls
    // buyGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGoods();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsBubbleFragment target = this.target;
    // A cleared target means unbind already ran; throwing stops it from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dress_up_freshLayout = null;
    target.mine_dress_up_recycleview = null;
    target.no_data_layout = null;
    target.buy_btn_goods = null;

    // Removing the listener drops the view's reference to this click handler, which refers to the
    // fragment.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
