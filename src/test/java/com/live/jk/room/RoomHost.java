package com.live.jk.room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.jk.Host;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room jobs' part: another user (the host) signs in to the backend stand-in and opens an
 * audio room; the app's user signs in on the phone login screen, reaches the main screen and
 * joins that room as a room entry does.
 */
public abstract class RoomHost extends Host {
    protected String hostToken, hostId, roomId;
    protected MainActivity main;

    /** Joining asks for the camera and the microphone: the user allows them. */
    @Before
    public void allowRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Posts a form to the stand-in as the user of the token and gives the envelope. */
    protected static JsonObject post(String token, String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("my-token", token);
            }
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the room screen's page of that fragment class (the room, its chat, its online list). */
    protected static View page(MultiPlayerAudioLiveActivity room, Class<?> fragment) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    /** The view of that id in the newest showing dialog that has one, once one shows it. */
    protected static View inDialog(int id) {
        View[] found = new View[1];
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            }
            return found[0] != null;
        });
        assertNotNull("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The host signs in with its phone and opens an audio room of that name. */
    protected void hostOpensRoom(String phone, String name) {
        JsonObject login = post(null, "live_login/login", "phone", phone, "type", "1234").getAsJsonObject("data");
        hostToken = login.get("token").getAsString();
        hostId = login.getAsJsonObject("user").get("user_id").getAsString();
        roomId = post(hostToken, "live_room/create_room", "room_name", name, "room_label", "1", "room_category", "audio",
                "room_type", "multi").getAsJsonObject("data").get("room_id").getAsString();
    }

    /** The app's user signs in, reaches the main screen and enters the host's room. */
    protected MultiPlayerAudioLiveActivity enterRoom(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        main = open(awaitStarted(10_000));
        RoomBaseNew.getInstance().joinRoom(roomId);
        Intent room = awaitStarted(10_000);
        assertNotNull("no room screen opened", room);
        return open(room);
    }
}
