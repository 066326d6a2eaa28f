// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
// No media host here: the room and its seats live in this object; every call succeeds and the
// registered callbacks hear it on the main thread, with the room, user and seat given.
package com.zego.chatroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zego.chatroom.callback.ZegoChatroomCallback;
import com.zego.chatroom.callback.ZegoSeatUpdateCallback;
import com.zego.chatroom.config.ZegoChatroomLiveConfig;
import com.zego.chatroom.entity.ZegoChatroomSeat;
import com.zego.chatroom.entity.ZegoChatroomUser;
import com.zego.chatroom.manager.entity.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class ZegoChatroom {
    private static final int LOGIN_EVENT_LOGIN = 0;
    private static final int LOGIN_STATE_LOGGED_IN = 2;
    private static ZegoChatroom shared;
    private static ZegoChatroomUser user;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ZegoChatroomCallback> callbacks = new ArrayList<>();
    private final List<ZegoChatroomSeat> seats = new ArrayList<>();
    private String roomID;

    public static void setupContext(Context context, ZegoChatroomUser user, long appID, byte[] appSign) {
        ZegoChatroom.user = user;
    }

    public static void setUseTestEnv(boolean useTestEnv) {
    }

    public static synchronized ZegoChatroom shared() {
        if (shared == null) {
            shared = new ZegoChatroom();
        }
        return shared;
    }

    public void muteSpeaker(boolean mute) {
    }

    public void muteMic(boolean mute) {
    }

    public void setReconnectTimeoutSec(int seconds) {
    }

    public void addZegoChatroomCallback(ZegoChatroomCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeZegoChatroomCallback(ZegoChatroomCallback callback) {
        callbacks.remove(callback);
    }

    public void joinChatroom(String roomID, String roomName, List<ZegoChatroomSeat> seats, ZegoChatroomLiveConfig config) {
        this.roomID = roomID;
        this.seats.clear();
        this.seats.addAll(seats);
        post(cb -> cb.onLoginEventOccur(LOGIN_EVENT_LOGIN, LOGIN_STATE_LOGGED_IN, new ResultCode(0)));
        postSeats();
    }

    public void joinChatroom(String roomID, String roomName, int seatCount, ZegoChatroomLiveConfig config) {
        List<ZegoChatroomSeat> empty = new ArrayList<>(seatCount);
        for (int i = 0; i < seatCount; i++) {
            empty.add(ZegoChatroomSeat.emptySeat());
        }
        joinChatroom(roomID, roomName, empty, config);
    }

    public void leaveRoom() {
        roomID = null;
        seats.clear();
    }

    public void takeSeatAtIndex(final int index, ZegoSeatUpdateCallback callback) {
        boolean ok = roomID != null && index >= 0 && index < seats.size()
                && (isMe(seats.get(index).mUser) || seats.get(index).mUser == null && mySeat() < 0);
        if (ok) {
            seats.set(index, ZegoChatroomSeat.seatForUser(user));
            post(cb -> cb.onUserTakeSeat(user, index));
            postSeats();
        }
        complete(callback, ok);
    }

    public void changeSeatTo(final int index, ZegoSeatUpdateCallback callback) {
        final int from = mySeat();
        boolean ok = from >= 0 && index >= 0 && index < seats.size() && seats.get(index).mUser == null;
        if (ok) {
            seats.set(from, ZegoChatroomSeat.emptySeat());
            seats.set(index, ZegoChatroomSeat.seatForUser(user));
            post(cb -> cb.onUserChangeSeat(user, from, index));
            postSeats();
        }
        complete(callback, ok);
    }

    public void leaveSeat(ZegoSeatUpdateCallback callback) {
        final int from = mySeat();
        boolean ok = from >= 0;
        if (ok) {
            seats.set(from, ZegoChatroomSeat.emptySeat());
            post(cb -> cb.onUserLeaveSeat(user, from));
            postSeats();
        }
        complete(callback, ok);
    }

    public void muteSeat(final boolean mute, final int index, ZegoSeatUpdateCallback callback) {
        boolean ok = roomID != null && index >= 0 && index < seats.size();
        if (ok) {
            seats.get(index).isMute = mute;
            post(cb -> cb.onSeatMute(user, mute, index));
            postSeats();
        }
        complete(callback, ok);
    }

    private int mySeat() {
        for (int i = 0; i < seats.size(); i++) {
            if (isMe(seats.get(i).mUser)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isMe(ZegoChatroomUser u) {
        return u != null && user != null && u.userID != null && u.userID.equals(user.userID);
    }

    private void complete(final ZegoSeatUpdateCallback callback, boolean ok) {
        final ResultCode code = new ResultCode(ok ? 0 : 1);
        if (callback != null) {
            main.post(() -> callback.onCompletion(code));
        }
    }

    private void postSeats() {
        final List<ZegoChatroomSeat> copy = new ArrayList<>(seats);
        post(cb -> cb.onSeatsUpdate(copy));
    }

    private void post(final Event event) {
        final List<ZegoChatroomCallback> copy = new ArrayList<>(callbacks);
        main.post(() -> {
            for (ZegoChatroomCallback cb : copy) {
                event.on(cb);
            }
        });
    }

    private interface Event {
        void on(ZegoChatroomCallback cb);
    }
}
