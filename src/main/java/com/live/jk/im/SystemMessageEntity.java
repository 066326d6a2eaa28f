package com.live.jk.im;

/**
 * A system notice pushed over IM: its text.
 */
public class SystemMessageEntity {
    private String type;
    private String msg;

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
}
