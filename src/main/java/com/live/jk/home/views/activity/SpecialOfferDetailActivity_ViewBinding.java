/*
 * Assigns SpecialOfferDetailActivity's six image and text fields from its layout and wires the
 * back button to SpecialBack through a debouncing listener. The fields must be set before the
 * activity's init reads them. unbind clears the fields and the listener, and it can be called only
 * once.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpecialOfferDetailActivity_ViewBinding implements Unbinder {
  private SpecialOfferDetailActivity target;

  private View backView;

  public SpecialOfferDetailActivity_ViewBinding(SpecialOfferDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferDetailActivity_ViewBinding(final SpecialOfferDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails at bind time rather than when init uses it.
    target.iv_specail_money_icon = Utils.findRequiredViewAsType(source, R.id.iv_specail_money_icon, "field 'iv_specail_money_icon'", RoundedImageView.class);
    target.iv_specail_money_content = Utils.findRequiredViewAsType(source, R.id.iv_specail_money_content, "field 'iv_specail_money_content'", TextView.class);
    target.iv_specail_car_icon = Utils.findRequiredViewAsType(source, R.id.iv_specail_car_icon, "field 'iv_specail_car_icon'", RoundedImageView.class);
    target.iv_specail_car_content = Utils.findRequiredViewAsType(source, R.id.iv_specail_car_content, "field 'iv_specail_car_content'", TextView.class);
    target.iv_specail_head_icon = Utils.findRequiredViewAsType(source, R.id.iv_specail_head_icon, "field 'iv_specail_head_icon'", RoundedImageView.class);
    target.iv_specail_head_content = Utils.findRequiredViewAsType(source, R.id.iv_specail_head_content, "field 'iv_specail_head_content'", TextView.class);
    // Back binds only a method; backView is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.special_back, "method 'SpecialBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SpecialBack();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferDetailActivity target = this.target;
    // target is nulled first, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_specail_money_icon = null;
    target.iv_specail_money_content = null;
    target.iv_specail_car_icon = null;
    target.iv_specail_car_content = null;
    target.iv_specail_head_icon = null;
    target.iv_specail_head_content = null;

    // Removing the listener releases the captured activity and turns any later click into a no-op.
    backView.setOnClickListener(null);
    backView = null;
  }
}
