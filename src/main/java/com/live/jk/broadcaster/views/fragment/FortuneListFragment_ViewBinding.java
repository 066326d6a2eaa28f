/*
 * Binds FortuneListFragment's indicator and viewPager fields to views in its layout, failing if
 * either id is missing. unbind nulls both fields and throws if called twice.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FortuneListFragment_ViewBinding implements Unbinder {
  private FortuneListFragment target;

  public FortuneListFragment_ViewBinding(FortuneListFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FortuneListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target arms the guard above for any later call.
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
