package com.live.jk.home.music.controller;

/**
 * The room music player's play mode: loop the list, random, or repeat one song.
 */
public class AudioController {
    private static final AudioController INSTANCE = new AudioController();
    private PlayMode playMode = PlayMode.LOOP;

    public enum PlayMode {LOOP, RANDOM, REPEAT}

    public static AudioController getInstance() {
        return INSTANCE;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }
}
