package com.live.jk.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.live.jk.Host;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import unnamed.HeartbeatManager;

/**
 * The video and speed-dating jobs: the user logs in by phone and lands on the main screen; the
 * other party (a host, a caller) acts from their own device over HTTP.
 */
public abstract class OnVideo extends Host {

    /** Logs in by phone, opens the main screen and allows the camera and microphone. */
    protected static MainActivity mainScreen(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        MainActivity main = open(awaitStarted(10_000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return main;
    }

    /** Another user logs in by phone on their own device; gives their token. */
    protected static String otherLogin(String phone) {
        return field(post("live_login/login", null, "phone=" + phone), "token");
    }

    /** Another user opens a room of the category and type; gives its id. */
    protected static String otherRoom(String token, String name, String category, String type) {
        return field(post("live_room/create_room", token, "room_name=" + name + "&room_label=1&room_cover=http://stub.local/cover.png"
                + "&room_category=" + category + "&room_type=" + type), "room_id");
    }

    /** Joins the room as the room lists do and opens the room screen it starts. */
    protected static <T extends Activity> T joinRoom(String roomId) {
        RoomBaseNew.getInstance().joinRoom(roomId);
        return open(awaitStarted(10_000));
    }

    /** Posts a form to the stand-in server as a device with this token would; gives the body. */
    protected static String post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("my-token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return b.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first string or number under the key in a JSON body. */
    protected static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    @After
    public void leaveRoom() throws Exception {
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.stopPing();
        for (String name : new String[]{"instance", "mRoomId"}) {
            Field f = RoomBaseNew.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
