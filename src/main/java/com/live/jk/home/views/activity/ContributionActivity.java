/*
 * Shows ranking lists in a tabbed pager. onCreate reads a trend id, an author id and the room type
 * from the intent. A "solo" room gets four intimacy tabs built with Navigator, and any other
 * non-null type gets three contribution tabs built with ContributionNavigator. Each tab is a
 * ContributionChildFragment given its list type and both ids, and ViewPagerHelper keeps the
 * indicator in step with the pager. With no room type nothing is set up.
 */
package com.live.jk.home.views.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.indicator.ContributionNavigator;
import com.live.jk.baselibrary.indicator.Navigator;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.ContributionChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.ContributionPresenter;
import unnamed.ContributionView;
import unnamed.FragmentListPagerAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ContributionActivity extends BaseActivity<ContributionPresenter> implements ContributionView {
    @BindView(R.id.indicator_contribution)
    MagicIndicator indicator;
    @BindView(R.id.vp_contribution)
    ViewPager viewPager;
    private String roomType;

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    @Override
    public ContributionPresenter initPresenter() {
        return new ContributionPresenter(this);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_contribution;
    }

    /**
     * indicator and viewPager are used right after super.onCreate, so they must be bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trendId = getIntent().getStringExtra("0x001");
        String authorId = getIntent().getStringExtra("0x025");
        roomType = getIntent().getStringExtra("room_type");
        if (roomType != null) {
            // The match is exact and case-sensitive, so "Solo" falls into the three-tab branch.
            if (roomType.equals("solo")) {
                // Tab titles and fragments are matched by position, so the title array and the
                // fragment order must change together.
                indicator.setNavigator(new Navigator(this, new String[]{"本场", "亲密日榜", "亲密周榜", "亲密总榜"}, viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_CURRENT, trendId, authorId));
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_MONTH, trendId, authorId));
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, trendId, authorId));
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, trendId, authorId));
                // A limit equal to the page count (4 here, 3 below) keeps every page alive, so
                // switching tabs does not recreate fragments.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
            } else {
                indicator.setNavigator(new ContributionNavigator(this, new String[]{"贡献总榜", "贡献日榜", "贡献周榜"}, viewPager));
                ViewPagerHelper.bind(indicator, viewPager);
                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, trendId, authorId));
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY, trendId, authorId));
                fragments.add(new ContributionChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, trendId, authorId));
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
