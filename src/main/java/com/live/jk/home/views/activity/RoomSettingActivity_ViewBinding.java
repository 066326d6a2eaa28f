/*
 * Binds a RoomSettingActivity to its layout. The constructor finds each required view under a
 * root, stores it in the activity's package-visible fields, and wires the type radio buttons to
 * setOpen and the two password rows, back and the background row to the matching click methods.
 * Views given a listener are also held here so unbind can remove those listeners. The one-argument
 * form searches the window's decor view, so the content view must be set before it runs. unbind
 * may be called once; a second call throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private RoomSettingActivity target;

  private View openSweetView;

  private View closeSweetView;

  private View linPwdOpenView;

  private View linPwdLockView;

  private View backView;

  private View chooseBackgroundView;

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another type, throws during
   * construction, with the quoted text naming the field or method.
   */
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.content, "field 'title'", DefaultTitleLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_room_setting, "field 'etName'", EditText.class);
    target.etWelcome = Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'etWelcome'", EditText.class);
    target.btnCloseRoom = Utils.findRequiredViewAsType(source, R.id.btn_close_room, "field 'btnCloseRoom'", Button.class);
    // Both radio buttons call setOpen with themselves and their new checked state; setOpen keeps
    // only the one becoming checked.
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
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", RecyclerView.class);
    // The rows, not the image views, take the taps: ll_pwd_open runs pwdOpen and ll_pwd_lock runs
    // pwdLock.
    view = Utils.findRequiredView(source, R.id.ll_pwd_open, "field 'linPwdOpen' and method 'pwdOpen'");
    target.linPwdOpen = Utils.castView(view, R.id.ll_pwd_open, "field 'linPwdOpen'", LinearLayout.class);
    linPwdOpenView = view;
    // The debouncing listener drops taps that arrive before its re-enable step has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_lock, "field 'linPwdLock' and method 'pwdLock'");
    target.linPwdLock = Utils.castView(view, R.id.ll_pwd_lock, "field 'linPwdLock'", LinearLayout.class);
    linPwdLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLock();
      }
    });
    target.imgCheckOpen = Utils.findRequiredViewAsType(source, R.id.iv_checked_pwd_open, "field 'imgCheckOpen'", ImageView.class);
    target.imgCheckLock = Utils.findRequiredViewAsType(source, R.id.iv_check_pwd_lock, "field 'imgCheckLock'", ImageView.class);
    target.linPwdSet = Utils.findRequiredViewAsType(source, R.id.pwd_set, "field 'linPwdSet'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPassword'", EditText.class);
    // back and rl_background have no fields in the activity; only their views are kept here, for
    // removing the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_background, "method 'chooseBackground'");
    chooseBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBackground();
      }
    });
  }

  @Override
  public void unbind() {
    RoomSettingActivity target = this.target;
    // target is cleared before anything else so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each kept view loses its listener, so no view holds an inner
    // class that refers to the activity.
    target.title = null;
    target.etName = null;
    target.etWelcome = null;
    target.btnCloseRoom = null;
    target.openSweet = null;
    target.closeSweet = null;
    target.llBackground = null;
    target.linPwdOpen = null;
    target.linPwdLock = null;
    target.imgCheckOpen = null;
    target.imgCheckLock = null;
    target.linPwdSet = null;
    target.edtPassword = null;

    ((CompoundButton) openSweetView).setOnCheckedChangeListener(null);
    openSweetView = null;
    ((CompoundButton) closeSweetView).setOnCheckedChangeListener(null);
    closeSweetView = null;
    linPwdOpenView.setOnClickListener(null);
    linPwdOpenView = null;
    linPwdLockView.setOnClickListener(null);
    linPwdLockView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseBackgroundView.setOnClickListener(null);
    chooseBackgroundView = null;
  }
}
