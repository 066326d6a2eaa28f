// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not served here: only the members
// the app calls. Without the QQ app (the package manager decides) nothing can be authorised; with it, sign-in
// opens its authorisation page for a result, and the page's answer comes back through onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 11101;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The QQ authorisation page's answer: its JSON ("key_response") goes to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
        return true;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sign-in runs in the QQ app: its authorisation page is opened for a result. */
    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent().setClassName(QQ_PACKAGE, "com.tencent.open.agent.AgentActivity")
                .putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, null);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }
}
