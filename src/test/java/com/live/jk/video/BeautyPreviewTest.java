/*
 * Opens the beauty preview from the Mine tab and switches between its filter and beauty panels.
 * The filter and beauty panels are shown one at a time. To see which filter the screen applies,
 * the test swaps the screen's private liveRoom for a subclass that records the number passed to
 * setFilter. It then checks the two slider ranges and that the back button finishes with
 * RESULT_OK.
 */
package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beauty preview from the Mine tab: the camera preview with its beauty and filter panels. */
@RunWith(RobolectricTestRunner.class)
public class BeautyPreviewTest extends OnVideo {

    @Test
    public void theBeautyPreviewSwitchesBetweenItsPanelsAndReturnsOk() throws Exception {
        MainActivity main = mainScreen("13800000581");
        main.findViewById(R.id.rl_mine_main).performClick();
        // The Mine page's beauty entry exists only after the tab has loaded, so the test waits for
        // it.
        assertTrue(idleUntil(() -> main.findViewById(R.id.rl_beauty_mine) != null));
        main.findViewById(R.id.rl_beauty_mine).performClick();
        SkinCareActivity care = open(awaitStarted(10_000));

        View beauty = care.findViewById(R.id.lin_beauty_set), filters = care.findViewById(R.id.lin_filter);
        // The filter button shows the filter panel and hides the beauty panel.
        care.findViewById(R.id.img_filter).performClick();
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals(View.GONE, beauty.getVisibility());
        care.findViewById(R.id.img_filter_dream).performClick();
        // Idles the main looper so the work posted by the tap has run before liveRoom is swapped.
        shadowOf(Looper.getMainLooper()).idle();
        // the preview's filter as the screen sets it: the halo icon is filter 10
        int[] filter = {-1};
        // Reflection replaces the private field. The one-element array lets the anonymous subclass
        // write the value back for the assertion.
        Field room = SkinCareActivity.class.getDeclaredField("liveRoom");
        room.setAccessible(true);
        room.set(care, new ZegoLiveRoom() {
            @Override
            public boolean setFilter(int f) {
                filter[0] = f;
                return true;
            }
        });
        care.findViewById(R.id.img_filter_halo).performClick();
        assertEquals(10, filter[0]);

        care.findViewById(R.id.img_beauty_set).performClick();
        assertEquals(View.VISIBLE, beauty.getVisibility());
        assertEquals(View.GONE, filters.getVisibility());
        SeekBar whiten = care.findViewById(R.id.seek_whiten), buff = care.findViewById(R.id.seek_buff);
        // The whitening slider runs from 0 to 10 and the smoothing slider from 0 to 16.
        assertEquals(10, whiten.getMax());
        assertEquals(16, buff.getMax());
        // Setting a value mid-range and idling runs the slider's change handling on the main
        // looper.
        whiten.setProgress(5);
        shadowOf(Looper.getMainLooper()).idle();

        // Back finishes the screen with RESULT_OK as its result code.
        care.findViewById(R.id.back).performClick();
        assertTrue(care.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(care).getResultCode());
    }
}
