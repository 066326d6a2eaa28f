/*
 * Shows the gift bag inside a bound BagPagerLayout, which does the actual work. The methods here
 * pass a room id, the gift-selection callback and selected-gift queries through to that layout.
 * Each one checks for null first, so calls made before the view is bound, or after it is released,
 * do nothing or return null.
 */
package com.live.jk.broadcaster.views.fragment;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.widget.BagPagerLayout;

import unnamed.BagPresenter;
import unnamed.BagView;
import unnamed.BaseFragment;
import unnamed.GiftDialog;

/**
 * 背包
 */
public class BagFragment extends BaseFragment implements BagView {


    @BindView(R.id.bag_layout)
    BagPagerLayout bagLayout;
    /**
     * Kept here so it outlives the view. setCallback only stores it; it reaches the layout only
     * when onStart or bindCallback runs with the layout bound.
     */
    private GiftDialog.GiftSelectCallback callback;

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_bag;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BagPresenter createPresenter(){
        return new BagPresenter(this);
    }

    public void filterBag(String roomId){
        if (null != bagLayout){
            bagLayout.updateGiftCount(roomId);
        }

    }
    public void setCallback(GiftDialog.GiftSelectCallback callback){
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != bagLayout){
            bagLayout.setCallback(callback);
        }
    }

    /**
     * Returns null while the layout is unbound, so callers must handle null as well as whatever
     * the layout returns.
     */
    public CheckGiftResponse getCheckGift(){
        if (null == bagLayout){
            return null;
        }
        return bagLayout.getLayoutCheckGift();
    }

    public void bindCallback(){
        if (null != bagLayout && null != callback){
            bagLayout.setCallback(callback);
        }
    }

    public void reload(String roomId){
        if (null != bagLayout){
            bagLayout.clearGiftList();
        }
    }

}
