// Stand-in for Tencent IM SDK 4.x/5.x (com.tencent.imsdk): the served 5.1.62 cannot start here (its native
// libImSDK.so does not load on the JVM, so init fails). Only the members the code calls.
// No IM server here: the logged-in user, the groups joined and the listeners live in this object.
// A message sent to a conversation (the room server pushes its signalling this way) is handed, in
// the order sent, to the message listeners on the main thread, as the SDK hands pushed messages.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGOUT = 3;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();
    final Handler main = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private boolean inited;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        if (!inited) {
            main.post(() -> callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            main.post(() -> callback.onError(ERR_INVALID_PARAMETERS, "invalid identifier"));
            return;
        }
        loginUser = identifier;
        main.post(() -> {
            callback.onSuccess();
            if (userConfig.refreshListener != null) {
                userConfig.refreshListener.onRefresh();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        loginUser = null;
        TIMGroupManager.getInstance().clear();
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? TIM_STATUS_LOGINED : TIM_STATUS_LOGOUT;
    }

    public TIMNetworkStatus getNetworkStatus() {
        return loginUser != null ? TIMNetworkStatus.TIM_NETWORK_STATUS_CONNECTED : TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Hands a message to the listeners in order; a listener that returns true keeps it from the rest. */
    void deliver(final TIMMessage msg) {
        main.post(() -> {
            List<TIMMessage> msgs = Collections.singletonList(msg);
            for (TIMMessageListener listener : messageListeners) {
                if (listener.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }
}
