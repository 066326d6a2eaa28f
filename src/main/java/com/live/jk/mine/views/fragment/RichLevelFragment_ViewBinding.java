/*
 * Binds a RichLevelFragment to its layout by copying six required views into its fields. A missing
 * id or a wrong view type fails at bind time with the quoted field name. There are no click
 * listeners, so unbind only nulls the fields, and a second unbind throws because target is already
 * null.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.BarPercentView;

public class RichLevelFragment_ViewBinding implements Unbinder {
  private RichLevelFragment target;

  /**
   * source is the inflated layout root, which is searched for each id.
   */
  public RichLevelFragment_ViewBinding(RichLevelFragment target, View source) {
    this.target = target;

    target.charm_levelList = Utils.findRequiredViewAsType(source, R.id.charm_levelList, "field 'charm_levelList'", RecyclerView.class);
    target.level_now = Utils.findRequiredViewAsType(source, R.id.level_now, "field 'level_now'", TextView.class);
    target.level_next = Utils.findRequiredViewAsType(source, R.id.level_next, "field 'level_next'", TextView.class);
    target.next_level_exp = Utils.findRequiredViewAsType(source, R.id.next_level_exp, "field 'next_level_exp'", TextView.class);
    target.level_progress = Utils.findRequiredViewAsType(source, R.id.level_progress, "field 'level_progress'", BarPercentView.class);
    target.charm_icon = Utils.findRequiredViewAsType(source, R.id.charm_icon, "field 'charm_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RichLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charm_levelList = null;
    target.level_now = null;
    target.level_next = null;
    target.next_level_exp = null;
    target.level_progress = null;
    target.charm_icon = null;
  }
}
