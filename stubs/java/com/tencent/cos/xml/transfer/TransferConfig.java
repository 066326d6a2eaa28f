// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core), the file upload
// behind CosManager, not served here: only the members an upload needs.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
