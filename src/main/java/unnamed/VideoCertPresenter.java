/*
 * Prepares a certification video: the chosen file is compressed to H.264 on a background thread,
 * and the compressed file is uploaded through CosManager, with the returned string passed to
 * VideoCertActivity.onSaveSuccess. The loading state is shown before compression starts and
 * dismissed on compression failure, on upload success and in completed, so it spans both steps.
 */
package unnamed;

import android.util.Log;

import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.mine.views.activity.VideoCertActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCertPresenter extends BasePresenter<VideoCertActivity> implements VideoCertContract {


    public VideoCertPresenter(VideoCertActivity view) {
        super(view);
    }

    public void compressAndSaveVideo(File videoFile) {
        view.showLoading();
        ToastUtil.logInfo("视频压缩并保存，可能需要等待一会儿");
        // Compression uses captureThumbnailsTime(1), H.264 with AutoVBRMode, 15 frames per second
        // and scale 1.0; config is final so the worker thread can read it.
        final LocalMediaConfig config =
                new LocalMediaConfig.Buidler()
                        .setVideoPath(videoFile.getAbsolutePath())
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode())
                        .setFramerate(15)
                        .setScale(1.0f).build();
        // Compression runs on a new Thread so it does not block the caller, and the upload is
        // started from that same thread once compression ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OnlyCompressOverBean compressBean = new LocalMediaCompress(config).startCompress();
                Log.d("videoSave()", compressBean + "=compressBean()");
                // A null result and isSucceed false both count as failure: a message is shown and
                // the loading state dismissed without any upload.
                if (compressBean != null && compressBean.isSucceed()) {
                    uploadVideo(compressBean.getVideoPath());
                } else {
                    ToastUtil.logInfo("视频文件压缩出错");
                    view.dismissLoading();
                }
            }
        }).start();
    }

    /**
     * Wraps the path in a single LocalMedia through setCompressPath so it fits CosManager's
     * list-based upload.
     */
    public void uploadVideo(String path) {

        List<LocalMedia> medias = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCompressPath(path);
        medias.add(localMedia);
        CosManager.getInstance().upload(medias, new UploadCallback() {

            // start shows nothing because compressAndSaveVideo already showed the loading state.
            @Override
            public void start() {
            }

            @Override
            public void uploadSuccess(String result) {
                view.dismissLoading();
                view.onSaveSuccess(result);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {
                ToastUtil.logInfo("视频上传失败");
            }
        });
    }
}
