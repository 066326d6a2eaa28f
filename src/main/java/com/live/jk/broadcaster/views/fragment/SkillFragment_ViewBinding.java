/*
 * Binds SkillFragment's rvSkill field to the RecyclerView with id rv_skill and fails if that view
 * is missing. unbind sets the field back to null and throws IllegalStateException on a second
 * call.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  public SkillFragment_ViewBinding(SkillFragment target, View source) {
    this.target = target;

    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkill = null;
  }
}
