/*
 * Butter Knife binding for BagFragment. The constructor finds the required bag_layout view in the
 * source view and stores it in the fragment's field; unbind clears that field again.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.BagPagerLayout;

public class BagFragment_ViewBinding implements Unbinder {
  private BagFragment target;

  public BagFragment_ViewBinding(BagFragment target, View source) {
    this.target = target;

    target.bagLayout = Utils.findRequiredViewAsType(source, R.id.bag_layout, "field 'bagLayout'", BagPagerLayout.class);
  }

  @Override
  public void unbind() {
    BagFragment target = this.target;
    // The target is nulled on the first unbind, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bagLayout = null;
  }
}
