package com.live.jk.platforms.wechat;

/**
 * The WeChat access token, open id, union id and user profile once the login code has been
 * traded for them, or an error.
 */
public interface GetUserInfoCallback {
    void Success(String accessToken, String openId, String unionId, WxUserInfo userInfo);

    void error();
}
