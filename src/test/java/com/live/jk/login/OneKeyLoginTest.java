package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One-key login. Without a SIM number the one-key SDK (stand-in) answers that it can't read
 * the number, and the app tells the user to check the SIM or log in another way, which stays open.
 * With the SIM's number, its token signs that number in and the user reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest extends Host {

    @After
    public void noSim() {
        System.clearProperty("shanyan.phone");
    }

    @Test
    public void withTheSimsNumberOneKeyLoginSignsItInAndReachesTheMainScreen() {
        System.setProperty("shanyan.phone", "13800000404");
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.iv_shanyan).performClick();
        Intent main = awaitStarted(10_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("phone", UserManager.getInstance().getLoginType());
        open(main);
        assertTrue(idleUntil(() -> "13800000404".equals(UserManager.getInstance().getUserPhone())));
    }

    @Test
    public void withoutASimNumberOneKeyLoginFallsBackToTheOtherWays() {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.iv_shanyan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查sim卡状态信息或更换其他登录方式", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertTrue(UserManager.getInstance().getToken().isEmpty());

        login.findViewById(R.id.btn_phone).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
