/*
 * Read-only update info: version code, force flag, url and content, all Strings, so comparing
 * versions or testing the flag needs parsing.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class UpdateVersionBean implements Serializable {
    private String version_code;
    private String force_flag;
    private String url;
    private String content;

    public String getVersion_code() {
        return version_code;
    }

    public String getForce_flag() {
        return force_flag;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
