package unnamed;

import android.os.Environment;

/**
 * Whether external storage is mounted and writable.
 */
public class StorageUtils {

    public static boolean isExtSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
