// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom,
    GroupTips
}
