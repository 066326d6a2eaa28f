/*
 * Connects GoodsDressUpFragment's four view fields to the inflated layout and routes clicks on the
 * buy button to buyGoods; unbind undoes both steps.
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

public class GoodsDressUpFragment_ViewBinding implements Unbinder {
  private GoodsDressUpFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View buyGoodsView;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another type, so the
   * layout must contain all four views. The buy button is looked up once, cast into its field and
   * given the click listener.
   */
  public GoodsDressUpFragment_ViewBinding(final GoodsDressUpFragment target, View source) {
    this.target = target;

    View view;
    target.dress_up_freshLayout = Utils.findRequiredViewAsType(source, R.id.dress_up_freshLayout, "field 'dress_up_freshLayout'", SmartRefreshLayout.class);
    target.mine_dress_up_recycleview = Utils.findRequiredViewAsType(source, R.id.mine_dress_up_recycleview, "field 'mine_dress_up_recycleview'", RecyclerView.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_btn_goods, "field 'buy_btn_goods' and method 'buyGoods'");
    target.buy_btn_goods = Utils.castView(view, R.id.buy_btn_goods, "field 'buy_btn_goods'", ImageView.class);
    buyGoodsView = view;
    // Ignores further clicks until a re-enable it posts to the main thread has run, so a burst of
    // taps in that window calls buyGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyGoods();
      }
    });
  }

  /**
   * target is cleared first, so a second call fails with the exception instead of running again.
   * The fields and the listener are then nulled so that neither side keeps the views.
   */
  @Override
  public void unbind() {
    GoodsDressUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dress_up_freshLayout = null;
    target.mine_dress_up_recycleview = null;
    target.no_data_layout = null;
    target.buy_btn_goods = null;

    buyGoodsView.setOnClickListener(null);
    buyGoodsView = null;
  }
}
