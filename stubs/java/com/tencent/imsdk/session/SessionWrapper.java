// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
package com.tencent.imsdk.session;

import android.content.Context;

public class SessionWrapper {
    /** The host runs the app in one process. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
