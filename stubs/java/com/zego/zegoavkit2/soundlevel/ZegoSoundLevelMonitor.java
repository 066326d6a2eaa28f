// Stand-in for the Zego AVKit2 SDK (com.zego.zegoavkit2), not served here: only the members the app calls.
// Nothing is captured or played here, so a start reports one round of silence (no remote stream,
// capture level 0) to the callback, on the main thread.
package com.zego.zegoavkit2.soundlevel;

import android.os.Handler;
import android.os.Looper;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoSoundLevelCallback callback;
    private int cycle = 200;

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean setCycle(int ms) {
        cycle = ms;
        return true;
    }

    public boolean start() {
        main.postDelayed(() -> {
            IZegoSoundLevelCallback cb = callback;
            if (cb != null) {
                cb.onSoundLevelUpdate(new ZegoSoundLevelInfo[0]);
                cb.onCaptureSoundLevelUpdate(new ZegoSoundLevelInfo());
            }
        }, cycle);
        return true;
    }
}
