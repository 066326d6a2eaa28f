/*
 * Connects RoomDetailActivity's title field to its layout and routes clicks on the back view to
 * back(), searching the decor view when only the activity is given. Lookups throw if a view is
 * missing, and unbind clears the field and listener, throwing on a second call.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  private RoomDetailActivity target;

  private View view7f090079;

  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.content, "field 'title'", DefaultTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090079 = view;
    // A debounced listener, so rapid repeat taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
