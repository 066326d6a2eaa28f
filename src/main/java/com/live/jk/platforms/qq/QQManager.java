/*
 * Singleton wrapper around the Tencent QQ SDK for QQ login and sharing. login stores a
 * LoginCallback, checks that QQ is installed, clears any earlier session and starts authorization
 * with the shared listener. That listener stores the returned openid and token on the Tencent
 * instance, then fetches the user profile and ends in onSuccess; error, cancel, parse-failure and
 * empty-openid paths end in onCompleted. The hosting activity forwards its activity results to
 * setLoginOnActivityResult so the SDK can deliver them to the listener. The share methods reuse
 * the same listener, setting optType to 1 so its completion handler skips login parsing.
 */
package com.live.jk.platforms.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.live.jk.App;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.blankj.utilcode.util.GsonUtils;
import unnamed.ToastUtil;

public class QQManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile QQManager instance;
    /**
     * Tells the shared listener whether a completion belongs to a login (0) or a share (1).
     */
    private int optType = 0;//0-登录 1-分享
    private Tencent tencent;
    /**
     * Set by login and kept afterwards, so the share methods also report to it when QQ is missing.
     */
    private LoginCallback loginCallback;
    private final String scope = "get_user_info";
    private final String noInstallTip = "未检测到QQ客户端";
    private final String errorTip = "QQ登录出现错误，请尝试其他登录方式";

    public static QQManager getInstance() {
        if (instance == null) {
            synchronized (QQManager.class) {
                if (instance == null) {
                    instance = new QQManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the SDK entry point with the app context; login calls this lazily if it was not
     * called first.
     */
    public void init() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getAppContext());
    }

    public Tencent getTencent() {
        return tencent;
    }

    /**
     * 三方登录
     *
     * @param activity      :当前页面实例
     * @param loginCallback ：回调接口
     */
    public void login(Activity activity, LoginCallback loginCallback) {
        if (tencent == null) {
            init();
        }

        // The null check throws before onStart is called, and a valid callback replaces any
        // callback from an earlier login.
        if (loginCallback == null) {
            throw new NullPointerException("传入的回调接口为空");
        } else {
            this.loginCallback = loginCallback;
        }

        // If init left tencent null, the error tip is passed to ToastUtil and no callback method
        // runs.
        if (tencent == null) {
            ToastUtil.logInfo(errorTip);
            return;
        }

        // After onStart, each outcome handled in this class reports back through onCompleted or,
        // for a full login, onSuccess.
        this.loginCallback.onStart();

        // 判断是否安装QQ
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.logInfo(noInstallTip);
            this.loginCallback.onCompleted();
        } else {
            // 清除已登录授权信息
            tencent.logout(activity);

            // isSessionValid: 判断是否登录
            if (tencent.isSessionValid()) {
                ToastUtil.logInfo(errorTip);
                this.loginCallback.onCompleted();
            } else {
                author(activity);
            }
        }
    }

    // QQ授权
    private void author(Activity activity) {
        optType = 0;
        // The get_user_info scope requests the permission that getQQUserInfo relies on.
        tencent.login(activity, scope, listener);
    }

    /**
     * Shared by login, both share methods and setLoginOnActivityResult, so optType decides how
     * onComplete treats its payload.
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (optType == 0) {
                try {
                    // 获取openid,access_token信息
                    AuthQQResponse response = GsonUtils.fromJson(o.toString(), AuthQQResponse.class);
                    if (loginCallback != null) {
                        if (TextUtils.isEmpty(response.getOpenid())) {
                            loginCallback.onCompleted();
                        } else {
                            // The openid and token are stored on the Tencent instance, whose
                            // QQToken getQQUserInfo then uses.
                            tencent.setOpenId(response.getOpenid());
                            String access_token = response.getAccess_token();
                            tencent.setAccessToken(access_token, response.getExpires_in());

                            getQQUserInfo();
                        }
                    }
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                    ToastUtil.logInfo(errorTip);
                    if (loginCallback != null) {
                        loginCallback.onCompleted();
                    }
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            // The SDK's error message goes to ToastUtil before the callback ends the flow.
            ToastUtil.logInfo(uiError.errorMessage);
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
        }

        @Override
        public void onCancel() {
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
        }
    };

    // 获取用户信息
    private void getQQUserInfo() {
        // Uses the token stored by the listener, so this runs only after a successful
        // authorization.
        com.tencent.connect.UserInfo mUserInfo = new com.tencent.connect.UserInfo(App.getAppContext(), tencent.getQQToken());
        mUserInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUserInfo info = GsonUtils.fromJson(o.toString(), QQUserInfo.class);
                if (loginCallback != null) {
                    // The openid comes from the Tencent instance rather than the profile and is
                    // passed alongside it.
                    loginCallback.onSuccess(tencent.getOpenId(), info);
                }
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.logInfo(uiError.errorMessage);
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onCompleted();
                }
            }
        });
    }

    public void setLoginOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != tencent) {
            // A static SDK call that hands the result data to the shared listener; it is skipped
            // until the Tencent instance exists.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    /**
     * 退出登录，使AccessToken等信息失效
     */
    public void logout(Context context) {
        if (tencent != null) {
            tencent.logout(context);
        }
    }

    /**
     * QQ分享图片
     */
    public void shareImgQQ(Activity activity, String imagePath) {
        //判断是否安装QQ
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.logInfo("未检测到QQ客户端");
            // Even when sharing, a missing client ends the stored login callback's flow with
            // onCompleted, if one is set.
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
        } else {
            // optType 1 makes the shared listener skip login parsing on completion. The bundle
            // carries the local image path under imageLocalUrl.
            optType = 1;
            Bundle params = new Bundle();
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imagePath);
            tencent.shareToQQ(activity, params, listener);
        }
    }

    /**
     * QQ分享链接
     */
    public void shareMediaQQ(Activity activity, String targetUrl) {
        // Unlike login, the share methods do not call init, so tencent must have been created
        // earlier.
        boolean isInstallIntent = tencent.isQQInstalled(activity);
        if (!isInstallIntent) {
            ToastUtil.logInfo("未检测到QQ客户端");
            if (loginCallback != null) {
                loginCallback.onCompleted();
            }
        } else {
            optType = 1;
            final Bundle params = new Bundle();
            // Shares a link with fixed title and summary text, and the target URL is passed
            // through unchanged.
            params.putString("title", "女神邀请你来嗨翻天");
            params.putString("summary", "随时随地,撩动颜值");
            params.putString("targetUrl", targetUrl);
            tencent.shareToQQ(activity, params, listener);
        }
    }
}
