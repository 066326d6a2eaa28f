/*
 * Drives the login screen under Robolectric. Opening it shows a privacy-consent dialog, and its
 * two agreement links start WebviewActivity pages whose loaded text is compared with the agreement
 * titles. The phone button leads to PhoneLoginActivity, where a number and code end on
 * MainActivity with the user id, token and IM login set. loginScreen and agreementShown wrap the
 * repeated steps on top of the Host helpers. The consent check depends on order: the second
 * loginScreen must come after consent was given, or a new prompt would appear.
 */
package com.live.jk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen and its agreements, phone-code login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Host {

    /**
     * Each call starts a fresh LoginActivity from the application context, so calling it twice
     * tests whether the consent prompt comes back.
     */
    private static LoginActivity loginScreen() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The agreement the link opens, as the page shows it once the server has sent it. */
    private static String agreementShown(Intent link) {
        WebView page = open(link).findViewById(R.id.webview);
        // The page body arrives through loadDataWithBaseURL only after the server answers, so the
        // test polls for that call; if it never comes, the next line fails on null.
        idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loginScreenAsksOnceForPrivacyConsentAndOpensTheAgreements() {
        LoginActivity login = loginScreen();
        // The latest dialog right after creation is the consent prompt raised by the screen.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.getWindow().getDecorView(), "同意");
        assertFalse(privacy.isShowing());

        login.findViewById(R.id.tv_protocol_login).performClick();
        assertEquals("用户注册协议", agreementShown(nextStarted()));
        login.findViewById(R.id.tv_privacy_login).performClick();
        Intent privacyLink = nextStarted();
        assertEquals(WebviewActivity.class.getName(), privacyLink.getComponent().getClassName());
        assertEquals("隐私权政策", agreementShown(privacyLink));

        // Comparing the latest dialog before and after a second login screen shows consent is
        // remembered: a new prompt would become the latest and break the equality.
        Dialog before = ShadowDialog.getLatestDialog();
        loginScreen();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void phoneCodeLoginLandsOnTheMainScreen() {
        loginScreen().findViewById(R.id.btn_phone).performClick();
        PhoneLoginActivity screen = open(nextStarted());
        phoneLogin(screen, "13800000001");
        // the code was sent: the send button counts down
        assertTrue(((TextView) screen.findViewById(R.id.tv_verCode_count_down_login)).getText().toString().matches("\\d+S"));
        // The phone login must start MainActivity within 10 000 ms and finish its own screen.
        Intent main = awaitStarted(10_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        String userId = UserManager.getInstance().getUserId();
        assertFalse(userId.isEmpty());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        // The IM login user must be the same id UserManager got from the server.
        assertEquals(userId, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void anEmptyPhoneNumberIsRefused() {
        PhoneLoginActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        screen.findViewById(R.id.tv_verCode_count_down_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_verCode_login)).setText("1234");
        screen.findViewById(R.id.btn_login_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // settle(300) lets delayed work run, so a countdown started by mistake would already have
        // changed the label.
        settle(300);
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_verCode_count_down_login)).getText().toString());
        // No activity was started, so both refusals left the user on this screen.
        assertNull(nextStarted());
    }
}
