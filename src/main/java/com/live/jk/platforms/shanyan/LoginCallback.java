package com.live.jk.platforms.shanyan;

/**
 * ShanYanLoginManager.login reports through it: started, finished (success or not), and the
 * one-key login token on success.
 */
public interface LoginCallback {
    void onStart();

    void onCompleted();

    void onSuccess(OneKeyLoginToken token);
}
