// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.entity;

public class ZegoChatroomSeat {
    public ZegoChatroomUser mUser;
    public boolean isMute;

    public static ZegoChatroomSeat emptySeat() {
        return new ZegoChatroomSeat();
    }

    public static ZegoChatroomSeat seatForUser(ZegoChatroomUser user) {
        ZegoChatroomSeat seat = new ZegoChatroomSeat();
        seat.mUser = user;
        return seat;
    }
}
