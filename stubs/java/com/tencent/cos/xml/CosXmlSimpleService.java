// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), the file upload
// behind CosManager, not served here: only the members an upload needs.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
    }

    /** The address an object gets once stored: bucket and region host, then the object key. */
    public String getAccessUrl(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return (config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com/" + key;
    }
}
