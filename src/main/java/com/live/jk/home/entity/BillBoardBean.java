/*
 * Read-only ranking row with an int user id, an avatar, a nickname and a value string; no
 * constructor or setter assigns the fields, so they stay null or 0 unless filled reflectively.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class BillBoardBean implements Serializable {
    private int relevance_user_id;
    private String user_avatar;
    private String user_nickname;
    private String value;

    public int getRelevance_user_id() {
        return relevance_user_id;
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
