// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), a native video recorder/compressor
// not served here: nothing is encoded. Only the members the app calls.
package com.mabeijianxi.smallvideorecord2.model;

/** Variable bitrate chosen by the encoder. */
public class AutoVBRMode extends BaseMediaBitrateConfig {
}
