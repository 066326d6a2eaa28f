/*
 * Connects RoomGiftDetailsActivity's title, list, refresh layout and weekly coin text to views in
 * its layout, searching the window's decor view when only the activity is given. Each lookup
 * throws if the view is missing or has the wrong type. No click handlers are bound here, and
 * unbind just clears the four fields.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RoomGiftDetailsActivity_ViewBinding implements Unbinder {
  private RoomGiftDetailsActivity target;

  public RoomGiftDetailsActivity_ViewBinding(RoomGiftDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomGiftDetailsActivity_ViewBinding(RoomGiftDetailsActivity target, View source) {
    this.target = target;

    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", DefaultTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvWeek_coin = Utils.findRequiredViewAsType(source, R.id.tv_week_coin, "field 'tvWeek_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomGiftDetailsActivity target = this.target;
    // Guards against a second unbind: target is nulled after the first call, so a repeat throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvWeek_coin = null;
  }
}
