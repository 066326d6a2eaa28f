/*
 * Every call looks up the room object from ZGManager again, so a setting always goes to the room
 * that ZGManager holds at that moment. Nothing is stored here, and each method passes its argument
 * straight through.
 */
package com.live.jk.manager.zego;

/**
 * Device settings of the Zego room: camera, microphone, speaker, mirror, front camera and view
 * modes, applied to the room of ZGManager.
 */
public class ZGConfigHelper {
    /**
     * This instance is built eagerly when the class loads. The class has no fields, so sharing one
     * instance across threads needs no locking.
     */
    private static final ZGConfigHelper INSTANCE = new ZGConfigHelper();

    public static ZGConfigHelper sharedInstance() {
        return INSTANCE;
    }

    public void enableCamera(boolean enable) {
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(enable);
    }

    public void enableMic(boolean enable) {
        ZGManager.getInstance().getZegoLiveRoom().enableMic(enable);
    }

    public void enableSpeaker(boolean enable) {
        ZGManager.getInstance().getZegoLiveRoom().enableSpeaker(enable);
    }

    public void enablePreviewMirror(boolean enable) {
        ZGManager.getInstance().getZegoLiveRoom().enablePreviewMirror(enable);
    }

    public void setFrontCam(boolean front) {
        ZGManager.getInstance().getZegoLiveRoom().setFrontCam(front);
    }

    public void setPreviewViewMode(int mode) {
        ZGManager.getInstance().getZegoLiveRoom().setPreviewViewMode(mode);
    }

    /**
     * The mode is applied only to the stream named by streamID, which is passed through to
     * setViewMode with it.
     */
    public void setPlayViewMode(int mode, String streamID) {
        ZGManager.getInstance().getZegoLiveRoom().setViewMode(mode, streamID);
    }
}
