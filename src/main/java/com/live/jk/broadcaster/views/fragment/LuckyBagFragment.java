/*
 * Hands the gift select callback to LuckyBagPagerLayout and reads back its selection. setCallback
 * only stores the callback, and onStart and applyCallback push it into bagLayout once that view is
 * bound. A callback set after onStart therefore takes effect only through applyCallback.
 */
package com.live.jk.broadcaster.views.fragment;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.widget.LuckyBagPagerLayout;

import unnamed.BaseFragment;
import unnamed.GiftDialog;
import unnamed.LuckyBagPresenter;
import unnamed.LuckyBagView;

public class LuckyBagFragment extends BaseFragment implements LuckyBagView {

    @BindView(R.id.bag_layout)
    LuckyBagPagerLayout bagLayout;

    private GiftDialog.GiftSelectCallback callback;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public LuckyBagPresenter createPresenter() {
        return new LuckyBagPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_lucky_bag;
    }

    public void setCallback(GiftDialog.GiftSelectCallback callBackListener) {
        callback = callBackListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bagLayout != null) {
            bagLayout.setCallback(callback);
        }
    }

    public CheckGiftResponse getCheckGift() {
        // Null when no view is bound.
        if (bagLayout == null) return null;
        return bagLayout.getLayoutCheckGift();
    }

    public void applyCallback() {
        // Unlike onStart, this skips a null callback, so it never clears one already set on the
        // layout.
        if (bagLayout != null && callback != null) {
            bagLayout.setCallback(callback);
        }
    }

}
