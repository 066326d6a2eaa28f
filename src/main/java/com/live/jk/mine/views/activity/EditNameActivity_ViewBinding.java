/*
 * Binds EditNameActivity's name field and wires its back and commit buttons to back() and commit()
 * through debouncing listeners. Both button views are kept so unbind can detach them. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class EditNameActivity_ViewBinding implements Unbinder {

  private EditNameActivity target;

  private View backView;

  private View commitView;

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or is not an EditText, naming etName in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_edit_name, "field 'etName'",
        EditText.class);
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_edit_name, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etName = null;

    // Detaching each listener drops the reference to the activity that the anonymous listener
    // captured.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
