/*
 * Plain bean for a seat request: type and msg at the top level, and the requesting user's id
 * nested at data.from_account.user_id.
 */
package com.live.jk.im;

/**
 * Notice that a user asks to take a seat.
 */
public class ApplyMicrophone {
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

    /**
     * Each nesting level stays null until set, so reading the user id needs checks on data and
     * from_account first.
     */
    public static class DataBean {
        private FromAccountBean from_account;

        public FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public static class FromAccountBean {
            /**
             * Kept as a String, so an id is compared as text, not as a number.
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
