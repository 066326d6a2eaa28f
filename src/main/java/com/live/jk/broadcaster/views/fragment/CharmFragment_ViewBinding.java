/*
 * Butter Knife binding for CharmFragment. The constructor finds the required indicator and pager
 * views in the source view and assigns them to the fragment; unbind sets both fields back to null.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CharmFragment_ViewBinding implements Unbinder {
  private CharmFragment target;

  public CharmFragment_ViewBinding(CharmFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CharmFragment target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
