/*
 * Holds one user row as parsed from a reply; every field is read-only after parsing except status
 * and selector, which callers can overwrite in place to change what later getters return.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class SearchUserResponse implements Serializable {
    private String camera_enter_room_id;
    private String level;
    private int status;
    private String user_avatar;
    private String user_gender;
    private String user_id;
    private String user_intro;
    private String user_nickname;
    private String user_number;
    /**
     * A plain boolean, so it starts false when the reply lacks the key; setSelector is the only
     * way to flip it for a row.
     */
    private boolean selector;

    public String getCamera_enter_room_id() {
        return camera_enter_room_id;
    }

    public String getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_number() {
        return user_number;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    /**
     * status is an int, so an absent key parses as 0, and this setter is the only way to change it
     * after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
