/*
 * A contact entry whose two int codes, status and user_status, are stored raw and turned into
 * enums by their getters.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EContactType;
import com.live.jk.manager.user.EUserStatus;
import java.io.Serializable;

public class ContactResponse implements Serializable {
    private String affinity;
    private int status;
    private String user_avatar;
    private String user_id;
    private String user_nickname;
    private int user_status;

    public String getAffinity() {
        return affinity;
    }

    /**
     * The int is mapped through EContactType.getContactType on each read, so the enum always
     * follows the current code.
     */
    public EContactType getStatus() {
        return EContactType.getContactType(status);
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

    public EUserStatus getUser_status() {
        return EUserStatus.getUserStatus(user_status);
    }

    /**
     * Takes the raw int rather than the enum, so the next getStatus call maps the new code.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
