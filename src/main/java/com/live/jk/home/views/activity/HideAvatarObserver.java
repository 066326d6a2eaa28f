/*
 * Request callback that hides the live activity's relAvatar panel, setting it GONE once the
 * request reports success.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import com.live.jk.baselibrary.net.observer.BaseObserver;

class HideAvatarObserver extends BaseObserver {

    private final MultiPlayerAudioLiveActivity activity;

    HideAvatarObserver(MultiPlayerAudioLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        activity.relAvatar.setVisibility(View.GONE);
    }
}
