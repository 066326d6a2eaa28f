/* Stand-in for CameraView's VideoResult (com.otaliastudios:cameraview): the file a recording went to. */
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
