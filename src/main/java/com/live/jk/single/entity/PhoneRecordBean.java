/*
 * Holds one record: id, status, to_user_id, callsec and update_time, with the last two as longs.
 * It also has a nested user entry with an avatar address and a nickname. Every field has a getter
 * only.
 */
package com.live.jk.single.entity;

import java.io.Serializable;

public class PhoneRecordBean implements Serializable {
    private long callsec;
    private int id;
    private String status;
    private String to_user_id;
    private long update_time;
    private UserInfoBean userInfo;

    public long getCallsec() {
        return callsec;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean implements Serializable {
        private String user_avatar;
        private String user_nickname;

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
