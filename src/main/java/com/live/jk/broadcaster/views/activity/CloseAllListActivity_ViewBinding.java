/*
 * Butter Knife binding for CloseAllListActivity. It fills the title layout and list fields and
 * routes clicks on the back view to back(). unbind clears the fields, then detaches the click
 * listener from the saved back view and drops it. Calling unbind twice throws.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class CloseAllListActivity_ViewBinding implements Unbinder {
  private CloseAllListActivity target;

  private View backView;

  public CloseAllListActivity_ViewBinding(final CloseAllListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'titleLayout'", DefaultTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_all_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // The back view is kept so that unbind can remove the listener set on it.
    backView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CloseAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
