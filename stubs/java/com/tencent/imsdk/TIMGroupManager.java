// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
package com.tencent.imsdk;

import java.util.LinkedHashSet;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Set<String> joined = new LinkedHashSet<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callback) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        joined.add(groupId);
        manager.main.post(() -> {
            callback.onSuccess();
            TIMGroupEventListener listener = manager.getUserConfig().groupEventListener;
            if (listener != null) {
                listener.onGroupTipsEvent(new TIMGroupTipsElem());
            }
        });
    }

    public void quitGroup(String groupId, final TIMCallBack callback) {
        final TIMManager manager = TIMManager.getInstance();
        if (!joined.remove(groupId)) {
            manager.main.post(() -> callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "not a member of " + groupId));
            return;
        }
        manager.main.post(callback::onSuccess);
    }

    void clear() {
        joined.clear();
    }
}
