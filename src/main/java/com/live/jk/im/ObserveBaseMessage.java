package com.live.jk.im;

/**
 * The part every IM custom message shares: its type, read first to pick the message class.
 */
public class ObserveBaseMessage {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
