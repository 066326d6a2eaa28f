/*
 * Wraps one RoomBean holding a room's ids, name, background, notice and welcome texts and two
 * flags; everything is read-only.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class RoomDetailResponse implements Serializable {
    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public static class RoomBean implements Serializable {
        /**
         * is_open_sweet is an int while room_auth_flg is a string, so the two flags are tested
         * differently: one by number, one by text.
         */
        private int is_open_sweet;
        private String room_auth_flg;
        private String room_background;
        private String room_id;
        private String room_name;
        private String room_notice_word;
        private String room_welcome_word;
        /**
         * The only user reference in the room record, stored as a string.
         */
        private String user_id;

        public int getIs_open_sweet() {
            return is_open_sweet;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        public String getRoom_background() {
            return room_background;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getRoom_notice_word() {
            return room_notice_word;
        }

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
