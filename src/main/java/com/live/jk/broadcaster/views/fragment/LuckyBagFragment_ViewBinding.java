/*
 * Binds LuckyBagFragment's bagLayout field to the bag_layout view, failing if it is missing or of
 * another type. unbind nulls the field, and a second unbind throws.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.LuckyBagPagerLayout;

public class LuckyBagFragment_ViewBinding implements Unbinder {
  private LuckyBagFragment target;

  public LuckyBagFragment_ViewBinding(LuckyBagFragment target, View source) {
    this.target = target;

    target.bagLayout = Utils.findRequiredViewAsType(source, R.id.bag_layout, "field 'bagLayout'", LuckyBagPagerLayout.class);
  }

  @Override
  public void unbind() {
    LuckyBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding released.
    this.target = null;

    target.bagLayout = null;
  }
}
