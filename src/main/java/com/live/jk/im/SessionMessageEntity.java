package com.live.jk.im;

/**
 * A private chat message pushed over IM: sender, receiver and, for a gift, the gift.
 */
public class SessionMessageEntity {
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
        private ExtraBean extra;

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

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public static class FromAccountBean {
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

        public static class ToAccountBean {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        public static class ExtraBean {
            private String gift_id;
            private String gift_logo;
            private String gift_name;
            private String gift_num;

            public String getGift_id() {
                return gift_id;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public String getGift_logo() {
                return gift_logo;
            }

            public void setGift_logo(String gift_logo) {
                this.gift_logo = gift_logo;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public String getGift_num() {
                return gift_num;
            }

            public void setGift_num(String gift_num) {
                this.gift_num = gift_num;
            }
        }
    }
}
