package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.BindingPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BindPhoneDialog;

/**
 * Binding a phone after a third-party login: the bind-phone dialog opens the binding screen,
 * which refuses an empty number, asks the server for a code, binds the number with it and goes on
 * to the main screen; the server then has the number, and the next start goes to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends Host {

    @Test
    public void aQqUserBindsAPhoneAndReachesTheMainScreen() {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        QQLoginTest.install("com.tencent.mobileqq");
        BindPhoneDialog dialog = QQLoginTest.qqLogin(login, "QQ0PENID0707");
        dialog.findViewById(R.id.tv_ok).performClick();
        BindingPhoneActivity bind = open(nextStarted());

        TextView getCode = bind.findViewById(R.id.tv_count_down_binding_phone);
        getCode.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) bind.findViewById(R.id.et_phone_binding_phone)).setText("13800000707");
        getCode.performClick();
        assertTrue(idleUntil(() -> getCode.getText().toString().matches("\\d+秒后获取")));
        assertFalse(getCode.isClickable());
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());

        ((TextView) bind.findViewById(R.id.et_ver_code_binding_phone)).setText("1234");
        bind.findViewById(R.id.btn_commit_binding_phone).performClick();
        Intent main = awaitStarted(10_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(bind.isFinishing());
        open(main);
        assertTrue(idleUntil(() -> "13800000707".equals(UserManager.getInstance().getUserPhone())));

        // the next start skips the login screen
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        splash.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
