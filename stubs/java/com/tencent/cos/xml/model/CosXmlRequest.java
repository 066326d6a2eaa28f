// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), the file upload
// behind CosManager, not served here: only the members an upload needs.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
