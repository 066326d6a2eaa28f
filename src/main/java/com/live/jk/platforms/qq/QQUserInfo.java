/*
 * Holds a QQ user's nickname and avatar image address, each with a getter only.
 */
package com.live.jk.platforms.qq;

import java.io.Serializable;

public class QQUserInfo implements Serializable {
    private String figureurl_qq;
    private String nickname;

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public String getNickname() {
        return nickname;
    }
}
