/*
 * Binds EditSignatureActivity's signature field and wires its commit button, the only click
 * binding, to commit() through a debouncing listener. unbind clears the field and the listener
 * once; calling it again throws IllegalStateException.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class EditSignatureActivity_ViewBinding implements Unbinder {

  private EditSignatureActivity target;

  private View commitView;

  public EditSignatureActivity_ViewBinding(final EditSignatureActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id or the view there is not an EditText.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature_edit_signature,
        "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_edit_signature, "method 'commit'");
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
    EditSignatureActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSignature = null;

    // Removing the listener releases the activity reference that the listener captured.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
