/*
 * Reaches the count through getData().getMsgnum(). data is null until set, and msgnum is an int
 * that reads 0 when the message carries none, so a missing count and zero unread messages look the
 * same.
 */
package com.live.jk.im;

/**
 * The count of unread private messages pushed over IM.
 */
public class UnReadMsgNumMessage {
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
        private int msgnum;

        public int getMsgnum() {
            return msgnum;
        }

        public void setMsgnum(int msgnum) {
            this.msgnum = msgnum;
        }
    }
}
