/*
 * Binds RoomManagerControlFragment's result list and input field by id and sends clicks on the
 * cancel view to cancel through a debouncing listener. unbind clears both fields and detaches that
 * listener, and throws if it is called a second time.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class RoomManagerControlFragment_ViewBinding implements Unbinder {
  private RoomManagerControlFragment target;

  private View viewCancel;

  public RoomManagerControlFragment_ViewBinding(final RoomManagerControlFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.admin_list, "field 'recyclerView'", RecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'cancel'");
    // Kept so that unbind can remove the listener from this same view.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    RoomManagerControlFragment target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtInput = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
