// Stand-in for the Zego ChatRoom SDK (com.zego.chatroom), not served here: only the members the app calls.
package com.zego.chatroom.config;

public class ZegoChatroomLiveConfig {
    public void setBitrate(int bitrate) {
    }

    public void setAudioChannelCount(int count) {
    }

    public void setLatencyMode(int mode) {
    }
}
