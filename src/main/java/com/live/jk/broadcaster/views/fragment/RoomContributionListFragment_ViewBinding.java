/*
 * Binds the list fragment's MagicIndicator and ViewPager fields to the views with ids
 * indicator_list and vp_list, and fails if either is missing or of another type. unbind nulls both
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomContributionListFragment_ViewBinding implements Unbinder {
  private RoomContributionListFragment target;

  public RoomContributionListFragment_ViewBinding(RoomContributionListFragment target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RoomContributionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
