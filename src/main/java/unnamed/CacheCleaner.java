/*
 * Empties the app's internal and external cache directories by deleting their contents
 * depth-first, children before parents, because a directory can be deleted only once it is empty.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's internal and external cache directories.
 */
public class CacheCleaner {

    public static void clearAllCache(Context context) {
        // The cache directories themselves are deleted as well, not only their contents; the
        // boolean results are ignored.
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }
}
