/*
 * Binds PersonalGiftListActivity's refresh layout, grid and count text, and wires its back button
 * to back(). The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. unbind() clears the fields and the listener and may run only once.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalGiftListActivity_ViewBinding implements Unbinder {
  private PersonalGiftListActivity target;

  private View backView;

  public PersonalGiftListActivity_ViewBinding(final PersonalGiftListActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws IllegalStateException if the id is absent or the view is not of the given
    // class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_personal_gift_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personal_gift_list, "field 'recyclerView'", RecyclerView.class);
    target.giftTotalCount = Utils.findRequiredViewAsType(source, R.id.gift_total_count, "field 'giftTotalCount'", TextView.class);
    // The back view is a click target only, so it is not stored on the activity. It is kept here
    // so that unbind() can detach its listener.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalGiftListActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.giftTotalCount = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
