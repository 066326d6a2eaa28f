/*
 * Holds one private-chat push. The outer part has a type and text, and DataBean has its own type,
 * the sender's id, avatar and nickname, the receiver's id and an extra bean. The extra reuses
 * MessageSessionResponse.ExtraBean, so a pushed message and a fetched session entry share that
 * part's shape. Unlike the room messages, none of these types is Serializable.
 */
package com.live.jk.im;

import com.live.jk.net.response.MessageSessionResponse;

/**
 * A private chat message pushed over IM: sender, receiver and, for a gift, the gift.
 */
public class SessionMessageEntity {
    /**
     * The outer type and DataBean.type are separate fields, and neither is copied into the other.
     */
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
        private String type;
        private FromAccountBean from_account;
        private ToAccountBean to_account;
        /**
         * Typed by the session response's bean, so a change there changes this message too. It is
         * null when the push has no extra.
         */
        private MessageSessionResponse.ExtraBean extra;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public MessageSessionResponse.ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(MessageSessionResponse.ExtraBean extra) {
            this.extra = extra;
        }

        public static class FromAccountBean {
            /**
             * Both user ids in this message are Strings, so they compare with equals, for example
             * "42".equals("42"), with no conversion.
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

        /**
         * Only the receiver's id is kept, with no avatar or nickname.
         */
        public static class ToAccountBean {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
