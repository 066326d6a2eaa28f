package unnamed;

/**
 * Log settings handed to LogUtils.init: whether the app logs, and under which tag.
 */
public class LogConfig {
    boolean enabled = true;
    String tag = "jk";

    /**
     * Whether the config given to LogUtils.init turns logging on.
     */
    public static boolean isLogEnabled() {
        return LogUtils.config != null && LogUtils.config.enabled;
    }
}
