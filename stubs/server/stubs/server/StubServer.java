/*
 * Stand-in for the app's own backend server (its room, gift, sign-in and billing server), which
 * can't be had here. One small HTTP server on the JDK alone with in-memory state: it answers the
 * routes ApiService declares (GET or POST, form fields) in the app's envelope
 * {"code":"200","msg":"...","data":...}, computing each answer from the request and its state.
 * No SMS is sent, no payment is ever completed, nothing is kept after it stops.
 * Start it alone: java -cp target/test-classes stubs.server.StubServer [port]
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    /** Envelope codes the app reads. */
    static final String OK = "200", LOW_BALANCE = "40005", NOT_VERIFIED = "40003", FAIL = "40006";
    /** The header HeadInterceptor sends the token in. */
    static final String TOKEN_HEADER = "my-token";

    /** One route: answers the envelope's data (null for none) or throws Fail. */
    interface Route {
        Object answer(Call c);
    }

    /** A refused request: answered in the envelope with its code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, form and query fields, and the signed-in user (null on open routes). */
    static final class Call {
        final String path;
        final Map<String, String> form;
        User user;

        Call(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        /** The first of the keys that is present, else "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = form.get(k);
                if (v != null) {
                    return v;
                }
            }
            return "";
        }

        int i(int dflt, String... keys) {
            try {
                return Integer.parseInt(s(keys).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        int page() {
            return Math.max(1, i(1, "page", "p"));
        }
    }

    /** A user: made at login, or seeded. */
    static final class User {
        final int id;
        String phone = "", token, nickname, avatar, gender = "male";
        long coin, dot, charm, rich;
        int roomId;
        String certify = "N";
        final Map<String, String> profile = new LinkedHashMap<>();
        final Set<Integer> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), collected = new LinkedHashSet<>();
        /** Uploaded photos (type 2) and videos (type 1): id, url, type, status. */
        final List<Map<String, Object>> media = new ArrayList<>();
        /** Dress-up items owned: id, goods_id, category, name, image, svga, due_time, worn. */
        final List<Map<String, Object>> items = new ArrayList<>();

        User(int id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }
    }

    /** A room: made by create-room. */
    static final class Room {
        final int id;
        final User owner;
        String name, label, cover, category, type, notice = "", welcome = "", background = "", password = "";
        String openSweet = "0";
        /** Seat index to the user on it (null: free); seat 0 is the host's. */
        final Integer[] seats = new Integer[9];
        final boolean[] locked = new boolean[9];
        final Set<Integer> online = new LinkedHashSet<>(), admins = new LinkedHashSet<>(),
                blacks = new LinkedHashSet<>(), banned = new LinkedHashSet<>(), applies = new LinkedHashSet<>(),
                muted = new LinkedHashSet<>();
        /** Sender id to the coin that sender spent here. */
        final Map<Integer, Long> contribution = new HashMap<>();
        final Map<Integer, Long> sweet = new HashMap<>();
        /** Speed dating: the step (1 introductions, 2 picking a heart, 3 the pairs) and who picked whom. */
        int step = 1;
        final Map<Integer, Integer> picks = new HashMap<>();
        /** The public messages sent here, newest first (the message log a newcomer is shown). */
        final List<Map<String, Object>> msgs = new ArrayList<>();
        boolean open = true;
        long opened = System.currentTimeMillis() / 1000;

        Room(int id, User owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    /** Open routes of other services, answered in their own JSON rather than the envelope. */
    final Set<String> raw = new HashSet<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;
    static final Map<Integer, StubServer> RUNNING = new HashMap<>();

    /** The customer-service user the app opens a chat with. */
    final User service;
    /** Gifts sent (a user's page shows the gifts received and who gave most). */
    final GiftRoutes gifts;
    /** Private messages, notices and red packets (gifts sent outside a room show in the chat). */
    final SocialRoutes social;

    /** Where the pictures and pages it names live: this server (they answer 404), so no lookup leaves the machine. */
    final String files;

    StubServer(String files) {
        this.files = files;
        // users that exist before anyone signs in: customer service, and a few to follow, message or call
        service = newUser("客服");
        for (String name : new String[]{"小雨", "阿杰", "可乐"}) {
            newUser(name).gender = name.equals("阿杰") ? "male" : "female";
        }
        // 小雨 is a certified anchor (users call anchors), signing in on her phone 13700000001
        User anchor = users.get(ids.get() - 2);
        anchor.certify = "Y";
        anchor.phone = "13700000001";
        new UserRoutes(this);
        new RoomRoutes(this);
        gifts = new GiftRoutes(this);
        social = new SocialRoutes(this);
        new ShopRoutes(this, gifts);
        new MiscRoutes(this);
        new WeChatRoutes(this);
    }

    /** Starts a fresh server on the port (0: a free one) and gives the bound port. */
    public static synchronized int start(int port) throws IOException {
        // answers go out at once (without it a kept-alive client waits ~40 ms on each one)
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int bound = http.getAddress().getPort();
        StubServer s = new StubServer("http://127.0.0.1:" + bound + "/files/");
        s.http = http;
        s.http.createContext("/", s::handle);
        s.http.start();
        RUNNING.put(bound, s);
        return bound;
    }

    public static synchronized void stop(int port) {
        StubServer s = RUNNING.remove(port);
        if (s != null) {
            s.http.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/api/");
    }

    /** Declares a route that needs a known token. The path is the part after /api/. */
    void on(String path, Route r) {
        routes.put(path.toLowerCase(), r);
    }

    /** Declares a route answered without a token (sign-in and what comes before it). */
    void open(String path, Route r) {
        on(path, r);
        open.add(path.toLowerCase());
    }

    /** Declares an open route of another service that answers its data as it is. */
    void raw(String path, Route r) {
        open(path, r);
        raw.add(path.toLowerCase());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^(/+|api/)+", "").toLowerCase();
            Map<String, String> form = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), form);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            Route r = routes.get(path);
            Call c = new Call(path, form);
            if (r == null) {
                status = 404;
                body = envelope("404", "no such route: " + path, null);
            } else {
                synchronized (this) {
                    c.user = byToken.get(String.valueOf(ex.getRequestHeaders().getFirst(TOKEN_HEADER)));
                    if (c.user == null && !open.contains(path)) {
                        status = 401;
                        body = envelope("401", "token invalid", null);
                    } else {
                        Object data = r.answer(c);
                        body = raw.contains(path) ? json(data) : envelope(OK, "success", data);
                    }
                }
            }
        } catch (Fail f) {
            body = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope("500", String.valueOf(e), null);
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String envelope(String code, String msg, Object data) {
        Map<String, Object> e = obj("code", code, "msg", msg);
        if (data != null) {
            e.put("data", data);
        }
        return json(e);
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        json(b, v);
        return b.toString();
    }

    // ---- state helpers shared by the areas

    User newUser(String nickname) {
        User u = new User(ids.incrementAndGet(), nickname);
        u.avatar = files + "avatar/" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    User user(Call c, String... keys) {
        User u = users.get(c.i(-1, keys));
        if (u == null) {
            throw new Fail(FAIL, "no such user");
        }
        return u;
    }

    Room room(Call c) {
        Room r = rooms.get(c.i(-1, "room_id", "roomId"));
        if (r == null) {
            throw new Fail(FAIL, "no such room");
        }
        return r;
    }

    /** Takes coin from the user, or answers the low-balance code. */
    static void pay(User u, long coin) {
        if (coin > u.coin) {
            throw new Fail(LOW_BALANCE, "余额不足");
        }
        u.coin -= coin;
        u.rich += coin;
    }

    /** The user as the app's user-shaped entities read it (one shape serves them all). */
    Map<String, Object> userJson(User u) {
        Map<String, Object> m = obj("user_id", u.id, "id", u.id, "user_nickname", u.nickname,
                "user_avatar", u.avatar, "user_gender", u.gender, "user_number", String.valueOf(u.id),
                "user_phone", u.phone, "level", level(u.rich), "user_intro", "", "user_city", "",
                "user_birth", "", "user_constellation", "", "user_province", "", "anchor_label", "",
                "user_enter_room_id", u.roomId, "camera_enter_room_id", "", "guild_id", 0, "user_status", u.token == null ? 0 : 1, "affinity", "0",
                "anchor_certification_flg", u.certify, "charm", obj("image", "", "level", level(u.charm), "medal", ""),
                "rich", obj("image", "", "level", level(u.rich), "medal", ""));
        u.profile.forEach((k, v) -> {
            if (k.startsWith("user_") || k.equals("anchor_label")) {
                m.put(k, v);
            }
        });
        return m;
    }

    /** How me and u stand, as the app's contact types count it: 0 none, 1 me following, 2 u following me, 3 friends. */
    static int relation(User me, User u) {
        boolean follow = me.follows.contains(u.id), fan = u.follows.contains(me.id);
        return follow && fan ? 3 : follow ? 1 : fan ? 2 : 0;
    }

    static int level(long spent) {
        return (int) Math.min(50, spent / 1000);
    }

    // ---- JSON and lists

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A page of a list, as BaseEntityListResponse reads it. */
    static Map<String, Object> page(List<?> all, int page) {
        int size = 10, from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        int last = Math.max(1, (all.size() + size - 1) / size);
        return obj("data", new ArrayList<>(all.subList(from, to)), "total", all.size(),
                "current_page", page, "last_page", last, "per_page", size);
    }

    /** A whole list, as BaseListResponse reads it. */
    static Map<String, Object> listOf(List<?> all) {
        return obj("list", all);
    }

    static void json(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                json(b, String.valueOf(e.getKey()));
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object o : (Collection<?>) v) {
                b.append(sep);
                json(b, o);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char ch : v.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') {
                    b.append('\\').append(ch);
                } else if (ch < 0x20) {
                    b.append(String.format("\\u%04x", (int) ch));
                } else {
                    b.append(ch);
                }
            }
            b.append('"');
        }
    }
}
