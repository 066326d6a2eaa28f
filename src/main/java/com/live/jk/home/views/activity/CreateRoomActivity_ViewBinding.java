/*
 * Binds CreateRoomActivity's views to its fields and click handlers, and undoes both in unbind.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * sets debounced click listeners that call the activity's onViewClicked, pwdLock, pwdOpen, back or
 * createRoom. Every view given a listener is also kept in a field here, so unbind can remove the
 * listener after setting the activity's view fields back to null. A binding allows one bind and
 * one unbind; a second unbind throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

/**
 * Binds the views of CreateRoomActivity to its fields and wires its clicks; unbind undoes both. The
 * four room-type buttons and the lock/open buttons all report to onViewClicked, which tells them
 * apart by view id.
 */
public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  private View ivBackView;

  private View linPwdOpenView;

  private View linPwdLockView;

  private View btCreateRoomView;

  private View rbVoiceDatingView;

  private View rbMultiplayerVideoView;

  private View rbSingleVideoView;

  private View rbSpeedDatingView;

  private View rbLockView;

  private View rbOpenView;

  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // Using the window's decor view as the source means the activity's content view must be set
    // before this constructor runs, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, and the
    // description string goes into that message. A layout that drops rb_voice_dating therefore
    // fails here at bind time instead of with a null later.
    view = Utils.findRequiredView(source, R.id.rb_voice_dating, "field 'rbVoiceDating' and method 'onViewClicked'");
    // castView checks the view's class against RadioButton and throws if it differs, so the layout
    // and the field's type must agree.
    target.rbVoiceDating = Utils.castView(view, R.id.rb_voice_dating, "field 'rbVoiceDating'", RadioButton.class);
    rbVoiceDatingView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes while an earlier click on
    // any debounced view is still being handled, and allows clicks again on the next pass of the
    // main thread's queue. The activity gets the clicked view, so onViewClicked can tell the
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_multiplayer_video, "field 'rbMultiplayerVideo' and method 'onViewClicked'");
    target.rbMultiplayerVideo = Utils.castView(view, R.id.rb_multiplayer_video, "field 'rbMultiplayerVideo'", RadioButton.class);
    rbMultiplayerVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_single_video, "field 'rbSingleVideo' and method 'onViewClicked'");
    target.rbSingleVideo = Utils.castView(view, R.id.rb_single_video, "field 'rbSingleVideo'", RadioButton.class);
    rbSingleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_speed_dating, "field 'rbSpeedDating' and method 'onViewClicked'");
    target.rbSpeedDating = Utils.castView(view, R.id.rb_speed_dating, "field 'rbSpeedDating'", RadioButton.class);
    rbSpeedDatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast. This class keeps no copy of them,
    // so unbind only nulls the activity's fields for them.
    target.group = Utils.findRequiredViewAsType(source, R.id.rg_room_type, "field 'group'", RadioGroup.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'rvLable'", RecyclerView.class);
    target.rvCpLable = Utils.findRequiredViewAsType(source, R.id.rv_cp_lable, "field 'rvCpLable'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_create_room, "field 'etName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice_create_room, "field 'etNotice'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.imgPwdLock = Utils.findRequiredViewAsType(source, R.id.iv_check_pwd_lock, "field 'imgPwdLock'", ImageView.class);
    target.imgPwdOpen = Utils.findRequiredViewAsType(source, R.id.iv_checked_pwd_open, "field 'imgPwdOpen'", ImageView.class);
    target.pwdSet = Utils.findRequiredViewAsType(source, R.id.pwd_set, "field 'pwdSet'", LinearLayout.class);
    target.ll_content_background = Utils.findRequiredViewAsType(source, R.id.ll_content_background, "field 'll_content_background'", LinearLayout.class);
    target.ll_content_cover = Utils.findRequiredViewAsType(source, R.id.ll_content_cover, "field 'll_content_cover'", LinearLayout.class);
    target.rvBackground = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rvBackground'", RecyclerView.class);
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_lock, "field 'linPwdLock' and method 'pwdLock'");
    target.linPwdLock = Utils.castView(view, R.id.ll_pwd_lock, "field 'linPwdLock'", LinearLayout.class);
    linPwdLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdLock();
      }
    });
    target.linPwdSet = Utils.findRequiredViewAsType(source, R.id.lin_pwd_set, "field 'linPwdSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_open, "field 'linPwdOpen' and method 'pwdOpen'");
    target.linPwdOpen = Utils.castView(view, R.id.ll_pwd_open, "field 'linPwdOpen'", LinearLayout.class);
    linPwdOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdOpen();
      }
    });
    // iv_back, bt_create_room, rb_lock and rb_open are bound for their clicks only. The activity
    // gets no field for them, so the fields in this class are the only references kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_create_room, "method 'createRoom'");
    btCreateRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRoom();
      }
    });
    // rb_lock and rb_open call the same onViewClicked as the four room-type buttons, so that
    // method receives six different view ids.
    view = Utils.findRequiredView(source, R.id.rb_lock, "method 'onViewClicked'");
    rbLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_open, "method 'onViewClicked'");
    rbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what lets the check above catch any later call.
    this.target = null;

    target.rbVoiceDating = null;
    target.rbMultiplayerVideo = null;
    target.rbSingleVideo = null;
    target.rbSpeedDating = null;
    target.group = null;
    target.rvLable = null;
    target.rvCpLable = null;
    target.etName = null;
    target.etNotice = null;
    target.edtPwd = null;
    target.imgPwdLock = null;
    target.imgPwdOpen = null;
    target.pwdSet = null;
    target.ll_content_background = null;
    target.ll_content_cover = null;
    target.rvBackground = null;
    target.rvCover = null;
    target.linPwdLock = null;
    target.linPwdSet = null;
    target.linPwdOpen = null;

    // Listeners are removed so the views no longer hold click handlers that reach the activity,
    // and the view references are dropped with them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linPwdOpenView.setOnClickListener(null);
    linPwdOpenView = null;
    linPwdLockView.setOnClickListener(null);
    linPwdLockView = null;
    btCreateRoomView.setOnClickListener(null);
    btCreateRoomView = null;
    rbVoiceDatingView.setOnClickListener(null);
    rbVoiceDatingView = null;
    rbMultiplayerVideoView.setOnClickListener(null);
    rbMultiplayerVideoView = null;
    rbSingleVideoView.setOnClickListener(null);
    rbSingleVideoView = null;
    rbSpeedDatingView.setOnClickListener(null);
    rbSpeedDatingView = null;
    rbLockView.setOnClickListener(null);
    rbLockView = null;
    rbOpenView.setOnClickListener(null);
    rbOpenView = null;
  }
}
