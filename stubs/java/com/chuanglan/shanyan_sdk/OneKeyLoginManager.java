// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service not served here:
// only the members the app calls.
// One-key login reads the SIM card number through the carrier; there is no carrier here. The system
// property shanyan.phone names the SIM's number (none by default). Without it, after a plain init
// every number request and the auth page answer 1009 (no SIM card); with it, they answer success
// and the login listener gets a token that stands for the number (the app's server trades it for
// the number, as ShanYan's would: here the token is the number in Base64). Answers come on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int CODE_INIT_OK = 1022;
    private static final int CODE_NO_SIM = 1009;
    private static final int CODE_OK = 1000;
    private static final String NO_SIM = "{\"innerCode\":1009,\"innerDesc\":\"no SIM card\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        main.post(() -> listener.getInitStatus(CODE_INIT_OK, "init ok"));
    }

    /** The SIM's number, or "" with no SIM. */
    private static String phone() {
        return System.getProperty("shanyan.phone", "");
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        String phone = phone();
        main.post(() -> {
            if (phone.isEmpty()) {
                listener.getPhoneInfoStatus(CODE_NO_SIM, NO_SIM);
            } else {
                listener.getPhoneInfoStatus(CODE_INIT_OK, "{\"innerCode\":1022,\"innerDesc\":\"ok\"}");
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** Opens the auth page; with a SIM number the user taps its login button at once. */
    public void openLoginAuth(boolean finishFlag, final OpenLoginAuthListener authListener, OneKeyLoginListener loginListener) {
        String phone = phone();
        main.post(() -> {
            if (phone.isEmpty()) {
                authListener.getOpenLoginAuthStatus(CODE_NO_SIM, NO_SIM);
                return;
            }
            authListener.getOpenLoginAuthStatus(CODE_OK, "{\"innerCode\":1000,\"innerDesc\":\"ok\"}");
            String token = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
            loginListener.getOneKeyLoginStatus(CODE_OK, "{\"token\":\"" + token + "\"}");
        });
    }

    public void finishAuthActivity() {
    }
}
