/*
 * Builds and checks cache paths under the external storage directory's jk folder, keyed by the MD5
 * hex string of a URL. getCachePath gives jk/<md5>/<fileName>, while getShareFilePath gives
 * jk/share/<md5>.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

public class ShareFileUtils {

    // 获取文件保存路径
    public static String getCachePath(String url, String fileName) {
        String baseDir = Environment.getExternalStorageDirectory().getPath();
        String fileUrl = EncryptUtils.encryptMD5ToString(url);
        // Both path builders create the directory as a side effect and return null when the
        // storage path is empty.
        if (!TextUtils.isEmpty(baseDir)) {
            String cacheDir = baseDir + "/jk/" + fileUrl;
            FileUtils.createOrExistsDir(cacheDir);
            return cacheDir + "/" + fileName;
        }
        return null;
    }

    // 获取文件保存路径
    public static String getShareFilePath(String url) {
        String baseDir = Environment.getExternalStorageDirectory().getPath();
        String fileName = EncryptUtils.encryptMD5ToString(url);
        if (!TextUtils.isEmpty(baseDir)) {
            String cacheDir = baseDir + "/jk/share";
            FileUtils.createOrExistsDir(cacheDir);
            Log.d("createShareath()", fileName + "=fileName");
            return cacheDir + "/" + fileName;
        }
        return null;
    }

    public static boolean fileExists(String filePath) {
        return FileUtils.isFileExists(filePath);
    }

    public static boolean shareFileExists(String url) {
        String pathDir = getShareFilePath(url);
        // Checks the jk/share/<md5> layout, not the per-URL folders that getCachePath builds.
        return FileUtils.isFileExists(pathDir);
    }

    public static void clearShareDir() {
        String baseDir = Environment.getExternalStorageDirectory().getPath();
        String cachePath = baseDir + "/jk/share/";
        // Deletes only jk/share, so files that getCachePath placed under jk/<md5>/ are left in
        // place.
        FileUtils.delete(cachePath);
    }
}
