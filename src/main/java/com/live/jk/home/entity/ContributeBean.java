/*
 * Read-only contribution row with level, avatar, nickname and value, all Strings, and no setters,
 * so only reflective filling sets them.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class ContributeBean implements Serializable {
    private String level;
    private String user_avatar;
    private String user_nickname;
    private String value;

    public String getLevel() {
        return level;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getValue() {
        return value;
    }
}
