/*
 * Records a certification video with CameraView and previews it in a JzvdStd player with a poster
 * frame. It then asks VideoCertPresenter to compress and save it. The record button toggles: one
 * tap starts recording into video.mp4 in the app files directory, and the next tap stops it.
 * VideoRecordListener swaps the button icon and hides or shows the camera-switch and save buttons.
 * After the presenter reports success through onSaveSuccess, videoPath holds the saved URL for
 * finish.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import unnamed.ImageLoader;
import unnamed.VideoCertContract;
import unnamed.ToastUtil;
import unnamed.VideoCertPresenter;
import unnamed.ViewVisibilityUtil;

/**
 * Records a clip with the camera and previews it. The saved path goes back under "0x012" with
 * VIDEO_CERT_RESULT_CODE.
 */
public class VideoCertActivity extends BaseActivity implements VideoCertContract {
    @BindView(R.id.cv_video_cert)
    CameraView camera;
    @BindView(R.id.iv_video_video_cert)
    ImageView ivVideo;
    @BindView(R.id.iv_change_camera_video_cert)
    ImageView ivChangeCamera;
    @BindView(R.id.iv_save_video_cert)
    ImageView ivSave;
    @BindView(R.id.jz_video)
    JzvdStd jz_video;

    /**
     * Set only when a recording finishes, so save passes null if nothing has been recorded yet.
     */
    private File videoFile;
    private MediaMetadataRetriever retriever;
    /**
     * Starts as the path the caller passed and is replaced only in onSaveSuccess. Closing without
     * saving therefore returns the caller's original value.
     */
    private String videoPath;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public VideoCertPresenter createPresenter() {
        return new VideoCertPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_video_cert;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // Tying the camera to this activity's lifecycle lets CameraView open and close the camera
        // together with the screen.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new VideoRecordListener());
        videoPath = getIntent().getStringExtra("0x012");
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_video_video_cert)
    void video() {
        // Every tap hides the player and brings the live camera back, so starting a new take also
        // leaves the preview.
        jz_video.setVisibility(View.INVISIBLE);
        camera.setVisibility(View.VISIBLE);
        // stop when busy, otherwise start recording
        if (camera.isTakingVideo() || camera.isTakingPicture()) {
            camera.stopVideo();
        } else {
            // Always uses the same file name, so a new take writes over the previous one.
            camera.takeVideo(new File(getFilesDir(), "video.mp4"), 0);
        }
    }

    @OnClick(R.id.iv_change_camera_video_cert)
    void changeCamera() {
        // Switching the camera is refused while a capture is in progress.
        if (camera.isTakingVideo() || camera.isTakingPicture()) {
            return;
        }
        // toggleFacing returns the new facing, which selects the toast text.
        switch (camera.toggleFacing()) {
            case BACK:
                ToastUtil.logInfo("启用背面拍摄");
                break;
            case FRONT:
                ToastUtil.logInfo("启用前置拍摄");
                break;
        }
    }

    @OnClick(R.id.iv_save_video_cert)
    void save() {
        ((VideoCertPresenter) presenter).compressAndSaveVideo(videoFile);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x012", videoPath);
        setResult(ExtraConstant.VIDEO_CERT_RESULT_CODE, intent);
        super.finish();
    }

    /**
     * Receives CameraView's recording events and updates this activity's controls and preview from
     * them.
     */
    class VideoRecordListener extends CameraListener {
        private VideoRecordListener() {
        }

        // recording finished
        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
            ViewVisibilityUtil.setVisible(ivChangeCamera, ivSave);
            ImageLoader.loadResourceImage(VideoCertActivity.this, ivVideo, R.drawable.icon_video_start);
            // The file reported in the result, not the requested path, is what the preview and
            // save use.
            videoFile = result.getFile();
            ToastUtil.logInfo("视频录制完成");
            // Switches the screen from the camera to playback of the new file.
            showRecordedVideo();
        }

        // recording started
        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            // Switching and saving stay hidden while recording and reappear in onVideoTaken.
            ViewVisibilityUtil.setInvisible(ivChangeCamera, ivSave);
            ImageLoader.loadResourceImage(VideoCertActivity.this, ivVideo, R.drawable.icon_video_stop);
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }
    }

    private void showRecordedVideo() {
        camera.setVisibility(View.INVISIBLE);
        jz_video.setVisibility(View.VISIBLE);
        Bitmap bitmap;
        String url = videoFile.getAbsolutePath();
        // A new retriever is made for each preview and released straight after the frame is taken.
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(url);
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // getFrameAtTime takes microseconds, so 2 asks for a frame at the very start of the clip
        // to use as the poster.
        bitmap = retriever.getFrameAtTime(2);
        // A failure in release is dropped, so the player is still set up.
        try {
            retriever.release();
        } catch (Exception e) {
            // nothing more to free
        }
        // The player gets the local file path and an empty title.
        jz_video.setUp(url, "");
        jz_video.posterImageView.setImageBitmap(bitmap);
    }

    public void onSaveSuccess(String url) {
        // The saved URL replaces the caller's path before finish returns it.
        videoPath = url;
        ToastUtil.logInfo("已保存视频信息");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all Jzvd players so playback does not go on after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
