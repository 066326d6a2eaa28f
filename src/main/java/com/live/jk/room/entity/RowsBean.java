/*
 * Holds a list of rows, each pairing a user's nickname with a gift name and a gift count; the
 * class has only getters and setters and no logic.
 */
package com.live.jk.room.entity;

import java.util.List;

public class RowsBean {
    private List<Rows> rows;

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public List<Rows> getRows() {
        return rows;
    }

    /**
     * An inner, non-static class, so each Rows instance is tied to an enclosing RowsBean and has
     * to be created through one.
     */
    public class Rows {
        private String user_nickname;
        private int gift_num;
        private String gift_name;

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_name() {
            return gift_name;
        }
    }
}
