/*
 * Holds a QQ authorization reply: the access token, its expiry as text, and the open id, each with
 * a getter only.
 */
package com.live.jk.platforms.qq;

import java.io.Serializable;

public class AuthQQResponse implements Serializable {
    private String access_token;
    private String expires_in;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
