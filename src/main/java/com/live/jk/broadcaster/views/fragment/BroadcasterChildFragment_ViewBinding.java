/*
 * Butter Knife binding for BroadcasterChildFragment. It assigns the refresh layout, the list, the
 * two prompt buttons and the prompt container to the fragment's fields, and routes clicks on both
 * buttons to the fragment's onViewClicked. unbind clears the fields and removes the click
 * listeners.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BroadcasterChildFragment_ViewBinding implements Unbinder {
  private BroadcasterChildFragment target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View viewClose;

  private View viewInto;

  public BroadcasterChildFragment_ViewBinding(final BroadcasterChildFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_broadcaster_child, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_broadcaster_child, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being handled. Both buttons call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = Utils.castView(view, R.id.iv_into, "field 'ivInto'", ImageView.class);
    viewInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BroadcasterChildFragment target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.ivInto = null;
    target.rlContent = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer reference it.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewInto.setOnClickListener(null);
    viewInto = null;
  }
}
