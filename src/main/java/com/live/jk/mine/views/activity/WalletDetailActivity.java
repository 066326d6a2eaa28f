/*
 * Shows a wallet detail screen with three pages in a ViewPager and three indicator views, of which
 * one is visible at a time. Each page is a WalletDetailChildFragment built for one
 * EWalletDetailType. Tab button taps and page swipes end in the same indicator state. The button
 * handlers set the visibilities and move the pager, and every page change calls selectTab. init
 * builds the pages and picks the starting tab from the launching intent.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.views.fragment.WalletDetailChildFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.WalletDetailView;
import unnamed.WalletDetailPresenter;

public class WalletDetailActivity extends BaseActivity implements WalletDetailView {
    @BindView(R.id.vp_wallet_detail)
    ViewPager viewPager;
    @BindView(R.id.vi_coin)
    View viCoin;
    @BindView(R.id.vi_diamond)
    View viDiamond;
    @BindView(R.id.vi_bag)
    View viBag;

    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_wallet_detail;
    }

    public WalletDetailPresenter newPresenter() {
        return new WalletDetailPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        List<BaseFragment> fragmentList = new ArrayList<>();
        // The order of adds fixes the page indexes that the tab handlers and selectTab rely on: 0
        // for the money type, 1 for diamond and 2 for bag.
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_MONEY_TYPE));
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_DIAMOND_TYPE));
        fragmentList.add(new WalletDetailChildFragment(EWalletDetailType.WALLET_DETAIL_BAG_TYP));
        // A limit equal to the page count (3) keeps every page's fragment alive when the user
        // moves between tabs, so no page is rebuilt on return.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));
        // An ITEM_CHECK extra of 11112 opens page 1 and marks indicator 1. A missing extra reads as
        // 0 and marks indicator 0.
        if(getIntent().getIntExtra("ITEM_CHECK",0)==11112){
            viewPager.setCurrentItem(1);
            selectTab(1);
        }else {
            selectTab(0);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.rb_money_wallet_detail)
    void checkMoney() {
        viCoin.setVisibility(View.VISIBLE);
        viDiamond.setVisibility(View.INVISIBLE);
        viBag.setVisibility(View.INVISIBLE);
        // When the page actually changes, the pager also fires onPageSelected(0), which sets the
        // same indicators again through selectTab.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rb_diamond_wallet_detail)
    void checkDiamond() {
        // Moving the pager before setting visibilities gives the same end state, because
        // onPageSelected(1) applies the identical indicator pattern.
        viewPager.setCurrentItem(1);
        viCoin.setVisibility(View.INVISIBLE);
        viDiamond.setVisibility(View.VISIBLE);
        viBag.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rb_bag_wallet_detail)
    void checkBag() {
        viCoin.setVisibility(View.INVISIBLE);
        viDiamond.setVisibility(View.INVISIBLE);
        viBag.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2);
    }

    /**
     * Makes exactly one of the three indicator views visible for page index pos. Any index outside
     * 0 to 2 matches no case and leaves the visibilities unchanged.
     */
    public void selectTab(int pos) {
        switch (pos) {
            case 0:
                viCoin.setVisibility(View.VISIBLE);
                viDiamond.setVisibility(View.INVISIBLE);
                viBag.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viCoin.setVisibility(View.INVISIBLE);
                viDiamond.setVisibility(View.VISIBLE);
                viBag.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viCoin.setVisibility(View.INVISIBLE);
                viDiamond.setVisibility(View.INVISIBLE);
                viBag.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnPageChange(R.id.vp_wallet_detail)
    void onPageSelected(int pos) {
        selectTab(pos);
    }
}
