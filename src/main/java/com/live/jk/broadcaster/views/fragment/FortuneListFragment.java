/*
 * Shows three rankings as swipeable pages under a tab strip. There is one FortuneListChildFragment
 * each for the total, day and week types, paged by a ViewPager and labelled by a MagicIndicator
 * CommonNavigator. init calls setupTabs, which builds the pages, the title views and the rounded
 * indicator, then binds strip and pager so each follows the other. TAB_TITLES and the fragment
 * list are matched by index, so both must keep the same order.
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
import unnamed.FortuneListPresenter;
import unnamed.FortuneListView;
import unnamed.FragmentPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FortuneListFragment extends BaseFragment implements FortuneListView {
    @BindView(R.id.indicator_list)
    MagicIndicator indicator;
    @BindView(R.id.vp_list)
    ViewPager viewPager;
    /**
     * Tab labels in page order; index i names the fragment added i-th in setupTabs.
     */
    private static final String TAB_TITLES[] = {"总榜", "日榜", "周榜"};
    private List<String> titles = Arrays.asList(TAB_TITLES);

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public FortuneListPresenter createPresenter() {
        return new FortuneListPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_fortunelist;
    }

    @Override
    public void init() {
        super.init();
        setupTabs();
    }

    private void setupTabs() {
        final List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FortuneListChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL));
        fragments.add(new FortuneListChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY));
        fragments.add(new FortuneListChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK));

        // With a limit of 3 and only 3 pages, every page is created at once and kept. All three
        // rankings are therefore requested when this fragment starts, and switching tabs keeps
        // each page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from titles, not from the fragment list.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(position));
                clipPagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                clipPagerTitleView.setClipColor(Color.parseColor("#EB9FAD"));
                clipPagerTitleView.setTextSize(35);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index.
                        viewPager.setCurrentItem(position);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Indicator height is the navigator height minus 1dp above and below. For a 30dp
                // navigator at density 2, that is 60 minus 2 times 2, or 56px, with radius 28px,
                // giving a fully rounded bar lifted 2px by the Y offset.
                float mHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float lineOffset = UIUtil.dip2px(context, 1.0);
                float height = mHeight - (lineOffset * 2);
                linePagerIndicator.setLineHeight(height);
                linePagerIndicator.setRoundRadius(height / 2);
                linePagerIndicator.setYOffset(lineOffset);
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the bar tracks
        // swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
