package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.ImageDataBean;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.Held;

/**
 * The jobs that open from inside a multi-player audio room: the user logs in, creates a room on
 * the stand-in server and joins it as the app does (RoomBaseNew.joinRoom); the test then starts
 * each screen with the Intent the room builds. Other users join from "another phone" over HTTP.
 */
public abstract class InRoom extends Host {
    protected MainActivity main;
    protected String roomId;
    /** What the room screen is started with, and what the room asks for its settings. */
    protected EnterRoomResponse entered;
    protected RoomDetailResponse detail;
    /** The Intent that starts the room screen. */
    protected Intent roomIntent;

    /** Logs in by phone, creates a room named name and joins it; the room screen is not opened. */
    protected void enterOwnRoom(String phone, String name) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        main = open(awaitStarted(10_000));
        String[] id = new String[1];
        ApiFactory.getInstance().createRoom(name, "1", files + "cover/1-1.png", "audio", "欢迎", "normal", files + "bg/1.png", "",
                new BaseEntityObserver<CreateRoomResponse>() {
                    @Override
                    protected void success(CreateRoomResponse data) {
                        id[0] = data.getRoom_id();
                    }
                });
        idleUntil(() -> id[0] != null);
        roomId = id[0];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RoomBaseNew.getInstance().joinRoom(roomId);
        Intent room = awaitStarted(10_000);
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), room.getComponent().getClassName());
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the starts so far, as activities record them
        }
        entered = (EnterRoomResponse) room.getSerializableExtra("0x025");
        roomIntent = room;
        refreshDetail();
    }

    /** The room's detail as the room fragment fetches it before opening its settings. */
    protected void refreshDetail() {
        RoomDetailResponse[] got = new RoomDetailResponse[1];
        ApiFactory.getInstance().getRoomDetail(roomId, new BaseEntityObserver<RoomDetailResponse>() {
            @Override
            protected void success(RoomDetailResponse data) {
                got[0] = data;
            }
        });
        idleUntil(() -> got[0] != null);
        detail = got[0];
    }

    /**
     * Opens the room screen as a phone does: it is drawn before its first answers come (a network is
     * slower than a frame). Its game entries animate without end, so frames come as the clock is
     * moved on (later), not at once.
     */
    protected static MultiPlayerAudioLiveActivity openDrawn(Intent intent) {
        ShadowChoreographer.setPaused(true);
        ActivityController<MultiPlayerAudioLiveActivity> screen = Robolectric.buildActivity(MultiPlayerAudioLiveActivity.class, intent);
        Held.run(port, () -> {
            screen.create().start().postCreate(null).resume().visible().topActivityResumed(true);
            later(50);
        });
        settle();
        return screen.get();
    }

    /** Taps the room's game entry of that kind (ImageDataBean.viewType: 1 tree, 2 egg) once its banner turns to it. */
    protected static void tapGame(MultiPlayerAudioLiveActivity room, int viewType) {
        RecyclerView pages = (RecyclerView) ((Banner) room.findViewById(R.id.room_banner)).getViewPager2().getChildAt(0);
        View[] entry = new View[1];
        assertTrue(laterUntil(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                Object game = pages.getChildAt(i).getTag(com.youth.banner.R.id.banner_data_key);
                entry[0] = game instanceof ImageDataBean && ((ImageDataBean) game).getViewType() == viewType ? pages.getChildAt(i) : entry[0];
            }
            return entry[0] != null;
        }));
        tap(entry[0]);
    }

    /** Taps the view once the screen has its answers, and waits for the tap's own (ButterKnife drops a second tap until the looper has run). */
    protected static void tap(View v) {
        settle();
        v.performClick();
        settle();
    }

    /** Lets the clock of the main looper run on, for delays and animations. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper and its clock on until done holds (delays posted while the server answers), at most 10 s. */
    protected static boolean laterUntil(BooleanSupplier done) {
        return idleUntil(() -> {
            later(50);
            return done.getAsBoolean();
        });
    }

    /** Another user logs in by phone on their own device; gives their token. */
    protected static String otherLogin(String phone) {
        return field(post("live_login/login", null, "phone=" + phone), "token");
    }

    /** Another user (by token) enters the room. */
    protected void otherEnters(String token) {
        post("live_room/enter_room", token, "room_id=" + roomId);
    }
}
