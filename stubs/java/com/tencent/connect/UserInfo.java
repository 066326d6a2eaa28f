// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not served here: only the members
// the app calls. The QQ app is not installed here, so every call answers as with QQ absent.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** The profile comes from QQ, which is absent: the request fails. */
    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }
}
