package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.net.response.EnterRoomResponse;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/**
 * The jobs that start on the main screen's tabs (home, party, find): the user logs in by phone and
 * lands on the main screen; rooms to list are made by other users over HTTP.
 */
public abstract class OnHome extends InRoom {

    /** Logs in by phone and opens the main screen the login leads to. */
    protected MainActivity mainScreen(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        main = open(awaitStarted(10_000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return main;
    }

    /** Another user logs in on their own device and opens an audio room; gives its id. */
    protected static String otherRoom(String phone, String name) {
        return field(post("live_room/create_room", otherLogin(phone), "room_name=" + name
                + "&room_label=1&room_cover=" + files + "cover.png&room_category=audio&room_type=multi"), "room_id");
    }

    /** Waits until the list holds a row that matches, and gives its position. */
    @SuppressWarnings("unchecked")
    protected static <T> int rowOf(RecyclerView list, Predicate<T> match) {
        int[] at = {-1};
        idleUntil(() -> {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                List<T> rows = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
                for (int i = 0; i < rows.size(); i++) {
                    if (match.test(rows.get(i))) {
                        at[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        return at[0];
    }

    /** Scrolls the list to its row at position, once it has that many rows, and taps the row. */
    protected static void tapRow(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }

    /** Waits for the room screen to be started and gives the room id it is started with. */
    protected static String roomStarted() {
        Intent room = awaitStarted(10_000);
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), room.getComponent().getClassName());
        return ((EnterRoomResponse) room.getSerializableExtra("0x025")).getRoom_detail().getRoom_id();
    }
}
