/*
 * Answers questions about installed packages and builds random strings. Each check asks the
 * PackageManager for a package's info and treats NameNotFoundException as the only failure case.
 * randomString picks each character from 62 letters and digits with a shared Random.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

/**
 * Package checks (Alipay installed, the app's own version name) and the random string requests
 * carry as their nonce.
 */
public class AppInstallChecker {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    public static boolean isAlipayInstalled(Context context) {
        try {
            // Only the lookup's success matters; the returned info is not read.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty name stands for "unknown" when the app's own package cannot be found.
            return "";
        }
    }

    /**
     * Each character is drawn on its own with equal chance from CHARS; a length of 0 gives an
     * empty string.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
