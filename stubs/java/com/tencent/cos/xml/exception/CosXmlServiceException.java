// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), the file upload
// behind CosManager, not served here: only the members an upload needs.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
