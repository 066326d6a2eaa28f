/*
 * Butter Knife binding for BroadCastUserFragment. The constructor looks up both @BindView fields
 * in the given root view and fails with an exception if a view is missing or of the wrong type.
 * unbind nulls both fields so the fragment no longer holds its views. A second unbind throws,
 * because target is already cleared.
 */
package com.live.jk.broadcaster.presenter.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BroadCastUserFragment_ViewBinding implements Unbinder {
  private BroadCastUserFragment target;

  public BroadCastUserFragment_ViewBinding(BroadCastUserFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadCastUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.userList = null;
  }
}
