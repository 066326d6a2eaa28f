/*
 * Connects a RoomNewSettingsActivity to its layout. The constructor looks up each required view
 * under a root, writes it into the activity's fields, and wires listeners that call the activity's
 * setOpen, pwdLock, pwdOpen and back methods. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach those listeners later. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set when it runs.
 * unbind may run once; it nulls the activity's fields and the listeners so the views stop
 * referring to the activity.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomNewSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how a second unbind is detected.
   */
  private RoomNewSettingsActivity target;

  private View openSweetView;

  private View closeSweetView;

  private View rbOpenView;

  private View rbLockView;

  private View backView;

  public RoomNewSettingsActivity_ViewBinding(RoomNewSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted text only names the field or method in that error.
   */
  public RoomNewSettingsActivity_ViewBinding(final RoomNewSettingsActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, holding it between lookup, cast and wiring.
    View view;
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.content, "field 'defaultTitle'", DefaultTitleLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_create_room, "field 'etName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice_create_room, "field 'etNotice'", EditText.class);
    target.linPwdSet = Utils.findRequiredViewAsType(source, R.id.lin_pwd_set, "field 'linPwdSet'", LinearLayout.class);
    target.pwdSet = Utils.findRequiredViewAsType(source, R.id.pwd_set, "field 'pwdSet'", LinearLayout.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.rvCpLable = Utils.findRequiredViewAsType(source, R.id.rv_cp_lable, "field 'rvCpLable'", RecyclerView.class);
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    target.rvBackground = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rvBackground'", RecyclerView.class);
    target.btnCloseRoom = Utils.findRequiredViewAsType(source, R.id.btn_close_room, "field 'btnCloseRoom'", Button.class);
    // Both type radio buttons call the same setOpen, which tells them apart by the CompoundButton
    // it receives.
    view = Utils.findRequiredView(source, R.id.rb_type0_room_setting, "field 'openSweet' and method 'setOpen'");
    target.openSweet = Utils.castView(view, R.id.rb_type0_room_setting, "field 'openSweet'", RadioButton.class);
    openSweetView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.setOpen(p0, p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.rb_type1_room_setting, "field 'closeSweet' and method 'setOpen'");
    target.closeSweet = Utils.castView(view, R.id.rb_type1_room_setting, "field 'closeSweet'", RadioButton.class);
    closeSweetView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.setOpen(p0, p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.rb_open, "field 'rb_open' and method 'pwdLock'");
    target.rb_open = Utils.castView(view, R.id.rb_open, "field 'rb_open'", RadioButton.class);
    rbOpenView = view;
    // The debouncing listener drops taps that arrive before its re-enable step has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lock, "field 'rb_lock' and method 'pwdOpen'");
    target.rb_lock = Utils.castView(view, R.id.rb_lock, "field 'rb_lock'", RadioButton.class);
    rbLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdOpen();
      }
    });
    // The back view only gets a click handler; no activity field receives it, so only backView
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomNewSettingsActivity target = this.target;
    // Clearing target first makes any later unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then listeners are detached from the kept views, so neither the
    // activity nor the views keep pointing at each other.
    target.defaultTitle = null;
    target.etName = null;
    target.etNotice = null;
    target.linPwdSet = null;
    target.pwdSet = null;
    target.edtPwd = null;
    target.rvLable = null;
    target.rvCpLable = null;
    target.rvCover = null;
    target.rvBackground = null;
    target.btnCloseRoom = null;
    target.openSweet = null;
    target.closeSweet = null;
    target.rb_open = null;
    target.rb_lock = null;

    ((CompoundButton) openSweetView).setOnCheckedChangeListener(null);
    openSweetView = null;
    ((CompoundButton) closeSweetView).setOnCheckedChangeListener(null);
    closeSweetView = null;
    rbOpenView.setOnClickListener(null);
    rbOpenView = null;
    rbLockView.setOnClickListener(null);
    rbLockView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
