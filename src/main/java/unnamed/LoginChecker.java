package unnamed;

import android.text.TextUtils;

import com.live.jk.manager.user.UserManager;

/**
 * Whether a user is logged in: a token is held.
 */
public class LoginChecker {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserManager.getInstance().getToken());
    }
}
