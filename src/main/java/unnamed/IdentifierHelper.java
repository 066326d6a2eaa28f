/*
 * Static shortcuts that pass the context to IdentifierClient.getInstance and forward support and
 * identifier queries to the client it returns.
 */
package unnamed;

import android.content.Context;

/**
 * 提供识别码SDK相关方法
 */

public class IdentifierHelper {

    /**
     * @return 是否支持识别码SDK
     */
    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }

    /**
     * @return 识别码
     */
    public static String getIdentifier(Context context) {
        return IdentifierClient.getInstance(context).getIdentifier();
    }

}
