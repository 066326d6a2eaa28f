package com.live.jk.widget.pager;

/**
 * Settings of the paged grid: whether it logs its paging.
 */
public class PagerConfig {
    private static boolean showLog = false;

    public static boolean isShowLog() {
        return showLog;
    }

    public static void setShowLog(boolean showLog) {
        PagerConfig.showLog = showLog;
    }
}
