// Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport): a crash-report
// service whose init reports to the vendor's servers, which are not to be reached from here.
// It sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
