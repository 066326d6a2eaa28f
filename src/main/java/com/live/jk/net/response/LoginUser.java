/*
 * Read-only user summary with avatar, id, nickname and number, each kept as a string, so a caller
 * that wants a numeric id has to parse it.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class LoginUser implements Serializable {
    private String user_avatar;
    private String user_id;
    private String user_nickname;
    private String user_number;

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_number() {
        return user_number;
    }
}
