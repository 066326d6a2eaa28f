/*
 * Stand-in for the remaining routes of the app's backend server: app version, banners,
 * agreements, the configuration of the SDKs the app signs into (IM, audio, file upload: empty
 * here, none of those services is reached), labels, backgrounds, room interactions, room chat
 * history, music list and the heartbeat.
 */
package stubs.server;

import static stubs.server.StubServer.list;
import static stubs.server.StubServer.listOf;
import static stubs.server.StubServer.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MiscRoutes {
    /** Room labels a room is made under: id to name. */
    static final Map<String, String> ROOM_LABELS = new LinkedHashMap<>();

    static {
        ROOM_LABELS.put("1", "交友");
        ROOM_LABELS.put("2", "点唱");
        ROOM_LABELS.put("3", "电台");
    }

    MiscRoutes(StubServer s) {
        s.open("index/version", c -> obj("version", "1.9.10", "version_code", "1", "force_flag", "N", "url", "", "content", ""));
        s.open("live_login/agreement", c -> obj("content", "用户注册协议"));
        s.open("getAgreement", c -> obj("content", c.s("title")));
        s.on("index/slide_show", c -> {
            // the operator's web page banner, then one for each open room that has a cover
            List<Object> rooms = list(obj("image", s.files + "banner/welfare.png", "title", "福利",
                    "href", s.files + "index/index/welfare", "target_type", "web", "room_id", ""));
            for (StubServer.Room r : s.rooms.values()) {
                if (r.open && !r.cover.isEmpty()) {
                    rooms.add(obj("image", r.cover, "title", r.name, "href", "", "target_type", "room", "room_id", String.valueOf(r.id)));
                }
            }
            return listOf(rooms);
        });
        s.on("roomLableResponse", c -> {
            List<Object> l = new ArrayList<>();
            ROOM_LABELS.forEach((id, name) -> l.add(obj("id", id, "name", name)));
            return l;
        });
        s.on("anchor/get_anchor_label", c -> obj("label", list("温柔", "幽默", "唱歌", "游戏")));
        s.on("live_user/get_im_config", c -> obj("app_id", 0, "user_sig", ""));
        s.on("ze_go/config", c -> obj("app_id", 0, "appSign", list(), "user_id", String.valueOf(c.user.id), "user_name", c.user.nickname));
        s.on("ze_go/access_token", c -> obj("token", ""));
        s.on("getZgConfig", c -> obj("init_domain_name", "", "appid", "0", "AppSign_IOS", "", "AppSign_Android", "", "isDev", true));
        s.on("live_user/get_cos_config", c -> obj("bucket", "", "region", ""));
        s.on("live_user/getTempCredentials", c -> obj("credentials", obj()));
        s.on("live_user/getBeforeUrl", c -> obj("url", s.files + "upload/" + c.s("file_name")));
        s.on("anchor/anchor_skill", c -> obj("title", "", "note", "", "icon", ""));
        s.on("live_room/room_background", c -> {
            List<Object> backgrounds = list(s.files + "bg/1.png", s.files + "bg/2.png");
            if (!c.form.containsKey("tree")) {
                return obj("background", backgrounds);
            }
            List<Object> bg = new ArrayList<>(), labels = new ArrayList<>();
            for (Object b : backgrounds) {
                bg.add(obj("img", b, "check", false));
            }
            ROOM_LABELS.forEach((id, name) -> labels.add(obj("id", id, "name", name, "checked", false, "colors", list(),
                    "cover", list(obj("img", s.files + "cover/" + id + "-1.png", "isCheck", false),
                            obj("img", s.files + "cover/" + id + "-2.png", "isCheck", false)),
                    "position", labels.size())));
            return obj("background", bg, "labels", labels, "cpBackground", list(), "cp_labels", list());
        });
        s.on("live_room/share_background", c -> obj("avatar", c.user.avatar,
                "background", list(s.files + "share/1.png", s.files + "share/2.png")));
        s.on("getInteraction", c -> obj("data", list(obj("id", "1", "name", "比心", "image", s.files + "face/1.png", "is_screen", "Y"))));
        // the room sees the interaction (an emoji on the sender's seat and a line on the public screen)
        s.on("live_room/interaction", c -> {
            ImPush.room(s.room(c), "start_interaction", "", obj("user_id", c.user.id, "user_nickname", c.user.nickname,
                    "user_avatar", c.user.avatar, "rule_type", "emoji", "name", "比心", "value", s.files + "face/1.png",
                    "svga", "", "is_screen", "Y"));
            return obj("id", c.s("id").trim());
        });
        s.on("live_room/get_room_user_label", c -> list());
        s.on("live_room/getMsgLog", c -> obj("list", new ArrayList<>(s.room(c).msgs)));
        s.on("live_music/get_list", c -> {
            // of the songs (type, name, singer), those of the type sent, or whose name or singer holds the word sent
            List<Object> songs = new ArrayList<>();
            for (String[] song : new String[][]{{"manual", "夜空", "小林"}, {"manual", "晚风", "阿月"}, {"hot", "海边", "小林"}}) {
                if (song[0].equals(c.s("type")) || song[1].contains(c.s("type")) || song[2].contains(c.s("type"))) {
                    songs.add(obj("name", song[1], "singer", song[2], "status", "0"));
                }
            }
            return songs;
        });
        // first-charge offers while the user has no paid recharge (none can be paid here): each pay
        // combo with one of each catalogue gift its coin buys
        s.on("live_user/heartbeat", c -> {
            List<Object> combos = new ArrayList<>();
            if (s.gifts.orders.stream().noneMatch(o -> o.get("user").equals(c.user.id) && "paid".equals(o.get("status")))) {
                for (Object o : (List<?>) ((Map<?, ?>) s.routes.get("getpaycombolist").answer(c)).get("list")) {
                    List<Object> gifts = new ArrayList<>();
                    for (Map<String, Object> g : s.gifts.catalogue.values()) {
                        if (Long.parseLong((String) g.get("coin")) <= Long.parseLong((String) ((Map<?, ?>) o).get("coin"))) {
                            gifts.add(obj("name", g.get("name"), "logo", g.get("logo"), "coin", g.get("coin"), "gift_num", "1"));
                        }
                    }
                    combos.add(obj("fee", ((Map<?, ?>) o).get("fee"), "gifts", gifts));
                }
            }
            return obj("combo", combos, "user_enter_room_id", c.user.roomId);
        });
        s.on("getUserStatus", c -> obj("status", c.user.roomId == 0 ? "0" : "1"));
        s.on("roomRecommend", c -> {
            for (StubServer.Room r : s.rooms.values()) {
                if (r.open) {
                    return obj("room_id", String.valueOf(r.id));
                }
            }
            return obj("room_id", "");
        });
        s.on("getCommonConfig", c -> obj("kefu", list(obj("user_id", s.service.id)), "wechat", ""));
    }
}
