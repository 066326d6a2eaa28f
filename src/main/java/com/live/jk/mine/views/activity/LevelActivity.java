/*
 * Shows two level pages, charm and wealth, in a ViewPager with a tab indicator above it. init
 * builds both fragments and gives them to FragmentListPagerAdapter. It also creates a
 * CommonNavigator whose adapter draws a clip title for each entry in titles, plus a line
 * indicator. Tapping a title moves the pager, and ViewPagerHelper passes pager scrolling back to
 * the indicator. createPresenter supplies the LevelPresenter that initPresenter returns.
 */
package com.live.jk.mine.views.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.views.fragment.CharmLevelFragment;
import com.live.jk.mine.views.fragment.RichLevelFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import unnamed.BaseFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.LevelPresenter;
import unnamed.LevelView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class LevelActivity extends BaseActivity implements LevelView {

    @BindView(R.id.indicator_broadcaster)
    MagicIndicator indicator;
    @BindView(R.id.vp_broadcaster_main)
    ViewPager viewPager;

    /**
     * The order must match the fragment list in init, since titles[i] labels page i.
     */
    private String[] titles;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_level_two;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public void init() {
        super.init();
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Two titles for two fragments; getCount uses the length of titles, so adding a page also
        // means adding its title here.
        titles = new String[]{"魅力等级", "财富等级"};
        CharmLevelFragment charmLevelFragment = new CharmLevelFragment();
        RichLevelFragment richLevelFragment = new RichLevelFragment();
        fragmentList.add(charmLevelFragment);
        fragmentList.add(richLevelFragment);
        // A limit equal to the page count keeps every page alive while it is off screen, instead
        // of recreating it when the user swipes back.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null; the navigator reads the tab count through this
                // method.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ClipPagerTitleView draws its text in the clip color over the part of the title
                // covered by the selection during a swipe, and in the plain text color elsewhere.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#c3c3c3"));
                clipPagerTitleView.setClipColor(Color.parseColor("#444444"));
                // setTextSize takes pixels here, so 15dp is first converted with dip2px.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 15.0));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap moves the pager, and the ViewPagerHelper binding then moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the given width of 15dp instead of sizing it to
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The Y offset is a raw pixel value, not converted from dp like the other sizes
                // here.
                indicator.setYOffset(20);
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // An accelerating start and a decelerating end make the line's two edges move at
                // different rates while it slides.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#F7BAC4"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keep the indicator in sync with the pager
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public LevelPresenter createPresenter() {
        return new LevelPresenter(this);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }
}
