// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.manager.entity;

public class ResultCode {
    private final int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
