/*
 * Holds a WeChat access token together with the user's open id and union id, each with a getter
 * only.
 */
package com.live.jk.platforms.wechat;

import java.io.Serializable;

public class WxAccessToken implements Serializable {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
