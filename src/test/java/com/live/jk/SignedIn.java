package com.live.jk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/**
 * The people and message jobs: the user signs in by phone and lands on the main screen; other
 * users act from their own phones over HTTP against the same stand-in server.
 */
public abstract class SignedIn extends Host {
    protected MainActivity main;
    /** The signed-in user's id. */
    protected String me;

    /** Another user on another phone: signed in, acting on the server directly. */
    protected static final class Other {
        public final String id, token, nickname;

        public Other(String phone) {
            String body = Host.post("live_login/login", null, "phone=" + phone);
            token = field(body, "token");
            id = field(body, "user_id");
            nickname = "用户" + phone.substring(phone.length() - 4);
        }

        /** Posts the form as this user; gives the answer's body. */
        public String post(String path, String form) {
            return Host.post(path, token, form);
        }
    }

    /** Signs in by phone on the login screen; the main screen is open. */
    protected MainActivity signIn(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        main = open(awaitStarted(10_000));
        me = UserManager.getInstance().getUserId();
        return main;
    }

    /** Lets the screen's own delays and animations run: the main looper's clock moves on. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
