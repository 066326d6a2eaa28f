/*
 * Returns the UMENG_CHANNEL meta-data value as a string, or null if it is absent or the package
 * lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, read from the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The value is read as an Object and turned into a string, so a number given in
                // the manifest also comes back as text.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
