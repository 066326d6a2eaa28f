/*
 * Connects `HomeChildFragment`'s four annotated view fields to their views in the inflated layout
 * by id. `findRequiredViewAsType` fails if an id is absent or has the wrong type. `unbind` clears
 * the fields again.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home_main, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", RelativeLayout.class);
    target.child_no_data_layout = Utils.findRequiredViewAsType(source, R.id.child_no_data_layout, "field 'child_no_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeChildFragment target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llContain = null;
    target.child_no_data_layout = null;
  }
}
