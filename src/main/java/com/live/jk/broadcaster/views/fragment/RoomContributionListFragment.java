/*
 * Hosts the three contribution ranking tabs for one user and room. init reads userId and roomCode
 * from the arguments. setupTabs builds one child ranking fragment per list type (total, day and
 * week) inside a ViewPager. A MagicIndicator with a CommonNavigator draws the tab titles and a
 * rounded line indicator, and ViewPagerHelper keeps the indicator and the pager in step. titleList
 * and the fragment list must keep the same order and length, because tab index i both labels page
 * i and selects it.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import unnamed.ContributionListPresenter;
import unnamed.ContributionListView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.FragmentListPagerAdapter;

public class RoomContributionListFragment extends BaseFragment implements ContributionListView {

    /**
     * Has one title per child fragment added in setupTabs, in the same order.
     */
    private static final String[] titles = {"总榜", "日榜", "周榜"};
    private List<String> titleList = Arrays.asList(titles);

    @BindView(R.id.indicator_list)
    MagicIndicator indicator;

    @BindView(R.id.vp_list)
    ViewPager viewPager;


    private String userId;
    private String roomCode;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_fortunelist;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }


    /**
     * Delegates with nulls so that an arguments bundle always exists when init reads it.
     */
    public RoomContributionListFragment() {
        this(null, null);
    }

    /**
     * userId and roomCode are kept in the arguments, so a fragment the system re-creates gets them
     * back in init. They are passed unchanged to every child ranking tab.
     */
    public RoomContributionListFragment(String userId,String roomCode) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("roomCode", roomCode);
        setArguments(bundle);
    }

    public ContributionListPresenter createPresenter() {
        return new ContributionListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        userId = getArguments().getString("userId");
        roomCode = getArguments().getString("roomCode");
        setupTabs();
    }



    /**
     * Every child gets the same userId and roomCode and differs only in its list type.
     */
    private void setupTabs() {
        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(new RoomContributionChildRankingFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL,userId,roomCode));
        fragments.add(new RoomContributionChildRankingFragment(ECloseListType.CLOSE_LIST_TYPE_DAY,userId,roomCode));
        fragments.add(new RoomContributionChildRankingFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK,userId,roomCode));




        // The offscreen limit equals the page count, so each tab's fragment is kept once created.
        // Switching tabs does not rebuild it or repeat its ranking request.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager makes the tab fragments belong to this fragment.
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView pagerTitleView = new ClipPagerTitleView(context);
                pagerTitleView.setText(titleList.get(index));
                pagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                pagerTitleView.setClipColor(Color.parseColor("#EB9FAD"));
                pagerTitleView.setTextSize(35);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position. Pages are in the same order, so the click
                        // shows the matching ranking.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Worked example: with a navigator height of 30px and 3px per dip, borderWidth is
                // 3 and lineHeight is 24. The radius is then 12 and the y-offset 3, which leaves a
                // one-dip gap above and below the pill.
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
        indicator.setNavigator(navigator);

        ViewPagerHelper.bind(indicator, viewPager);
    }
}
