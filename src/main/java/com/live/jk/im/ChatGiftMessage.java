/*
 * Plain bean for a broadcast message. type and msg sit at the top level. Under data are the module
 * that names the kind, the text content, the sender, the recipients, the gift and the room. Nested
 * beans are all null until set, and this class does not fix which of them a given module fills, so
 * readers must check each one before use.
 */
package com.live.jk.im;

import java.util.List;

/**
 * A screen-wide message (recharge, gift, lucky bag, egg, tree...) pushed over IM; module tells which.
 */
public class ChatGiftMessage {
    private String type;
    private String msg;
    private DataBean data;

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

    public static class DataBean {
        /**
         * module is a plain String with no fixed set of values in this class.
         */
        private String module;
        private String content;
        /**
         * Unlike ApplyMicrophone's FromAccountBean, this one carries an avatar and a nickname but
         * no user id.
         */
        private FromAccountBean from_account;
        /**
         * Reuses SendGiftMessage.DataBean.ToAccountBean as the element type, so a change to that
         * class also changes what each recipient here holds. The list allows several recipients
         * for one message.
         */
        private List<SendGiftMessage.DataBean.ToAccountBean> to_account;
        private GiftBean gift;
        private RoomBean room;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public List<SendGiftMessage.DataBean.ToAccountBean> getTo_account() {
            return to_account;
        }

        public void setTo_account(List<SendGiftMessage.DataBean.ToAccountBean> to_account) {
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

        public static class FromAccountBean {
            private String user_avatar;
            private String user_nickname;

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

        public static class GiftBean {
            /**
             * id is the only number in GiftBean; the counts below are Strings and have to be
             * parsed before any arithmetic, e.g. Integer.parseInt("10") gives 10.
             */
            private int id;
            private String name;
            private String logo;
            private String num;
            /**
             * Three separate counts, num, gift_num and reward_gift_num, are kept side by side, and
             * nothing here relates them to each other.
             */
            private String gift_num;
            private String reward_gift_num;
            /**
             * Like logo, a String reference to media; nothing in this class loads or checks it.
             */
            private String svga;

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

            public String getReward_gift_num() {
                return reward_gift_num;
            }

            public void setReward_gift_num(String reward_gift_num) {
                this.reward_gift_num = reward_gift_num;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }
        }

        /**
         * Only the room id is carried, as text, so any further room details have to come from
         * elsewhere.
         */
        public static class RoomBean {
            private String room_id;

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }
        }
    }
}
