/*
 * Keeps local copies of the share avatar and background images: it fetches their URLs from the
 * server, maps each URL to a path through ShareFileUtils and downloads only those whose file is
 * absent. Each download body is written on a new thread to a .tmp file and renamed into place only
 * after the write succeeds, so the final path never holds a partial file.
 */
package unnamed;

import com.blankj.utilcode.util.FileIOUtils;
import android.util.Log;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.GetShareBackgroundResponse;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * 从服务器获取最新的背景，通过url,将背景图以url的编码作为名字存入到固定位置，作本地缓存。
 */

public class ShareBackgroundDownloader {

    public static  void downloadShareBackgrounds(){
        ApiFactory.getInstance().getShareBackground(new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                saveShareBackgrounds((GetShareBackgroundResponse) data);
            }

            protected void saveShareBackgrounds(GetShareBackgroundResponse response){
                // The avatar lands in a folder named by the MD5 of its URL, with the file itself
                // named "share", so each distinct URL gets its own folder.
                String filePath = ShareFileUtils.getCachePath(response.getAvatar(), "share");

                if (!ShareFileUtils.fileExists(filePath)) {
                    downloadFile(response.getAvatar(), filePath);
                }

                // Backgrounds follow the same layout, one download per missing file; a null
                // background list throws NullPointerException at this loop.
                for(String background : response.getBackground()){
                    String backgroundFilePath = ShareFileUtils.getCachePath(background, "share");
                    if (!ShareFileUtils.fileExists(backgroundFilePath)) {
                        downloadFile(background, backgroundFilePath);
                    }
                }
            }
        });
    }

    private static void downloadFile(String url, String filePath) {
        // Errors and completion are ignored, so a failed download leaves the file absent and it is
        // requested again the next time downloadShareBackgrounds runs.
        ApiFactory.getInstance().download(url, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object t) {
                saveBody((ResponseBody)t);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void saveBody(final ResponseBody body) {
                // A null body is dropped without touching the disk.
                if (body == null) {
                    return;
                }
                if (body == null) {
                    return;
                }
                saveResponseBody(filePath, body);

                return;
            }
        });
    }

    private static void saveResponseBody(final String filePath, final ResponseBody body) {
        // Writing runs on its own thread rather than on the observer's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = body.byteStream();
                File tempFile = new File(filePath + ".tmp");
                // Because && short-circuits, the rename runs only after a successful write;
                // failure at either step deletes the leftover .tmp file.
                boolean saveResult = FileIOUtils.writeFileFromIS(tempFile, inputStream)
                        && tempFile.renameTo(new File(filePath));
                if (!saveResult) {
                    tempFile.delete();
                }
                Log.e("文件保存结果", saveResult + "");
            }
        }).start();
    }

}
