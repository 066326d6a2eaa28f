/*
 * Hosts the total, day and week charm rankings for a room as three RoomCharmChildFragment pages in
 * a ViewPager, with a MagicIndicator title strip above them. init reads roomId and anchorId from
 * the arguments and then builds the tabs, so every child gets the same room and anchor. Tapping a
 * title selects its page, and ViewPagerHelper moves the indicator as the pages are swiped. The
 * order of the titles must match the order in which the fragments are added.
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
import unnamed.RoomCharmPresenter;
import unnamed.CharmView;
import unnamed.FragmentListPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class RoomCharmFragment extends BaseFragment implements CharmView {

    @BindView(R.id.indicator_list)
    MagicIndicator indicator;

    @BindView(R.id.vp_list)
    ViewPager viewPager;

    /**
     * The title at index i belongs to page i, in the order total, day, week used in initTabs.
     */
    private static final String[] tabTitles = new String[]{"总榜", "日榜", "周榜"};
    /**
     * Arrays.asList gives a fixed-size view, so adding or removing titles here would throw.
     */
    private List<String> titles = Arrays.asList(tabTitles);

    private String roomId;
    private String anchorId;

    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    /**
     * The system uses this constructor when it recreates the fragment, and then gives back the
     * arguments, so roomId and anchorId are read from them in init.
     */
    public RoomCharmFragment(){
        this(null, null);
    }

    /**
     * Both values go into the arguments bundle, and init reads them back from there.
     */
    public RoomCharmFragment(String roomId, String anchorId){
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("anchorId", anchorId);
        setArguments(bundle);
    }

    public RoomCharmPresenter newPresenter() {
        return new RoomCharmPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_charm;
    }

    @Override
    public void init() {
        super.init();
        // getArguments() is not null here, because both constructors set a bundle.
        roomId = getArguments().getString("roomId");
        anchorId = getArguments().getString("anchorId");
        initTabs();
    }

    private void initTabs() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Each child differs only in its list type, which picks the ranking it requests.
        RoomCharmChildFragment childFragmentTotal = new RoomCharmChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, roomId, anchorId);
        RoomCharmChildFragment childFragmentDay = new RoomCharmChildFragment(ECloseListType.CLOSE_LIST_TYPE_DAY, roomId, anchorId);
        RoomCharmChildFragment childFragmentWeek = new RoomCharmChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, roomId, anchorId);
        fragmentList.add(childFragmentTotal);
        fragmentList.add(childFragmentDay);
        fragmentList.add(childFragmentWeek);
        // With a limit of 3 and only 3 pages, every page stays alive, so switching tabs does not
        // recreate a child and send its request again.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The child fragment manager ties the pages' lifecycle to this fragment.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles and is 3 here, matching the number of fragments in
                // the pager.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextColor(Color.parseColor("#ffffff"));
                titleView.setClipColor(Color.parseColor("#EB9FAD"));
                titleView.setTextSize(35);
                // 点击事件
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
                // Example: with a navigator height of 30px and a border of 1dp equal to 3px, the
                // line is 24px tall with a radius of 12px, which makes a pill inset by 3px top and
                // bottom.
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
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
