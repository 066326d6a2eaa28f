/*
 * Wires VideoCertActivity to its layout. It assigns the camera, the three control images and the
 * player to the activity's fields. It also attaches debouncing click listeners that call video(),
 * changeCamera(), save() and back(). Three of the clickable views are also fields, so each is
 * found once, cast for its field and kept for unbind. Back is only a click target. unbind nulls
 * the five fields, detaches the four listeners and throws if it is called a second time.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.live.jk.R;
import com.otaliastudios.cameraview.CameraView;

public class VideoCertActivity_ViewBinding implements Unbinder {
    private VideoCertActivity target;

    private View viewVideo;

    private View viewChangeCamera;

    private View viewSave;

    private View viewBack;

    public VideoCertActivity_ViewBinding(final VideoCertActivity target, View source) {
        this.target = target;

        View view;
        target.camera = Utils.findRequiredViewAsType(source, R.id.cv_video_cert, "field 'camera'", CameraView.class);
        // Found once, with a message naming both the field and the method, then cast to ImageView.
        // The uncast View is kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.iv_video_video_cert, "field 'ivVideo' and method 'video'");
        target.ivVideo = Utils.castView(view, R.id.iv_video_video_cert, "field 'ivVideo'", ImageView.class);
        viewVideo = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not start and stop recording in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_camera_video_cert, "field 'ivChangeCamera' and method 'changeCamera'");
        target.ivChangeCamera = Utils.castView(view, R.id.iv_change_camera_video_cert, "field 'ivChangeCamera'", ImageView.class);
        viewChangeCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save_video_cert, "field 'ivSave' and method 'save'");
        target.ivSave = Utils.castView(view, R.id.iv_save_video_cert, "field 'ivSave'", ImageView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
        // The player is bound only as a field and gets no click handler here.
        target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStd.class);
        // The back view's id comes from the picture library's R class.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        VideoCertActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camera = null;
        target.ivVideo = null;
        target.ivChangeCamera = null;
        target.ivSave = null;
        target.jz_video = null;

        // Every kept view loses its listener, so a late click cannot reach an activity whose
        // fields are already null.
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewChangeCamera.setOnClickListener(null);
        viewChangeCamera = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
