/*
 * Final step of the leave-room chain. When the camera request succeeds, it finishes the activity,
 * which it reaches through the LeaveRoomObserver and its confirm listener.
 */
package com.live.jk.home.views.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.single.entity.ApplyConnect;

class ApplyConnectObserver extends BaseEntityObserver<ApplyConnect> {
    final LeaveRoomObserver observer;

    ApplyConnectObserver(LeaveRoomObserver o) {
        observer = o;
    }

    /**
     * Reached only after the room was left and its local state cleared in LeaveRoomObserver.
     */
    @Override
    protected void success(ApplyConnect applyConnect) {
        //退出直播间
        observer.confirm.activity.finish();
    }
}
