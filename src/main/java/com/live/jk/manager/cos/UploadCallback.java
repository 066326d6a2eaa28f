package com.live.jk.manager.cos;

/**
 * Progress of a CosManager upload: started, the address of what was stored, failed, finished.
 */
public interface UploadCallback {
    void start();

    void uploadSuccess(String url);

    void error();

    void completed();
}
