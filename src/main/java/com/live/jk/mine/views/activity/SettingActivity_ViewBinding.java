/*
 * Wires the settings screen's clickable rows and buttons to SettingActivity methods and later
 * detaches them. The constructor looks up eleven views in the inflated layout, stores each one,
 * and installs a debouncing click listener that forwards to one target method. unbind removes
 * those listeners and drops the references in the same order. It may run only once, after which
 * the target and every stored view are null.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The click listeners capture the constructor's final parameter rather than this field. The
     * field exists so unbind can tell whether the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * Each stored view is kept only so unbind can remove the listener installed on it. No field is
     * written back into the activity.
     */
    private View backView;

    private View checkUpdateView;

    private View aboutUsView;

    private View identityView;

    private View clearView;

    private View blackListView;

    private View accountBindingView;

    private View privacyView;

    private View cancellationView;

    private View registerItemView;

    private View exitView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the description string if the id
        // is absent from source, so a layout lacking any of these ids fails at bind time rather
        // than at the first click.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap runs back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_setting, "method 'checkUpdate'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_identity, "method 'toIdentity'");
        identityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toIdentity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_setting, "method 'clear'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blacklist_setting, "method 'toBlackListActivity'");
        blackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBlackListActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account_security_setting, "method 'accountBinding'");
        accountBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.accountBinding();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'privacy'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacy();
            }
        });
        // The listener calls clecnAccount as spelled. A rename in SettingActivity must be mirrored
        // here and in the description string.
        view = Utils.findRequiredView(source, R.id.rl_cancellation_of_account_item, "method 'clecnAccount'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clecnAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_register_item, "method 'registerItem'");
        registerItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit_setting, "method 'exit'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit();
            }
        });
    }

    @Override
    public void unbind() {
        // The check runs before any view field is touched, so a second unbind fails with this
        // message instead of a NullPointerException on an already-nulled view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener lets the view drop the anonymous listener that holds the
        // activity; nulling the field then releases the view from this binding.
        backView.setOnClickListener(null);
        backView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        identityView.setOnClickListener(null);
        identityView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        blackListView.setOnClickListener(null);
        blackListView = null;
        accountBindingView.setOnClickListener(null);
        accountBindingView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
        registerItemView.setOnClickListener(null);
        registerItemView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
