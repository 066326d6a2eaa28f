package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The backend stand-in answers requests shaped as ApiService declares them. */
public class BackendStandInTest {
    private static int port, phones;

    @BeforeClass
    public static void start() throws Exception {
        port = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        StubServer.stop(port);
    }

    @Test
    public void phoneLoginGivesToken() throws Exception {
        assertEquals("200", code(post("live_login/send_msg", null, "phone", "13900000001", "type", "register")));
        JsonObject first = data(post("live_login/login", null, signed("phone", "13900000001", "type", "1234", "invite_code", "")));
        String token = first.get("token").getAsString();
        assertTrue(token.length() > 10);
        JsonObject again = data(post("live_login/login", null, signed("phone", "13900000001", "type", "1234", "invite_code", "")));
        assertEquals(first.getAsJsonObject("user").get("user_id"), again.getAsJsonObject("user").get("user_id"));
        assertEquals("200", code(post("live_user/get_burse", again.get("token").getAsString(), signed())));
    }

    @Test
    public void unknownTokenGets401() throws Exception {
        assertEquals(401, post("live_user/get_burse", "no-such-token", signed()).status);
        assertEquals(401, post("live_user/get_burse", null, signed()).status);
    }

    @Test
    public void createdRoomIsListed() throws Exception {
        String token = login("13900000002");
        JsonObject room = data(post("live_room/create_room", token, signed("room_name", "夜聊小屋", "room_label", "1",
                "room_cover", "", "room_category", "1", "room_notice_word", "", "room_type", "1", "room_background", "", "room_auth_key", "")));
        String id = room.get("room_id").getAsString();
        String listed = post("index/room_list", token, signed("page", "1", "room_label", "1")).body;
        assertTrue(listed, listed.contains("\"room_id\":\"" + id + "\""));
        String found = post("index/room_list", token, signed("page", "1", "keyword", "夜聊")).body;
        assertTrue(found, found.contains("\"room_id\":\"" + id + "\""));
    }

    @Test
    public void giftBeyondBalanceGetsLowBalanceCode() throws Exception {
        String sender = login("13900000003");
        String receiverToken = login("13900000004");
        String receiver = data(post("getUserInfo", receiverToken)).get("user_id").getAsString();
        String room = data(post("live_room/create_room", receiverToken, signed("room_name", "礼物房", "room_label", "1",
                "room_category", "1", "room_type", "1"))).get("room_id").getAsString();
        // the catalogue's dearest gift costs more than a new user's coin
        Response r = post("live_room/send_gift", sender, signed("gift_id", "6", "num", "1", "user_id", receiver, "room_id", room));
        assertEquals(200, r.status);
        assertEquals("40005", code(r));
        assertEquals("200", code(post("live_room/send_gift", sender, signed("gift_id", "2", "num", "1", "user_id", receiver, "room_id", room))));
    }

    /** Walks every route ApiService declares; each answers HTTP 200 in the envelope its return type reads. */
    @Test
    public void everyDeclaredRouteAnswersInTheEnvelope() throws Exception {
        Class<?> api;
        try {
            api = Class.forName("com.live.jk.net.service.ApiService");
        } catch (ClassNotFoundException e) {
            api = null;
        }
        assumeTrue("ApiService is not in the build yet", api != null);
        String token = login("13900000005");
        String other = data(post("getUserInfo", login("13900000006"))).get("user_id").getAsString();
        String room = data(post("live_room/create_room", token, signed("room_name", "巡检房", "room_label", "1",
                "room_category", "1", "room_type", "1"))).get("room_id").getAsString();
        int walked = 0;
        List<String> refused = new ArrayList<>(), wrong = new ArrayList<>();
        List<Method> methods = new ArrayList<>(Arrays.asList(api.getDeclaredMethods()));
        // signing out ends the token and cancelling ends the user: walk those two last
        methods.sort(Comparator.comparing(m -> (m.getName().equals("logout") ? "~" : m.getName().equals("cancelAccount") ? "~~" : "") + m.getName()));
        for (Method m : methods) {
            String path = null;
            List<String> form = new ArrayList<>();
            for (Annotation a : m.getAnnotations()) {
                String name = a.annotationType().getSimpleName();
                if (name.equals("POST") || name.equals("GET")) {
                    path = (String) a.annotationType().getMethod("value").invoke(a);
                }
            }
            for (Annotation[] param : m.getParameterAnnotations()) {
                for (Annotation a : param) {
                    String name = a.annotationType().getSimpleName();
                    if (name.equals("Field") || name.equals("Query")) {
                        String field = (String) a.annotationType().getMethod("value").invoke(a);
                        form.add(field);
                        form.add(value(m.getName(), field, room, other));
                    } else if (name.equals("FieldMap") || name.equals("QueryMap")) {
                        form.add("title");
                        form.add("协议");
                    }
                }
            }
            if (path == null || path.isEmpty()) {
                continue; // @Url downloads name no route
            }
            Response r = post(path, token, form.toArray(new String[0]));
            Type answer = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            try {
                assertEquals(200, r.status);
                assertNotNull(new Gson().fromJson(r.body, answer));
                if (!"200".equals(code(r))) {
                    refused.add(m.getName() + "=" + code(r));
                }
            } catch (AssertionError | RuntimeException e) {
                wrong.add(m.getName() + " " + path + ": " + e.getMessage() + " " + r.body);
            }
            walked++;
            token = m.getName().equals("logout") ? login("13900000005") : token;
        }
        System.out.println("walked " + walked + " routes; refused by state: " + refused);
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
        assertTrue(walked > 200);
    }

    /** A form value for a field name: the room and the other user made above, else a small number. */
    private static String value(String method, String field, String room, String other) {
        switch (field) {
            case "room_id":
            case "roomId":
            case "type_id":
            case "dataid":
                return room;
            case "user_id":
            case "to_user_id":
            case "user_ids":
            case "id":
                return other;
            case "phone":
                return "139" + (10000000 + phones++);
            case "paytype":
                return method.endsWith("Ali") ? "zfb" : "wx";
            case "sign":
                return sign(field);
            case "t":
                return String.valueOf(System.currentTimeMillis() / 1000);
            default:
                return "1";
        }
    }

    // ---- requests shaped as the app sends them

    private static final class Response {
        int status;
        String body;
    }

    private static String login(String phone) throws Exception {
        return data(post("live_login/login", null, signed("phone", phone, "type", "1234", "invite_code", ""))).get("token").getAsString();
    }

    /** The fields plus the app's time, random and signature fields. */
    private static String[] signed(String... kv) {
        Map<String, String> sorted = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            sorted.put(kv[i], kv[i + 1]);
        }
        sorted.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        sorted.put("r", "abcdefghijklmnopqrstuvwxyz012345");
        sorted.put("sign", sign(sorted.toString()));
        List<String> out = new ArrayList<>();
        sorted.forEach((k, v) -> {
            out.add(k);
            out.add(v);
        });
        return out.toArray(new String[0]);
    }

    private static String sign(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest((text + "&sign_key=").getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Response post(String path, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("my-token", token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        Response r = new Response();
        r.status = c.getResponseCode();
        try (InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            r.body = out.toString("UTF-8");
        }
        return r;
    }

    private static String code(Response r) {
        return new Gson().fromJson(r.body, JsonObject.class).get("code").getAsString();
    }

    private static JsonObject data(Response r) {
        assertEquals(r.body, "200", code(r));
        return new Gson().fromJson(r.body, JsonObject.class).getAsJsonObject("data");
    }
}
