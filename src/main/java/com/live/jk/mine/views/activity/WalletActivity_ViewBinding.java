/*
 * Binds WalletActivity to its layout. It fills the two balance labels and the title layout by id.
 * It then attaches debouncing click listeners that call back, clickPay, clickDiamondsToMoney,
 * toWithDrawRecord and clickDetail. Each clicked view is kept in its own field so unbind can
 * remove its listener. unbind nulls the three activity fields, detaches all five listeners and
 * throws if it runs a second time.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View viewBack;

    private View viewPay;

    private View viewDiamondsToMoney;

    private View viewWithdrawRecord;

    private View viewDetail;

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_wallet, "field 'tvMoney'", TextView.class);
        target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_wallet, "field 'tvDiamonds'", TextView.class);
        // R.id.content is bound as a DefaultTitleLayout. WalletActivity.init also hands the same
        // id to ImmersionBar.
        target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
        // The back view's id comes from the picture library's R class, not the app's.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        viewBack = view;
        // DebouncingOnClickListener ignores clicks that follow closely on another, so a double tap
        // opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_wallet, "method 'clickPay'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPay();
            }
        });
        // This row leads to the conversion screen, which receives the coin and dot values last
        // loaded.
        view = Utils.findRequiredView(source, R.id.rl_diamonds_to_money_wallet, "method 'clickDiamondsToMoney'");
        viewDiamondsToMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDiamondsToMoney();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdraw_record, "method 'toWithDrawRecord'");
        viewWithdrawRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toWithDrawRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail_wallet, "method 'clickDetail'");
        viewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDetail();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A null target marks bindings that are already cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvDiamonds = null;
        target.defaultTitleLayout = null;

        // Listeners are removed first, so no click can reach the activity after its fields are
        // nulled.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewDiamondsToMoney.setOnClickListener(null);
        viewDiamondsToMoney = null;
        viewWithdrawRecord.setOnClickListener(null);
        viewWithdrawRecord = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
    }
}
