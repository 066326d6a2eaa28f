// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.entity;

public class ZegoChatroomUser {
    public String userID;
    public String userName;
}
