// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.callback;

import com.zego.chatroom.entity.ZegoChatroomSeat;
import com.zego.chatroom.entity.ZegoChatroomUser;
import com.zego.chatroom.manager.entity.ResultCode;
import com.zego.chatroom.manager.room.ZegoUserLiveQuality;

import java.util.List;

public interface ZegoChatroomCallback {
    void onLoginEventOccur(int event, int state, ResultCode errorCode);

    void onAutoReconnectStop(int stopReason);

    void onAVEngineStop();

    void onSoundLevelUpdate(ZegoChatroomUser user, float soundLevel);

    void onSeatsUpdate(List<ZegoChatroomSeat> seats);

    void onLiveStatusUpdate(ZegoChatroomUser user, int liveStatus);

    void onLiveQualityUpdate(ZegoChatroomUser user, ZegoUserLiveQuality quality);

    void onLiveExtraInfoUpdate(ZegoChatroomUser user, String extraInfo);

    void onUserKickOut(ZegoChatroomUser user, ZegoChatroomUser operator, int timeout);

    void onUserPickUp(ZegoChatroomUser user, ZegoChatroomUser operator, int seatIndex);

    void onUserTakeSeat(ZegoChatroomUser user, int seatIndex);

    void onUserLeaveSeat(ZegoChatroomUser user, int seatIndex);

    void onUserChangeSeat(ZegoChatroomUser user, int fromSeatIndex, int toSeatIndex);

    void onSeatClose(ZegoChatroomUser operator, boolean isClosed, int seatIndex);

    void onSeatMute(ZegoChatroomUser operator, boolean isMute, int seatIndex);
}
