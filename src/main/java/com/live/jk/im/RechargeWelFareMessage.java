package com.live.jk.im;

/**
 * Notice that a welfare recharge succeeded; only its arrival matters.
 */
public class RechargeWelFareMessage {
    private String type;
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
