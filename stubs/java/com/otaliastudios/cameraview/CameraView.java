/*
 * Stand-in for CameraView (com.otaliastudios:cameraview), whose engines need a camera device and
 * a media encoder: neither exists here, so the served view never opens nor records. This one is a
 * plain device: recording writes an empty file and tells the listeners as the camera would. Only
 * the members the app calls.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private File recording;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public boolean isTakingVideo() {
        return recording != null;
    }

    public boolean isTakingPicture() {
        return false;
    }

    /** Starts recording into the file; a duration of 0 or less records until stopVideo(). */
    public void takeVideo(File file, int durationMillis) {
        recording = file;
        main.post(() -> {
            for (CameraListener l : listeners) {
                l.onVideoRecordingStart();
            }
        });
        if (durationMillis > 0) {
            main.postDelayed(this::stopVideo, durationMillis);
        }
    }

    public void stopVideo() {
        File file = recording;
        if (file == null) {
            return;
        }
        recording = null;
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return;
        }
        main.post(() -> {
            for (CameraListener l : listeners) {
                l.onVideoRecordingEnd();
                l.onVideoTaken(new VideoResult(file));
            }
        });
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }
}
