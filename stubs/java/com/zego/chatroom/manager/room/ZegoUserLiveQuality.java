// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.manager.room;

public class ZegoUserLiveQuality {
}
