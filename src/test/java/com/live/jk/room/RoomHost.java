package com.live.jk.room;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.jk.Host;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room jobs' part: another user (the host) signs in to the backend stand-in and opens an
 * audio room; the app's user signs in on the phone login screen, reaches the main screen and
 * joins that room as a room entry does.
 */
public abstract class RoomHost extends Host {
    protected String hostToken, hostId, roomId;
    protected MainActivity main;

    /**
     * Joining asks for the camera and the microphone: the user allows them. The room binds its
     * voice service: the host runs the app's own bound services, as the system does.
     */
    @Before
    public void allowRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void unbindServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Posts a form to the stand-in as the user of the token and gives the envelope. */
    protected static JsonObject post(String token, String path, String... kv) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(post(path, token, form.toString())).getAsJsonObject();
    }

    /** The view of the screen's page of that fragment class (the room, its chat, its online list). */
    protected static View page(FragmentActivity screen, Class<?> fragment) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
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

    /** Lets a frame pass: lists lay out their rows in a frame, on the clock the main looper keeps. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The row of the list at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        assertTrue("no row " + position, idleUntil(() -> {
            frame();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        }));
        return row[0];
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Signs in with the phone on the server alone (another user than the app's) and gives the token. */
    protected static String signIn(String phone) {
        return post(null, "live_login/login", "phone", phone, "type", "1234").getAsJsonObject("data").get("token").getAsString();
    }

    /** The user of the token opens an audio room of that name and gives its id. */
    protected static String openRoom(String token, String name) {
        return post(token, "live_room/create_room", "room_name", name, "room_label", "1", "room_category", "audio",
                "room_type", "multi").getAsJsonObject("data").get("room_id").getAsString();
    }

    /** The host signs in with its phone and opens an audio room of that name. */
    protected void hostOpensRoom(String phone, String name) {
        hostToken = signIn(phone);
        hostId = post(hostToken, "getUserInfo").getAsJsonObject("data").get("user_id").getAsString();
        roomId = openRoom(hostToken, name);
    }

    /** Another user signs in, enters the room and takes the seat; gives the token. */
    protected String guestSits(String phone, int seat) {
        String token = signIn(phone);
        post(token, "live_room/enter_room", "room_id", roomId);
        post(token, "live_room/up_seat", "room_id", roomId, "seat_num", String.valueOf(seat));
        return token;
    }

    /** The app's user signs in on the phone login screen and reaches the main screen. */
    protected void signInOnTheApp(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        main = open(awaitStarted(10_000));
    }

    /** From the main screen, the app's user enters the room as a room entry does. */
    protected MultiPlayerAudioLiveActivity enter() {
        RoomBaseNew.getInstance().joinRoom(roomId);
        Intent room = awaitStarted(10_000);
        assertNotNull("no room screen opened", room);
        // a room screen can animate without end, so frames come as the clock moves on (as InRoom
        // opens rooms); with frames running, its opening could draw frames for ever
        ShadowChoreographer.setPaused(true);
        return open(room);
    }

    /** The app's user signs in, reaches the main screen and enters the host's room. */
    protected MultiPlayerAudioLiveActivity enterRoom(String phone) {
        signInOnTheApp(phone);
        return enter();
    }
}
