/*
 * Holds a seat number, a gift count kept as text, and a nested user entry whose only field is an
 * avatar image address.
 */
package com.live.jk.room.entity;

import java.io.Serializable;

public class RoomHeartBean implements Serializable {
    private String gift_num;
    private int seat_num;
    private UserBean user;

    public String getGift_num() {
        return gift_num;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        private String user_avatar;

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
