// Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), not served here: only the members the app calls.
package com.zego.zegoliveroom.callback;

public interface IZegoLivePlayerCallback2 extends IZegoLivePlayerCallback {
    void onRecvRemoteAudioFirstFrame(String streamID);

    void onRecvRemoteVideoFirstFrame(String streamID);

    void onRenderRemoteVideoFirstFrame(String streamID);

    void onRemoteCameraStatusUpdate(String streamID, int status, int reason);

    void onRemoteMicStatusUpdate(String streamID, int status, int reason);

    void onVideoDecoderError(int codecID, int errorCode, String streamID);
}
