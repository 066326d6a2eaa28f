package com.live.jk.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.room.RoomHost;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import unnamed.HeartbeatManager;

/**
 * The video and speed-dating jobs: the user logs in by phone and lands on the main screen; the
 * other party (a room's host, a caller) acts from their own phone over HTTP.
 */
public abstract class OnVideo extends RoomHost {

    /** Logs in by phone and opens the main screen. */
    protected MainActivity mainScreen(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        return main = open(awaitStarted(10_000));
    }

    /** Another user signs in with their phone; gives their token. */
    protected static String otherLogin(String phone) {
        return data(post(null, "live_login/login", "phone", phone)).get("token").getAsString();
    }

    /** The data of an answer of the stand-in. */
    protected static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    /** The user of the token opens a room of the category and type, enters it and takes seat 0; gives its id. */
    protected static String otherRoom(String token, String name, String category, String type) {
        String room = data(post(token, "live_room/create_room", "room_name", name, "room_label", "1",
                "room_category", category, "room_type", type)).get("room_id").getAsString();
        post(token, "live_room/enter_room", "room_id", room);
        post(token, "live_room/up_host_seat", "room_id", room);
        return room;
    }

    /** Joins the room as a room entry does and opens the room screen it starts. */
    protected static <T extends Activity> T joinRoom(String roomId) {
        RoomBaseNew.getInstance().joinRoom(roomId);
        return open(awaitStarted(10_000));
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

    /**
     * The screens of this test let go of the IM messages and the room: the next test's rooms have
     * the same ids, and these screens are never destroyed.
     */
    @After
    public void leaveRoom() throws Exception {
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.stopPing();
        for (String name : new String[]{"instance", "mRoomId"}) {
            Field f = RoomBaseNew.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        for (String name : new String[]{"messageCallbackMap", "chatCallbackMap"}) {
            Field f = ImManager.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(ImManager.getInstance())).clear();
        }
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(null);
    }
}
