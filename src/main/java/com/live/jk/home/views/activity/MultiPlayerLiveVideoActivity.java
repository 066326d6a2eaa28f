/*
 * Screen for multi-player live video that only supplies its layout and a
 * MultiPlayerLiveVideoPresenter bound to itself; all other behavior comes from BaseActivity and
 * the presenter.
 */
package com.live.jk.home.views.activity;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.contract.activity.MultiPlayerLiveVideoContract;
import com.live.jk.home.presenter.activity.MultiPlayerLiveVideoPresenter;

public class MultiPlayerLiveVideoActivity extends BaseActivity<MultiPlayerLiveVideoPresenter>
        implements MultiPlayerLiveVideoContract.View {
    @Override
    public MultiPlayerLiveVideoPresenter initPresenter() {
        return new MultiPlayerLiveVideoPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_multi_player_live_video;
    }


}
