/*
 * Runs once the leave request succeeds. It resets the heartbeat, stops publishing and logs out of
 * the Zego room, resets RoomBaseNew's minimize flag and calls its setRoomId(), and posts a message
 * event. Then it applies for the camera from the dialog's chat message; that request's observer
 * finishes the activity.
 */
package com.live.jk.home.views.activity;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;

import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.MessageEvent;

class SpeedAudioLeaveRoomObserver extends BaseObserver {
    final SpeedAudioLeaveRoomConfirm confirm;

    SpeedAudioLeaveRoomObserver(final SpeedAudioLeaveRoomConfirm confirm) {
        super();
        this.confirm = confirm;
    }

    @Override
    public void success() {
        // The running heartbeat is stopped before a new one starts with "0".
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        RoomBaseNew.getInstance().setMinimize(false);
        RoomBaseNew.getInstance().setRoomId();
        EventBusUtil.post(new MessageEvent(11114));
        // The camera id comes from the chat message captured when the dialog was shown, turned
        // into a string by concatenation.
        ApiFactory.getInstance().applyCamera("" + this.confirm.message.getData().getCamera_id(), new SpeedAudioApplyConnectObserver(this));
    }
}
