/*
 * Last step after confirming a leave: when the camera apply request succeeds, it finishes the
 * activity reached through the leave observer and its confirm. Nothing here runs on failure.
 */
package com.live.jk.home.views.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.single.entity.ApplyConnect;

class SpeedAudioApplyConnectObserver extends BaseEntityObserver<ApplyConnect> {
    final SpeedAudioLeaveRoomObserver observer;

    SpeedAudioApplyConnectObserver(final SpeedAudioLeaveRoomObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    protected void success(final ApplyConnect applyConnect) {
        this.observer.confirm.activity.finish();
    }
}
