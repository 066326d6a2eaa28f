// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.callback;

import com.zego.chatroom.manager.entity.ResultCode;

public interface ZegoSeatUpdateCallback {
    void onCompletion(ResultCode resultCode);
}
