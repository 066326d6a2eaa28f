package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BindPhoneDialog;

/**
 * QQ login: refused while QQ is not installed; with QQ, its authorisation page answers with an
 * open id, the QQ profile (stand-in) comes, the server makes the user, IM logs in, and the user,
 * who has no phone yet, is asked to bind one.
 */
@RunWith(RobolectricTestRunner.class)
public class QQLoginTest extends Host {

    /** Puts an app on the phone. */
    static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** With QQ installed: taps QQ, QQ's page answers with the open id; gives the bind-phone dialog. */
    static BindPhoneDialog qqLogin(LoginActivity login, String openId) {
        login.findViewById(R.id.btn_qq).performClick();
        Intent page = nextStarted();
        assertEquals("com.tencent.mobileqq", page.getComponent().getPackageName());
        shadowOf(login).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("key_response",
                "{\"ret\":0,\"openid\":\"" + openId + "\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}"));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog));
        return (BindPhoneDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void qqsAnswerLogsInAndAsksForAPhone() {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.btn_qq).performClick();
        assertEquals("未检测到QQ客户端", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        install("com.tencent.mobileqq");
        Dialog bind = qqLogin(login, "QQ0PENID7731");
        assertTrue(bind.isShowing());
        assertEquals("请先绑定手机号", ((TextView) bind.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("QQ7731", UserManager.getInstance().getNickName());
        assertEquals("qq", UserManager.getInstance().getLoginType());
        assertEquals(UserManager.getInstance().getUserId(), TIMManager.getInstance().getLoginUser());
    }
}
