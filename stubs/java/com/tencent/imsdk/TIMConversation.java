// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends as the logged-in user; the message reaches the message listeners after the callback. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            if (callback != null) {
                manager.main.post(() -> callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        msg.conversation = this;
        if (callback != null) {
            manager.main.post(() -> callback.onSuccess(msg));
        }
        manager.deliver(msg);
    }
}
