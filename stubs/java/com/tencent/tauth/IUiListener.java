// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not served here: only the members
// the app calls. The QQ app is not installed here, so every call answers as with QQ absent.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
