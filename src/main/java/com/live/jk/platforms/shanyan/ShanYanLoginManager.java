/*
 * Singleton that drives one-key login in three stages: init registers the SDK with the app
 * context, getPhoneInfo fetches carrier info ahead of time, and login opens the auth page. Two
 * flags record whether init and the fetch have succeeded; both treat code 1022 as success, and
 * login will not go on until both are true. Once set, the flags short-circuit repeat calls, so
 * neither stage runs again after it first succeeds. Failures reported by the two login listeners
 * reach LoginCallback.onCompleted, and a parsed token reaches onSuccess.
 */
package com.live.jk.platforms.shanyan;

import android.content.Context;
import android.util.Log;

import com.live.jk.App;

import com.blankj.utilcode.util.PhoneUtils;
import unnamed.MessageToaster;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import unnamed.LogUtils;

public class ShanYanLoginManager {
    /**
     * volatile lets the double-checked lock in getInstance publish the fully built instance to
     * threads that skip the lock.
     */
    private static volatile ShanYanLoginManager instance;
    /**
     * Set from SDK callbacks and read by login; false until the matching callback reports 1022,
     * and reset to false by any other code.
     */
    private boolean isInitSuccess = false;
    private boolean isGetPhoneInfoSuccess = false;
    private final String errorTip = "请检查sim卡状态信息或更换其他登录方式";
    public static ShanYanLoginManager getInstance(){
        if (instance == null){
            synchronized (ShanYanLoginManager.class){
                if (instance == null){
                    instance = new ShanYanLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * A cached success calls back at once; otherwise the result comes later through the SDK
     * listener, which sets the flag before calling success or error.
     */
    public synchronized void init(InitCallback callback){
        if (callback == null){
            throw new IllegalArgumentException("初始化接口为空");
        }

        if (isInitSuccess){
            callback.success();
            return;
        }
        OneKeyLoginManager.getInstance().init(App.getAppContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogUtils.log("code" + code + "result" + result);
                if (1022 == code) {
                    isInitSuccess = true;
                    callback.success();
                } else {
                    isInitSuccess = false;
                    callback.error();
                }
            }
        });
    }

    public void getPhoneInfo(){
        if (!isInitSuccess){
            // An init failure is ignored here, so nothing is fetched and a later login shows
            // errorTip.
            this.init(new InitCallback() {
                @Override
                public void success() {
                    getShanYanPhoneInfo();
                }

                @Override
                public void error() {

                }
            });
    }else{
           getShanYanPhoneInfo();
        }

    }

    /**
     * Does nothing once a fetch has succeeded; a failed fetch only leaves the flag false, so the
     * next login attempt tries again.
     */
    private void getShanYanPhoneInfo(){
        if(isGetPhoneInfoSuccess){
            return;
        }
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.d("getPhoneInfoStatus()", code + "=coderesult=" + result);
                if (1022 == code) {
                    isGetPhoneInfoSuccess = true;
                } else {
                    isGetPhoneInfoSuccess = false;
                //错误将不进行任何操作
                }
            }
        });
    }

    public void login(Context context,final LoginCallback callback){
        if (callback == null){
            throw new NullPointerException("传入的回调接口为空");
        }

        if (!PhoneUtils.isSimCardReady()){
            MessageToaster.showShort("未检测到sim卡信息");
            return;
        }

        // Example: SIM present, init done, fetch failed; login shows errorTip, starts another
        // fetch and returns without onStart, so the user must tap login again.
        if (!isInitSuccess || !isGetPhoneInfoSuccess){
            MessageToaster.showShort(errorTip);
            getShanYanPhoneInfo();
            return;
        }

        // onStart fires only after every check passes; the early returns above call no callback
        // method at all.
        callback.onStart();

        // The theme config is rebuilt from the given context on each login.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getShanYanConfig(context));

        // The first listener reports the auth-page status and the second the login result; errors
        // from either map to onCompleted, and only the second can reach onSuccess.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new ShanYanAuthListener(){
            @Override
            protected void error() {
                callback.onCompleted();
            }
        }, new ShanYanLoginListener() {

            @Override
            protected void loginSuccess(OneKeyLoginToken loginResult) {
                callback.onSuccess(loginResult);
            }

            @Override
            protected void error() {
                callback.onCompleted();
            }
        });

    }
}
