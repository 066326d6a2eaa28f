package unnamed;

import android.util.Log;

/**
 * Debug log, written only once LogUtils.init has been given a config that enables it.
 */
public class LogUtils {
    static LogConfig config;

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    public static void log(String message) {
        if (LogConfig.isLogEnabled()) {
            Log.d(config.tag, String.valueOf(message));
        }
    }
}
