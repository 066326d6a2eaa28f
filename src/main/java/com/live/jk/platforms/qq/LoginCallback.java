package com.live.jk.platforms.qq;

/**
 * QQManager.login reports through it: started, finished (success or not), and the user's open id
 * and profile on success.
 */
public interface LoginCallback {
    void onStart();

    void onCompleted();

    void onSuccess(String openId, QQUserInfo userInfo);
}
