/*
 * Stand-in for the gift and billing part of the app's backend server: the gift catalogue, gifts
 * sent (paid from the sender's coin, low-balance code when it can't pay, recorded once and read
 * back as the room's gift flow, the rankings, intimacy lists and received-gift lists), the
 * wallet and its records, pay combos and recharge orders (which always stay unpaid: no payment is
 * ever completed here), diamond exchange and withdrawals.
 */
package stubs.server;

import static stubs.server.StubServer.list;
import static stubs.server.StubServer.listOf;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftRoutes {
    private final StubServer s;
    /** The gift catalogue: id to {id, name, coin, logo}. */
    final Map<Integer, Map<String, Object>> catalogue = new LinkedHashMap<>();
    /** Every gift sent: from, to, room, gift, num, coin, time (seconds). */
    final List<Map<String, Object>> sent = new ArrayList<>();
    /** Coin and diamond movements per user: user, action_remark, value, create_time. */
    final List<Map<String, Object>> records = new ArrayList<>();
    /** Recharge orders made (never paid). */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Bag gifts: user id to (gift id to count). */
    final Map<Integer, Map<Integer, Integer>> bags = new LinkedHashMap<>();

    GiftRoutes(StubServer s) {
        this.s = s;
        String[][] gifts = {{"1", "棒棒糖", "1"}, {"2", "玫瑰", "10"}, {"3", "爱心", "66"}, {"4", "香吻", "520"},
                {"5", "跑车", "1314"}, {"6", "城堡", "5200"}};
        for (String[] g : gifts) {
            catalogue.put(Integer.valueOf(g[0]), obj("id", g[0], "name", g[1], "coin", g[2], "logo", s.files + "gift/" + g[0] + ".png",
                    "svga", "", "gift_num", "0", "type", "1", "status", "1", "tags", list()));
        }
        s.on("live_room/gift_list", c -> listOf(new ArrayList<>(catalogue.values())));
        s.on("getLuckyBagGiftList", c -> listOf(new ArrayList<>(catalogue.values())));
        s.on("live_room/gift_bag_list", c -> listOf(bag(c.user)));
        s.on("live_user/get_bag", c -> page(bag(c.user), c.page()));
        s.on("getSystemGiftsList", c -> obj("list", new ArrayList<>(catalogue.values())));
        s.on("live_room/send_gift", c -> send(c, c.s("user_id"), false));
        s.on("live_room/batch_send_gift", c -> send(c, c.s("user_ids"), false));
        s.on("live_room/luckybag", c -> send(c, c.s("user_ids"), false));
        s.on("live_room/send_bag_gift", c -> send(c, c.s("user_id"), true));
        s.on("live_room/batch_send_bag_gift", c -> send(c, c.s("user_ids"), true));
        s.on("live_room/send_all_bag_gift", c -> {
            for (Map.Entry<Integer, Integer> e : new ArrayList<>(bags.computeIfAbsent(c.user.id, k -> new LinkedHashMap<>()).entrySet())) {
                c.form.put("gift_id", String.valueOf(e.getKey()));
                c.form.put("num", String.valueOf(e.getValue()));
                send(c, c.s("user_id"), true);
            }
            return obj("value", String.valueOf(c.user.coin));
        });
        s.on("getRoomGiftFlow", this::flow);
        s.on("live_room/get_room_seat_gift_log", c -> {
            StubServer.Room r = s.room(c);
            List<Object> l = new ArrayList<>();
            for (int i = 1; i < r.seats.length; i++) {
                if (r.seats[i] != null) {
                    l.add(obj("seat_num", i, "gift_num", total("to", r.seats[i], r.id, 0), "user", s.userJson(s.users.get(r.seats[i]))));
                }
            }
            return l;
        });
        // rankings: the charm list ranks receivers, the wealth list senders
        s.on("live_list/rich_list", c -> listOf(rank("to", "from", 0, -1, since(c.s("type")))));
        s.on("live_list/contribution_list", c -> listOf(rank("from", "to", 0, -1, since(c.s("type")))));
        // "this": the room's present session, since it was last opened
        s.on("live_room/contribute", c -> listOf(billboard(rank("from", "to", s.room(c).id, -1,
                "this".equals(c.s("type")) ? s.room(c).opened : since(c.s("type"))))));
        s.on("live_room/contributionranking", c -> listOf(billboard(rank("from", "to", s.room(c).id, -1, since(c.s("type"))))));
        s.on("live_room/richranking", c -> listOf(billboard(rank("to", "from", s.room(c).id, -1, since(c.s("type"))))));
        s.on("anchor/affinity", c -> listOf(rank("from", "to", 0, s.user(c, "user_id").id, since(c.s("type")))));
        s.on("live_user/gift_log", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = sent.size() - 1; i >= 0; i--) {
                Map<String, Object> g = sent.get(i);
                if (g.get("to").equals(c.user.id)) {
                    StubServer.User from = s.users.get(g.get("from"));
                    Map<String, Object> gift = catalogue.get(g.get("gift"));
                    l.add(obj("gift_name", gift.get("name"), "gift_number", String.valueOf(g.get("num")), "gift_logo", gift.get("logo"),
                            "user_nickname", from.nickname, "user_avatar", from.avatar, "create_time", g.get("time")));
                }
            }
            return page(l, c.page());
        });
        // wallet
        s.on("live_user/get_burse", c -> wallet(c.user));
        s.on("getPurse", c -> wallet(c.user));
        s.on("live_user/get_coin_dot", c -> obj("coin", String.valueOf(c.user.coin), "live_dot", String.valueOf(c.user.dot), "invite_dot", "0"));
        s.on("live_user/detail", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Map<String, Object> r = records.get(i);
                if (r.get("user").equals(c.user.id) && (c.s("type").isEmpty() || c.s("type").equals(r.get("type")))) {
                    l.add(r);
                }
            }
            return page(l, c.page());
        });
        s.on("live_user/get_pay_config", c -> obj("is_app_show_alipay_btn", "Y", "is_app_show_wxpay_btn", "Y",
                "ali_pay_os_type", "app", "wx_pay_os_type", "app"));
        s.on("getPayComboList", c -> listOf(list(combo(1, 6, 60), combo(2, 30, 300), combo(3, 98, 980), combo(4, 298, 2980))));
        // The sign returned is only the local order id, not a merchant-signed Alipay order string,
        // so the Alipay SDK cannot start a real payment from it.
        s.on("live_user/ali_pay", c -> obj("sign", order(c, "ali")));
        s.on("live_user/wx_pay", c -> {
            String id = order(c, "wx");
            // A WeChat Pay app request needs the merchant's appid and partnerid and a signature
            // over its fields. Here those come back empty, and the prepay id and nonce are the
            // local order id, so no real WeChat payment can start from this response.
            return obj("data", obj("appid", "", "partnerid", "", "prepayid", id, "noncestr", id, "timestamp", String.valueOf(now()),
                    "package", "Sign=WXPay", "sign", ""));
        });
        s.on("getWebPayOrder", c -> {
            order(c, "web");
            return null;
        });
        // diamonds (earned from gifts) to coin, and withdrawals
        s.on("live_user/dot_to_coin_combo", c -> obj("combo", list(obj("id", "1", "dot", "100", "coin", "100", "check", true),
                obj("id", "2", "dot", "1000", "coin", "1000", "check", false))));
        s.on("live_user/dot_to_coin", c -> {
            long dot = "2".equals(c.s("id")) ? 1000 : 100;
            if (dot > c.user.dot) {
                throw new StubServer.Fail(StubServer.FAIL, "钻石不足");
            }
            c.user.dot -= dot;
            c.user.coin += dot;
            record(c.user, "dot", "钻石兑换金币", -dot);
            record(c.user, "coin", "钻石兑换金币", dot);
            return obj("coin", String.valueOf(c.user.coin), "live_dot", c.user.dot, "invite_dot", 0);
        });
        s.on("live_user/dot_to_coin_log", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : records) {
                if (r.get("user").equals(c.user.id) && "dot".equals(r.get("type")) && "钻石兑换金币".equals(r.get("action_remark"))) {
                    l.add(obj("id", String.valueOf(l.size() + 1), "dot", String.valueOf(-(Long) r.get("value")),
                            "coin", String.valueOf(-(Long) r.get("value")), "create_time", r.get("create_time")));
                }
            }
            return page(l, c.page());
        });
        s.on("live_user/invite_dot", c -> obj("live_dot", String.valueOf(c.user.dot), "invite_dot", "0", "rule", list()));
        s.on("live_user/invite_dot_detail", c -> {
            List<Object> l = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                if (String.valueOf(c.user.id).equals(u.profile.get("inviter"))) {
                    l.add(obj("action_remark", "邀请注册", "value", "0", "create_time", Long.parseLong(u.profile.get("invited_at")),
                            "user_avatar", u.avatar, "user_nickname", u.nickname));
                }
            }
            return page(l, c.page());
        });
        s.on("withdraw/payout", c -> {
            if (!"Y".equals(c.user.profile.get("identity_status"))) {
                throw new StubServer.Fail(StubServer.NOT_VERIFIED, "请先实名认证");
            }
            // the app sends the diamonds as a decimal ("100.0")
            long dot = (long) Double.parseDouble("0" + c.s("liveDot", "inviteDot").replaceAll("[^0-9.]", ""));
            if (dot <= 0 || dot > c.user.dot) {
                throw new StubServer.Fail(StubServer.FAIL, "钻石不足");
            }
            c.user.dot -= dot;
            record(c.user, "dot", "提现申请", -dot);
            Map<String, Object> last = records.get(records.size() - 1);
            last.putAll(obj("account", c.s("account"), "realname", c.s("realname"), "category", c.s("category")));
            c.user.profile.put("withdraw_account", c.s("account"));
            return null;
        });
        s.on("getWithdrawConfig", c -> obj("day_max", "1", "fee", "0", "max_fee", 5000.0, "min_dot", "100", "min_fee", 1.0,
                "month_max", "30", "money_scale_coin", "10", "money_scale_dot", "10"));
        s.on("getAccount", c -> obj("id", "1", "user_id", String.valueOf(c.user.id),
                "account", c.user.profile.getOrDefault("withdraw_account", ""), "category", "alipay",
                "create_time", now(), "update_time", now(), "realname", c.user.profile.getOrDefault("realname", "")));
        s.on("getWithdraw", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : records) {
                if (r.get("user").equals(c.user.id) && "提现申请".equals(r.get("action_remark"))) {
                    long dot = -(Long) r.get("value");
                    l.add(obj("id", l.size() + 1, "user_id", c.user.id, "user_nickname", c.user.nickname, "user_avatar", c.user.avatar,
                            "user_realname", r.get("realname"), "account", r.get("account"), "category", r.get("category"),
                            "type", "live", "way", 1, "order", "", "remark", "", "fail_content", "",
                            "user_dot", String.valueOf(dot), "amount", dot / 10.0, "last_amount", 0.0, "cash", String.valueOf(dot / 10.0),
                            "service_charge", "0", "withdraw_ratio", 10, "admin_id", 0, "status", "0", "check_status", "0",
                            "check_status_name", "审核中", "create_time", String.valueOf(r.get("create_time")),
                            "update_time", ((Long) r.get("create_time")).intValue(), "ym", ""));
                }
            }
            return obj("count", l.size(), "data", l, "pageNum", c.page());
        });
    }

    /** Sends the gift to each listed user: paid from coin (or the bag), then recorded. */
    private Object send(StubServer.Call c, String to, boolean fromBag) {
        Map<String, Object> gift = catalogue.get(c.i(-1, "gift_id", "bag_id", "type"));
        int num = Math.max(1, c.i(1, "num"));
        List<StubServer.User> receivers = new ArrayList<>();
        for (String id : to.split(",")) {
            if (id.trim().matches("\\d+")) {
                StubServer.User u = s.users.get(Integer.parseInt(id.trim()));
                if (u != null) {
                    receivers.add(u);
                }
            }
        }
        if (gift == null || receivers.isEmpty()) {
            throw new StubServer.Fail(StubServer.FAIL, "礼物或收礼人不存在");
        }
        long each = Long.parseLong((String) gift.get("coin")) * num;
        if (fromBag) {
            Map<Integer, Integer> bag = bags.computeIfAbsent(c.user.id, k -> new LinkedHashMap<>());
            int id = Integer.parseInt((String) gift.get("id")), have = bag.getOrDefault(id, 0);
            if (have < num * receivers.size()) {
                throw new StubServer.Fail(StubServer.FAIL, "背包礼物数量不足");
            }
            bag.put(id, have - num * receivers.size());
            record(c.user, "bag", "送出" + gift.get("name"), -num * receivers.size());
        } else {
            StubServer.pay(c.user, each * receivers.size());
            record(c.user, "coin", "送出" + gift.get("name"), -each * receivers.size());
        }
        StubServer.Room room = s.rooms.get(c.i(0, "room_id", "roomId"));
        for (StubServer.User u : receivers) {
            u.charm += each;
            u.dot += each;
            record(u, "dot", "收到" + gift.get("name"), each);
            sent.add(obj("from", c.user.id, "to", u.id, "room", room == null ? 0 : room.id,
                    "gift", Integer.parseInt((String) gift.get("id")), "num", num, "coin", each, "time", now()));
            if (room == null) {
                s.social.send(c.user, u, "gift", "送出 " + gift.get("name") + " x" + num, obj("gift_id", gift.get("id"),
                        "gift_logo", gift.get("logo"), "gift_name", gift.get("name"), "gift_num", String.valueOf(num)));
            } else {
                room.contribution.merge(c.user.id, each, Long::sum);
                if (RoomRoutes.seatOf(room, u.id) >= 0) {
                    room.sweet.merge(u.id, each, Long::sum);
                }
            }
        }
        if (room != null) {
            List<Object> accounts = new ArrayList<>();
            for (StubServer.User u : receivers) {
                // a receiver on no seat has an empty seat number (the app flies the gift to seats only)
                int seat = RoomRoutes.seatOf(room, u.id);
                accounts.add(obj("user_id", u.id, "user_nickname", u.nickname, "user_avatar", u.avatar,
                        "seat_num", seat < 0 ? "" : String.valueOf(seat), "gift_num", total("to", u.id, room.id, 0)));
            }
            Map<String, Object> g = new LinkedHashMap<>(gift);
            g.put("num", String.valueOf(num));
            ImPush.room(room, "send_gift", "送出" + gift.get("name"), obj("from_account", s.userJson(c.user), "to_account", accounts, "gift", g,
                    "room", obj("room_id", String.valueOf(room.id), "room_category", room.category, "gift_num", RoomRoutes.giftNum(room))));
        }
        return obj("value", String.valueOf(c.user.coin));
    }

    private List<Object> bag(StubServer.User u) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : bags.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).entrySet()) {
            if (e.getValue() > 0) {
                Map<String, Object> g = new LinkedHashMap<>(catalogue.get(e.getKey()));
                g.put("gift_num", String.valueOf(e.getValue()));
                l.add(g);
            }
        }
        return l;
    }

    /** The room's gift flow: its gifts newest first, with the coin of today, yesterday and the weeks. */
    private Object flow(StubServer.Call c) {
        int roomId = c.i(-1, "type_id");
        // the detail list covers the days from begin_time to current_time (yyyy-MM-dd), when given
        long from = day(c.s("begin_time"), 0), to = day(c.s("current_time"), 1);
        long day = 86400, today = now() / day * day, week = today - 6 * day;
        long[] coins = new long[4];
        List<Object> l = new ArrayList<>();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Map<String, Object> g = sent.get(i);
            if (!g.get("room").equals(roomId)) {
                continue;
            }
            long t = (Long) g.get("time"), coin = (Long) g.get("coin");
            coins[0] += t >= today ? coin : 0;
            coins[1] += t >= today - day && t < today ? coin : 0;
            coins[2] += t >= week ? coin : 0;
            coins[3] += t >= week - 7 * day && t < week ? coin : 0;
            StubServer.User sender = s.users.get(g.get("from"));
            if (t < from || t >= to) {
                continue;
            }
            l.add(obj("create_time", String.valueOf(t), "gift_coin", String.valueOf(coin),
                    "gift_name", catalogue.get(g.get("gift")).get("name"), "gift_num", g.get("num"),
                    "userInfo", obj("user_avatar", sender.avatar, "user_nickname", sender.nickname)));
        }
        Map<String, Object> detail = page(l, c.page());
        return obj("detail", detail, "today_coin", coins[0], "yesterday_coin", coins[1], "week_coin", coins[2], "prev_week_coin", coins[3]);
    }

    /** The first second of the day (yyyy-MM-dd, in this machine's zone) plus days; none given: no bound. */
    private static long day(String date, int plus) {
        try {
            return LocalDate.parse(date).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return plus == 0 ? 0 : Long.MAX_VALUE;
        }
    }

    /** Sums gift coin by the "by" side (from or to), in a room or for one counterpart, since a time; highest first. */
    /** The gifts the user received, one entry a gift, as a user's page shows them. */
    Map<String, Object> wall(StubServer.User u) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (Map<String, Object> g : sent) {
            if (g.get("to").equals(u.id)) {
                counts.merge((Integer) g.get("gift"), (Integer) g.get("num"), Integer::sum);
                total += (Integer) g.get("num");
            }
        }
        List<Object> l = new ArrayList<>();
        counts.forEach((gift, n) -> l.add(obj("gift_id", String.valueOf(gift), "gift_name", catalogue.get(gift).get("name"),
                "gift_logo", catalogue.get(gift).get("logo"), "gift_number", String.valueOf(n))));
        return obj("list", l, "total_number", total);
    }

    /** Who gave the user most, as the user's close list. */
    List<Object> affinity(StubServer.User u) {
        return rank("from", "to", 0, u.id, 0);
    }

    private List<Object> rank(String by, String other, int room, int counterpart, long since) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : sent) {
            if ((room == 0 || g.get("room").equals(room)) && (counterpart < 0 || g.get(other).equals(counterpart))
                    && (Long) g.get("time") >= since) {
                sums.merge((Integer) g.get(by), (Long) g.get("coin"), Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort(Map.Entry.<Integer, Long>comparingByValue(Comparator.reverseOrder()));
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : sorted) {
            Map<String, Object> m = s.userJson(s.users.get(e.getKey()));
            m.put("value", String.valueOf(e.getValue()));
            l.add(m);
        }
        return l;
    }

    private static List<Object> billboard(List<Object> ranked) {
        for (Object o : ranked) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            m.put("relevance_user_id", m.get("user_id"));
        }
        return ranked;
    }

    /** The start of the period a ranking type names: day, week, month, else all time. */
    private static long since(String type) {
        long day = 86400, today = now() / day * day;
        switch (type) {
            case "day":
                return today;
            case "week":
                return today - 6 * day;
            case "month":
                return today - 29 * day;
            default:
                return 0;
        }
    }

    private long total(String side, int user, int room, long since) {
        long n = 0;
        for (Map<String, Object> g : sent) {
            if (g.get(side).equals(user) && g.get("room").equals(room) && (Long) g.get("time") >= since) {
                n += (Long) g.get("coin");
            }
        }
        return n;
    }

    private Object wallet(StubServer.User u) {
        return obj("user_id", String.valueOf(u.id), "coin", String.valueOf(u.coin), "total_coin", String.valueOf(u.coin),
                "dot", String.valueOf(u.dot), "live_dot", String.valueOf(u.dot), "live_lock_dot", "0",
                "invite_dot", "0", "invite_lock_dot", "0");
    }

    private static Map<String, Object> combo(int id, int fee, int coin) {
        return obj("id", String.valueOf(id), "fee", String.valueOf(fee), "coin", String.valueOf(coin), "checked", false);
    }

    /** Records a recharge order; it stays unpaid, and the coin never changes. */
    private String order(StubServer.Call c, String way) {
        String id = way + (orders.size() + 1);
        orders.add(obj("id", id, "user", c.user.id, "combo", c.s("id", "priceid"), "status", "unpaid"));
        return id;
    }

    void record(StubServer.User u, String type, String remark, long value) {
        records.add(obj("user", u.id, "type", type, "action_remark", remark, "value", value,
                "create_time", now(), "user_avatar", u.avatar, "user_nickname", u.nickname));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
