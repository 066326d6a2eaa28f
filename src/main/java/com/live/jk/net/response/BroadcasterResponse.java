/*
 * A user profile with level, id, intro, nickname and avatar as strings, and a status kept as a raw
 * int.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EUserStatus;
import java.io.Serializable;

public class BroadcasterResponse implements Serializable {
    private String level;
    private String user_avatar;
    private String user_id;
    private String user_intro;
    private String user_nickname;
    private int user_status;

    public String getLevel() {
        return level;
    }

    public String getUser_avatar() {
        return user_avatar;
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

    /**
     * Converts the stored int through EUserStatus.getUserStatus on every call, so callers get the
     * enum rather than the raw code.
     */
    public EUserStatus getUser_status() {
        return EUserStatus.getUserStatus(user_status);
    }
}
