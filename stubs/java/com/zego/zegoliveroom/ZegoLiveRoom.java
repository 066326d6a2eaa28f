// Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), not served here: only the members the app calls.
// No media host here: every call succeeds, and the callbacks the app registered are called on the
// main thread (as the SDK calls back asynchronously) with the room and stream ids given.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ZegoLiveRoom {

    public interface SDKContextEx {
        long getLogFileSize();

        String getSoFullPath();

        String getLogPath();

        Application getAppContext();

        IZegoLogHookCallback getLogHookCallback();

        String getSubLogFolder();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SDKContextEx sdkContext;
    private static String userID;
    private static String userName;

    private boolean inited;
    private String roomID;
    private String publishingStreamID;
    private final Set<String> playingStreams = new LinkedHashSet<>();
    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;

    public static void setSDKContext(SDKContextEx context) {
        sdkContext = context;
    }

    public static boolean setUser(String id, String name) {
        userID = id;
        userName = name;
        return true;
    }

    /**
     * The config string is ignored in this stub, while the Zego SDK applies it to the engine.
     */
    public static void setConfig(String config) {
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public static void uploadLog() {
    }

    public boolean initSDK(long appID, byte[] appSignature, final IZegoInitSDKCompletionCallback callback) {
        inited = true;
        if (callback != null) {
            MAIN.post(() -> callback.onInitSDK(0));
        }
        return true;
    }

    public boolean unInitSDK() {
        inited = false;
        roomID = null;
        publishingStreamID = null;
        playingStreams.clear();
        return true;
    }

    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (!inited) {
            return false;
        }
        this.roomID = roomID;
        if (callback != null) {
            // Login always reports error code 0 with an empty stream array in this stub, while the
            // Zego SDK reports the streams already published in the room.
            MAIN.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        }
        return true;
    }

    public boolean logoutRoom() {
        roomID = null;
        publishingStreamID = null;
        playingStreams.clear();
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    /**
     * This preview call and the camera, mic, speaker, mirror and beautifying calls below change
     * nothing and return true in this stub, while the Zego SDK drives capture and processing with
     * them.
     */
    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean setPreviewView(View view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean startPublishing(final String streamID, String title, int flag) {
        if (roomID == null) {
            return false;
        }
        publishingStreamID = streamID;
        final IZegoLivePublisherCallback callback = publisherCallback;
        if (callback != null) {
            final HashMap<String, Object> info = new HashMap<>();
            // The address lists stay empty in this stub, while the Zego SDK fills them with the
            // published stream's playback URLs.
            info.put("rtmpList", new String[0]);
            info.put("flvList", new String[0]);
            info.put("hlsList", new String[0]);
            MAIN.post(() -> callback.onPublishStateUpdate(0, streamID, info));
        }
        return true;
    }

    public boolean stopPublishing() {
        publishingStreamID = null;
        return true;
    }

    /** Stops the stream published on the given channel; this host publishes on one channel. */
    public boolean stopPublishing(int channelIndex) {
        return stopPublishing();
    }

    public boolean startPlayingStream(final String streamID, View view) {
        if (roomID == null || streamID == null) {
            return false;
        }
        playingStreams.add(streamID);
        final IZegoLivePlayerCallback callback = playerCallback;
        if (callback != null) {
            MAIN.post(() -> callback.onPlayStateUpdate(0, streamID));
        }
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playingStreams.remove(streamID);
    }

    public boolean updatePlayView(String streamID, View view) {
        return playingStreams.contains(streamID);
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean enablePreviewMirror(boolean enable) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public boolean muteAudioPublish(boolean mute) {
        return true;
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean setFilter(int filter) {
        return true;
    }

    public boolean setPolishStep(float step) {
        return true;
    }

    public boolean setPolishFactor(float factor) {
        return true;
    }

    public boolean setSharpenFactor(float factor) {
        return true;
    }

    public boolean setWhitenFactor(float factor) {
        return true;
    }
}
