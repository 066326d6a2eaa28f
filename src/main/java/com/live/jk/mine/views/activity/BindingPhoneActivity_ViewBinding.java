/*
 * Binds BindingPhoneActivity's two input fields and its count-down label. It routes clicks on the
 * count-down label, back view and commit button to countDown, back and commit. unbind nulls the
 * fields and removes each listener, and it throws if called a second time.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

/**
 * bind view class
 */
public class BindingPhoneActivity_ViewBinding implements Unbinder {
    private BindingPhoneActivity target;

    private View countDownView;
    private View backView;
    private View commitView;

    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_binding_phone, "field 'etPhone'", EditText.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code_binding_phone, "field 'etVerCode'", EditText.class);
        // The count-down label is both a field and a click target, so it is found once as a plain
        // View, cast for the field, and that same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_count_down_binding_phone, "field 'tvCountDown' and method 'countDown'");
        // castView fails with an error naming the field if the view at this id is not a TextView.
        target.tvCountDown = Utils.castView(view, R.id.tv_count_down_binding_phone, "field 'tvCountDown'", TextView.class);
        countDownView = view;
        // Debouncing drops a repeat tap while an earlier one is still being handled, which keeps a
        // quick double tap from sending two SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit_binding_phone, "method 'commit'");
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
        BindingPhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etVerCode = null;
        target.tvCountDown = null;

        countDownView.setOnClickListener(null);
        countDownView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
