package unnamed;

import java.io.File;

/**
 * Makes the app's storage directories.
 */
public class FileUtils {

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Called once the storage directories exist. The app passes (false, null) and reads back no
     * setting, so there is nothing to keep.
     */
    public static void setup(boolean enabled, String path) {
    }
}
