/*
 * Stand-in for the shop part of the app's backend server: dress-up goods (headwear, cars,
 * bubbles, waves, effects) bought with coin, owned, worn and taken off; the egg-smashing and
 * tree games whose hammers and water are bought with coin and whose prizes go to the gift bag;
 * welfare packages, whose orders stay unpaid.
 */
package stubs.server;

import static stubs.server.StubServer.list;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Serves the shop, egg, tree and welfare routes from in-memory maps with fixed data. The goods
 * catalogue is built here as five categories of two items each, and each item has a 7-day and a
 * 30-day price. Egg and tree prizes come from a Random seeded with 7, so every run draws the same
 * sequence of gift ids, taken from 1 to half the gift catalogue's size. Welfare orders take their
 * ids from the shared counter, and the WeChat-style reply leaves appid, partnerid and sign empty,
 * although a real WeChat Pay request needs them filled.
 */
final class ShopRoutes {
    private static final String[] CATEGORIES = {"headwear", "car", "bubble", "wave", "effect"};
    private static final long EGG_COIN = 20, WATER_COIN = 10;
    private final StubServer s;
    private final GiftRoutes gifts;
    /** The goods on sale: category to items {id, name, image, svga, coin: [{priceid, name, price, day}]}. */
    final Map<String, List<Map<String, Object>>> goods = new LinkedHashMap<>();
    /** Egg hammers per user and mode ("user:mode", 0 normal, 1 adventure), tree manure per user, and the prizes won: user, mode, gift, num, time. */
    final Map<String, Integer> hammers = new LinkedHashMap<>();
    final Map<Integer, Integer> manure = new LinkedHashMap<>();
    final List<Map<String, Object>> wins = new ArrayList<>();
    private final Random random = new Random(7);

