/*
 * Holds a single content string, read-only through its getter.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class AgreementResponse implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
