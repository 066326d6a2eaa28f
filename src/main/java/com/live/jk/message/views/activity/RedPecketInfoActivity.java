/*
 * Shows one red packet's details. init reads a packet id and an open flag from the intent, then
 * asks the presenter either to receive the packet or only to load its info. showRedPacketInfo
 * renders a RedPacketBean: it fills the header, then inflates one of two view stubs. One stub is
 * the sender's own view with a status line; the other shows the coin amount, times and a link to
 * the wallet. An inner holder class binds the views of whichever stub is inflated.
 */
package com.live.jk.message.views.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.entity.contact.RedPacketBean;
import com.live.jk.mine.views.activity.WalletActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;
import unnamed.NotificationAttachmentMarker;
import unnamed.RedPacketInfoPresenter;
import unnamed.TimeFormatter;

public class RedPecketInfoActivity extends BaseActivity<RedPacketInfoPresenter> implements  NotificationAttachmentMarker{

    @BindView(R.id.title_contain)
    DefaultTitleLayout title_contain;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String redBagId;
    /**
     * Any non-empty value makes init receive the packet rather than just load it. Null or empty
     * means view only.
     */
    private String redBagOpenStag;
    @BindView(R.id.user_layout)
    ViewStub userVs;
    /**
     * Set only when the current user sent the packet; otherView is set in the other case. After
     * one render, at most one of the two is non-null.
     */
    private UserView userView;
    @BindView(R.id.other_layout)
    ViewStub otherVs;
    private OtherView otherView;

    @Override
    public RedPacketInfoPresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void init() {
        super.init();
        redBagId = getIntent().getStringExtra("red_bag_id");
        redBagOpenStag = getIntent().getStringExtra("red_bag_open_stag");

        title_contain.setLeftImg(R.mipmap.ic_white_back);

        if (!TextUtils.isEmpty(redBagOpenStag)) {
            presenter.receiveRedPacket(redBagId);
        } else {
            presenter.loadRedPacketInfo(redBagId);
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_red_packet_info;
    }

    public RedPacketInfoPresenter createPresenter(){
        return  new RedPacketInfoPresenter(this);
    }


    /**
     * The bean's user id is turned into a string and compared with the logged-in id. A match means
     * the current user owns the packet and gets the status view. With status "1", the
     * received-tips text gets "1" and the coin, and the bottom hint turns INVISIBLE, so it keeps
     * its space.
     */
    public void showRedPacketInfo(RedPacketBean redBagGetBean) {
        ImageLoader.loadCircleImage(ivHead,redBagGetBean.getUser_avatar());
        if (!TextUtils.isEmpty(redBagGetBean.getUser_nickname())) {
            tvName.setText(redBagGetBean.getUser_nickname());
        }
        if (String.valueOf(redBagGetBean.getUser_id()).equals(UserManager.getInstance().getUserId())) {
            // ViewStub.inflate replaces the stub in its parent, so either branch can run only once
            // per activity instance.
            View view = userVs.inflate();
            userView = new UserView(view);
            //0为未领取1为已领取，其余为已过期
            if (redBagGetBean.getBag_status().equals("0")) {
                userView.tvSatus.setText(getString(R.string.user_not_received_tips, redBagGetBean.getCoin()));
            } else if (redBagGetBean.getBag_status().equals("1")) {
                userView.tvSatus.setText(getString(R.string.user_received_tips, "1", redBagGetBean.getCoin()));
                userView.tvBottomTimeTips.setVisibility(View.INVISIBLE);
            } else {
                userView.tvSatus.setText(getString(R.string.user_not_received_overdue_tips, redBagGetBean.getCoin()));
            }
        } else {
            View view = otherVs.inflate();
            otherView = new OtherView(view);
            bindOtherView(redBagGetBean);
        }
    }

    /**
     * Each text is set only when the bean has a value. An empty coin, or a create or update time
     * of 0, leaves the layout's default text in place.
     */
    private void bindOtherView(RedPacketBean redBagGetBean) {
        if (!TextUtils.isEmpty(redBagGetBean.getCoin())) {
            otherView.tvRedPecketCoin.setText(redBagGetBean.getCoin());
        }
        if (redBagGetBean.getCreate_time() != 0) {
            otherView.tvTransferTime.setText(getString(R.string.transfer_time_text, TimeFormatter.formatMonthDayTime(redBagGetBean.getCreate_time())));
        }
        if (redBagGetBean.getUpdate_time() != 0){
            otherView.tvCollectTime.setText(getString(R.string.collection_time_text, TimeFormatter.formatMonthDayTime(redBagGetBean.getUpdate_time())));
        }
        // Tapping return opens WalletActivity through the base class's launchActivity.
        otherView.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(WalletActivity.class);
            }
        });
    }

    /**
     * Holds the own-packet stub's views. ButterKnife.bind fills them from the inflated view.
     */
    class UserView{
        @BindView(R.id.tv_status)
        TextView tvSatus;
        @BindView(R.id.tv_bottom_time_tips)
        TextView tvBottomTimeTips;
        public UserView(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for the other-user stub, filled the same way.
     */
    class OtherView{
        @BindView(R.id.tv_red_pecket_coin)
        TextView tvRedPecketCoin;
        @BindView(R.id.tv_return)
        TextView tvReturn;
        @BindView(R.id.tv_transfer_time)
        TextView tvTransferTime;
        @BindView(R.id.tv_collection_time)
        TextView tvCollectTime;
        public OtherView(View view) {
            ButterKnife.bind(this,view);
        }
    }


}
