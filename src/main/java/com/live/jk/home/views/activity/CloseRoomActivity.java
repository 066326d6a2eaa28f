/*
 * Shows the end-of-live summary: avatar, nickname, duration, viewer count, new fans and gift
 * coins, all read from the CloseRoomResponse passed under "0x001". Without user data it posts
 * MessageEvent 1111 through EventBusUtil and closes. The back-home button, bound in
 * CloseRoomActivity_ViewBinding, opens MainActivity and closes this screen.
 */
package com.live.jk.home.views.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.contract.activity.CloseRoomContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.CloseRoomPresenter;
import com.live.jk.main.views.activity.MainActivity;

import unnamed.EventBusUtil;
import unnamed.ImageLoader;
import unnamed.MessageEvent;

public class CloseRoomActivity extends BaseActivity<CloseRoomPresenter> implements CloseRoomContract.View {
    @BindView(R.id.live_portrait)
    ImageView imgLivePortrait;
    @BindView(R.id.txt_people_name)
    TextView tvPeopleName;
    @BindView(R.id.live_duration)
    TextView tvLiveDuration;
    @BindView(R.id.watchNum)
    TextView tvWatchNum;
    @BindView(R.id.add_fans)
    TextView tvAddFans;
    @BindView(R.id.reward_coin)
    TextView tvRewradCoin;
    @BindView(R.id.ll0_share)
    LinearLayout linCircleShare;
    @BindView(R.id.ll1_share)
    LinearLayout linFriendShare;
    @BindView(R.id.ll2_share)
    LinearLayout linQQShare;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_room;
    }

    @Override
    public CloseRoomPresenter initPresenter() {
        return new CloseRoomPresenter(this);
    }

    @Override
    public void setPresenter(CloseRoomPresenter presenter) {

    }

    @Override
    public void init() {
        super.init();
        // The response must be present in the intent, and whether its getUser() is null decides
        // which branch runs.
        CloseRoomResponse closeRoomResponse = (CloseRoomResponse) getIntent().getSerializableExtra("0x001");
        if (closeRoomResponse.getUser() != null) {
            ImageLoader.loadCircleImage(imgLivePortrait,closeRoomResponse.getUser().getUser_avatar());
            tvPeopleName.setText(closeRoomResponse.getUser().getUser_nickname());
            tvLiveDuration.setText("本场时长：" + closeRoomResponse.getLive().getTime());
            // Prefixing "" turns each value into a String so setText shows it as text. A bare int
            // would go to setText(int) and be read as a resource id.
            tvWatchNum.setText("" + closeRoomResponse.getLive().getRoom_online_count());
            tvAddFans.setText("" + closeRoomResponse.getLive().getNew_fans());
            tvRewradCoin.setText("" + closeRoomResponse.getLive().getGift_coin());
        } else {// no user data: post an event and close
            EventBusUtil.post(new MessageEvent(1111));
            // finish() does not return from init, so the share listener below is still attached in
            // this branch.
            finish();

        }
        linCircleShare.setOnClickListener(v -> {


        });
    }

    @OnClick(R.id.backHome)
    void backHome() {
        // Opens MainActivity first, then finishes so this summary is not left on the back stack.
        launchActivity(MainActivity.class);
        finish();
    }


}
