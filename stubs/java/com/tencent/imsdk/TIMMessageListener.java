// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to keep the messages from the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
