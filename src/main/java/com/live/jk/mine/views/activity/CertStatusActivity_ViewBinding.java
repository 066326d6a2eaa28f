/*
 * Binds CertStatusActivity's two status layouts and its WeChat text view, and routes clicks on the
 * back view to the activity's back method. unbind nulls those fields and detaches the listener.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CertStatusActivity_ViewBinding implements Unbinder {
  private CertStatusActivity target;

  private View backView;

  public CertStatusActivity_ViewBinding(final CertStatusActivity target, View source) {
    this.target = target;

    target.llOngoing = Utils.findRequiredViewAsType(source, R.id.ll_ongoing_cert_status, "field 'llOngoing'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success_cert_status, "field 'llSuccess'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // The back id is taken from the com.luck.picture.lib.R class. The lookup throws if the layout
    // has no view with that id.
    backView = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CertStatusActivity target = this.target;
    // Throws on a second unbind, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOngoing = null;
    target.llSuccess = null;
    target.tvWechat = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
