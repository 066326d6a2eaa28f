/*
 * Binds RoomDetailFragment's views by id and routes clicks on its two add buttons to addAdmin and
 * addBlack. The constructor fills the fragment's view fields and keeps the two button views.
 * unbind later nulls those fields and detaches the listeners, so each call is meant to happen
 * once, constructor first.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomDetailFragment_ViewBinding implements Unbinder {
  private RoomDetailFragment target;

  private View viewAddAdmin;

  private View viewAddBlack;

  public RoomDetailFragment_ViewBinding(final RoomDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.ivRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_room_detail, "field 'ivRoomAvatar'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name_room_detail, "field 'tvRoomName'", TextView.class);
    target.tvRoomOnline = Utils.findRequiredViewAsType(source, R.id.tv_room_online, "field 'tvRoomOnline'", TextView.class);
    target.ivHostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_host_avatar, "field 'ivHostAvatar'", RoundedImageView.class);
    target.recyAdmin = Utils.findRequiredViewAsType(source, R.id.rv_manager_room_detail, "field 'recyAdmin'", RecyclerView.class);
    target.recyBlack = Utils.findRequiredViewAsType(source, R.id.rv_black_room_detail, "field 'recyBlack'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_manager_add_room_detail, "method 'addAdmin'");
    // The button is kept in a field so unbind can remove its listener. DebouncingOnClickListener
    // drops a click that comes right after another one.
    viewAddAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_add_room_detail, "method 'addBlack'");
    viewAddBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addBlack();
      }
    });
  }

  @Override
  public void unbind() {
    RoomDetailFragment target = this.target;
    // Because target is cleared below, a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomAvatar = null;
    target.tvRoomName = null;
    target.tvRoomOnline = null;
    target.ivHostAvatar = null;
    target.recyAdmin = null;
    target.recyBlack = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    viewAddAdmin.setOnClickListener(null);
    viewAddAdmin = null;
    viewAddBlack.setOnClickListener(null);
    viewAddBlack = null;
  }
}
