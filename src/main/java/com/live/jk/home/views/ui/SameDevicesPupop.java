package com.live.jk.home.views.ui;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.live.jk.R;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user the account has logged in on another device (code 50003). Confirming drops the
 * stored user and the IM session and goes back to the login screen.
 */
public class SameDevicesPupop extends CenterPopupView {

    public SameDevicesPupop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.same_devices_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.same_devices_sure_btn).setOnClickListener(v -> onSureClick());
    }

    private void onSureClick() {
        dismiss();
        UserManager.getInstance().clean();
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        ImManager.getInstance().logout();
    }
}
