/*
 * A user entry with id, nickname, avatar and affinity, all strings with getters only. Here user_id
 * is a string, unlike the int user_id in CloseResponse.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class BlackResponse implements Serializable {
    private String affinity;
    private String user_avatar;
    private String user_id;
    private String user_nickname;

    public String getAffinity() {
        return affinity;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
