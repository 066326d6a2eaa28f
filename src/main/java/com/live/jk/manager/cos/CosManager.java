/*
 * Keeps one TransferManager per process, built lazily by getInstance, and uses it to upload a list
 * of picked media files. upload starts one transfer per file in a loop without waiting, then
 * tracks them through three shared arrays under one lock on the countdown array: urls, filled by
 * index so the joined result keeps input order however transfers finish; the count of files left;
 * and a failure flag. The first failure reports error and then completed; successes arriving after
 * that report nothing.
 */
package com.live.jk.manager.cos;

import android.text.TextUtils;

import com.live.jk.App;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads picked media to Tencent COS. Each file is stored under its own name; once every file is
 * stored, uploadSuccess gets their addresses joined by commas (one address for one file), then
 * completed. A failed file gives error, then completed.
 */
public class CosManager {
    private static final String BUCKET = "YOUR_COS_BUCKET";
    private static final String REGION = "YOUR_COS_REGION";
    /**
     * volatile makes sure the double-checked getInstance never hands another thread a partly built
     * object.
     */
    private static volatile CosManager instance;
    private final TransferManager transferManager;

    private CosManager() {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(REGION)
                .isHttps(true)
                .builder();
        CosXmlSimpleService service = new CosXmlSimpleService(App.getAppContext(), config,
                new ShortTimeCredentialProvider("YOUR_COS_SECRET_ID", "YOUR_COS_SECRET_KEY", 300));
        transferManager = new TransferManager(service, new TransferConfig.Builder().build());
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each building a manager.
     */
    public static CosManager getInstance() {
        if (instance == null) {
            synchronized (CosManager.class) {
                if (instance == null) {
                    instance = new CosManager();
                }
            }
        }
        return instance;
    }

    /**
     * With an empty list the loop never runs, so start is the only callback made.
     */
    public void upload(List<LocalMedia> medias, UploadCallback callback) {
        callback.start();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Uses the compressed copy when it exists and falls back to the original path when the
            // compress path is null or empty.
            paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        String[] urls = new String[paths.size()];
        // One-element arrays because the anonymous listener can only capture effectively final
        // locals. The references stay final while their contents change; for three files, left
        // starts at {3}.
        int[] left = {paths.size()};
        boolean[] failed = {false};
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            String path = paths.get(i);
            // The object key is the file name alone, so two paths ending in the same name map to
            // the same key.
            transferManager.upload(BUCKET, new File(path).getName(), path, null)
                    .setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            boolean done;
                            synchronized (left) {
                                urls[index] = result.accessUrl;
                                // Decrementing under the lock lets exactly one success see 0. With
                                // three files and no failure, the third success takes left from 1
                                // to 0 and sets done.
                                done = --left[0] == 0 && !failed[0];
                            }
                            if (done) {
                                // Joins in input order, for example "a,b,c"; a single file gives
                                // one address with no comma.
                                callback.uploadSuccess(TextUtils.join(",", urls));
                                callback.completed();
                            }
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                            boolean first;
                            synchronized (left) {
                                // Only the first failure sees false here, so error and completed
                                // fire once however many files fail. Later successes still count
                                // down, but done stays false.
                                first = !failed[0];
                                failed[0] = true;
                            }
                            if (first) {
                                callback.error();
                                callback.completed();
                            }
                        }
                    });
        }
    }
}
