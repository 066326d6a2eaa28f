/*
 * Shows the charm ranking as three pages: total, daily and weekly. Each page is a
 * CharmListChildFragment given its list type. setupPages builds the pager and then a
 * MagicIndicator whose titles come from titleList and whose indicator is a rounded pill behind the
 * selected title.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.ECloseListType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import unnamed.BaseFragment;
import unnamed.CharmPresenter;
import unnamed.CharmView;
import unnamed.FragmentPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 魅力榜
 */
public class CharmFragment extends BaseFragment implements CharmView {

    @BindView(R.id.indicator_list)
    MagicIndicator indicator;

    @BindView(R.id.vp_list)
    ViewPager viewPager;
    private List<String> titleList;
    /**
     * The order must match the fragments created in setupPages: total, day, week. Title index i
     * selects pager page i.
     */
    private static final String [] tabTitles = {"总榜","日榜","周榜"};

    public CharmFragment() {
        // Arrays.asList returns a fixed-size list backed by the static array, so titleList cannot
        // be added to or removed from.
        titleList = Arrays.asList(tabTitles);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_charm;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public CharmPresenter createPresenter() {
        return new CharmPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        setupPages();
    }

    private void setupPages() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CharmListChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL));
        fragments.add(new CharmListChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY));
        fragments.add(new CharmListChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK));
        // Keeps all three ranking pages alive, so switching between them does not reload a page
        // that was already loaded.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), fragments));
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setTextColor(Color.parseColor("#ffffff"));
                // ClipPagerTitleView draws the part of the text covered by the moving indicator in
                // the clip color and the rest in the text color. White text therefore turns pink
                // where the white pill lies under it.
                titleView.setClipColor(Color.parseColor("#EB9FAD"));
                titleView.setTextSize(35);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus a border at the top and bottom. For
                // example, a 60 px navigator with a 2 px border gives a 56 px line with a 28 px
                // radius, which fully rounds the ends, lifted 2 px from the bottom edge.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        // The navigator is attached first, then bound, so the indicator follows the pager's scroll
        // and page changes.
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
