/*
 * Carries a microphone-opened notice as a type, a text and a DataBean whose only content is one
 * account's user_id, reached through getData().getTo_account().getUser_id(). Each level stays null
 * until set, so a caller walking that chain must check every step.
 */
package com.live.jk.im;

/**
 * Notice that a seat's microphone was opened, naming its user.
 */
public class OpenMicrophone {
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
        private ToAccountBean to_account;

        public ToAccountBean getTo_account() {
            return to_account;
        }

        public void setTo_account(ToAccountBean to_account) {
            this.to_account = to_account;
        }

        public static class ToAccountBean {
            /**
             * Kept as a String, while the account beans in SendGiftMessage use int, so ids must be
             * compared as text or converted first.
             */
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
