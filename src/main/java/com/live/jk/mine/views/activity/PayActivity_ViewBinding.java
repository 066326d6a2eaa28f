/*
 * Connects PayActivity's annotated fields and click handlers to the inflated layout, and undoes
 * that in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It then attaches a debouncing listener that calls checkWechat, checkAli or
 * back. The views that carry listeners are kept so that unbind can detach them. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View viewWechatPay;
  private View viewAliPay;
  private View viewBack;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'checkWechat'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    viewWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'checkAli'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAli();
      }
    });
    // findRequiredViewAsType also throws when the view exists but is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_amount_pay, "field 'recyclerView'", RecyclerView.class);
    target.txtMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'txtMoneyPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llWechatPay = null;
    target.llAliPay = null;
    target.recyclerView = null;
    target.txtMoneyPay = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    viewWechatPay.setOnClickListener(null);
    viewWechatPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
