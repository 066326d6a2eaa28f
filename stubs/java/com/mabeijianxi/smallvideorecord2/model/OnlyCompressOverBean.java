// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), a native video recorder/compressor
// not served here: nothing is encoded. Only the members the app calls.
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private boolean succeed;
    private String videoPath;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
