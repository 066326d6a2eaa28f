// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not served here: only the members
// the app calls. The QQ app is not installed here, so every call answers as with QQ absent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Results come back from the QQ app only; none came, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sign-in runs in the QQ app; without it the user never gets to authorise. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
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
