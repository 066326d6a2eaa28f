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
import com.live.jk.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J04 one-key login. There is no SIM number here: the one-key SDK (stand-in) answers that it
 * can't read the number, and the app tells the user to check the SIM or log in another way, which
 * stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class J04OneKeyLoginTest extends Host {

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
