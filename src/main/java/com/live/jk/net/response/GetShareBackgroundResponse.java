/*
 * Read-only holder for an avatar string and a list of background strings; with no setters, the
 * fields change only through direct field writes such as Java deserialization.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class GetShareBackgroundResponse implements Serializable {
    private String avatar;
    private List<String> background;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBackground() {
        return background;
    }
}
