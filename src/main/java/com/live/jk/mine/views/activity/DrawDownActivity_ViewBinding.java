/*
 * Binds a title layout and an ImageView button from a source view into the activity's fields, and
 * routes button taps through a debounced listener to the activity's onViewClicked(). unbind()
 * reverses this by nulling the fields and detaching the listener; it may run once, because a
 * second call finds target already null and throws.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class DrawDownActivity_ViewBinding implements Unbinder {
  private DrawDownActivity target;

  private View viewBtnDrawDown;

  public DrawDownActivity_ViewBinding(final DrawDownActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_down, "field 'btnDrawDown' and method 'onViewClicked'");
    target.btnDrawDown = Utils.castView(view, R.id.btn_draw_down, "field 'btnDrawDown'", ImageView.class);
    // Keeps the button view so unbind() can still detach its listener after the activity's own
    // field has been nulled.
    viewBtnDrawDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrawDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.btnDrawDown = null;

    viewBtnDrawDown.setOnClickListener(null);
    viewBtnDrawDown = null;
  }
}
