/*
 * Plain mutable holder of five strings: a share background URL, a local path, a share URL, a user
 * name and a user number.
 */
package com.live.jk.mine.entity;

public class CreateShareFileEntity {

    private String shareBackgroundUrl;
    private String localPath;
    private String shareUrl;
    private String userName;
    private String userNum;

    /**
     * The empty constructor leaves every field null until the matching setter is called.
     */
    public CreateShareFileEntity() {
    }

    /**
     * All parameters are strings, so callers must keep this exact order, because swapped arguments
     * still compile without error.
     */
    public CreateShareFileEntity(String shareBackgroundUrl, String localPath, String shareUrl, String userName, String userNum) {
        this.shareBackgroundUrl = shareBackgroundUrl;
        this.localPath = localPath;
        this.shareUrl = shareUrl;
        this.userName = userName;
        this.userNum = userNum;
    }

    public String getShareBackgroundUrl() {
        return shareBackgroundUrl;
    }

    public void setShareBackgroundUrl(String shareBackgroundUrl) {
        this.shareBackgroundUrl = shareBackgroundUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
