/*
 * Holds an id, a status and a url as plain strings, each with a getter and a setter and nothing
 * derived; all three stay null until set.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class FileResponse implements Serializable {
    private String id;
    private String status;
    private String url;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
