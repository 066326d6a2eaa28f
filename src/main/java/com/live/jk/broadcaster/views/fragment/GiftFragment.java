/*
 * Fills GiftPagerLayout with the gift list fetched from the server each time the fragment starts.
 * It passes along the select callback that prepareGifts stored and reports the layout's current
 * selection through getCheckGift. prepareGifts must run before onStart, or the layout receives a
 * null callback.
 */
package com.live.jk.broadcaster.views.fragment;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.GiftPagerLayout;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.GiftDialog;
import unnamed.GiftPresenter;
import unnamed.GiftView;

public class GiftFragment extends BaseFragment implements GiftView {
    @BindView(R.id.gift_layout)
    GiftPagerLayout giftLayout;

    private List<GiftResponse> giftList;
    private GiftDialog.GiftSelectCallback callback;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_gift;
    }

    public void prepareGifts(GiftDialog.GiftSelectCallback callback) {
        giftList = GiftManager.getInstance().getGiftList();
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested again on every onStart, so the grid is refreshed each time the fragment
        // starts.
        ApiFactory.getInstance().getGiftList(new BaseListObserver<GiftResponse>() {
            @Override
            public void success(List<GiftResponse> gifts) {
                try {
                    // The reply may come after the views are unbound, when giftLayout is null.
                    if (giftLayout != null) {
                        giftLayout.setGifts(gifts, callback);
                    }
                } catch (Exception e) {
                    // Errors from setGifts are printed and not passed on.
                    e.printStackTrace();
                }
            }
        });
    }

    public CheckGiftResponse getCheckGift() {
        // Null when no view is bound.
        if (giftLayout == null) return null;
        return giftLayout.getLayoutCheckGift();
    }
}
