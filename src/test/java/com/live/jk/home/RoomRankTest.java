/*
 * Checks the rank screens that order a room's givers and receivers. Two users get coin, enter, and
 * send gift 2 and gift 3 to the owner. The contribution page must then list the gift-3 sender
 * first, and the charm page the owner. first finds the first-place name in any fragment of the
 * asked kind that has a view, searching one level of child fragments as well. The same checks then
 * run on the single-host contribution screen and on both screens after recreate.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.RoomRankActivity;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;
import com.live.jk.broadcaster.views.fragment.RoomCharmChildFragment;
import com.live.jk.broadcaster.views.fragment.RoomContributionChildRankingFragment;
import com.live.jk.home.views.activity.ContributionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The room's rankings: who gave the most (contribution) and who received the most (charm). */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest extends InRoom {

    /** The text of the first-placed name on the first page of this kind. */
    private static String first(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment outer : screen.getSupportFragmentManager().getFragments()) {
            // Copies the child list, so the outer fragment can be appended and checked after its
            // children.
            List<Fragment> pages = new ArrayList<>(outer.getChildFragmentManager().getFragments());
            pages.add(outer);
            for (Fragment f : pages) {
                // A fragment whose view is not built yet is skipped, and the loop goes on to the
                // next match.
                if (kind.isInstance(f) && f.getView() != null) {
                    return ((TextView) f.getView().findViewById(R.id.tv_name_no1)).getText().toString();
                }
            }
        }
        // An empty result keeps the callers' equals checks false until the page has shown up.
        return "";
    }

    /** The screen the intent opens, as the system re-creates it (after a rotation). */
    private static <T extends Activity> T recreated(Class<T> kind, Intent intent) {
        // setup runs create, start, resume and visible, so the screen is fully up before it is
        // recreated.
        ActivityController<T> screen = Robolectric.buildActivity(kind, intent).setup();
        settle();
        // recreate destroys the activity and builds it again from saved state, the path a rotation
        // takes. The returned instance is the new one.
        return screen.recreate().get();
    }

    @Test
    public void theRankingsOrderTheRoomsGivers() {
        enterOwnRoom("13800002201", "排行房");
        String owner = entered.getRoom_detail().getUser_id();
        String small = otherLogin("13800002202"), big = otherLogin("13800002203");
        for (String fan : new String[]{small, big}) {
            credit(fan, 1000);
            otherEnters(fan);
        }
        // The owner is the only receiver, so the owner leads the charm page. The gift-3 sender
        // must outrank the gift-2 sender on the contribution page.
        post("live_room/send_gift", small, "room_id=" + roomId + "&user_id=" + owner + "&gift_id=2&num=1");
        post("live_room/send_gift", big, "room_id=" + roomId + "&user_id=" + owner + "&gift_id=3&num=1");

        // what the room's rank icon starts (MultiPlayerAudioLiveNewFragment.toRankList)
        RoomRankActivity screen = open(new Intent(main, RoomRankActivity.class)
                .putExtra("0x001", roomId)
                .putExtra("0x025", entered.getUser().getUser_nickname())
                .putExtra("room_type", "voice"));
        assertTrue(idleUntil(() -> first(screen, RoomContributionChildRankingFragment.class).equals("用户2203")));
        View page = screen.findViewById(R.id.vp_close_list);
        ((ViewPager) page).setCurrentItem(1);
        // Idling runs the page switch, so the charm fragment is created and its view built.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(idleUntil(() -> first(screen, RoomCharmChildFragment.class).equals("用户2201")));

        // the single-host video room shows this session's givers (SinglePlayerLiveVideoFragment.rank)
        ContributionActivity session = open(new Intent(main, ContributionActivity.class)
                .putExtra("0x001", roomId)
                .putExtra("0x025", entered.getUser().getUser_nickname())
                .putExtra("room_type", "solo"));
        assertTrue(idleUntil(() -> first(session, ContributionChildFragment.class).equals("用户2203")));

        // re-created by the system, each page keeps its room and ranking
        RoomRankActivity again = recreated(RoomRankActivity.class, screen.getIntent());
        assertTrue(idleUntil(() -> first(again, RoomContributionChildRankingFragment.class).equals("用户2203")));
        assertTrue(idleUntil(() -> first(again, RoomCharmChildFragment.class).equals("用户2201")));
        ContributionActivity sessionAgain = recreated(ContributionActivity.class, session.getIntent());
        assertTrue(idleUntil(() -> first(sessionAgain, ContributionChildFragment.class).equals("用户2203")));
    }
}
