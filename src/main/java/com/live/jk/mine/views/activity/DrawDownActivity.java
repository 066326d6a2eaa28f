/*
 * Screen with a single button that starts cancelling the account: a click stops the heartbeat
 * through HeartbeatManager, then asks DrawDownPresenter to cancel the account.
 */
package com.live.jk.mine.views.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

import unnamed.HeartbeatManager;
import unnamed.DrawDownView;
import unnamed.DrawDownPresenter;

public class DrawDownActivity extends BaseActivity implements DrawDownView {

    @BindView(R.id.content)
    DefaultTitleLayout content;
    @BindView(R.id.btn_draw_down)
    ImageView btnDrawDown;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_draw_down;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public DrawDownPresenter createPresenter() {
        return new DrawDownPresenter(this);
    }

    @OnClick(R.id.btn_draw_down)
    public void onViewClicked() {
        // The heartbeat is stopped before the cancel request is issued, not after the request
        // answers.
        HeartbeatManager.stopHeartbeat();
        ((DrawDownPresenter) presenter).cancelAccount();
    }
}
