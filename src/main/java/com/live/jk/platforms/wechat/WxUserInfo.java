/*
 * Holds a WeChat user's nickname and head image address, each with a getter only.
 */
package com.live.jk.platforms.wechat;

import java.io.Serializable;

public class WxUserInfo implements Serializable {
    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
