/*
 * ButterKnife binding for BuyWaterPopup. The constructor looks up each @BindView view by id inside
 * the source view, casts it into the target's field, and routes clicks on the five @OnClick views
 * to target.onViewClicked. It keeps references to those clickable views so that unbind can detach
 * their listeners. unbind then clears every bound field, and it may run only once.
 */
package com.live.jk.home.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class BuyWaterPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private BuyWaterPopup target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View closeView;

  private View oneContainView;

  private View tenContainView;

  private View hundredContainView;

  private View buyWaterView;

  public BuyWaterPopup_ViewBinding(BuyWaterPopup target) {
    // The popup is itself a View, so it serves as the search root for its own ids.
    this(target, target);
  }

  public BuyWaterPopup_ViewBinding(final BuyWaterPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked; the same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound and typed without listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one_contain, "field 'llOneContain' and method 'onViewClicked'");
    target.llOneContain = Utils.castView(view, R.id.ll_one_contain, "field 'llOneContain'", LinearLayout.class);
    oneContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ten_contain, "field 'llTenContain' and method 'onViewClicked'");
    target.llTenContain = Utils.castView(view, R.id.ll_ten_contain, "field 'llTenContain'", LinearLayout.class);
    tenContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hundred_contain, "field 'llHundredContain' and method 'onViewClicked'");
    target.llHundredContain = Utils.castView(view, R.id.ll_hundred_contain, "field 'llHundredContain'", LinearLayout.class);
    hundredContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_water, "field 'tvBuyWater' and method 'onViewClicked'");
    target.tvBuyWater = Utils.castView(view, R.id.tv_buy_water, "field 'tvBuyWater'", TextView.class);
    buyWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tier labels and llWaterContain are bound last, but all of these bindings finish before
    // onCreate continues, so getTusermanureList can use any of them.
    target.typeWater1 = Utils.findRequiredViewAsType(source, R.id.type_water_1, "field 'typeWater1'", TextView.class);
    target.tvManure1 = Utils.findRequiredViewAsType(source, R.id.tv_manure_1, "field 'tvManure1'", TextView.class);
    target.typeWater10 = Utils.findRequiredViewAsType(source, R.id.type_water_10, "field 'typeWater10'", TextView.class);
    target.tvManure10 = Utils.findRequiredViewAsType(source, R.id.tv_manure_10, "field 'tvManure10'", TextView.class);
    target.typeWater100 = Utils.findRequiredViewAsType(source, R.id.type_water_100, "field 'typeWater100'", TextView.class);
    target.tvManure100 = Utils.findRequiredViewAsType(source, R.id.tv_manure_100, "field 'tvManure100'", TextView.class);
    target.llWaterContain = Utils.findRequiredViewAsType(source, R.id.ll_water_contain, "field 'llWaterContain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyWaterPopup target = this.target;
    // A second unbind call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.llOneContain = null;
    target.llTenContain = null;
    target.llHundredContain = null;
    target.tvBuyWater = null;
    target.typeWater1 = null;
    target.tvManure1 = null;
    target.typeWater10 = null;
    target.tvManure10 = null;
    target.typeWater100 = null;
    target.tvManure100 = null;
    target.llWaterContain = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer point back at the popup.
    closeView.setOnClickListener(null);
    closeView = null;
    oneContainView.setOnClickListener(null);
    oneContainView = null;
    tenContainView.setOnClickListener(null);
    tenContainView = null;
    hundredContainView.setOnClickListener(null);
    hundredContainView = null;
    buyWaterView.setOnClickListener(null);
    buyWaterView = null;
  }
}
