/*
 * Shows two ranking pages in a ViewPager, with a MagicIndicator tab strip above it. init() gives
 * the indicator a navigator with two tab titles bound to the same pager, then fills the pager with
 * one fragment per tab. The back button closes the activity.
 */
package com.live.jk.broadcaster.views.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.indicator.ContributionNavigator;
import com.live.jk.broadcaster.views.fragment.CharmFragment;
import com.live.jk.broadcaster.views.fragment.FortuneListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.RankPresenter;
import unnamed.RankView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RankActivity extends BaseActivity implements RankView {
    @BindView(R.id.indicator_close_list)
    MagicIndicator indicator;
    @BindView(R.id.vp_close_list)
    ViewPager viewPager;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.rank_activity;
    }

    public RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The navigator receives the pager so that it can change pages when a tab is tapped. The
        // title order must match the fragment order below.
        indicator.setNavigator(
                new ContributionNavigator(this, new String[]{"魅力榜", "财富榜"}, viewPager));
        // Links pager scrolling back to the indicator, so that swiping moves the tab highlight.
        ViewPagerHelper.bind(indicator, viewPager);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CharmFragment());
        fragmentList.add(new FortuneListFragment());
        // The limit counts pages kept on each side of the current one. Setting it to the list size
        // (2) keeps both fragments alive instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Page 0 is CharmFragment and page 1 is FortuneListFragment, matching the first and second
        // tab titles.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
