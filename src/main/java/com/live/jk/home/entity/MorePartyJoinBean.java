/*
 * Holds a list of rooms, each with an int room id, a seat string and an avatar, and a separate
 * list of text strings.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class MorePartyJoinBean implements Serializable {
    private List<RoomListBean> room_list;
    private List<String> text;

    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public List<String> getText() {
        return text;
    }

    public static class RoomListBean implements Serializable {
        /**
         * room_id is an int, while the contracts in this package pass room ids as Strings, so it
         * needs conversion before those calls.
         */
        private int room_id;
        private String seat;
        private String user_avatar;

        public int getRoom_id() {
            return room_id;
        }

        public String getSeat() {
            return seat;
        }

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
