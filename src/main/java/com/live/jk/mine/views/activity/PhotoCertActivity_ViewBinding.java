/*
 * Binds PhotoCertActivity's grid and its back and submit click handlers to the layout, and
 * releases them in unbind. Each click goes through a debouncing listener. unbind clears the field
 * and both listeners, and throws if it is called a second time.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PhotoCertActivity_ViewBinding implements Unbinder {
  private PhotoCertActivity target;

  private View viewBack;
  private View viewCommit;

  @UiThread
  public PhotoCertActivity_ViewBinding(final PhotoCertActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_photo_cert is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo_cert, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_cert, "method 'commit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCertActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
