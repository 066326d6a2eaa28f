package com.live.jk.home.views.activity;

import android.view.View;

import com.live.jk.baselibrary.net.observer.BaseObserver;

class SpeedAudioHideAvatarObserver extends BaseObserver {
    final SpeedAudioLiveActivity activity;

    SpeedAudioHideAvatarObserver(final SpeedAudioLiveActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void success() {
        // Runs only when the request succeeds. GONE, not INVISIBLE: the avatar layout gives up its space.
        activity.relAvatar.setVisibility(View.GONE);
    }
}
