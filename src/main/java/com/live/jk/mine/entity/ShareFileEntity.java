/*
 * Pairs a url with a local path. The path is worked out once in the constructor by
 * ShareFileUtils.getShareFilePath.
 */
package com.live.jk.mine.entity;

import unnamed.ShareFileUtils;

public class ShareFileEntity {
    private String localPath;
    private String url;

    public ShareFileEntity(String url) {
        this.url = url;
        this.localPath = ShareFileUtils.getShareFilePath(url);
    }

    public String getLocalPath() {
        return localPath;
    }
}
