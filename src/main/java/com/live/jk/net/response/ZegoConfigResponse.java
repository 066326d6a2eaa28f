/*
 * Holds a connection setting set: a long app id, a byte array, and the user's id and name.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class ZegoConfigResponse implements Serializable {
    private byte[] appSign;
    private long app_id;
    private String user_id;
    private String user_name;

    /**
     * Returns the array itself, not a copy, so writes through it change what later calls see.
     */
    public byte[] getAppSign() {
        return appSign;
    }

    public long getApp_id() {
        return app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
