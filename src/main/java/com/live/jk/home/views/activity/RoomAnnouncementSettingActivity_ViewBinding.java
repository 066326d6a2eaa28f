/*
 * Connects RoomAnnouncementSettingActivity's view fields to views in its layout and routes clicks
 * on the back view to back(). The one-argument constructor searches the window's decor view, and
 * each lookup throws if the view is missing or has the wrong type. unbind clears every field and
 * the listener, and a second call throws IllegalStateException.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomAnnouncementSettingActivity_ViewBinding implements Unbinder {
  private RoomAnnouncementSettingActivity target;

  private View view7f090079;

  public RoomAnnouncementSettingActivity_ViewBinding(RoomAnnouncementSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomAnnouncementSettingActivity_ViewBinding(final RoomAnnouncementSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.content, "field 'title'", DefaultTitleLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_title_input_hint, "field 'tvInputHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090079 = view;
    // DebouncingOnClickListener ignores clicks that follow right after an earlier one, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomAnnouncementSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvInputHint = null;

    // The stored view reference lets unbind detach the listener, which would otherwise keep
    // holding the activity.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
