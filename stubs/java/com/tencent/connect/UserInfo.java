// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not served here: only the members
// the app calls. QQ's profile server is not reached here: a signed-in token gets a profile made from its open id.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError(100030, "not signed in", null));
            return;
        }
        String openId = token.getOpenId();
        Map<String, Object> profile = new HashMap<>();
        profile.put("ret", 0);
        profile.put("nickname", "QQ" + openId.substring(Math.max(0, openId.length() - 4)));
        profile.put("figureurl_qq", System.getProperty("jk.base_url", "http://127.0.0.1/api/").replace("/api/", "/qq/") + openId + ".png");
        listener.onComplete(new JSONObject(profile));
    }
}
