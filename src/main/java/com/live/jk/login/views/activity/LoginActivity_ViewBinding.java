/*
 * Connects LoginActivity's layout to its fields and click handlers. The constructor looks up each
 * required view in the source, assigns it to the matching field on the target, and attaches
 * debounced click listeners. The four login buttons go to onViewClicked(View), and the one-tap
 * image goes to the no-argument onViewClicked. unbind clears the fields and listeners and can
 * succeed only once.
 */
package com.live.jk.login.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View btnPhoneView;
    private View btnQqView;
    private View btnWechatView;
    private View btnSinaView;
    private View ivShanyanView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type; the
        // description string names the field in that error.
        target.rlLoginContain = Utils.findRequiredViewAsType(source, R.id.rl_login_contain, "field 'rlLoginContain'", RelativeLayout.class);
        target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
        btnPhoneView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which prevents double taps from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", TextView.class);
        btnQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
        target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", TextView.class);
        btnWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sina, "field 'btnSina' and method 'onViewClicked'");
        target.btnSina = Utils.castView(view, R.id.btn_sina, "field 'btnSina'", TextView.class);
        btnSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shanyan, "field 'ivShanyan' and method 'onViewClicked'");
        target.ivShanyan = Utils.castView(view, R.id.iv_shanyan, "field 'ivShanyan'", ImageView.class);
        ivShanyanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This view calls the no-argument overload, which starts presenter.loginWithPhone,
                // not the switch on view ids.
                target.onViewClicked();
            }
        });
        target.llProtocolLogin = Utils.findRequiredViewAsType(source, R.id.ll_protocol_login, "field 'llProtocolLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLoginContain = null;
        target.tvOtherLogin = null;
        target.btnPhone = null;
        target.btnQq = null;
        target.btnWechat = null;
        target.btnSina = null;
        target.tvTips = null;
        target.ivShanyan = null;
        target.llProtocolLogin = null;

        // The listeners are removed so the views no longer reference the activity through their
        // click handlers.
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnQqView.setOnClickListener(null);
        btnQqView = null;
        btnWechatView.setOnClickListener(null);
        btnWechatView = null;
        btnSinaView.setOnClickListener(null);
        btnSinaView = null;
        ivShanyanView.setOnClickListener(null);
        ivShanyanView = null;
    }
}
