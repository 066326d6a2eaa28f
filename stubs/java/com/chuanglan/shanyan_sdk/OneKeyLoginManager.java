// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service not served here:
// only the members the app calls.
// One-key login reads the SIM card number through the carrier; there is no SIM and no carrier here,
// so after a plain init every number request answers 1009 (no SIM card), on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int CODE_INIT_OK = 1022;
    private static final int CODE_NO_SIM = 1009;
    private static final String NO_SIM = "{\"innerCode\":1009,\"innerDesc\":\"no SIM card\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        main.post(() -> listener.getInitStatus(CODE_INIT_OK, "init ok"));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(CODE_NO_SIM, NO_SIM));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finishFlag, final OpenLoginAuthListener authListener, OneKeyLoginListener loginListener) {
        main.post(() -> authListener.getOpenLoginAuthStatus(CODE_NO_SIM, NO_SIM));
    }

    public void finishAuthActivity() {
    }
}
