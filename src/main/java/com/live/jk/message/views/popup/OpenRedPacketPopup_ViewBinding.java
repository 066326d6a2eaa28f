/*
 * Connects OpenRedPacketPopup's view fields to views found in its inflated layout and routes
 * close-button clicks to onViewClicked, while unbind reverses every assignment.
 */
package com.live.jk.message.views.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class OpenRedPacketPopup_ViewBinding implements Unbinder {
  private OpenRedPacketPopup target;

  private View viewIvClose;

  public OpenRedPacketPopup_ViewBinding(final OpenRedPacketPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.tvTearOpen = Utils.findRequiredViewAsType(source, R.id.tv_tear_open, "field 'tvTearOpen'", ImageView.class);
    target.rlOverdueContain = Utils.findRequiredViewAsType(source, R.id.rl_overdue_contain, "field 'rlOverdueContain'", RelativeLayout.class);
    target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept so that unbind can remove its listener later.
    viewIvClose = view;
    // The debouncing listener filters rapid repeat taps before it forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenRedPacketPopup target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTearOpen = null;
    target.rlOverdueContain = null;
    target.tvPopTitle = null;
    target.ivClose = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
