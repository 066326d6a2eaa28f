/*
 * Describes one gift send. The outer object holds the room id, type and text, and DataBean holds
 * the sender, a list of receivers, the gift and a room bean with its category and gift count.
 * compareTo orders messages by the gift's coin price parsed as a double, so a sorted collection or
 * priority queue using natural order puts cheaper gifts first. It reads data.gift.coin on both
 * sides, so every message compared must have data, gift and a numeric coin set. Gift_Bean is
 * declared here but is not a field of DataBean; ChatMultiMessage holds a list of it.
 */
package com.live.jk.im;

import java.io.Serializable;
import java.util.List;

/**
 * A gift sent in a room, pushed over IM: sender, receivers, the gift and the room's new gift total.
 * Messages order by the coin price of their gift.
 */
public class SendGiftMessage implements Serializable, Comparable<SendGiftMessage> {
    /**
     * Stored apart from RoomBean.room_id, and neither field is copied into the other.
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

    @Override
    public int compareTo(SendGiftMessage other) {
        // Parses both coin strings and compares them as numbers. For coins "5" and "12.5" this
        // compares 5.0 with 12.5 and returns a negative value, so the 5-coin message sorts first,
        // whereas comparing the strings would put "12.5" first. A null data or gift throws
        // NullPointerException, a null coin throws NullPointerException from parseDouble, and
        // non-numeric text throws NumberFormatException, all during the sort. Equal prices return
        // 0, so different messages can tie.
        return Double.compare(Double.parseDouble(data.getGift().getCoin()), Double.parseDouble(other.data.getGift().getCoin()));
    }

    public static class DataBean implements Serializable {
        private FromAccountBean from_account;
        /**
         * A list because one send can target several receivers. Each entry carries that receiver's
         * seat and microphone state.
         */
        private List<ToAccountBean> to_account;
        private GiftBean gift;
        private RoomBean room;

        public FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public List<ToAccountBean> getTo_account() {
            return to_account;
        }

        public void setTo_account(List<ToAccountBean> to_account) {
            this.to_account = to_account;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public static class FromAccountBean implements Serializable {
            /**
             * An int here, while the sender id in SendBagGiftMessage is a String.
             */
            private int user_id;
            private String user_avatar;
            private String user_nickname;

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
        }

        public static class ToAccountBean implements Serializable {
            private int user_id;
            private String user_avatar;
            private String user_nickname;
            /**
             * The seat number is text, while the other seat and microphone fields below are ints.
             */
            private String seat_num;
            private int gift_num;
            /**
             * These ints default to 0 when absent, so 0 cannot be told apart from a missing value.
             */
            private int microphone;
            private int admin_microphone_status;
            private int user_enter_room_id;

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

            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            public int getMicrophone() {
                return microphone;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public int getAdmin_microphone_status() {
                return admin_microphone_status;
            }

            public void setAdmin_microphone_status(int admin_microphone_status) {
                this.admin_microphone_status = admin_microphone_status;
            }

            public int getUser_enter_room_id() {
                return user_enter_room_id;
            }

            public void setUser_enter_room_id(int user_enter_room_id) {
                this.user_enter_room_id = user_enter_room_id;
            }
        }

        /**
         * num and coin are kept as text. compareTo is the only place in this class that parses
         * coin.
         */
        public static class GiftBean implements Serializable {
            private String name;
            private String logo;
            /**
             * logo and gift_logo are separate fields, and neither falls back to the other.
             */
            private String gift_logo;
            private String num;
            private String coin;
            private String svga;
            /**
             * Kept as raw text and not interpreted here.
             */
            private String room_scroll_flg;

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

            public String getGift_logo() {
                return gift_logo;
            }

            public void setGift_logo(String gift_logo) {
                this.gift_logo = gift_logo;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getRoom_scroll_flg() {
                return room_scroll_flg;
            }

            public void setRoom_scroll_flg(String room_scroll_flg) {
                this.room_scroll_flg = room_scroll_flg;
            }
        }

        /**
         * Like GiftBean, but adds an int id and a gift_num string beside num. This class's
         * DataBean never uses it; ChatMultiMessage.DataBean.gift_ is a list of it.
         */
        public static class Gift_Bean implements Serializable {
            private int id;
            private String name;
            private String logo;
            private String gift_logo;
            private String num;
            private String gift_num;
            private String coin;
            private String svga;
            private String room_scroll_flg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getGift_logo() {
                return gift_logo;
            }

            public void setGift_logo(String gift_logo) {
                this.gift_logo = gift_logo;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGift_num() {
                return gift_num;
            }

            public void setGift_num(String gift_num) {
                this.gift_num = gift_num;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getRoom_scroll_flg() {
                return room_scroll_flg;
            }

            public void setRoom_scroll_flg(String room_scroll_flg) {
                this.room_scroll_flg = room_scroll_flg;
            }
        }

        /**
         * Holds the room's id and category as text and its gift count as an int that reads 0 when
         * absent.
         */
        public static class RoomBean implements Serializable {
            private String room_id;
            private String room_category;
            private int gift_num;

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getRoom_category() {
                return room_category;
            }

            public void setRoom_category(String room_category) {
                this.room_category = room_category;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }
    }
}
