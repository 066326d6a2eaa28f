/*
 * Binds RankActivity's indicator and pager, and routes taps on the back view to back(). The
 * constructor fails if any id is missing or has the wrong type. unbind() clears the fields and the
 * listener and throws if called again.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View backView;

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view does not match the requested
    // class.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_close_list, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_close_list, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    // This view is kept only so that unbind() can remove its click listener.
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
    RankActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
