/*
 * Builds a rounded white card in code holding the message and one confirm button, whose click runs
 * relogin.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.DensityUtil;
import unnamed.HeartbeatManager;

/**
 * Tells the user the account was logged in on another device; confirming logs this device out
 * and opens the login screen, as a rejected token does.
 */
public class SameDevicesPupop extends CenterPopupView {

    public SameDevicesPupop(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // One value of 20 is used both as the card padding and as the gap above the confirm
        // button.
        int padding = DensityUtil.dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dp2px(10));
        layout.setBackground(background);
        TextView message = new TextView(getContext());
        message.setText("您的账号已在其他设备登录，请重新登录");
        message.setTextColor(Color.BLACK);
        message.setTextSize(15);
        layout.addView(message);
        TextView sure = new TextView(getContext());
        sure.setText("确定");
        sure.setTextSize(15);
        sure.setTextColor(Color.parseColor("#FF5E8B"));
        sure.setPadding(padding, padding, padding, 0);
        sure.setOnClickListener(v -> relogin());
        layout.addView(sure);
        addView(layout);
    }

    /**
     * The popup is dismissed first. Then the stored user is cleared and the heartbeat stopped, so
     * it no longer runs for the cleared user. LoginActivity is started before the other activities
     * are finished, and the IM logout comes last.
     */
    private void relogin() {
        dismiss();
        UserManager.getInstance().clean();
        HeartbeatManager.stopHeartbeat();
        ActivityUtils.startActivity(LoginActivity.class);
        // finishOtherActivities keeps only LoginActivity instances, so the login screen started
        // just above survives while every other activity closes.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        ImManager.getInstance().logout();
    }
}