    ShopRoutes(StubServer s, GiftRoutes gifts) {
        this.s = s;
        this.gifts = gifts;
        int id = 0;
        for (String cat : CATEGORIES) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int n = 1; n <= 2; n++) {
                id++;
                items.add(obj("id", id, "name", cat + n, "image", s.files + "goods/" + id + ".png", "svga", "",
                        "icon", obj("lefttop", "", "righttop", "", "leftdown", "", "rightdown", ""),
                        "coin", list(obj("priceid", id * 10 + 7, "name", "7天", "price", String.valueOf(100 * n), "day", 7),
                                obj("priceid", id * 10 + 30, "name", "30天", "price", String.valueOf(300 * n), "day", 30))));
            }
            goods.put(cat, items);
        }
        s.on("goods/getGoods", c -> obj("data", goods.getOrDefault(c.s("category"), new ArrayList<>())));
        for (String cat : CATEGORIES) {
            s.on("goods/buy" + cat, c -> buy(c, cat));
            String name = Character.toUpperCase(cat.charAt(0)) + cat.substring(1);
            s.on("getLiveUSerGet" + ("headwear".equals(cat) ? "HeadWear" : name), c -> owned(c.user, cat));
        }
        s.on("live_user/useGodos", c -> {
            String cat = c.s("type");
            for (Map<String, Object> item : c.user.items) {
                if (cat.equals(item.get("category"))) {
                    item.put("worn", "apply".equals(c.s("action")) && String.valueOf(item.get("id")).equals(c.s("id")));
                }
            }
            return obj();
        });
        // egg smashing: hammers bought with coin, each smash wins a catalogue gift into the bag
        s.on("live_room/egg_detail", c -> {
            Map<String, Object> egg = egg(s), risk = egg(s);
            egg.putAll(obj("coin", String.valueOf(EGG_COIN), "rule_url", "", "fault_day", 0, "hundred_max", 100,
                    "new_user_hammer", 0, "on_max", 1, "ten_max", 10));
            risk.putAll(obj("coin", String.valueOf(EGG_COIN * 5), "fault_day", "0", "hundred_max", "100", "new_user_hammer", "0",
                    "on_max", "1", "rule_url", "", "ten_max", "10"));
            return obj("user", obj("egg_config", Integer.parseInt(c.user.profile.getOrDefault("egg_config", "0")),
                            "egg_num", hammers.getOrDefault(c.user.id + ":0", 0), "egg_num_risk", hammers.getOrDefault(c.user.id + ":1", 0)),
                    "egg", egg, "egg_risk", risk);
        });
        s.on("live_room/buy_egg_num", c -> {
            int num = Math.max(1, c.i(1, "num"));
            long coin = (c.i(0, "mode") == 1 ? EGG_COIN * 5 : EGG_COIN) * num;
            StubServer.pay(c.user, coin);
            gifts.record(c.user, "coin", "购买锤子", -coin);
            hammers.merge(c.user.id + ":" + c.i(0, "mode"), num, Integer::sum);
            return null;
        });
        s.on("live_room/break_up_egg", c -> {
            int num = Math.max(1, c.i(1, "num"));
            String key = c.user.id + ":" + c.i(0, "mode");
            if (hammers.getOrDefault(key, 0) < num) {
                throw new StubServer.Fail(StubServer.FAIL, "锤子不足");
            }
            hammers.merge(key, -num, Integer::sum);
            return obj("gift", win(c.user, num, c.s("mode")));
        });
        s.on("roomLatestWinning", c -> {
            List<Object> rows = new ArrayList<>();
            for (int i = wins.size() - 1; i >= 0 && rows.size() < 10; i--) {
                Map<String, Object> w = wins.get(i);
                rows.add(obj("user_nickname", s.users.get(w.get("user")).nickname, "gift_num", w.get("num"),
                        "gift_name", gifts.catalogue.get(w.get("gift")).get("name")));
            }
            return obj("rows", rows);
        });
        s.on("live_room/set_egg_config", c -> {
            c.user.profile.put("egg_config", String.valueOf(c.i(0, "egg_config")));
            return null;
        });
        s.on("live_room/egg_winning_log", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = wins.size() - 1; i >= 0; i--) {
                Map<String, Object> w = wins.get(i);
                if (w.get("user").equals(c.user.id) && !"tree".equals(w.get("mode"))) {
                    Map<String, Object> g = gifts.catalogue.get(w.get("gift"));
                    l.add(obj("create_time", w.get("time"), "mode", 1, "egg_pond_type", 1, "gift", list(obj("gift_id", w.get("gift"),
                            "gift_logo", g.get("logo"), "gift_name", g.get("name"), "gift_num", w.get("num")))));
                }
            }
            return page(l, c.page());
        });
        // trees: water bought with coin gives manure, spreading manure wins a gift into the bag
        s.on("getTusermanure", c -> obj("manure_num", manure.getOrDefault(c.user.id, 0), "price_list", prices(),
                "explode_list", explode()));
        s.on("getTusermanureList", c -> prices());
        s.on("tree/buywater", c -> {
            if (!c.form.containsKey("manureId")) {
                return explode();
            }
            int n = Math.max(1, c.i(1, "manureId"));
            StubServer.pay(c.user, WATER_COIN * n);
            gifts.record(c.user, "coin", "购买浇水", -WATER_COIN * n);
            manure.merge(c.user.id, n, Integer::sum);
            return obj("manure_num", String.valueOf(manure.get(c.user.id)), "coin", String.valueOf(c.user.coin));
        });
        s.on("tree/manure", c -> {
            // the amount comes as a word: one, ten, hundred
            int n = Math.max(1, c.i("ten".equals(c.s("type")) ? 10 : "hundred".equals(c.s("type")) ? 100 : 1, "type"));
            if (manure.getOrDefault(c.user.id, 0) < n) {
                throw new StubServer.Fail("50005", "肥料不足");
            }
            manure.merge(c.user.id, -n, Integer::sum);
            List<Object> won = new ArrayList<>();
            for (Object o : win(c.user, n, "tree")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> g = (Map<String, Object>) o;
                won.add(obj("gift_id", Integer.parseInt((String) g.get("id")), "plain_gift_id", Integer.parseInt((String) g.get("id")),
                        "name", g.get("name"), "logo", g.get("logo"), "svga", "", "reward_gift_num", g.get("gift_num"),
                        "reward_gift_value", g.get("coin"), "reward_gift_total", g.get("gift_num"), "beforeUserGiftNum", 0, "gift_grade", "1"));
            }
            return obj("manure_num", manure.get(c.user.id), "gift", won);
        });
        s.on("tree/getmanurelog", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = wins.size() - 1; i >= 0; i--) {
                Map<String, Object> w = wins.get(i);
                if (w.get("user").equals(c.user.id) && "tree".equals(w.get("mode"))) {
                    Map<String, Object> g = gifts.catalogue.get(w.get("gift"));
                    l.add(obj("manure_num", w.get("num"), "gift", list(obj("logo", g.get("logo"), "name", g.get("name"), "reward_gift_num", w.get("num")))));
                }
            }
            return page(l, c.page());
        });
        s.on("tree/getnearlog", c -> {
            List<Object> l = new ArrayList<>();
            for (int i = wins.size() - 1; i >= 0 && l.size() < 20; i--) {
                Map<String, Object> w = wins.get(i);
                l.add(obj("user_nickname", s.users.get(w.get("user")).nickname, "name", gifts.catalogue.get(w.get("gift")).get("name")));
            }
            return l;
        });
        // welfare packages: ordering one makes an unpaid order
        s.on("getWelFareIndexList", c -> {
            List<Object> tiers = new ArrayList<>();
            String[] cats = {"headwear", "car", "effect"};
            for (int i = 0; i < 3; i++) {
                tiers.add(obj("id", String.valueOf(i + 1), "name", cats[i] + "礼包", "price", new String[]{"9.00", "19.00", "99.00"}[i],
                        "product", list(obj("day", "7", "describe", cats[i] + "7天", "image", "", "name", cats[i] + "1", "type", cats[i]))));
            }
            return obj("list", tiers);
        });
        s.on("welfare/buy", c -> {
            String order = "welfare" + s.ids.incrementAndGet();
            if (c.s("paytype").startsWith("zfb")) {
                return obj("data", order, "paytype", c.s("paytype"));
            }
            return obj("data", obj("appid", "", "partnerid", "", "prepayid", order, "noncestr", order, "timestamp", GiftRoutes.now(),
                    "package", "Sign=WXPay", "sign", ""), "universalLink", "");
        });
        s.on("getWelFareRecordsList", c -> obj("list", list()));
    }

    /** An egg game (normal or adventure) as egg_detail and enter_room tell it: open at every level, hammers also got on the props city page. */
    static Map<String, Object> egg(StubServer s) {
        return obj("open", 1, "props_city_url", s.files + "props_city", "user_level", 0);
    }

    /** Buys the goods for the price option's days: paid from coin, then owned (a second buy adds the days). */
    private Object buy(StubServer.Call c, String cat) {
        for (Map<String, Object> item : goods.get(cat)) {
            if (!String.valueOf(item.get("id")).equals(c.s("id"))) {
                continue;
            }
            for (Object o : (List<?>) item.get("coin")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> price = (Map<String, Object>) o;
                if (String.valueOf(price.get("priceid")).equals(c.s("priceid"))) {
                    int num = Math.max(1, c.i(1, "num"));
                    long coin = Long.parseLong((String) price.get("price")) * num, days = (Integer) price.get("day") * num;
                    StubServer.pay(c.user, coin);
                    gifts.record(c.user, "coin", "购买" + item.get("name"), -coin);
                    Map<String, Object> own = null;
                    for (Map<String, Object> m : c.user.items) {
                        own = m.get("goods_id").equals(item.get("id")) ? m : own;
                    }
                    if (own == null) {
                        own = obj("id", s.ids.incrementAndGet(), "goods_id", item.get("id"), "category", cat, "name", item.get("name"),
                                "image", item.get("image"), "svga", item.get("svga"), "icon", item.get("icon"),
                                "due_time", GiftRoutes.now(), "worn", false);
                        c.user.items.add(own);
                    }
                    own.put("due_time", Math.max((Long) own.get("due_time"), GiftRoutes.now()) + days * 86400);
                    return obj("id", own.get("id"));
                }
            }
        }
        throw new StubServer.Fail(StubServer.FAIL, "商品不存在");
    }

    /** The user's goods of a category, as the dress-up lists read them. */
    private static Object owned(StubServer.User u, String cat) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : u.items) {
            if (cat.equals(m.get("category"))) {
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put(cat + "_id", m.get("goods_id"));
                row.put("dueday", days(m));
                row.put("is_use", (Boolean) m.get("worn") ? 1 : 0);
                l.add(row);
            }
        }
        return obj("list", l);
    }

    /** The item of the category the user wears, or an empty one. */
    static Map<String, Object> worn(StubServer.User u, String cat) {
        for (Map<String, Object> m : u.items) {
            if (cat.equals(m.get("category")) && (Boolean) m.get("worn")) {
                return obj(cat + "_id", m.get("goods_id"), "name", m.get("name"), "image", m.get("image"), "svga", m.get("svga"),
                        "icon", m.get("icon"), "due_time", m.get("due_time"), "dueday", days(m));
            }
        }
        return obj(cat + "_id", 0, "name", "", "image", "", "svga", "", "due_time", 0, "dueday", "",
                "icon", obj("lefttop", "", "righttop", "", "leftdown", "", "rightdown", ""));
    }

    private static String days(Map<String, Object> item) {
        return String.valueOf(Math.max(0, ((Long) item.get("due_time") - GiftRoutes.now()) / 86400));
    }

    /** Wins num prizes from the cheaper half of the catalogue into the user's bag. */
    private List<Object> win(StubServer.User u, int num, String mode) {
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < num; i++) {
            won.merge(1 + random.nextInt(Math.max(1, gifts.catalogue.size() / 2)), 1, Integer::sum);
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            gifts.bags.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(e.getKey(), e.getValue(), Integer::sum);
            wins.add(obj("user", u.id, "mode", mode, "gift", e.getKey(), "num", e.getValue(), "time", GiftRoutes.now()));
            Map<String, Object> g = new LinkedHashMap<>(gifts.catalogue.get(e.getKey()));
            g.put("gift_num", e.getValue());
            g.put("egg_award_type", "1");
            l.add(g);
        }
        return l;
    }

    private static List<Object> prices() {
        return list(obj("id", "1", "water", "1", "manure", "1", "coin", String.valueOf(WATER_COIN)),
                obj("id", "10", "water", "10", "manure", "10", "coin", String.valueOf(WATER_COIN * 10)));
    }

    private List<Object> explode() {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> g : gifts.catalogue.values()) {
            l.add(obj("name", g.get("name"), "logo", g.get("logo"), "coin", g.get("coin")));
        }
        return l;
    }
}
