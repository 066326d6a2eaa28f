/*
 * Binds DiamondToMoneyRecordActivity's refresh layout and list, and routes clicks on the back view
 * to its back method. unbind nulls both fields, detaches the listener and throws if run twice.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiamondToMoneyRecordActivity_ViewBinding implements Unbinder {
  private DiamondToMoneyRecordActivity target;

  private View backView;

  public DiamondToMoneyRecordActivity_ViewBinding(final DiamondToMoneyRecordActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type. The layout must
    // therefore hold a SmartRefreshLayout and a RecyclerView under these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_diamond_to_money_record, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_diamond_to_money_record, "field 'recyclerView'", RecyclerView.class);
    backView = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DiamondToMoneyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
