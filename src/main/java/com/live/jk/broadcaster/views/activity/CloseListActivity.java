/*
 * Shows a user's rankings as three swipeable pages with a tab indicator. init reads the user id
 * and icon from the Intent and builds the tab titles. It also creates one CloseListChildFragment
 * per period and hands the titles and fragments to the MagicIndicator and the ViewPager.
 */
package com.live.jk.broadcaster.views.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.indicator.ContributionNavigator;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.fragment.CloseListChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.FragmentPagerAdapter;
import unnamed.CloseListView;
import unnamed.CloseListPresenter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CloseListActivity extends BaseActivity implements CloseListView {
    @BindView(R.id.vp_close_list)
    ViewPager viewPager;
    @BindView(R.id.indicator_close_list)
    MagicIndicator indicator;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_list;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }


    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public CloseListPresenter createPresenter() {
        return new CloseListPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        // Both extras are null when absent and are passed to every page as they are.
        String userId = getIntent().getStringExtra("0x001");

        String userIcon = getIntent().getStringExtra("0x025");

        // Titles are matched to pages by position, so their order (total, week, month) must stay
        // the same as the fragments added below.
        indicator.setNavigator(new ContributionNavigator(this, new String[]{"亲密总榜", "亲密周榜", "亲密月榜"}, viewPager));
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // the tab highlight follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);

        List<BaseFragment> pageFragments = new ArrayList<>();
        pageFragments.add(new CloseListChildFragment(ECloseListType.CLOSE_LIST_TYPE_TOTAL, userId,userIcon));

        pageFragments.add(new CloseListChildFragment(ECloseListType.CLOSE_LIST_TYPE_WEEK, userId,userIcon));

        pageFragments.add(new CloseListChildFragment(ECloseListType.CLOSE_LIST_TYPE_MONTH, userId,userIcon));

        // A limit equal to the page count keeps all three fragments alive once created, so moving
        // between tabs does not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(pageFragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), pageFragments));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
