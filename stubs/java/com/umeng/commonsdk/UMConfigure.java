// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): an analytics service whose
// init reports to the vendor's servers, which are not to be reached from here. It records the
// app key it is given and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
