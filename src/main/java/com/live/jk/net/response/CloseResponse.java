/*
 * A user summary with level, avatar, nickname and value as strings and user_id as an int. It has
 * no setters.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class CloseResponse implements Serializable {
    private String level;
    private String user_avatar;
    private int user_id;
    private String user_nickname;
    private String value;

    public String getLevel() {
        return level;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getValue() {
        return value;
    }
}
