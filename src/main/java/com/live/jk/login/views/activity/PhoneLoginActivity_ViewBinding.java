/*
 * Binds PhoneLoginActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view by id, stores the three input and label views into the activity's
 * fields, and attaches a debouncing listener to each of six clickable views that calls the
 * matching activity method. It keeps its own reference to each clicked view so that unbind, which
 * may run only once, can detach those listeners and clear the activity's fields.
 */
package com.live.jk.login.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View getVerCodeView;

  private View verCodeLoginView;

  private View oneKeyLoginView;

  private View wechatLoginView;

  private View qqLoginView;

  private View weiboLoginView;

  /**
   * The findRequired calls throw if an id is missing from the layout, and the description string
   * names the field or method in that error.
   */
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_verCode_login, "field 'etVerCode'", EditText.class);
    // The countdown label is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_verCode_count_down_login, "field 'tvCountDown' and method 'clickGetVerCode'");
    target.tvCountDown = Utils.castView(view, R.id.tv_verCode_count_down_login, "field 'tvCountDown'", TextView.class);
    getVerCodeView = view;
    // The debouncing listener collapses rapid repeated taps into one call of the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetVerCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "method 'clickVerCodeLogin'");
    verCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVerCodeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oneKey_login_login, "method 'clickOneKeyLogin'");
    oneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOneKeyLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'clickLoginByWechat'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'clickLoginByQQ'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginByQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'clickLoginByWeibo'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginByWeibo();
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerCode = null;
    target.tvCountDown = null;

    // Setting each listener to null drops the anonymous listener, which holds the activity, from
    // views that may outlive this binding.
    getVerCodeView.setOnClickListener(null);
    getVerCodeView = null;
    verCodeLoginView.setOnClickListener(null);
    verCodeLoginView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
