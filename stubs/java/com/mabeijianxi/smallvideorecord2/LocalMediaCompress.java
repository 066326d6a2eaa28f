// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), a native video recorder/compressor
// not served here: nothing is encoded. Only the members the app calls.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

/** There is no encoder here: a video that exists is handed back as it is, as the compressed one. */
public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        String path = config.getVideoPath();
        bean.setSucceed(path != null && new File(path).isFile());
        bean.setVideoPath(path);
        return bean;
    }
}
