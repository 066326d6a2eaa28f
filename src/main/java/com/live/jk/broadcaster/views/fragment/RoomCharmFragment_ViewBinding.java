/*
 * Binds the title strip and the pager into RoomCharmFragment by id, and unbind nulls both fields
 * exactly once; a second call throws.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomCharmFragment_ViewBinding implements Unbinder {
  private RoomCharmFragment target;

  public RoomCharmFragment_ViewBinding(RoomCharmFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RoomCharmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind call fail the null check above.
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
