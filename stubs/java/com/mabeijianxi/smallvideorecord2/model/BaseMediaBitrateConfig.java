// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), a native video recorder/compressor
// not served here: nothing is encoded. Only the members the app calls.
package com.mabeijianxi.smallvideorecord2.model;

public abstract class BaseMediaBitrateConfig {
}
