/*
 * Butter Knife binding for CloseListActivity. The constructor fills the indicator and pager fields
 * from the root view and sets a debouncing click listener on the back view that calls back().
 * unbind reverses this: it clears both fields, then detaches the listener from the saved back view
 * and drops it. A second unbind throws, since target is already null.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CloseListActivity_ViewBinding implements Unbinder {
  private CloseListActivity target;

  private View backView;

  public CloseListActivity_ViewBinding(final CloseListActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_close_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_close_list, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Saved only so that unbind can detach the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CloseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
