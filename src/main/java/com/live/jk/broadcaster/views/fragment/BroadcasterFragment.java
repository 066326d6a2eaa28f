/*
 * Builds the main broadcaster screen, whose tabs depend on the current user. init asks the
 * presenter for user info, and the pager and indicator stay empty until setupTabs receives that
 * response. setupTabs saves the user and chooses the tab set from the anchor certification flag.
 * It then fills the ViewPager and a MagicIndicator whose titles are read from tabTitles by index.
 * Two header buttons open the rank and search screens.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.presenter.fragment.BroadCastUserFragment;
import com.live.jk.broadcaster.views.activity.RankActivity;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.BaseFragment;
import unnamed.BroadcasterPresenter;
import unnamed.BroadcasterView;
import unnamed.FragmentPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BroadcasterFragment extends BaseFragment implements BroadcasterView {

    @BindView(R.id.vp_broadcaster_main)
    ViewPager viewPager;
    @BindView(R.id.indicator_broadcaster)
    MagicIndicator indicator;
    /**
     * Replaced on each setupTabs call. The title views read it by index, so its order must match
     * the order of the fragments list.
     */
    private String[] tabTitles;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcaster;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BroadcasterPresenter createPresenter(){
        return new BroadcasterPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        ((BroadcasterPresenter) presenter).loadUserInfo();

    }

    @OnClick(R.id.iv_rank)
    void clickRank() {
        launchActivity(RankActivity.class);
    }

    @OnClick(R.id.ll_search_broadcaster_main)
    void clickSearch() {
        launchActivity(SearchActivity.class);
    }

    /**
     * Saves the user info before building anything, so the user manager already holds this
     * response once the tabs exist.
     */
    public void setupTabs(UserInfoResponse response) {
        CommonNavigator navigator = new CommonNavigator(activity);
        List<BaseFragment> fragments = new ArrayList<>();

        UserManager.getInstance().saveUserInfo(response);
        // Any flag value other than "Y" produces the recommend/new tab pair; "Y" produces
        // user/broadcaster tabs.
        if (!response.getAnchor_certification_flg().equals("Y")){
            tabTitles = new String[]{"推荐", "新人"};
            // Only this tab receives a title, so only it can show the recommendation prompt in
            // BroadcasterChildFragment.
            fragments.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_RECOMMEND, tabTitles[0]));
            fragments.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_NEW));
            // The limit equals the page count, 2, so both pages stay alive and keep their loaded
            // lists when the user swipes away.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), fragments));

        }
        else {
            tabTitles = new String[]{"用户", "主播"};
            fragments.add(new BroadCastUserFragment("user"));
            // Created without a title, so the certified user's broadcaster tab never shows the
            // recommendation prompt.
            fragments.add(new BroadcasterChildFragment(EBroadcasterType.BROADCASTER_RECOMMEND));
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), fragments));
        }

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each title inflates its own layout. The listener below captures this title's
                // icon and text, so selection only changes this tab.
                View contentView = LayoutInflater.from(context).inflate(R.layout.broadcast_pager_title_layout, null);
                final ImageView icon = contentView.findViewById(R.id.iv_img);
                final TextView titleText = contentView.findViewById(R.id.tv_title);
                titleText.setText(tabTitles[index]);

                titleView.setContentView(contentView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#444444"));
                        titleText.setTextSize(17);
                        icon.setVisibility(View.VISIBLE);
                        titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        icon.setVisibility(View.INVISIBLE);
                        titleText.setTextSize(13);
                        titleText.setTypeface(Typeface.DEFAULT);
                        titleText.setTextColor(Color.parseColor("#444444"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding below carries the
                        // change back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ffffff"));
                return null;
            }
        });
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // the titles follow swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.setNavigator(navigator);
    }
}
