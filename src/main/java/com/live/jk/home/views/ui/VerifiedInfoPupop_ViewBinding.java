/*
 * Wires the two buttons of the verification popup to its confirm and close handlers through
 * debouncing click listeners. It keeps the button references so unbind can detach them, and unbind
 * throws if called twice.
 */
package com.live.jk.home.views.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class VerifiedInfoPupop_ViewBinding implements Unbinder {
  private VerifiedInfoPupop target;

  private View sureBtnView;

  private View closeBtnView;

  /**
   * Searches the popup itself, so its layout must already hold both ids.
   */
  public VerifiedInfoPupop_ViewBinding(VerifiedInfoPupop target) {
    this(target, target);
  }

  public VerifiedInfoPupop_ViewBinding(final VerifiedInfoPupop target, View source) {
    this.target = target;

    View view;
    // Only a method is bound, with no field, so the view is kept solely in sureBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.verfied_sure_btn, "method 'onSureOnClick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verfied_close_btn, "method 'onCloseOnclick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedInfoPupop target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
