/*
 * Dialog confirm handler that starts leaving the current room. It asks the API to leave the room
 * id held by RoomBaseNew and passes itself to LeaveRoomObserver, so later steps can reach the
 * activity and the message.
 */
package com.live.jk.home.views.activity;

import com.live.jk.im.ChatTextMessage;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import unnamed.CommonDialog;

class LeaveRoomConfirm implements CommonDialog.ConfirmListener {
    final MultiPlayerAudioLiveActivity activity;
    /**
     * Read only after leaving succeeds, where its camera id feeds the camera request.
     */
    final ChatTextMessage message;

    LeaveRoomConfirm(MultiPlayerAudioLiveActivity activity, ChatTextMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void confirm() {
        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new LeaveRoomObserver(this));
    }
}
