/*
 * Stand-in for the social part of the app's backend server: follows, blacklists, private
 * messages and their sessions, system notifications, red packets, one-to-one call records,
 * voice signatures, reports and feedback; stored in memory and listed back.
 */
package stubs.server;

import static stubs.server.StubServer.list;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialRoutes {
    private final StubServer s;
    /** Private messages: id, from, to, type, content, time, read, extra. */
    final List<Map<String, Object>> messages = new ArrayList<>();
    /** System notifications: user, message_content, create_time, read. */
    final List<Map<String, Object>> notices = new ArrayList<>();
    final Map<Integer, Map<String, Object>> redPackets = new LinkedHashMap<>();
    /** One-to-one calls: id, from, to, status, start, end. */
    final Map<Integer, Map<String, Object>> calls = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    /** Quick replies a user can send in a chat (the app lists them, then sends one by id). */
    private final List<Map<String, Object>> quickReplies = new ArrayList<>();
    /** Voice signature reading texts. */
    private final List<Object> signOptions = new ArrayList<>();

    SocialRoutes(StubServer s) {
        this.s = s;
        quickReplies.add(obj("id", 1, "title", "你好", "content", "你好，很高兴认识你"));
        quickReplies.add(obj("id", 2, "title", "在吗", "content", "在吗？一起聊聊吧"));
        signOptions.add(obj("title", "自我介绍", "options", list(obj("id", "1", "title", "自我介绍", "content", "用一句话介绍你自己"))));
        // follows and blacklists
        s.on("live_user/attention", c -> {
            StubServer.User u = s.user(c, "user_id");
            if (u == c.user) {
                throw new StubServer.Fail(StubServer.FAIL, "不能关注自己");
            }
            c.user.follows.add(u.id);
            notice(u, c.user.nickname + " 关注了你");
            return null;
        });
        s.on("live_user/cancel_attention", c -> {
            c.user.follows.remove(s.user(c, "user_id").id);
            return null;
        });
        s.on("live_user/address_list", c -> {
            String type = c.s("type"), word = c.s("user_nickname");
            List<Object> l = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                boolean follow = c.user.follows.contains(u.id), fan = u.follows.contains(c.user.id);
                if (u != c.user && ("attention".equals(type) ? follow : "fans".equals(type) ? fan : follow && fan)
                        && (word.isEmpty() || u.nickname.contains(word))) {
                    Map<String, Object> m = s.userJson(u);
                    m.put("status", StubServer.relation(c.user, u));
                    l.add(m);
                }
            }
            return page(l, c.page());
        });
        s.on("live_user/operate_user_black", c -> {
            int id = s.user(c, "user_id").id;
            if ("del".equals(c.s("type"))) {
                c.user.blacks.remove(id);
            } else {
                c.user.blacks.add(id);
                c.user.follows.remove(id);
            }
            return null;
        });
        s.on("live_user/black_list", c -> {
            List<Object> l = new ArrayList<>();
            for (int id : c.user.blacks) {
                l.add(s.userJson(s.users.get(id)));
            }
            return page(l, c.page());
        });
        s.on("live_user/collection", c -> {
            int id = c.i(-1, "dataid");
            if (!c.user.collected.remove(id) && !"del".equals(c.s("action"))) {
                c.user.collected.add(id);
            }
            return null;
        });
        // private messages
        s.on("live_send_msg/send_msg", c -> {
            String content = c.s("content");
            if (c.form.containsKey("auto_id")) {
                int auto = c.i(-1, "auto_id");
                content = quickReplies.stream().filter(q -> q.get("id").equals(auto)).map(q -> (String) q.get("content")).findFirst().orElse("");
            }
            send(c.user, s.user(c, "user_id"), c.s("type").isEmpty() ? "word" : c.s("type"), content, obj());
            return null;
        });
        s.on("live_send_msg/anchor_send_msg", c -> {
            send(s.user(c, "user_id"), c.user, "word", "你好呀，来我的房间聊聊吧", obj());
            return null;
        });
        s.on("live_send_msg/delete_dialog", c -> {
            int other = c.i(-1, "id", "user_id");
            messages.removeIf(m -> pair(m, c.user.id, other));
            return null;
        });
        s.on("getServiceList", c -> new ArrayList<>(quickReplies));
        s.on("live_user/message_list", c -> {
            Map<Integer, Map<String, Object>> sessions = new LinkedHashMap<>();
            int unreadAll = 0;
            for (int i = messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = messages.get(i);
                int other = m.get("from").equals(c.user.id) ? (Integer) m.get("to") : m.get("to").equals(c.user.id) ? (Integer) m.get("from") : -1;
                if (other < 0) {
                    continue;
                }
                boolean unread = m.get("to").equals(c.user.id) && !(Boolean) m.get("read");
                unreadAll += unread ? 1 : 0;
                Map<String, Object> row = sessions.get(other);
                if (row == null) {
                    StubServer.User o = s.users.get(other);
                    row = s.userJson(o);
                    row.putAll(obj("id", other, "receive_user_id", String.valueOf(other), "content", m.get("content"), "type", m.get("type"),
                            "last_send_time", m.get("time"), "update_time", m.get("time"), "unread", 0, "msgnum", 0, "user_group_flg", "N"));
                    sessions.put(other, row);
                }
                row.put("unread", (Integer) row.get("unread") + (unread ? 1 : 0));
                row.put("msgnum", row.get("unread"));
            }
            Map<String, Object> paged = page(new ArrayList<>(sessions.values()), c.page());
            int noticeUnread = 0;
            Map<String, Object> last = null;
            for (Map<String, Object> n : notices) {
                if (n.get("user").equals(c.user.id)) {
                    last = n;
                    noticeUnread += (Boolean) n.get("read") ? 0 : 1;
                }
            }
            paged.put("total_unread", unreadAll + noticeUnread);
            paged.put("hasMoreData", (Integer) paged.get("current_page") < (Integer) paged.get("last_page"));
            paged.put("notificationResponse", obj("message_content", last == null ? "" : last.get("message_content"),
                    "create_time", last == null ? 0 : last.get("create_time"), "unread", noticeUnread, "msgnum", noticeUnread));
            return paged;
        });
        s.on("live_user/message_detail", c -> {
            int other = s.user(c, "user_id").id;
            List<Object> l = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = messages.get(i);
                if (pair(m, c.user.id, other)) {
                    if (m.get("to").equals(c.user.id)) {
                        m.put("read", true);
                    }
                    l.add(obj("id", m.get("id"), "send_user_id", String.valueOf(m.get("from")), "type", m.get("type"),
                            "content", m.get("content"), "create_time", m.get("time"), "date", 0, "extra", m.get("extra")));
                }
            }
            return page(l, c.page());
        });
        s.on("live_user/clear_unread", c -> {
            int other = c.i(-1, "user_id");
            int n = 0;
            for (Map<String, Object> m : messages) {
                if (m.get("to").equals(c.user.id) && m.get("from").equals(other) && !(Boolean) m.get("read")) {
                    m.put("read", true);
                    n++;
                }
            }
            return obj("msgnum", n);
        });
        s.on("live_user/system_message_detail", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                Map<String, Object> n = notices.get(i);
                if (n.get("user").equals(c.user.id)) {
                    l.add(obj("message_content", n.get("message_content"), "create_time", n.get("create_time"), "date", 0,
                            "link_type", "", "message_url", ""));
                }
            }
            return page(l, c.page());
        });
        s.on("live_user/clear_system_unread", c -> {
            int n = 0;
            for (Map<String, Object> m : notices) {
                if (m.get("user").equals(c.user.id) && !(Boolean) m.get("read")) {
                    m.put("read", true);
                    n++;
                }
            }
            return obj("msgnum", n);
        });
        s.on("live_login/send_system_msg", c -> {
            notice(c.user, c.s("msg"));
            return null;
        });
        // red packets: paid at once from the sender's coin, taken once by the receiver
        s.on("redPacketCheck", c -> {
            long coin = 0, num = 0, day = GiftRoutes.now() / 86400 * 86400;
            for (Map<String, Object> p : redPackets.values()) {
                if (p.get("from").equals(c.user.id) && (Long) p.get("create_time") >= day) {
                    coin += (Long) p.get("coin");
                    num++;
                }
            }
            return obj("coin", String.valueOf(c.user.coin), "day_max_coin", "10000", "day_max_num", "10",
                    "day_rest_coin", String.valueOf(10000 - coin), "day_rest_num", String.valueOf(10 - num));
        });
        s.on("red_bag/send_redbag", c -> {
            StubServer.User to = s.user(c, "user_id");
            long coin = c.i(0, "coin");
            if (coin <= 0) {
                throw new StubServer.Fail(StubServer.FAIL, "红包金额不正确");
            }
            StubServer.pay(c.user, coin);
            int id = s.ids.incrementAndGet();
            redPackets.put(id, obj("id", id, "from", c.user.id, "to", to.id, "coin", coin, "bag_status", "0",
                    "create_time", GiftRoutes.now(), "update_time", GiftRoutes.now()));
            send(c.user, to, "redbag", "红包", obj("redbag_id", String.valueOf(id), "bag_status", "0"));
            return obj("value", String.valueOf(c.user.coin));
        });
        s.on("red_bag/redbaginfo", c -> {
            Map<String, Object> p = packet(c);
            StubServer.User from = s.users.get(p.get("from"));
            return obj("user_id", from.id, "user_nickname", from.nickname, "user_avatar", from.avatar,
                    "coin", String.valueOf(p.get("coin")), "bag_status", p.get("bag_status"),
                    "create_time", p.get("create_time"), "update_time", p.get("update_time"));
        });
        s.on("red_bag/receive_redbag", c -> {
            Map<String, Object> p = packet(c);
            if (!p.get("to").equals(c.user.id)) {
                throw new StubServer.Fail(StubServer.FAIL, "这不是你的红包");
            }
            if ("1".equals(p.get("bag_status"))) {
                throw new StubServer.Fail(StubServer.FAIL, "红包已领取");
            }
            p.put("bag_status", "1");
            p.put("update_time", GiftRoutes.now());
            c.user.coin += (Long) p.get("coin");
            for (Map<String, Object> m : messages) {
                @SuppressWarnings("unchecked")
                Map<String, Object> extra = (Map<String, Object>) m.get("extra");
                if (String.valueOf(p.get("id")).equals(extra.get("redbag_id"))) {
                    extra.put("bag_status", "1");
                    StubServer.User from = s.users.get(m.get("from"));
                    // the taker to the packet's sender, as the app reads it on both sides
                    chat("receive_redbag", c.user, from, "redbag", (String) m.get("content"), extra);
                }
            }
            return obj("coin", String.valueOf(p.get("coin")));
        });
        // one-to-one calls: the status runs apply -> receive -> finish, or ends in cancel, refuse or
        // timeout; each step is pushed over IM to the party it concerns
        s.on("camera/apply", c -> {
            StubServer.User to = s.user(c, "to_user_id");
            // the caller pays (unless an anchor calls a user who is none): less coin than the anchor's price is the low-balance code
            if (("Y".equals(to.certify) || !"Y".equals(c.user.certify)) && c.user.coin < price(to)) {
                throw new StubServer.Fail(StubServer.LOW_BALANCE, "余额不足");
            }
            for (Map<String, Object> call : calls.values()) {
                if ("apply".equals(call.get("status")) || "receive".equals(call.get("status"))) {
                    if (call.get("to").equals(to.id) || call.get("from").equals(to.id)) {
                        throw new StubServer.Fail("40007", "对方正忙");
                    }
                }
            }
            int id = s.ids.incrementAndGet();
            Map<String, Object> call = obj("id", id, "from", c.user.id, "to", to.id, "status", "apply", "category", c.s("room_category"),
                    "start", GiftRoutes.now(), "end", GiftRoutes.now(), "entered", new HashSet<Integer>());
            calls.put(id, call);
            Map<String, Object> data = obj("camera_id", id, "timeout", 30, "from_account", account(c.user), "to_account", account(to));
            push(call, true, true, "apply_camera", "邀请你视频通话", data);
            return obj("camera_id", String.valueOf(id), "room_id", String.valueOf(id));
        });
        s.on("camera/receive", c -> {
            Map<String, Object> call = call(c, "receive");
            call.put("start", GiftRoutes.now());
            push(call, true, true, "receive_camera", "对方已接通", obj("room_id", String.valueOf(call.get("id")), "heartbeat", 10));
            return obj("room_id", String.valueOf(call.get("id")), "camera_id", String.valueOf(call.get("id")));
        });
        s.on("camera/refuse", c -> end(c, "refuse", "refuse_camera"));
        s.on("camera/cancel", c -> end(c, "cancel", "cancel_camera"));
        s.on("camera/timeout", c -> end(c, "timeout", "cancel_camera"));
        s.on("camera/finish", c -> {
            Map<String, Object> call = call(c, "finish");
            call.put("end", GiftRoutes.now());
            StubServer.User from = s.users.get(call.get("from")), to = s.users.get(call.get("to"));
            StubServer.User anchor = "Y".equals(to.certify) || !"Y".equals(from.certify) ? to : from, payer = anchor == to ? from : to;
            long sec = (Long) call.get("end") - (Long) call.get("start");
            // each minute begun, the first from the answer on, costs the anchor's price, paid out of what the payer has
            long cost = Math.min(payer.coin, (sec / 60 + 1) * price(anchor));
            payer.coin -= cost;
            payer.rich += cost;
            anchor.dot += cost;
            Map<String, Object> anchorInfo = obj("user_id", anchor.id, "user_nickname", anchor.nickname, "user_avatar", anchor.avatar,
                    "level", StubServer.level(anchor.charm), "coin", anchor.coin, "total_live_dot", cost, "gift_dot", 0,
                    "follower_status", payer.follows.contains(anchor.id) ? 0 : 1);
            Map<String, Object> userInfo = obj("user_id", payer.id, "user_nickname", payer.nickname, "user_avatar", payer.avatar,
                    "gift_coin", 0, "total_coin", cost, "callsec", String.valueOf(sec), "follower_status", anchor.follows.contains(payer.id) ? 0 : 1);
            push(call, true, true, "finish_camera", "通话已结束",
                    obj("room_id", String.valueOf(call.get("id")), "callsec", String.valueOf(sec), "anchorInfo", anchorInfo, "userInfo", userInfo));
            return null;
        });
        s.on("camera/del_call", c -> {
            String id = c.s("id");
            calls.values().removeIf(call -> (id.isEmpty() || id.equals(String.valueOf(call.get("id"))))
                    && (call.get("from").equals(c.user.id) || call.get("to").equals(c.user.id)));
            return null;
        });
        s.on("camera/enter", c -> obj("room_id", c.s("room_id")));
        // both parties' heartbeats in the call's room mean both are in: each is told who is in it
        s.on("camera/heartbeat", c -> {
            Map<String, Object> call = calls.get(c.i(-1, "room_id"));
            @SuppressWarnings("unchecked")
            Set<Integer> entered = call == null ? new HashSet<>() : (Set<Integer>) call.get("entered");
            if (call != null && "receive".equals(call.get("status")) && entered.add(c.user.id) && entered.size() == 2) {
                StubServer.User from = s.users.get(call.get("from")), to = s.users.get(call.get("to"));
                StubServer.User payer = "Y".equals(from.certify) && !"Y".equals(to.certify) ? to : from;
                push(call, true, true, "enter_camera", "进入通话", obj("room_id", String.valueOf(call.get("id")), "camera_id", call.get("id"),
                        "from_account", account(from), "to_account", account(to), "user_config", obj("level", StubServer.level(payer.rich), "coin", payer.coin),
                        "author_config", obj("anchor_coin", price(payer == from ? to : from), "is_show_coin", 1)));
            }
            return null;
        });
        s.on("getPhoneRecordList", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> call : calls.values()) {
                boolean mine = call.get("from").equals(c.user.id);
                if (mine || call.get("to").equals(c.user.id)) {
                    StubServer.User o = s.users.get(mine ? call.get("to") : call.get("from"));
                    l.add(0, obj("id", call.get("id"), "to_user_id", String.valueOf(o.id), "status", call.get("status"),
                            "callsec", (Long) call.get("end") - (Long) call.get("start"), "update_time", call.get("end"),
                            "userInfo", obj("user_avatar", o.avatar, "user_nickname", o.nickname)));
                }
            }
            return page(l, 1);
        });
        s.on("camera/save_config", c -> {
            if (c.form.containsKey("status")) {
                c.user.profile.put("camera_status", c.s("status"));
            }
            if (c.form.containsKey("coin")) {
                c.user.profile.put("camera_coin", c.s("coin"));
            }
            return null;
        });
        s.on("getConfig", c -> obj("anchor_coin", Integer.parseInt(c.user.profile.getOrDefault("camera_coin", "10")),
                "anchor_min_coin", 10, "anchor_max_coin", 1000, "enter_room_id", String.valueOf(c.user.roomId),
                "status", c.user.profile.getOrDefault("camera_status", "N")));
        // voice signatures
        s.on("voice_sign/get_option", c -> new ArrayList<>(signOptions));
        s.on("voice_sign/publish", c -> {
            c.user.profile.put("voice_url", c.s("url"));
            c.user.profile.put("voice_duration", String.valueOf(c.i(0, "duration")));
            c.user.profile.put("voice_sign_id", c.s("sign_id"));
            return obj();
        });
        s.on("voice_sign/found", c -> {
            List<Object> l = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                if (u != c.user && u.profile.containsKey("voice_url") && l.size() < c.i(10, "limit")) {
                    Map<String, Object> m = s.userJson(u);
                    m.putAll(obj("url", u.profile.get("voice_url"), "title", "自我介绍", "tag", ""));
                    l.add(m);
                }
            }
            return l;
        });
        s.on("voice_sign/like", c -> {
            StubServer.User u = s.user(c, "to_user_id");
            if ("like".equals(c.s("type"))) {
                notice(u, c.user.nickname + " 喜欢了你的声音");
            }
            return obj();
        });
        // reports and feedback: kept, and the sender is told in a notification
        s.on("live_user/report", c -> {
            reports.add(obj("from", c.user.id, "user_id", c.s("user_id"), "room_id", c.s("room_id"), "type", c.s("type"), "content", c.s("content")));
            notice(c.user, "你的举报已收到，我们会尽快处理");
            return null;
        });
        s.on("live_user/feedback", c -> {
            feedback.add(obj("from", c.user.id, "content", c.s("content"), "user_link", c.s("user_link"), "images", c.s("images")));
            notice(c.user, "已收到你的反馈：" + c.s("content"));
            return null;
        });
    }

    void send(StubServer.User from, StubServer.User to, String type, String content, Map<String, Object> extra) {
        if (to.blacks.contains(from.id)) {
            throw new StubServer.Fail(StubServer.FAIL, "对方已将你拉黑");
        }
        messages.add(obj("id", s.ids.incrementAndGet(), "from", from.id, "to", to.id, "type", type, "content", content,
                "time", GiftRoutes.now(), "read", false, "extra", extra));
        chat("send_chat", from, to, type, content, extra);
    }

    /** Pushes a private message to both sides, as the app reads it. */
    private static void chat(String kind, StubServer.User from, StubServer.User to, String type, String content, Map<String, Object> extra) {
        Map<String, Object> data = obj("type", type, "extra", extra,
                "from_account", obj("user_id", String.valueOf(from.id), "user_avatar", from.avatar, "user_nickname", from.nickname),
                "to_account", obj("user_id", String.valueOf(to.id)));
        ImPush.user(to, from, kind, content, data);
        ImPush.user(from, to, kind, content, data);
    }

    void notice(StubServer.User to, String text) {
        notices.add(obj("user", to.id, "message_content", text, "create_time", GiftRoutes.now(), "read", false));
        ImPush.user(to, s.service, "system_msg", text, obj());
    }

    private static boolean pair(Map<String, Object> m, int a, int b) {
        return (m.get("from").equals(a) && m.get("to").equals(b)) || (m.get("from").equals(b) && m.get("to").equals(a));
    }

    private Map<String, Object> packet(StubServer.Call c) {
        Map<String, Object> p = redPackets.get(c.i(-1, "redbag_id"));
        if (p == null) {
            throw new StubServer.Fail(StubServer.FAIL, "红包不存在");
        }
        return p;
    }

    private Map<String, Object> call(StubServer.Call c, String status) {
        Map<String, Object> call = calls.get(c.i(-1, "camera_id"));
        if (call == null) {
            throw new StubServer.Fail(StubServer.FAIL, "通话不存在");
        }
        call.put("status", status);
        return call;
    }

    /** Ends the call with the status and tells the other party (the one not asking) with the message type. */
    private Object end(StubServer.Call c, String status, String type) {
        Map<String, Object> call = call(c, status);
        call.put("end", GiftRoutes.now());
        boolean caller = call.get("from").equals(c.user.id);
        push(call, !caller, caller, type, "通话已结束", obj("camera_id", call.get("id")));
        return null;
    }

    /** Pushes a call's message to its caller and, or, its callee, from the other party. */
    private void push(Map<String, Object> call, boolean toCaller, boolean toCallee, String type, String msg, Map<String, Object> data) {
        StubServer.User from = s.users.get(call.get("from")), to = s.users.get(call.get("to"));
        if (toCaller) {
            ImPush.user(from, to, type, msg, data);
        }
        if (toCallee) {
            ImPush.user(to, from, type, msg, data);
        }
    }

    /** A party of a call as the call messages carry it. */
    private static Map<String, Object> account(StubServer.User u) {
        return obj("user_id", u.id, "user_nickname", u.nickname, "user_avatar", u.avatar, "user_enter_room_id", u.roomId);
    }

    /** The anchor's coin per minute of a call. */
    private static long price(StubServer.User anchor) {
        return Long.parseLong(anchor.profile.getOrDefault("camera_coin", "10"));
    }
}
