/*
 * Covers the room's music player end to end. The Media provider answers media-store queries, so
 * the add-songs screen finds one local file. The music service is created here, and its binder is
 * wired to the screen's bind Intent. The test adds the song, browses the server's song list,
 * returns to the player, switches play modes, and plays and pauses. Along the way it watches the
 * play_status preference and the shared SaveMusicHelper list. It then reopens the player before
 * the service connects, checks that its controls change nothing, and cancels the service's timer.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;
import com.live.jk.home.music.controller.service.ServicePlayMusic;
import com.live.jk.home.views.activity.AddMusicActivity;
import com.live.jk.home.views.activity.LoadMusicActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MusicActvity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/** The owner adds a song from the phone's music to the room's list and plays it (the Zego stand-in plays nothing); the server's songs list too. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest extends InRoom {

    /** The phone's media store: one song file of the size the loader keeps. */
    public static class Media extends ContentProvider {
        /**
         * Set by the test before the provider is registered; each query reports this path as the
         * song's DATA column.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query returns the same single row with these seven columns, whatever its
            // selection or sort order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ALBUM_ID});
            // The size and duration are declared values, not those of the three-byte temp file.
            // The display name joins artist and title with a dash; the player later shows
            // "小林-夜曲.mp3" as title "夜曲.mp3" and singer "小林".
            c.addRow(new Object[]{7L, "小林-夜曲.mp3", "<unknown>", path, 185000, 900000L, 1L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theOwnerAddsALocalSongAndPlaysIt() throws Exception {
        // A real temp file, so the DATA path points at something that exists on disk.
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        Media.path = song.getPath();
        // Registers the provider under MediaStore.AUTHORITY, so media-store queries made by the
        // app reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        enterOwnRoom("13800002001", "音乐房");
        // A saved index of 1 points past the one-song list this test builds.
        PreferenceStore.getInstance().putInt("playingnem", 1); // an earlier run stopped on its list's second song
        // the system hosts the music service the screen binds
        ServiceController<ServicePlayMusic> service = Robolectric.buildService(ServicePlayMusic.class).create();
        Intent bind = new Intent(main, ServicePlayMusic.class);
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(main, ServicePlayMusic.class), service.get().onBind(bind));

        Intent open = new Intent(main, MusicActvity.class);
        open.putExtra("room_type", 112234);
        open.putExtra("room_finsh_setting", "finish");
        MusicActvity music = open(open);
        // With no songs added yet, play only shows a toast asking for songs.
        tap(music.findViewById(R.id.iv_play));
        assertEquals("请添加歌曲", ShadowToast.getTextOfLatestToast());

        tap(music.findViewById(R.id.iv_add_songs));
        // The add screen is started for a result. The test opens it itself and later delivers that
        // result by hand.
        Intent add = shadowOf(music).getNextStartedActivityForResult().intent;
        AddMusicActivity adding = open(add);
        RecyclerView found = adding.findViewById(R.id.recylist);
        assertTrue(laterUntil(() -> found.getChildCount() == 1)); // the list's pull-down starts the scan
        assertEquals("夜曲.mp3", ((TextView) found.getChildAt(0).findViewById(R.id.tv_song_name)).getText().toString());
        // Adding puts the song into the shared SaveMusicHelper list at once.
        tap(found.getChildAt(0).findViewById(R.id.iv_add_item));
        assertEquals(1, SaveMusicHelper.getInstans().getList().size());
        later(100);
        // After a short delay, the row's add button shows as selected.
        assertTrue(found.getChildAt(0).findViewById(R.id.iv_add_item).isSelected());
        // the title bar's icon opens the server's list of songs, those of the type the screen asks for
        View icon = adding.findViewById(R.id.img_right);
        tap(icon);
        // A non-zero width confirms the title icon was laid out and visible, not merely present.
        assertTrue(icon.getWidth() > 0);
        LoadMusicActivity load = open(nextStarted());
        RecyclerView songs = load.findViewById(R.id.recylist);
        // The server returns two songs; the second one is checked by its title.
        assertTrue(idleUntil(() -> songs.getChildCount() == 2));
        assertEquals("晚风", ((TextView) songs.getChildAt(1).findViewById(R.id.tv_song_name)).getText().toString());
        load.finish();
        adding.finish();
        // The player gets its result back as canceled with no data. Its list is then expected to
        // show the one song added.
        shadowOf(music).receiveResult(add, Activity.RESULT_CANCELED, null);

        RecyclerView list = music.findViewById(R.id.recylist);
        assertTrue(idleUntil(() -> list.getChildCount() == 1));
        // repeating one song, next plays the list's only song
        tap(music.findViewById(R.id.iv_play_mode));
        tap(music.findViewById(R.id.iv_play_mode));
        tap(music.findViewById(R.id.iv_next));
        assertEquals("夜曲.mp3", ((TextView) music.findViewById(R.id.tv_song)).getText().toString());
        tap(music.findViewById(R.id.iv_play_mode)); // back to looping the list
        tap(list.getChildAt(0));
        // 1 marks playing. The default of 0 keeps the wait false until the preference is actually
        // written.
        assertTrue(idleUntil(() -> PreferenceStore.getInstance().getInt("play_status", 0) == 1));
        assertEquals("夜曲.mp3", ((TextView) music.findViewById(R.id.tv_song)).getText().toString());
        assertEquals("小林", ((TextView) music.findViewById(R.id.tv_singer)).getText().toString());

        tap(music.findViewById(R.id.iv_play));
        // Here the default is 1, so the wait only passes once 0, meaning paused, has been stored.
        assertTrue(idleUntil(() -> PreferenceStore.getInstance().getInt("play_status", 1) == 0));
        music.onBackPressed();
        // Leaving the player starts the room screen.
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), nextStarted().getComponent().getClassName());
        // opened again, the screen's play is tapped before the music service has answered: nothing plays yet
        MusicActvity again = Robolectric.buildActivity(MusicActvity.class, open).create().start().resume().get();
        again.findViewById(R.id.iv_play).performClick();
        // so are its progress and volume bars let go and its clear-list: nothing happens yet
        for (int bar : new int[]{R.id.progress_view, R.id.volume_progress_view}) {
            SeekBar seek = again.findViewById(bar);
            // Calls each bar's stop-tracking listener directly, as a user releasing the thumb
            // would.
            shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        }
        again.findViewById(R.id.title_right).performClick();
        settle();
        // After everything settles, play_status is still 0 and the list still holds its one song.
        // So neither the play tap nor clear-list reached the service or the list.
        assertEquals(0, PreferenceStore.getInstance().getInt("play_status", 0));
        assertEquals(1, SaveMusicHelper.getInstans().getList().size());

        // Reads the service's private timer field by reflection and cancels it, so its background
        // thread stops with the test.
        Field timer = ServicePlayMusic.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(service.get())).cancel();
    }
}
