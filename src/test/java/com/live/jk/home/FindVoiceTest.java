package com.live.jk.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.find.adapter.FindCardAdapter;
import com.live.jk.home.views.activity.VoiceSignPublishActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The find tab's voice cards (a right swipe likes one, a left one dislikes it), and publishing my own voice sign. */
@RunWith(RobolectricTestRunner.class)
public class FindVoiceTest extends OnHome {

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags the top card of the deck to the right (way 1) or left (way -1), as a finger does. */
    private static void swipe(RecyclerView deck, int way) {
        View card = deck.getChildAt(deck.getChildCount() - 1);
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + way * i * deck.getWidth() / 10f, y, 0));
        }
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + way * deck.getWidth(), y, 0));
        idleFor(1000);
    }

    /** How many times the singer was told that their voice was liked. */
    private static int likes(String singer) {
        return post("live_user/system_message_detail", singer, "").split("喜欢了你的声音", -1).length - 1;
    }

    /**
     * Opens the find tab of the user of this phone and waits for its one card, the singer's (the
     * stand-in keeps its users through the class, so every case has 0381 listen to 0382).
     */
    private RecyclerView deck(String singer, String phone) {
        post("voice_sign/publish", singer, "url=" + files + "voice/1.wav&duration=9&sign_id=1");
        MainActivity main = mainScreen(phone);
        main.findViewById(R.id.rl_find_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView deck = main.findViewById(R.id.recycle_view);
        assertTrue(idleUntil(() -> deck.getAdapter().getItemCount() == 1));
        idleFor(100);
        return deck;
    }

    @Test
    public void aSwipeLikesAVoiceAndARecordedVoiceSignIsPublished() {
        String singer = otherLogin("13900000382");
        post("voice_sign/publish", singer, "url=" + files + "voice/1.wav&duration=9&sign_id=1");
        String room = field(post("live_room/create_room", singer, "room_name=歌房&room_label=1&room_cover=c.png"
                + "&room_category=audio&room_type=multi"), "room_id");
        MainActivity main = mainScreen("13800000381");
        main.findViewById(R.id.rl_find_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView deck = main.findViewById(R.id.recycle_view);
        assertTrue(idleUntil(() -> deck.getAdapter().getItemCount() == 1));
        idleFor(100);
        assertEquals("用户0382", ((TextView) deck.getChildAt(0).findViewById(R.id.user_nike)).getText().toString());
        swipe(deck, 1);
        assertTrue(idleUntil(() -> post("live_user/system_message_detail", singer, "").contains("用户0381 喜欢了你的声音")));

        // the microphone gives silence at its real pace; the player knows any clip as 7 s long
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        main.findViewById(R.id.iv_find_audio_main).performClick();
        VoiceSignPublishActivity publish = open(awaitStarted(10_000));
        TextView title = publish.findViewById(R.id.find_voice_title);
        assertTrue(idleUntil(() -> title.getText().toString().equals("自我介绍")));
        publish.findViewById(R.id.voice_sign_luzhi).performClick();
        idleFor(1000);
        publish.findViewById(R.id.voice_sign_ing).performClick();
        assertEquals("不能少于6秒.", ShadowToast.getTextOfLatestToast());
        // the counter goes on by the second; from 7 on the recording may stop
        TextView counter = publish.findViewById(R.id.find_voice_ing_time);
        assertTrue(idleUntil(() -> {
            idleFor(500);
            return counter.getText().toString().matches("([7-9]|\\d\\d)''");
        }));
        publish.findViewById(R.id.voice_sign_ing).performClick();
        // the clip's storage answers at once (already queued); just after, while the server still registers
        // the clip, the screen shows the finished recording, not the recording step
        View finished = publish.findViewById(R.id.start_find_voice_finsh_layout);
        View recordStep = publish.findViewById(R.id.start_find_voice_layout);
        int[] shown = new int[2];
        new Handler(Looper.getMainLooper()).post(() -> {
            shown[0] = finished.getVisibility();
            shown[1] = recordStep.getVisibility();
        });
        TextView length = publish.findViewById(R.id.find_voice_finsh_duration);
        assertTrue(idleUntil(() -> {
            idleFor(500);
            return length.getText().toString().equals("0:7");
        }));
        assertArrayEquals(new int[]{View.VISIBLE, View.GONE}, shown);
        publish.findViewById(R.id.find_voice_finsh_publish).performClick();
        Intent published = awaitStarted(10_000);
        assertTrue(publish.isFinishing());

        // the singer now finds my card with the uploaded clip; the page after publishing lists rooms to go to
        String mine = post("voice_sign/found", singer, "limit=7");
        assertTrue(mine, mine.contains("\"user_nickname\":\"用户0381\"") && mine.matches(".*\"url\":\"[^\"]*\\.wav\".*"));
        RecyclerView rooms = open(published).findViewById(R.id.voice_success_recycle);
        tapRow(rooms, 0);
        assertEquals(room, roomStarted());
    }

    @Test
    public void aLeftSwipeDislikesTheVoiceSoItsSingerIsNotToldOfALike() {
        String singer = otherLogin("13900000382");
        RecyclerView deck = deck(singer, "13800000381");
        int liked = likes(singer);
        swipe(deck, -1);
        settle();
        assertEquals(liked, likes(singer));
    }

    @Test
    public void playTappedTwiceWhileTheClipLoadsPlaysItAndARefreshWhileItPlaysStopsIt() {
        // the clip takes 1 s to load; as on a device, a player refuses a call its state doesn't allow
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 1000));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        RecyclerView deck = deck(otherLogin("13900000382"), "13800000381");
        FindCardAdapter cards = (FindCardAdapter) deck.getAdapter();
        View play = deck.getChildAt(0).findViewById(R.id.user_play);
        play.setPressed(true);
        play.performClick();
        play.performClick();
        idleFor(1000);
        assertTrue(cards.getMediaPlayer().isPlaying());

        // pulling the deck down while the clip plays binds the cards anew, which stops it
        ((SmartRefreshLayout) deck.getParent()).autoRefresh();
        assertTrue(idleUntil(() -> {
            idleFor(100);
            return cards.getItemCount() == 2;
        }));
        assertNull(cards.getMediaPlayer());
    }
}
