/*
 * A LocalMedia picker item extended with three server-side strings (an id, a URL and a status),
 * each null until it is set by a setter or the three-string constructor.
 */
package com.live.jk.mine.entity;

import android.os.Parcel;

import com.luck.picture.lib.entity.LocalMedia;

public class ServerLocalMedia extends LocalMedia {

    private String serverId;        //服务器图片ID
    private String serverUrl;       //服务器图片地址
    private String serverStatus;    //服务器图片状态

    public ServerLocalMedia() {
    }

    public ServerLocalMedia(String path, long duration, int chooseModel, String mimeType) {
        setPath(path);
        setDuration(duration);
        setChooseModel(chooseModel);
        setMimeType(mimeType);
    }

    /**
     * Chains to the four-argument constructor for path, duration, mode and MIME type, then fills
     * in the id, real path, size and dimensions.
     */
    public ServerLocalMedia(long id, String path, String realPath, long duration, int chooseModel, String mimeType, int width, int height, long size) {
        this(path, duration, chooseModel, mimeType);
        setId(id);
        setRealPath(realPath);
        setWidth(width);
        setHeight(height);
        setSize(size);
    }

    /**
     * Unlike the constructors above, this one sets the checked flag and leaves the MIME type at
     * its default.
     */
    public ServerLocalMedia(String path, long duration, boolean isChecked, int chooseModel, int width, int height) {
        setPath(path);
        setDuration(duration);
        setChecked(isChecked);
        setChooseModel(chooseModel);
        setWidth(width);
        setHeight(height);
    }

    /**
     * This constructor adds no reads of its own, so the three server fields stay null after
     * unparcelling.
     */
    public ServerLocalMedia(Parcel in) {
        super(in);
    }

    /**
     * Leaves every inherited media property at its default.
     */
    public ServerLocalMedia(String serverId, String serverUrl, String serverStatus) {
        this.serverId = serverId;
        this.serverUrl = serverUrl;
        this.serverStatus = serverStatus;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }
}
