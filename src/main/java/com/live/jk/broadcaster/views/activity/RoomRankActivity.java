/*
 * Shows a room's ranking pages, with the set of pages chosen by a "room_type" intent extra. The
 * value "solo" gives four ContributionChildFragment pages of different list types. Any other
 * non-null value gives a contribution page and a charm page. Both layouts receive the anchor and
 * room ids read from the intent, and they share the same indicator and pager wiring.
 */
package com.live.jk.broadcaster.views.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.indicator.ContributionNavigator;
import com.live.jk.baselibrary.indicator.Navigator;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;
import com.live.jk.broadcaster.views.fragment.RoomCharmFragment;
import com.live.jk.broadcaster.views.fragment.RoomContributionListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.RoomRankPresenter;
import unnamed.RoomRankView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RoomRankActivity extends BaseActivity implements RoomRankView {
    @BindView(R.id.indicator_close_list)
    MagicIndicator indicator;
    @BindView(R.id.vp_close_list)
    ViewPager viewPager;

    /**
     * Read from the intent in init(). It stays null if the extra is missing.
     */
    private String roomType;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.rank_activity;
    }

    public RoomRankPresenter createPresenter() {
        return new RoomRankPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Both ids are read as strings and passed to every page's fragment. A missing extra gives
        // null.
        String anchorId = getIntent().getStringExtra("0x001");
        String roomId = getIntent().getStringExtra("0x025");
        roomType = getIntent().getStringExtra("room_type");
        // When no "room_type" extra is present, neither branch runs. The indicator then has no
        // navigator and the pager has no adapter, so the screen shows no pages.
        if (roomType != null) {
            // The comparison is exact and case-sensitive. For example, "Solo" falls through to the
            // two-page branch.
            if (roomType.equals("solo")) {
                indicator.setNavigator(
                        new Navigator(this, new String[]{"本场", "亲密日榜", "亲密周榜", "亲密总榜"}, viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
                List<BaseFragment> fragmentList = new ArrayList<>();
                // Each fragment differs only in its ECloseListType. The four are added in the same
                // order as the four tab titles.
                fragmentList.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_CURRENT, anchorId, roomId));
                fragmentList.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_MONTH, anchorId, roomId));
                fragmentList.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, anchorId, roomId));
                fragmentList.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, anchorId, roomId));
                // A limit of 4 keeps all four pages alive while swiping, so their lists are not
                // reloaded.
                viewPager.setOffscreenPageLimit(fragmentList.size());
                viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));
            } else {
                // Used for any non-null room type other than "solo". Page 0 is the contribution
                // list and page 1 is the charm list, matching the title order.
                indicator.setNavigator(
                        new ContributionNavigator(this, new String[]{"贡献榜", "魅力榜"}, viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
                List<BaseFragment> fragmentList = new ArrayList<>();
                fragmentList.add(new RoomContributionListFragment(anchorId, roomId));
                fragmentList.add(new RoomCharmFragment(anchorId, roomId));
                viewPager.setOffscreenPageLimit(fragmentList.size());
                viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));
            }
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
