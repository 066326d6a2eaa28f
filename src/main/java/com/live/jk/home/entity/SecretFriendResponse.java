/*
 * Describes a room: an int id, a name, an int online count, the avatars of its seats and the
 * avatar of one user.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class SecretFriendResponse implements Serializable {
    private int room_id;
    private String room_name;
    private int room_online_count;
    /**
     * The seat list keeps whatever order it was filled in; nothing here sorts it.
     */
    private List<SecretFriendResponse.SeatDataBean> seat_data;
    private UserBean user;

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getRoom_online_count() {
        return room_online_count;
    }

    public List<SecretFriendResponse.SeatDataBean> getSeat_data() {
        return seat_data;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * SeatDataBean and UserBean hold the same single avatar field but are separate types, so one
     * cannot be passed where the other is expected.
     */
    public static class SeatDataBean implements Serializable {
        private String user_avatar;

        public String getUser_avatar() {
            return user_avatar;
        }
    }

    public static class UserBean implements Serializable {
        private String user_avatar;

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
