/*
 * Binds the dialog's refresh layout and recycler view fields from an inflated view by id, failing
 * if either is missing or of the wrong type. unbind clears both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.live.jk.home.views.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgBottomDialong_ViewBinding implements Unbinder {
  private MsgBottomDialong target;

  public MsgBottomDialong_ViewBinding(MsgBottomDialong target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_main, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgBottomDialong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
