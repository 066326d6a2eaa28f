/*
 * Mutable pair of a current position and a total duration, both longs, read and set through plain
 * accessors.
 */
package com.live.jk.home.entity;


public class SongTimeBean {
    private long currentDuration;
    private long duration;

    public long getCurrentDuration() {
        return currentDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
