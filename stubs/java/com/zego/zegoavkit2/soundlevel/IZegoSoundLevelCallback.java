// Stand-in for the Zego AVKit2 SDK (com.zego.zegoavkit2), not served here: only the members the app calls.
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info);
}
