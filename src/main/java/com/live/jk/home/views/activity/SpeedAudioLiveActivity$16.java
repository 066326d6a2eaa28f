package com.live.jk.home.views.activity;

import android.view.View;

import com.live.jk.baselibrary.net.observer.BaseObserver;

class SpeedAudioLiveActivity$16 extends BaseObserver {
    final SpeedAudioLiveActivity this$0;

    SpeedAudioLiveActivity$16(final SpeedAudioLiveActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void success() {
        // Runs only when the request succeeds. GONE, so the avatar layout also gives up its space.
        this$0.relAvatar.setVisibility(View.GONE);
    }
}
