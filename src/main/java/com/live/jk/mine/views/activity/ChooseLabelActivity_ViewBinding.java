/*
 * Binds ChooseLabelActivity's label grid and routes clicks on the back and commit buttons to its
 * back and commit methods. The constructor resolves every view at once and throws if one is
 * missing. unbind undoes the bindings and throws if called twice.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class ChooseLabelActivity_ViewBinding implements Unbinder {
  private ChooseLabelActivity target;

  private View backView;

  private View commitView;

  public ChooseLabelActivity_ViewBinding(final ChooseLabelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_label, "field 'recyclerView'", RecyclerView.class);
    backView = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // commit reads the checked flags at click time, so the submitted choice is whatever the grid
    // holds when the button is pressed.
    commitView = Utils.findRequiredView(source, R.id.btn_commit_choose_label, "method 'commit'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
