/*
 * Describes one red packet: the sender's id, nickname and avatar, a coin amount, a status and two
 * times. No setter or constructor writes any field, so the getters only read back what was filled
 * in.
 */
package com.live.jk.message.entity.contact;

import java.io.Serializable;

public class RedPacketBean implements Serializable {
    private String bag_status;
    /**
     * The coin amount is a string, like bag_status, so it has to be parsed before any arithmetic.
     */
    private String coin;
    private long create_time;
    private long update_time;
    private String user_avatar;
    private int user_id;
    private String user_nickname;

    public String getBag_status() {
        return bag_status;
    }

    public String getCoin() {
        return coin;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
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
}
