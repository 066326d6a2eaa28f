package com.live.jk.video;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.room.RoomHost;

import org.robolectric.RuntimeEnvironment;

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
}
