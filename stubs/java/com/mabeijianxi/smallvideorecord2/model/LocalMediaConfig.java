// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), a native video recorder/compressor
// not served here: nothing is encoded. Only the members the app calls.
package com.mabeijianxi.smallvideorecord2.model;

/** What to compress and how. */
public class LocalMediaConfig {
    private final String videoPath;

    private LocalMediaConfig(Buidler buidler) {
        videoPath = buidler.videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {
        private String videoPath;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public Buidler doH264Compress(BaseMediaBitrateConfig compressConfig) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public Buidler setScale(float scale) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
