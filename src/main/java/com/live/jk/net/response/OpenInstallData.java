/*
 * Read-only pair of strings, a from value and an invite code, both null until written.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class OpenInstallData implements Serializable {
    private String from;
    private String invite_code;

    public String getFrom() {
        return from;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
