/*
 * Holds one content String with a getter and no setter.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class Protocol implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
