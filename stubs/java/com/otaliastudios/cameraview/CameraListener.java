/* Stand-in for CameraView's CameraListener (com.otaliastudios:cameraview): the callbacks the app overrides. */
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onVideoTaken(VideoResult result) {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoRecordingEnd() {
    }
}
