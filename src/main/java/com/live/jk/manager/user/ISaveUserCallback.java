package com.live.jk.manager.user;

/**
 * Outcome of UserManager.saveUser; saveCompleted follows either way.
 */
public interface ISaveUserCallback {
    void saveUserSuccess();

    void saveUserFailed();

    void saveCompleted();
}
