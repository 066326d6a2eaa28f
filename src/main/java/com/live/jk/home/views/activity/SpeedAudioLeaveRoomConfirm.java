/*
 * Handles the confirm button of a leave-room dialog. It asks the API to leave the room whose id
 * RoomBaseNew currently holds, then passes itself, with its activity and message, to the observer
 * that handles the response.
 */
package com.live.jk.home.views.activity;

import com.live.jk.im.ChatTextMessage;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import unnamed.CommonDialog;

class SpeedAudioLeaveRoomConfirm implements CommonDialog.ConfirmListener {
    final SpeedAudioLiveActivity activity;
    final ChatTextMessage message;

    SpeedAudioLeaveRoomConfirm(final SpeedAudioLiveActivity activity, final ChatTextMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void confirm() {
        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new SpeedAudioLeaveRoomObserver(this));
    }
}
