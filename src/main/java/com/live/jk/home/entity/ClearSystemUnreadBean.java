/*
 * Carries a single count, msgnum, which reads 0 until its setter runs.
 */
package com.live.jk.home.entity;

public class ClearSystemUnreadBean {
    private int msgnum;

    public int getMsgnum() {
        return msgnum;
    }

    public void setMsgnum(int msgnum) {
        this.msgnum = msgnum;
    }
}
