/*
 * Describes one send of several gifts at once. The outer object holds the room id, type and text,
 * and DataBean holds the sender, a single receiver, the room's gift count and bag_list, which has
 * one entry per gift kind with its count in num. Its nested account, room and gift types are its
 * own rather than SendGiftMessage's, and they differ: to_account here is one object, not a list,
 * and bag entries carry gift_id and an int num instead of a string. Every type is Serializable and
 * has no logic beyond getters and setters.
 */
package com.live.jk.im;

import java.io.Serializable;
import java.util.List;

/**
 * A whole bag of gifts sent in a room, pushed over IM.
 */
public class SendBagGiftMessage implements Serializable {
    /**
     * The outer room_id and DataBean.room_id are separate fields, and neither is filled from the
     * other.
     */
    private String room_id;
    private String type;
    private String msg;
    private DataBean data;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String room_id;
        private FromAccountBean from_account;
        /**
         * One receiver only, unlike the receiver list in SendGiftMessage.
         */
        private ToAccountBean to_account;
        private RoomBean room;
        private List<BagListBean> bag_list;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public ToAccountBean getTo_account() {
            return to_account;
        }

        public void setTo_account(ToAccountBean to_account) {
            this.to_account = to_account;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public List<BagListBean> getBag_list() {
            return bag_list;
        }

        public void setBag_list(List<BagListBean> bag_list) {
            this.bag_list = bag_list;
        }

        public static class FromAccountBean implements Serializable {
            /**
             * The sender's user_id is a String, while the receiver's user_id at ToAccountBean is
             * an int, so ids inside this one message need converting before comparison: "123" and
             * 123 only match once one is turned into the other's type.
             */
            private String user_id;
            private String user_avatar;
            private String user_nickname;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }

        public static class ToAccountBean implements Serializable {
            private int user_id;
            private String user_avatar;
            private String user_nickname;
            /**
             * A primitive int, so it reads 0 when absent. The room-wide count is held separately
             * in RoomBean.gift_num.
             */
            private int gift_num;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }

        public static class RoomBean implements Serializable {
            /**
             * The room's gift count as an int, 0 when the message does not carry it.
             */
            private int gift_num;

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }

        /**
         * One gift kind in the bag. coin is text while num is an int, so any arithmetic combining
         * them must parse coin first; for example "10" and 3 give 30.
         */
        public static class BagListBean implements Serializable {
            private int gift_id;
            private String name;
            private String logo;
            private String svga;
            private String coin;
            /**
             * A primitive int, so a missing count and a count of 0 look the same.
             */
            private int num;

            public int getGift_id() {
                return gift_id;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
