/*
 * Stand-in for WeChat's sign-in API (api.weixin.qq.com/sns/), which the app asks directly, with
 * the code the WeChat app handed it, for an access token and then the WeChat profile. Served by
 * the backend stand-in under /sns/, answered in WeChat's own JSON. The code stands for the WeChat
 * user who authorised: the open id and union id are made from it.
 */
package stubs.server;

import static stubs.server.StubServer.obj;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class WeChatRoutes {
    /** Access token to the open id it was handed out for. */
    private final Map<String, String> tokens = new HashMap<>();

    WeChatRoutes(StubServer s) {
        s.raw("sns/oauth2/access_token", c -> {
            String code = c.s("code");
            if (code.isEmpty()) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, "o" + code);
            return obj("access_token", token, "expires_in", 7200, "refresh_token", token + "r",
                    "openid", "o" + code, "scope", "snsapi_userinfo", "unionid", "u" + code);
        });
        s.raw("sns/userinfo", c -> {
            String openId = tokens.get(c.s("access_token"));
            if (openId == null || !openId.equals(c.s("openid"))) {
                return obj("errcode", 40001, "errmsg", "invalid credential");
            }
            return obj("openid", openId, "nickname", "微信" + openId.substring(Math.max(1, openId.length() - 4)),
                    "sex", 1, "headimgurl", s.files + "wx/" + openId + ".png", "unionid", "u" + openId.substring(1));
        });
    }
}
