package com.live.jk.home.music.controller.helper;

import com.zego.zegoavkit2.ZegoMediaPlayer;

/**
 * The one Zego media player that plays room music, shared by the music service and the rooms.
 */
public class ZegoPlayerHelper extends ZegoMediaPlayer {
    private static final ZegoPlayerHelper INSTANCE = new ZegoPlayerHelper();

    public static ZegoPlayerHelper getInstans() {
        return INSTANCE;
    }
}
