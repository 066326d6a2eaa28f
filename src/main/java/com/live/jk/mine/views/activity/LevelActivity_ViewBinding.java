/*
 * Binds LevelActivity's indicator and pager fields by id, using typed lookups that fail if a view
 * is missing or of the wrong type. There are no click listeners, so unbind only clears the two
 * fields, and it throws if called twice.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_broadcaster, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_broadcaster_main, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
