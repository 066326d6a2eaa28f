/*
 * Checks the global charm and wealth rankings opened from the party tab. Three accounts exchange
 * gifts before sign-in: rich and fan give to star, and fan gives to rich. Charm must therefore
 * rank star over rich, and wealth must rank rich over fan. Each ranking is the first page of an
 * inner vp_list pager, nested in page 0 (charm) or 1 (wealth) of the outer vp_close_list pager.
 * page reaches these through the adapters; held reaches them by tag after re-creation. The test
 * also taps the podium to open a profile, empties the podium and checks that a tap opens nothing,
 * and checks that both rankings return after the activity is re-created.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.RankActivity;
import com.live.jk.broadcaster.views.fragment.CharmListChildFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The global rankings from the party tab: charm ranks who received most, wealth who gave most. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest extends SignedIn {

    /** The page at the position of the pager under root. */
    private static Fragment page(View root, int pager, int position) {
        // The result only has a view if the adapter returns the page the pager actually shows,
        // which the callers rely on when they call getView.
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(pager)).getAdapter()).getItem(position);
    }

    /** The page at the position of the pager these fragments hold, as a re-created screen finds it. */
    private static Fragment held(FragmentManager fragments, int pager, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the inner
        // pager's pages live in the outer page's child fragment manager, so callers pass that
        // manager.
        return fragments.findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void charmRanksReceiversAndWealthRanksGivers() {
        Other star = new Other("13800003102"), rich = new Other("13800003103"), fan = new Other("13800003104");
        credit(rich.token, 1000);
        credit(fan.token, 1000);
        rich.post("live_room/send_gift", "user_id=" + star.id + "&gift_id=4&num=1");
        fan.post("live_room/send_gift", "user_id=" + star.id + "&gift_id=2&num=1");
        // This single gift puts rich second on the charm ranking and fan second on the wealth
        // ranking.
        fan.post("live_room/send_gift", "user_id=" + rich.id + "&gift_id=1&num=1");
        signIn("13800003101");
        main.findViewById(R.id.rl_party_main).performClick();
        pass(500);
        main.findViewById(R.id.iv_add_home_rank).performClick();
        Intent rank = nextStarted();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        Activity screen = open(rank);
        pass(500);
        View root = screen.getWindow().getDecorView();

        View charm = page(page(root, R.id.vp_close_list, 0).getView(), R.id.vp_list, 0).getView();
        assertTrue(idleUntil(() -> star.nickname.equals(text(charm, R.id.tv_name_no1))));
        assertEquals("530", text(charm, R.id.tv_heat_intimate_no1));
        assertEquals(rich.nickname, text(charm, R.id.tv_name_no2));

        View wealth = page(page(root, R.id.vp_close_list, 1).getView(), R.id.vp_list, 0).getView();
        assertTrue(idleUntil(() -> rich.nickname.equals(text(wealth, R.id.tv_name_no1))));
        assertEquals("520", text(wealth, R.id.tv_heat_intimate_no1));
        assertEquals(fan.nickname, text(wealth, R.id.tv_name_no2));

        charm.findViewById(R.id.iv_avatar_no1).performClick();
        Intent profile = nextStarted();
        assertEquals(PersonalActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is started with star's id under "0x001".
        assertEquals(star.id, profile.getStringExtra("0x001"));

        // a refresh that brings no one empties the podium: a tap on its second place opens nobody
        ((CharmListChildFragment) page(page(root, R.id.vp_close_list, 0).getView(), R.id.vp_list, 0)).showList(new ArrayList<>());
        charm.findViewById(R.id.iv_avatar_no2).performClick();
        // nextStarted is null here, meaning no activity was started for the empty second place.
        assertNull(nextStarted());

        // re-created by the system, both rankings come back
        ActivityController<RankActivity> again = Robolectric.buildActivity(RankActivity.class, rank).setup();
        // The fresh controller is allowed to settle before recreate, so the re-creation starts
        // from a fully set-up screen.
        settle();
        FragmentManager pages = again.recreate().get().getSupportFragmentManager();
        // Lookups go outer page by tag, then its child fragment manager, then the inner page,
        // mirroring the nesting used by page above.
        View charmAgain = held(held(pages, R.id.vp_close_list, 0).getChildFragmentManager(), R.id.vp_list, 0).getView();
        View wealthAgain = held(held(pages, R.id.vp_close_list, 1).getChildFragmentManager(), R.id.vp_list, 0).getView();
        assertTrue(idleUntil(() -> star.nickname.equals(text(charmAgain, R.id.tv_name_no1))));
        assertTrue(idleUntil(() -> rich.nickname.equals(text(wealthAgain, R.id.tv_name_no1))));
    }
}
