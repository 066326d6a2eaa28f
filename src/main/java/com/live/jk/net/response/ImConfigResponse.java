/*
 * Holds one String and one int value with plain accessors and no checks, so unset values read as
 * null and 0.
 */
package com.live.jk.net.response;

public class ImConfigResponse {
    private String user_sig;
    private int app_id;

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }
}
