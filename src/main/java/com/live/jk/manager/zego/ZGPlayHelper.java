/*
 * Stream IDs go straight to ZGManager's room, and its boolean result comes back unchanged, so the
 * caller decides what a false start or stop means.
 */
package com.live.jk.manager.zego;

import android.view.View;

/**
 * Plays other users' streams in the Zego room of ZGManager.
 */
public class ZGPlayHelper {
    private static final ZGPlayHelper INSTANCE = new ZGPlayHelper();

    public static ZGPlayHelper sharedInstance() {
        return INSTANCE;
    }

    public boolean startPlaying(String streamID, View view) {
        return ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamID, view);
    }

    public boolean stopPlaying(String streamID) {
        return ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamID);
    }
}
