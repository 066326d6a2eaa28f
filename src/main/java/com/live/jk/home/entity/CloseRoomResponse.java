/*
 * Result for a closed room: a live summary and the user's avatar and nickname, each held in its
 * own nested class.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class CloseRoomResponse implements Serializable {
    private LiveBean live;
    private UserBean user;

    public LiveBean getLive() {
        return live;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Gift coins, new fans, online count and time are all Strings, so using them as numbers needs
     * parsing.
     */
    public static class LiveBean implements Serializable {
        private String gift_coin;
        private String new_fans;
        private String room_online_count;
        private String time;

        public String getGift_coin() {
            return gift_coin;
        }

        public String getNew_fans() {
            return new_fans;
        }

        public String getRoom_online_count() {
            return room_online_count;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * The nested classes also implement Serializable, because serializing the outer object writes
     * these fields too and would fail on a non-serializable member.
     */
    public static class UserBean implements Serializable {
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
