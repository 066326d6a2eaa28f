// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), the file upload
// behind CosManager, not served here: only the members an upload needs.
// There is no storage host here: the upload completes at once, and the result is handed back on
// the main thread with the address built from bucket, region and object key (the file name).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
    }

    public void setCosXmlResultListener(final CosXmlResultListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.accessUrl = service.getAccessUrl(request.bucket, request.cosPath);
        main.post(() -> listener.onSuccess(request, result));
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
