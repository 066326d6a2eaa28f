/*
 * Binds PayWebViewActivity's view fields to views found in a source view. The constructor looks up
 * each required view by id and type, and unbind clears those fields again so the activity no
 * longer holds them. unbind may run only once: it drops its target reference first, so a second
 * call throws.
 */
package com.live.jk.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PayWebViewActivity_ViewBinding implements Unbinder {
  private PayWebViewActivity target;

  public PayWebViewActivity_ViewBinding(PayWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type, and the field
    // description names the field in that error.
    target.rlLoadErrorTitle = Utils.findRequiredViewAsType(source, R.id.load_error_title_bar, "field 'rlLoadErrorTitle'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'imgBack'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_img, "field 'imgRefresh'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoadErrorTitle = null;
    target.imgBack = null;
    target.imgRefresh = null;
    target.progressBar = null;
    target.webView = null;
  }
}
