/*
 * Holds a single id string, readable through its getter but never set by code.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class UploadVideoImgResponse implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
