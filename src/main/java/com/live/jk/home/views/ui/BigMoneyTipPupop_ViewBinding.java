/*
 * Fills BigMoneyTipPupop's text field and routes its two buttons' clicks to the popup's handlers.
 * unbind undoes this and may run only once.
 */
package com.live.jk.home.views.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class BigMoneyTipPupop_ViewBinding implements Unbinder {
  private BigMoneyTipPupop target;

  private View view7f0a0111;

  private View view7f0a0110;

  /**
   * The popup is itself a view and serves as its own root, so the same object is passed as both
   * target and source.
   */
  public BigMoneyTipPupop_ViewBinding(BigMoneyTipPupop target) {
    this(target, target);
  }

  public BigMoneyTipPupop_ViewBinding(final BigMoneyTipPupop target, View source) {
    this.target = target;

    View view;
    target.big_money_tiptxt = Utils.findRequiredViewAsType(source, R.id.big_money_tiptxt, "field 'big_money_tiptxt'", TextView.class);
    // The button views have no fields on the popup. They are kept here only so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.big_money_sure_btn, "method 'onSureOnClick'");
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_money_close_btn, "method 'onCloseOnclick'");
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    BigMoneyTipPupop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.big_money_tiptxt = null;

    // Removing the listeners drops the references to the popup that they hold through target.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
