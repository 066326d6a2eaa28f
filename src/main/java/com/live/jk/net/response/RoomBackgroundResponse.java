/*
 * Holds one String array; the getter returns the stored array itself, so callers share it.
 */
package com.live.jk.net.response;

public class RoomBackgroundResponse {

    private String[] background;

    public String[] getBackground() {
        return background;
    }

    public void setBackground(String[] background) {
        this.background = background;
    }
}
