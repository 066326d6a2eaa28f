/*
 * Stand-in for the sign-in and user part of the app's backend server: phone-code and third-party
 * logins (a user is made or found, a token handed back; no SMS is sent, the send-code request is
 * only recorded), the user's own data, profile editing, certification and real-name identity.
 */
package stubs.server;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.list;
import static stubs.server.StubServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserRoutes {
    private final StubServer s;
    /** Send-code requests, as "phone:type": recorded only. */
    final List<String> codeRequests = new ArrayList<>();

    UserRoutes(StubServer s) {
        this.s = s;
        s.open("live_login/send_msg", this::sendCode);
        s.open("live_login/login", c -> login(c, "phone", c.s("phone")));
        s.open("live_login/auto_login", c -> login(c, c.s("type"), c.s("value", "unid")));
        s.on("live_user/send_sms", this::sendCode);
        s.on("live_user/sms_verify", c -> {
            // "change_before" checks the number held; "bind" and "change_bind" bind the one sent
            if (!"change_before".equals(c.s("type"))) {
                c.user.phone = c.s("phone");
            }
            return null;
        });
        s.on("live_login/bind_verify", c -> {
            c.user.phone = c.s("phone");
            return null;
        });
        s.on("live_user/bind_account", c -> {
            c.user.profile.put("user_" + c.s("type") + "_openid", c.s("value", "unid"));
            return null;
        });
        s.on("live_user/logout", c -> {
            s.byToken.remove(c.user.token);
            return null;
        });
        s.on("cancelAccount", c -> {
            // the account can no longer be signed into; what others hold of it (gifts, messages) stays readable
            s.byToken.remove(c.user.token);
            c.user.token = null;
            c.user.phone = "";
            c.user.profile.remove("login");
            return null;
        });
        s.on("getUserInfo", c -> userInfo(c.form.containsKey("id") && !"all".equals(c.s("id")) ? s.user(c, "id") : c.user, c.user));
        s.on("live_user/user_level", c -> {
            long exp = "charm".equals(c.s("type")) ? c.user.charm : c.user.rich;
            int level = StubServer.level(exp);
            List<Object> levels = new ArrayList<>();
            for (int l = 1; l <= 10; l++) {
                levels.add(obj("image", "", "level_exp", String.valueOf(l * 1000), "level_value", l));
            }
            return obj("user", obj("level", level, "exp", String.valueOf(exp), "next_level", level + 1, "next_exp", String.valueOf((level + 1) * 1000)),
                    "level", levels);
        });
        s.on("anchor/get_anchor_info", c -> {
            Map<String, Object> m = form(c.user);
            m.put("images", media(c.user, "2"));
            m.put("video", media(c.user, "1"));
            return m;
        });
        s.on("anchor/upload_video_img", c -> {
            String id = String.valueOf(s.ids.incrementAndGet());
            c.user.media.add(obj("id", id, "url", c.s("url"), "type", c.s("type"), "status", "1"));
            return obj("id", id);
        });
        s.on("anchor/delete_video_img", c -> {
            c.user.media.removeIf(m -> m.get("id").equals(c.s("id")));
            return null;
        });
        s.on("anchor/rank_video_img", c -> {
            List<String> order = Arrays.asList(c.s("up").replaceAll("\\D+", " ").trim().split(" "));
            c.user.media.sort(Comparator.comparingInt(m -> order.indexOf(m.get("id"))));
            return null;
        });
        s.on("anchor/update_anchor_info", this::edit);
        s.on("live_user/add_certify", c -> {
            edit(c);
            c.user.certify = "C";
            return null;
        });
        s.on("live_user/get_certify_info", c -> {
            Map<String, Object> m = s.userJson(c.user);
            for (String k : new String[]{"images", "video", "card"}) {
                m.put(k, c.user.profile.getOrDefault(k, ""));
            }
            m.put("status", c.user.certify);
            return m;
        });
        s.on("live_user/sub_identity", c -> {
            c.user.profile.put("realname", c.s("realname", "realName"));
            c.user.profile.put("id_card", c.s("id_card"));
            // no reviewer here: a submission is approved at once
            c.user.profile.put("identity_status", "Y");
            return null;
        });
        s.on("live_user/get_identity", c -> obj("realname", c.user.profile.getOrDefault("realname", ""),
                "id_card", c.user.profile.getOrDefault("id_card", ""), "remark", "",
                "status", c.user.profile.getOrDefault("identity_status", "N")));
        s.on("live_user/user_search", c -> {
            String v = c.s("value", "keyword");
            List<Object> found = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                if (u != c.user && (v.isEmpty() || u.nickname.contains(v) || String.valueOf(u.id).equals(v))) {
                    Map<String, Object> m = s.userJson(u);
                    m.put("status", StubServer.relation(c.user, u));
                    found.add(m);
                }
            }
            return page(found, c.page());
        });
        s.on("anchor/anchorlist", c -> {
            List<Object> all = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                if (u != c.user && u.nickname.contains(c.s("value"))) {
                    all.add(s.userJson(u));
                }
            }
            return page(all, c.page());
        });
        s.on("live_user/get_platform_user", c -> {
            List<Object> all = new ArrayList<>();
            String gender = c.s("type");
            for (StubServer.User u : s.users.values()) {
                if (u != c.user && u != s.service && (gender.isEmpty() || "all".equals(gender) || gender.equals(u.gender))) {
                    Map<String, Object> m = s.userJson(u);
                    m.put("is_new_user", false);
                    m.put("new_user", obj("sign_image", ""));
                    m.put("room_label", obj("in_room_bg_color", "", "in_room_image", "", "in_room_text", ""));
                    all.add(m);
                }
            }
            return page(all, c.page());
        });
        s.on("anchor/homepage", c -> personal(s.user(c, "user_id"), c.user));
    }

    /** The user as the profile form reads it: the gender in words. */
    private Map<String, Object> form(StubServer.User u) {
        Map<String, Object> m = s.userJson(u);
        m.put("user_gender", "female".equals(u.gender) ? "女" : "male".equals(u.gender) ? "男" : "未设置");
        return m;
    }

    /** The user's uploads of a type (1 videos, 2 photos) in their order. */
    private static List<Object> media(StubServer.User u, String type) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : u.media) {
            if (type.equals(m.get("type"))) {
                l.add(m);
            }
        }
        return l;
    }

    private Object sendCode(StubServer.Call c) {
        codeRequests.add(c.s("phone") + ":" + c.s("type"));
        return null;
    }

    /** Finds the user signed in by this way and value, or makes one; hands back a new token. */
    private Object login(StubServer.Call c, String way, String value) {
        if (value.isEmpty()) {
            throw new StubServer.Fail(StubServer.FAIL, "缺少登录信息");
        }
        String key = way + ":" + value;
        StubServer.User u = null;
        for (StubServer.User x : s.users.values()) {
            if (key.equals(x.profile.get("login")) || ("phone".equals(way) && value.equals(x.phone))) {
                u = x;
            }
        }
        if (u == null) {
            u = s.newUser(c.s("user_nickname").isEmpty() ? "用户" + value.substring(Math.max(0, value.length() - 4)) : c.s("user_nickname"));
            u.profile.put("login", key);
            u.coin = 0;
            // the invite code is the inviter's user number
            if (s.users.containsKey(c.i(-1, "invite_code")) && s.users.get(c.i(-1, "invite_code")) != u) {
                u.profile.put("inviter", c.s("invite_code"));
                u.profile.put("invited_at", String.valueOf(GiftRoutes.now()));
            }
            if ("phone".equals(way)) {
                u.phone = value;
            }
            if (!c.s("user_avatar").isEmpty()) {
                u.avatar = c.s("user_avatar");
            }
        }
        s.byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        s.byToken.put(u.token, u);
        return obj("token", u.token, "user", obj("user_id", String.valueOf(u.id), "user_nickname", u.nickname,
                "user_avatar", u.avatar, "user_number", String.valueOf(u.id)));
    }

    private Object edit(StubServer.Call c) {
        for (Map.Entry<String, String> e : c.form.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("user_") || k.equals("anchor_label") || k.equals("images") || k.equals("video") || k.equals("card")) {
                c.user.profile.put(k, e.getValue());
            }
        }
        if (c.form.containsKey("user_nickname")) {
            c.user.nickname = c.s("user_nickname");
        }
        if (c.form.containsKey("user_avatar")) {
            c.user.avatar = c.s("user_avatar");
        }
        if (c.form.containsKey("user_gender")) {
            c.user.gender = c.s("user_gender");
        }
        c.user.profile.remove("user_id");
        return null;
    }

    Map<String, Object> userInfo(StubServer.User u, StubServer.User me) {
        Map<String, Object> m = s.userJson(u);
        int fans = 0, friends = 0;
        for (StubServer.User x : s.users.values()) {
            if (x.follows.contains(u.id)) {
                fans++;
                friends += u.follows.contains(x.id) ? 1 : 0;
            }
        }
        m.putAll(obj("attention", u.follows.size(), "fans", fans, "friend", friends, "coin", String.valueOf(u.coin),
                "invite_dot", "0", "live_dot", String.valueOf(u.dot), "is_need_bind_phone", u.phone.isEmpty() ? 1 : 0,
                "is_new_user", 0, "lead_room_id", 0, "user_qq_openid", u.profile.getOrDefault("user_qq_openid", ""),
                "user_wx_openid", u.profile.getOrDefault("user_wx_openid", ""), "level", StubServer.level(u.rich),
                "share_url", s.files + "share?invite_code=" + u.id,
                "user_certification_flg", u.profile.getOrDefault("identity_status", "N"), "user_label", list(),
                "is_attention", me.follows.contains(u.id) ? 1 : 0, "camera", obj("status", u.profile.getOrDefault("camera_status", "N")),
                "headwear", ShopRoutes.worn(u, "headwear"), "car", ShopRoutes.worn(u, "car"),
                "bubble", ShopRoutes.worn(u, "bubble"), "wave", ShopRoutes.worn(u, "wave"),
                "effect", ShopRoutes.worn(u, "effect")));
        return m;
    }

    private Object personal(StubServer.User u, StubServer.User me) {
        Map<String, Object> detail = userInfo(u, me);
        detail.put("status", me.follows.contains(u.id) ? 1 : 0);
        detail.put("attention", String.valueOf(u.follows.size()));
        detail.put("consume", String.valueOf(u.rich));
        List<String> photos = new ArrayList<>();
        for (Object p : media(u, "2")) {
            photos.add((String) ((Map<?, ?>) p).get("url"));
        }
        detail.put("images", photos);
        detail.put("user_enter_room_id", String.valueOf(u.roomId));
        StubServer.Room r = s.rooms.get(u.roomId);
        return obj("detail", detail, "below_detail", obj("enter_room", obj("room_name", r == null ? "" : r.name),
                "gift_wall", s.gifts.wall(u), "anchor_label", list(), "affinity", s.gifts.affinity(u),
                "voice_sign", obj("voice_SmallSign", obj("url", u.profile.getOrDefault("voice_url", ""),
                        "duration", Integer.parseInt(u.profile.getOrDefault("voice_duration", "0"))))));
    }
}
