/*
 * Attaches AccountBindingActivity's three status labels and four click handlers to the inflated
 * layout, and undoes all of it in unbind. The clickable views are kept in fields so that unbind
 * can remove their listeners. Construction must come before unbind, and unbind throws once target
 * has been cleared.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

/**
 * bind view
 */
public class AccountBindingActivity_ViewBinding implements Unbinder {
    private AccountBindingActivity target;

    private View backView;
    private View phoneBindingView;
    private View wechatBindingView;
    private View qqBindingView;

    public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, and each result is copied into its own field
        // before the next lookup overwrites it.
        View view;
        target.tvPhoneBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status_binding, "field 'tvPhoneBindingStatus'", TextView.class);
        target.tvWechatBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status_binding, "field 'tvWechatBindingStatus'", TextView.class);
        target.tvQQBindingStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status_binding, "field 'tvQQBindingStatus'", TextView.class);
        // Click targets use findRequiredView because only a View is needed to attach a listener;
        // the quoted text names the bound method in any error.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a double tap does not start two activities or two binds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone_binding, "method 'bindingPhone'");
        phoneBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindingPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_binding, "method 'bindingWechat'");
        wechatBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindingWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_binding, "method 'bindingQQ'");
        qqBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindingQQ();
            }
        });
    }

    @Override
    public void unbind() {
        AccountBindingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneBindingStatus = null;
        target.tvWechatBindingStatus = null;
        target.tvQQBindingStatus = null;

        // Listeners are removed before the references are dropped so that the views no longer call
        // into the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        phoneBindingView.setOnClickListener(null);
        phoneBindingView = null;
        wechatBindingView.setOnClickListener(null);
        wechatBindingView = null;
        qqBindingView.setOnClickListener(null);
        qqBindingView = null;
    }
}
