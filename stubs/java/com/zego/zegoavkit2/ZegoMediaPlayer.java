// Stand-in for the Zego AVKit2 SDK (com.zego.zegoavkit2), not served here: only the members the app calls.
// The SDK's music player mixes a file into the published stream; nothing is decoded or played
// here: the calls succeed and the callback hears each state change on the main thread.
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

public class ZegoMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerWithIndexCallback callback;
    private int index;

    public void init(int playerType) {
    }

    public void uninit() {
        callback = null;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void start(String path, boolean repeat) {
        notify(cb -> cb.onPlayStart(index));
    }

    public void stop() {
        notify(cb -> cb.onPlayStop(index));
    }

    public void pause() {
        notify(cb -> cb.onPlayPause(index));
    }

    public void resume() {
        notify(cb -> cb.onPlayResume(index));
    }

    public void seekTo(long millisecond) {
        notify(cb -> cb.onSeekComplete(0, millisecond, index));
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentDuration() {
        return 0;
    }

    public void setVolume(int volume) {
    }

    private void notify(final Event event) {
        final IZegoMediaPlayerWithIndexCallback cb = callback;
        if (cb != null) {
            main.post(() -> event.on(cb));
        }
    }

    private interface Event {
        void on(IZegoMediaPlayerWithIndexCallback cb);
    }
}
