/*
 * Binds the activity's image, list and refresh views from the layout into its fields, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteSeatUpActivity_ViewBinding implements Unbinder {
  private InviteSeatUpActivity target;

  public InviteSeatUpActivity_ViewBinding(InviteSeatUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteSeatUpActivity_ViewBinding(InviteSeatUpActivity target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.onlineList = Utils.findRequiredViewAsType(source, R.id.online_list, "field 'onlineList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteSeatUpActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.onlineList = null;
    target.refresh = null;
  }
}
