/*
 * Holds one chat-list row in a single shape that covers every row type. The outer object carries
 * the room id, type and text, and DataBean carries whatever parts that type uses; the rest stay
 * null, or 0 for egg_pond_type. DataBean reuses account, gift and car types declared in
 * ChatTextMessage and SendGiftMessage instead of its own, so one row can hold a sender shaped like
 * a chat text's and a receiver and gift shaped like a gift message's. There is no logic beyond
 * getters and setters, and nothing checks that the type and the filled parts agree.
 */
package com.live.jk.im;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a room's chat list, whatever its type (chat, gift, welcome, system, egg, lucky bag, tree...).
 */
public class ChatMultiMessage implements Serializable {
    private String room_id;
    /**
     * The row's kind. DataBean has its own type field, and the two are stored separately with
     * nothing tying them together.
     */
    private String type;
    private String msg;
    /**
     * Null until set, so every DataBean getter must be reached through a null check on getData().
     */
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
        private String type;
        private String room_id;
        private String mode;
        private String manure_count;
        /**
         * A primitive int, so a row without it reads as 0 rather than null, unlike every other
         * field here.
         */
        private int egg_pond_type;
        private String sendtime;
        /**
         * The sender uses ChatTextMessage's account bean, while to_account and gift use
         * SendGiftMessage's beans, so changing a nested type in either of those classes changes
         * the shape of this row.
         */
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        private SendGiftMessage.DataBean.ToAccountBean to_account;
        private SendGiftMessage.DataBean.GiftBean gift;
        /**
         * gift_ and _gift are separate lists with different element types, one from
         * SendGiftMessage and one from ChatTextMessage. Only the position of the underscore tells
         * them apart, so pick the getter carefully.
         */
        private List<SendGiftMessage.DataBean.Gift_Bean> gift_;
        private List<ChatTextMessage.DataBean._GiftBena> _gift;
        /**
         * The only part whose type is declared in this file. It stays null on rows that carry no
         * lucky bag.
         */
        private LuckybagBean lucky_bag;
        private ChatTextMessage.DataBean.CarBean carBean;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getManure_count() {
            return manure_count;
        }

        public void setManure_count(String manure_count) {
            this.manure_count = manure_count;
        }

        public int getEgg_pond_type() {
            return egg_pond_type;
        }

        public void setEgg_pond_type(int egg_pond_type) {
            this.egg_pond_type = egg_pond_type;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(ChatTextMessage.DataBean.FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public SendGiftMessage.DataBean.ToAccountBean getTo_account() {
            return to_account;
        }

        public void setTo_account(SendGiftMessage.DataBean.ToAccountBean to_account) {
            this.to_account = to_account;
        }

        public SendGiftMessage.DataBean.GiftBean getGift() {
            return gift;
        }

        public void setGift(SendGiftMessage.DataBean.GiftBean gift) {
            this.gift = gift;
        }

        public List<SendGiftMessage.DataBean.Gift_Bean> getGift_() {
            return gift_;
        }

        public void setGift_(List<SendGiftMessage.DataBean.Gift_Bean> gift_) {
            this.gift_ = gift_;
        }

        public List<ChatTextMessage.DataBean._GiftBena> get_gift() {
            return _gift;
        }

        public void set_gift(List<ChatTextMessage.DataBean._GiftBena> _gift) {
            this._gift = _gift;
        }

        public LuckybagBean getLucky_bag() {
            return lucky_bag;
        }

        public void setLucky_bag(LuckybagBean lucky_bag) {
            this.lucky_bag = lucky_bag;
        }

        public ChatTextMessage.DataBean.CarBean getCarBean() {
            return carBean;
        }

        public void setCarBean(ChatTextMessage.DataBean.CarBean carBean) {
            this.carBean = carBean;
        }

        /**
         * Both values are kept as text and never parsed here, so a caller that needs num as a
         * number must parse it and handle null or non-numeric text.
         */
        public static class LuckybagBean implements Serializable {
            private String logo;
            private String num;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
