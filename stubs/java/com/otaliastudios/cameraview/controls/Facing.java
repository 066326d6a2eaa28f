/* Stand-in for CameraView's Facing (com.otaliastudios:cameraview): which camera records. */
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
