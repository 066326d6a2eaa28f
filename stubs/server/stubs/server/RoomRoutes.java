/*
 * Stand-in for the room part of the app's backend server: rooms made by create-room, the home
 * lists and search over them, entering and leaving, seats (host seat 0, seats 1-8), room admins,
 * bans, blacklists, kicks and settings; all kept in memory.
 */
package stubs.server;

import static stubs.server.StubServer.list;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RoomRoutes {
    private final StubServer s;

    RoomRoutes(StubServer s) {
        this.s = s;
        s.on("index/room_list", c -> page(find(c.s("room_label"), c.s("keyword", "value"), c.user), c.page()));
        s.on("index/person_room_recommend", c -> {
            List<Object> l = new ArrayList<>();
            for (StubServer.Room r : s.rooms.values()) {
                if (r.open) {
                    l.add(obj("room_id", r.id, "user_id", r.owner.id, "room_host_user_id", r.owner.id, "room_name", r.name,
                            "room_cover", r.cover, "room_label", r.label.matches("\\d+") ? Integer.parseInt(r.label) : 0,
                            "room_online_count", r.online.size(), "seat_up_count", seated(r).size(), "room_earnings", String.valueOf(giftNum(r)),
                            "room_sole", String.valueOf(r.id), "user", s.userJson(r.owner), "seat_data", seated(r),
                            "in_room_data", obj("id", 0, "in_room_text", MiscRoutes.ROOM_LABELS.getOrDefault(r.label, ""), "in_room_image", "",
                                    "circle_color", "", "colors", "", "bg_colors", "", "in_room_bg_color", "", "text_bg", "")));
                }
            }
            return l;
        });
        s.on("live_room/secret_friend_circle", c -> {
            List<Object> all = new ArrayList<>();
            for (StubServer.Room r : s.rooms.values()) {
                if (r.open && c.user.follows.contains(r.owner.id)) {
                    Map<String, Object> m = home(r);
                    m.put("user", s.userJson(r.owner));
                    m.put("seat_data", seated(r));
                    all.add(m);
                }
            }
            return page(all, c.page());
        });
        s.on("live_room/joinchat", c -> {
            List<Object> all = new ArrayList<>();
            for (StubServer.Room r : s.rooms.values()) {
                int free = free(r);
                if (r.open && free > 0) {
                    all.add(obj("room_id", r.id, "seat", free, "user_avatar", r.owner.avatar));
                }
            }
            return obj("room_list", all, "text", list(all.isEmpty() ? "暂无空位" : "有空位的房间"));
        });
        s.on("live_room/check_open_room", c -> {
            StubServer.Room mine = mine(c.user);
            return obj("power", "1", "room_id", mine == null ? "" : String.valueOf(mine.id),
                    "room_open_flg", mine == null ? "N" : "Y", "room_type", mine == null ? "" : mine.type,
                    "room_category", mine == null ? "" : mine.category);
        });
        s.on("live_room/create_room", c -> {
            StubServer.Room r = mine(c.user);
            if (r == null) {
                r = new StubServer.Room(s.ids.incrementAndGet(), c.user);
                s.rooms.put(r.id, r);
            }
            r.open = true;
            r.opened = GiftRoutes.now();
            r.name = c.s("room_name");
            r.label = c.s("room_label");
            r.cover = c.s("room_cover");
            r.category = c.s("room_category");
            r.type = c.s("room_type");
            r.notice = c.s("room_notice_word");
            r.background = c.s("room_background");
            r.password = c.s("room_auth_key");
            return obj("room_id", String.valueOf(r.id));
        });
        s.on("live_room/enter_room", this::enter);
        s.on("live_room/reconnect", this::enter);
        s.on("live_room/leave_room", c -> {
            leave(s.room(c), c.user.id);
            return null;
        });
        s.on("live_room/room_detail", c -> obj("room", roomDetail(s.room(c), c.user)));
        s.on("live_room/room_microphone", c -> seated(s.room(c)));
        s.on("live_room/room_detail_list", c -> page(users(c.user, s.room(c).online, c.s("value")), c.page()));
        s.on("live_room/on_line_user", c -> {
            StubServer.Room r = s.room(c);
            List<Object> all = new ArrayList<>();
            for (int id : r.online) {
                Map<String, Object> m = s.userJson(s.users.get(id));
                m.putAll(obj("identity", identity(r, id), "microphone_status", r.muted.contains(id) ? 0 : 1, "seat_status", seatOf(r, id) >= 0 ? 1 : 0));
                all.add(m);
            }
            return page(all, c.page());
        });
        s.on("live_room/up_seat", c -> {
            sit(s.room(c), c.user.id, c.i(-1, "seat", "position", "seat_num"));
            return null;
        });
        // the invited user is asked through the room's group and takes the seat when they accept
        s.on("live_room/invite_up_seat", c -> {
            ImPush.room(s.room(c), "invite_up_seat", "邀请上麦", obj("seat_num", c.i(-1, "seat", "position", "seat_num"),
                    "from_account", s.userJson(c.user), "to_account", s.userJson(s.user(c, "user_id"))));
            return null;
        });
        s.on("live_room/down_seat", c -> {
            stand(s.room(c), c.user.id);
            return null;
        });
        s.on("live_room/up_host_seat", c -> {
            StubServer.Room r = s.room(c);
            if (r.owner != c.user && !r.admins.contains(c.user.id)) {
                throw new StubServer.Fail("40000", "没有权限");
            }
            sit(r, c.user.id, 0);
            return null;
        });
        s.on("live_room/down_host_seat", c -> {
            StubServer.Room r = s.room(c);
            stand(r, c.form.containsKey("user_id") ? s.user(c, "user_id").id : c.user.id);
            return null;
        });
        s.on("live_room/lock_seat", c -> {
            StubServer.Room r = s.room(c);
            int seat = c.i(-1, "seat");
            if (seat < 1 || seat >= r.seats.length) {
                throw new StubServer.Fail(StubServer.FAIL, "没有这个麦位");
            }
            r.locked[seat] = "add".equals(c.s("action"));
            ImPush.room(r, "lock_seat", "", obj("seat", seat, "lock", r.locked[seat]));
            return null;
        });
        s.on("live_room/kick", c -> {
            StubServer.Room r = managed(c);
            int id = s.user(c, "user_id").id;
            if ("seat".equals(c.s("action"))) {
                stand(r, id, true);
            } else {
                ImPush.room(r, "kick", "被踢出房间", obj("from_account", s.userJson(c.user), "to_account", s.userJson(s.users.get(id))));
                leave(r, id);
            }
            return null;
        });
        s.on("live_room/room_user_kick_host", c -> {
            StubServer.Room r = s.room(c);
            if (r.seats[0] != null) {
                stand(r, r.seats[0]);
            }
            return obj();
        });
        s.on("live_room/operate_room_admin", c -> {
            managed(c);
            StubServer.User u = s.user(c, "user_id");
            ImPush.room(s.room(c), "add".equals(c.s("type")) ? "room_admin" : "cancel_room_admin", "", obj("to_account", s.userJson(u)));
            return toggle(s.room(c).admins, u.id, c.s("type"));
        });
        s.on("live_room/operate_room_banned_msg", c -> {
            managed(c);
            StubServer.User u = s.user(c, "user_id");
            ImPush.room(s.room(c), "add".equals(c.s("type")) ? "prohibit_talk" : "cancel_prohibit_talk", "被解除禁言", obj("to_account", s.userJson(u)));
            return toggle(s.room(c).banned, u.id, c.s("type"));
        });
        s.on("live_room/operate_room_black", c -> {
            StubServer.Room r = s.room(c);
            int id = s.user(c, "user_id").id;
            if ("add".equals(c.s("type"))) {
                leave(r, id);
            }
            return toggle(r.blacks, id, c.s("type"));
        });
        s.on("live_room/room_admin_list", c -> page(users(c.user, s.room(c).admins, ""), c.page()));
        s.on("live_room/room_black_list", c -> page(users(c.user, s.room(c).blacks, ""), c.page()));
        s.on("live_room/admin_microphone", c -> mute(s.room(c), s.user(c, "user_id").id, c.s("type")));
        s.on("live_room/user_microphone", c -> mute(s.room(c), c.user.id, c.s("type")));
        s.on("live_room/apply_microphone", c -> {
            s.room(c).applies.add(c.user.id);
            ImPush.room(s.room(c), "apply_microphone", "申请连麦", obj("from_account", s.userJson(c.user)));
            return null;
        });
        s.on("live_room/set_room", c -> {
            StubServer.Room r = s.room(c);
            if (r.owner != c.user && !r.admins.contains(c.user.id)) {
                throw new StubServer.Fail("40000", "没有权限");
            }
            Map<String, String> f = c.form;
            r.name = f.getOrDefault("room_name", r.name);
            r.label = f.getOrDefault("room_label", r.label);
            r.cover = f.getOrDefault("room_cover", r.cover);
            r.background = f.getOrDefault("room_background", r.background);
            r.welcome = f.getOrDefault("room_welcome_word", r.welcome);
            r.notice = f.getOrDefault("room_notice_word", f.getOrDefault("msg", r.notice));
            r.openSweet = f.getOrDefault("is_open_sweet", r.openSweet);
            if (f.containsKey("room_auth_flg")) {
                r.password = "Y".equals(f.get("room_auth_flg")) ? c.s("room_auth_key") : "";
            }
            // the room takes the new settings from its group
            String sweet = "1".equals(r.openSweet) ? "1" : "0";
            ImPush.room(r, "1".equals(sweet) ? "open_sweet" : "close_sweet", "", obj("room_name", r.name, "room_background", r.background,
                    "room_cover", r.cover, "room_auth_flg", r.password.isEmpty() ? "N" : "Y", "is_open_sweet", sweet, "room_notice_word", r.notice));
            return null;
        });
        s.on("live_room/close_room", c -> {
            // the settings screens send no room id: the caller's own room is closed
            StubServer.Room r = c.s("room_id").isEmpty() ? mine(c.user) : s.room(c);
            if (r == null) {
                throw new StubServer.Fail(StubServer.FAIL, "no such room");
            }
            Map<String, Object> live = obj("gift_coin", giftNum(r), "new_fans", 0, "room_online_count", r.online.size(),
                    "time", String.valueOf(GiftRoutes.now() - r.opened));
            for (Integer id : new ArrayList<>(r.online)) {
                leave(r, id);
            }
            r.open = false;
            return obj("live", live, "user", s.userJson(r.owner));
        });
        s.on("live_room/countdown", c -> null);
        s.on("live_room/clearsweet", c -> {
            StubServer.Room r = s.room(c);
            if (c.form.containsKey("user_id")) {
                r.sweet.remove(c.i(0, "user_id"));
            } else {
                r.sweet.clear();
            }
            return null;
        });
        s.on("live_room/user_card", c -> {
            StubServer.Room r = s.room(c);
            StubServer.User u = s.user(c, "user_id");
            Map<String, Object> user = s.userJson(u);
            user.putAll(obj("identity", identity(r, u.id), "is_room_host", r.owner == u ? 1 : 0,
                    "anchor_seat", String.valueOf(seatOf(r, u.id)), "attention", String.valueOf(u.follows.size()),
                    "fans", "0", "consume", String.valueOf(u.rich)));
            return obj("user", user, "label", list(), "headwear", ShopRoutes.worn(u, "headwear"),
                    "self_user", obj("anchor_seat", seatOf(r, c.user.id), "identity", identity(r, c.user.id), "is_self", u == c.user ? 1 : 0),
                    "status", obj("admin", r.admins.contains(u.id) ? 1 : 0, "attention", c.user.follows.contains(u.id) ? 1 : 0,
                            "black", r.blacks.contains(u.id) ? 1 : 0, "forbidden", r.banned.contains(u.id) ? 1 : 0,
                            "microphone", seatOf(r, u.id) >= 0 ? 1 : 0));
        });
        s.on("live_room/send_msg", c -> {
            StubServer.Room r = s.room(c);
            if (r.banned.contains(c.user.id)) {
                throw new StubServer.Fail(StubServer.FAIL, "你已被禁言");
            }
            ImPush.room(r, "send_room_chat", c.s("msg"), obj("from_account", s.userJson(c.user)));
            Map<String, Object> logged = s.userJson(c.user);
            logged.putAll(obj("content", c.s("msg"), "sendtime", GiftRoutes.now(), "identity", identity(r, c.user.id),
                    "user_rich_level", StubServer.level(c.user.rich)));
            r.msgs.add(0, logged);
            return null;
        });
        // the speed-dating (cp) rooms: a queue of seat applications the presenter (the host) pulls
        // up, and three steps: 1 introductions, 2 each seated user picks a heart, 3 the pairs who
        // picked each other; each change is pushed to the room's IM group
        s.on("live_room_voice_cp/apply_seat_up", c -> {
            StubServer.Room r = s.room(c);
            r.applies.add(c.user.id);
            ImPush.room(r, "voice_cp_action_apply", "申请上麦", obj("from_account", s.userJson(c.user),
                    "cur_queue_position", String.valueOf(queued(r, c.user.id)), "queue_count", String.valueOf(r.applies.size())));
            return obj("count", r.applies.size());
        });
        s.on("live_room_voice_cp/cancel_apply", c -> {
            StubServer.Room r = s.room(c);
            r.applies.remove(c.user.id);
            ImPush.room(r, "voice_cp_action_apply_cancel", "取消申请", obj("from_account", s.userJson(c.user)));
            queueChanged(r);
            return obj();
        });
        s.on("live_room_voice_cp/get_apply_list", c -> {
            List<Object> l = users(c.user, s.room(c).applies, "");
            return obj("count", l.size(), "list", l);
        });
        s.on("live_room_voice_cp/pull_seat", c -> {
            StubServer.Room r = presented(c);
            int id = s.user(c, "user_id").id;
            r.applies.remove(id);
            sit(r, id, -1);
            queueChanged(r);
            return null;
        });
        s.on("live_room_voice_cp/step_checkout", c -> {
            StubServer.Room r = presented(c);
            int step = c.i(0, "step");
            if (step < 1 || step > 3) {
                throw new StubServer.Fail(StubServer.FAIL, "没有这个环节");
            }
            r.step = step;
            if (step == 3) {
                List<Object> pairs = new ArrayList<>();
                r.picks.forEach((a, b) -> {
                    if (a < b && a.equals(r.picks.get(b))) {
                        pairs.add(obj("first_user_account", cpUser(r, a), "second_user_account", cpUser(r, b), "hearbeat_level", "1"));
                    }
                });
                ImPush.room(r, "room_voice_cp_result", "", obj("cp_handinhand", pairs));
            } else {
                r.picks.clear();
                ImPush.room(r, step == 1 ? "room_voice_cp_ready" : "room_voice_cp_choose", "", obj("rest_second", step == 2 ? "60" : ""));
            }
            return obj("step", step);
        });
        s.on("live_room_voice_cp/select", c -> {
            StubServer.Room r = s.room(c);
            StubServer.User to = s.user(c, "user_id");
            if (r.step != 2) {
                throw new StubServer.Fail(StubServer.FAIL, "还没到心动选择环节");
            }
            if (seatOf(r, c.user.id) < 1 || seatOf(r, to.id) < 1 || to == c.user) {
                throw new StubServer.Fail(StubServer.FAIL, "只能选择麦上的其他嘉宾");
            }
            r.picks.put(c.user.id, to.id);
            Map<String, Object> from = s.userJson(c.user);
            from.putAll(obj("user_id", String.valueOf(c.user.id), "self_seat_num", seatOf(r, c.user.id), "select_seat_num", seatOf(r, to.id)));
            ImPush.room(r, "room_voice_cp_action_select", "", obj("from_account", from));
            return obj();
        });
    }

    /** The room, when the caller presents it: its host (the room's host user), or whoever is on seat 0. */
    private StubServer.Room presented(StubServer.Call c) {
        StubServer.Room r = s.room(c);
        if (r.owner != c.user && (r.seats[0] == null || r.seats[0] != c.user.id)) {
            throw new StubServer.Fail("40000", "没有权限");
        }
        return r;
    }

    /** The room, when the caller manages it: its owner or one of its admins. */
    private StubServer.Room managed(StubServer.Call c) {
        StubServer.Room r = s.room(c);
        if (r.owner != c.user && !r.admins.contains(c.user.id)) {
            throw new StubServer.Fail("40000", "没有权限");
        }
        return r;
    }

    /** The user's place in the seat queue, from 1; -1 when not queued. */
    private static int queued(StubServer.Room r, int user) {
        int i = 1;
        for (int id : r.applies) {
            if (id == user) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** Tells the room the queue's length, and each queued user their place. */
    private void queueChanged(StubServer.Room r) {
        List<Integer> queue = new ArrayList<>(r.applies);
        queue.add(0);
        for (int id : queue) {
            ImPush.room(r, "voice_cp_action_queue_change", "", obj("queue_count", String.valueOf(r.applies.size()),
                    "receiver_user_id", String.valueOf(id), "cur_queue_position", String.valueOf(queued(r, id))));
        }
    }

    /** A seated user as the speed-dating pairs name them. */
    private Map<String, Object> cpUser(StubServer.Room r, int id) {
        StubServer.User u = s.users.get(id);
        return obj("user_id", id, "user_nickname", u.nickname, "user_avatar", u.avatar, "user_gender", u.gender,
                "user_number", id, "seat_num", seatOf(r, id), "coin", 0, "level", StubServer.level(u.rich));
    }

    /** Open rooms under the label (all rooms for a list that names no room label, e.g. the recommended one; the rooms me collected for "collection") whose name or id holds the word. */
    private List<Object> find(String label, String word, StubServer.User me) {
        List<Object> all = new ArrayList<>();
        for (StubServer.Room r : s.rooms.values()) {
            if (r.open && (!MiscRoutes.ROOM_LABELS.containsKey(label) || label.equals(r.label))
                    && (!"collection".equals(label) || me.collected.contains(r.id))
                    && (word.isEmpty() || r.name.contains(word) || String.valueOf(r.id).equals(word))) {
                all.add(home(r));
            }
        }
        return all;
    }

    private StubServer.Room mine(StubServer.User u) {
        for (StubServer.Room r : s.rooms.values()) {
            if (r.owner == u) {
                return r;
            }
        }
        return null;
    }

    private Map<String, Object> home(StubServer.Room r) {
        List<Object> avatars = new ArrayList<>();
        // the guests' seats, as the room's own "anchor" gives them: the host shows apart
        for (Integer id : Arrays.asList(r.seats).subList(1, r.seats.length)) {
            if (id != null) {
                avatars.add(s.users.get(id).avatar);
            }
        }
        return obj("room_id", String.valueOf(r.id), "room_name", r.name, "room_cover", r.cover, "room_type", r.type,
                "room_category", r.category, "room_online_count", String.valueOf(r.online.size()), "room_robot_count", "0",
                "room_host_user_id", String.valueOf(r.owner.id), "anchor", avatars, "microphone", avatars,
                "room_host_user_avatar", r.owner.avatar, "room_host_user_nickname", r.owner.nickname,
                "room_background", r.background, "gift_num", String.valueOf(giftNum(r)), "user_avatar", r.owner.avatar,
                "user_nickname", r.owner.nickname, "room_auth_flg", r.password.isEmpty() ? 0 : 1, "room_label", r.label,
                "room_label_colors", list(), "room_label_text", MiscRoutes.ROOM_LABELS.getOrDefault(r.label, ""), "room_icon", "", "room_bg_color", "",
                "room_scroll_flg", "N");
    }

    private Object enter(StubServer.Call c) {
        StubServer.Room r = s.room(c);
        StubServer.User u = c.user;
        if (!r.open) {
            throw new StubServer.Fail(StubServer.FAIL, "房间已关闭");
        }
        if (r.blacks.contains(u.id)) {
            throw new StubServer.Fail(StubServer.FAIL, "你已被踢出该房间");
        }
        if (!r.password.isEmpty() && r.owner != u && !r.online.contains(u.id) && !r.password.equals(c.s("room_auth_key"))) {
            throw new StubServer.Fail("40001", "房间已上锁");
        }
        StubServer.Room before = s.rooms.get(u.roomId);
        if (before != null && before != r) {
            leave(before, u.id);
        }
        r.online.add(u.id);
        u.roomId = r.id;
        ImPush.room(r, "join", "进入房间", obj("user_id", u.id, "user_nickname", u.nickname, "from_account", s.userJson(u)));
        ImPush.room(r, "on_line", "", obj("num", r.online.size()));
        List<Object> anchors = new ArrayList<>(), seats = new ArrayList<>();
        for (int i = 1; i < r.seats.length; i++) {
            if (r.seats[i] != null) {
                anchors.add(seatUser(r, i));
            }
            seats.add(obj("seat", i, "countDown", 0, "lock", r.locked[i] ? "Y" : "N"));
        }
        Map<String, Object> me = s.userJson(u);
        me.putAll(obj("identity", identity(r, u.id), "num", 0, "stream_id", u.id,
                "car", ShopRoutes.worn(u, "car"), "bubble", ShopRoutes.worn(u, "bubble"), "headwear", ShopRoutes.worn(u, "headwear"),
                "effect", ShopRoutes.worn(u, "effect"), "wave", ShopRoutes.worn(u, "wave")));
        Map<String, Object> host = s.userJson(r.owner);
        host.putAll(obj("gift_num", String.valueOf(giftNum(r)), "headwear", ShopRoutes.worn(r.owner, "headwear"),
                "wave", ShopRoutes.worn(r.owner, "wave")));
        return obj("identity", identity(r, u.id), "room_detail", roomDetail(r, u), "room_host_user", host,
                "anchor", anchors, "anchorList", seats, "microphone", seated(r), "user", me,
                "egg", ShopRoutes.egg(s), "egg_risk", ShopRoutes.egg(s),
                "lucky_bag", obj("lucky_bag_url", ""), "tree", obj("is_open", "1", "tree_url", ""));
    }

    private Map<String, Object> roomDetail(StubServer.Room r, StubServer.User me) {
        return obj("user_id", String.valueOf(r.owner.id), "room_id", String.valueOf(r.id), "room_name", r.name,
                "room_cover", r.cover, "room_background", r.background, "room_type", r.type, "room_category", r.category,
                "room_label", r.label, "room_welcome_word", r.welcome, "room_notice_word", r.notice,
                "room_online_count", r.online.size(), "room_host_user_id", String.valueOf(r.owner.id),
                "room_auth_flg", r.password.isEmpty() ? "N" : "Y", "is_open_sweet", Integer.parseInt("0" + r.openSweet.replaceAll("\\D", "")),
                "is_attention", me.follows.contains(r.owner.id) ? 1 : 0, "is_collection", me.collected.contains(r.id) ? "1" : "0", "stream_id", String.valueOf(r.id),
                "user_avatar", r.owner.avatar, "gift_num", String.valueOf(giftNum(r)), "rtmp_url", "",
                "cp_extra", obj("cur_queue_position", queued(r, me.id), "queue_count", r.applies.size(), "rest_second", r.step == 2 ? 60 : 0, "step", r.step));
    }

    private Map<String, Object> seatUser(StubServer.Room r, int seat) {
        StubServer.User u = s.users.get(r.seats[seat]);
        Map<String, Object> m = s.userJson(u);
        m.putAll(obj("seat_num", seat, "user_rich_level", StubServer.level(u.rich), "microphone_status", r.muted.contains(u.id) ? 0 : 1,
                "gift_num", r.sweet.getOrDefault(u.id, 0L)));
        return m;
    }

    /** The seated users, seat by seat. */
    private List<Object> seated(StubServer.Room r) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++) {
            if (r.seats[i] != null) {
                l.add(seatUser(r, i));
            }
        }
        return l;
    }

    private List<Object> users(StubServer.User me, Set<Integer> ids, String word) {
        List<Object> l = new ArrayList<>();
        for (int id : ids) {
            StubServer.User u = s.users.get(id);
            if (u != null && (word.isEmpty() || u.nickname.contains(word) || String.valueOf(id).equals(word))) {
                Map<String, Object> m = s.userJson(u);
                m.put("status", StubServer.relation(me, u));
                l.add(m);
            }
        }
        return l;
    }

    /** Seats the user: on the given seat, or on the first free one when seat is -1. */
    private void sit(StubServer.Room r, int user, int seat) {
        if (seat == -1) {
            seat = 1;
            while (seat < r.seats.length && (r.seats[seat] != null || r.locked[seat])) {
                seat++;
            }
        }
        if (seat < 0 || seat >= r.seats.length) {
            throw new StubServer.Fail(StubServer.FAIL, "没有空麦位");
        }
        if (r.locked[seat] || (r.seats[seat] != null && r.seats[seat] != user)) {
            throw new StubServer.Fail(StubServer.FAIL, "该麦位不可用");
        }
        stand(r, user);
        r.seats[seat] = user;
        r.online.add(user);
        r.applies.remove(user);
        ImPush.room(r, seat == 0 ? "up_seat_host" : "up_seat", "上麦", obj("from_account", seatAccount(r, seat)));
    }

    private void stand(StubServer.Room r, int user) {
        stand(r, user, false);
    }

    /** Frees the user's seat; kick: a manager took them off it. */
    private void stand(StubServer.Room r, int user, boolean kick) {
        for (int i = 0; i < r.seats.length; i++) {
            if (r.seats[i] != null && r.seats[i] == user) {
                Map<String, Object> account = seatAccount(r, i);
                r.seats[i] = null;
                ImPush.room(r, i == 0 ? "down_seat_host" : "down_seat", "下麦", obj("from_account", account, "kick", kick));
            }
        }
    }

    /** The user on the seat as the room's seat messages carry them. */
    private Map<String, Object> seatAccount(StubServer.Room r, int seat) {
        Map<String, Object> m = s.userJson(s.users.get(r.seats[seat]));
        m.putAll(obj("seat_num", String.valueOf(seat), "gift_num", r.sweet.getOrDefault(r.seats[seat], 0L)));
        return m;
    }

    private void leave(StubServer.Room r, int user) {
        int seat = seatOf(r, user);
        stand(r, user);
        if (r.online.remove(user)) {
            ImPush.room(r, "leave", "离开房间", obj("user_id", user, "user_nickname", s.users.get(user).nickname, "seat_num", seat));
            ImPush.room(r, "on_line", "", obj("num", r.online.size()));
        }
        r.applies.remove(user);
        StubServer.User u = s.users.get(user);
        if (u != null && u.roomId == r.id) {
            u.roomId = 0;
        }
    }

    static int seatOf(StubServer.Room r, int user) {
        for (int i = 0; i < r.seats.length; i++) {
            if (r.seats[i] != null && r.seats[i] == user) {
                return i;
            }
        }
        return -1;
    }

    /** The first free, unlocked seat; 0 when none is. */
    private static int free(StubServer.Room r) {
        for (int i = 1; i < r.seats.length; i++) {
            if (r.seats[i] == null && !r.locked[i]) {
                return i;
            }
        }
        return 0;
    }

    /** The user's part in the room: the host, an admin or an audience member. */
    static String identity(StubServer.Room r, int user) {
        return r.owner.id == user ? "house_admin" : r.admins.contains(user) ? "admin" : "user";
    }

    static long giftNum(StubServer.Room r) {
        long n = 0;
        for (long v : r.contribution.values()) {
            n += v;
        }
        return n;
    }

    /** Closes the user's microphone for type "close", opens it otherwise. */
    private Object mute(StubServer.Room r, int user, String type) {
        if ("close".equals(type)) {
            r.muted.add(user);
        } else {
            r.muted.remove(user);
        }
        ImPush.room(r, "close".equals(type) ? "close_microphone" : "open_microphone", "",
                obj("from_account", s.userJson(s.users.get(user)), "to_account", s.userJson(s.users.get(user))));
        return null;
    }

    /** Adds the user to the set for type "add", takes them out for "del". */
    private static Object toggle(Set<Integer> set, int user, String type) {
        if ("add".equals(type)) {
            set.add(user);
        } else {
            set.remove(user);
        }
        return null;
    }
}
