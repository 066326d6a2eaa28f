package com.live.jk.home.views.activity;

import com.live.jk.im.ChatTextMessage;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import unnamed.CommonDialog;

/**
 * Confirm action of the dialog raised for one chat message. The message is kept so its camera id
 * is still at hand after the leave request returns.
 */
class SpeedAudioLiveActivity$17 implements CommonDialog.ConfirmListener {
    final SpeedAudioLiveActivity this$0;
    final ChatTextMessage val$message;

    SpeedAudioLiveActivity$17(final SpeedAudioLiveActivity this$0, final ChatTextMessage val$message) {
        this.this$0 = this$0;
        this.val$message = val$message;
    }

    @Override
    public void confirm() {
        // Leaving the current room comes first. Teardown and the camera request wait on its
        // success.
        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new SpeedAudioLiveActivity$17$1(this));
    }
}
