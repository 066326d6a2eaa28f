/*
 * Runs once the server confirms leaving the room. It restarts the heartbeat with "0", stops Zego
 * publishing, logs out of the Zego room, clears minimize and room id, and posts event 11114. It
 * then requests the camera named in the confirm's message, and ApplyConnectObserver finishes the
 * activity.
 */
package com.live.jk.home.views.activity;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;

import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.HeartbeatManager;

class LeaveRoomObserver extends BaseObserver {
    final LeaveRoomConfirm confirm;

    LeaveRoomObserver(LeaveRoomConfirm o) {
        confirm = o;
    }

    @Override
    public void success() {
        HeartbeatManager.stopHeartbeat();
        // The stop comes first, so only one heartbeat is running afterwards.
        HeartbeatManager.startHeartbeat("0");
        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        RoomBaseNew.getInstance().setMinimize(false);
        RoomBaseNew.getInstance().setRoomId();
        EventBusUtil.post(new MessageEvent(11114));
        // Runs last, after all local teardown; appending "" turns the camera id into the String
        // the API takes.
        ApiFactory.getInstance().applyCamera(confirm.message.getData().getCamera_id() + "", new ApplyConnectObserver(this));
    }
}
