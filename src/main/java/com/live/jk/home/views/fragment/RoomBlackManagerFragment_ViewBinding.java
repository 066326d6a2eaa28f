/*
 * Attaches a RoomBlackManagerFragment to its layout. It fills the list and input fields by id and
 * routes taps on txtCancel to the fragment's cancel method through a debouncing listener. unbind
 * clears both fields, removes that listener and rejects a second call.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class RoomBlackManagerFragment_ViewBinding implements Unbinder {
  private RoomBlackManagerFragment target;

  private View viewTxtCancel;

  @UiThread
  public RoomBlackManagerFragment_ViewBinding(final RoomBlackManagerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.admin_list, "field 'recyclerView'", RecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    View view;
    // The cancel button is kept only as a click target; its view is held in viewTxtCancel so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'cancel'");
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomBlackManagerFragment target = this.target;
    // After the first unbind the target is null, so a repeat call fails here before touching
    // viewTxtCancel.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtInput = null;

    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
  }
}
