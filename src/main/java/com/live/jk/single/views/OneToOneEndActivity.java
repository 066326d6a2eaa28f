/*
 * Summary screen shown after a one-to-one call, filled entirely from intent extras. AUTH_TAG picks
 * the side, USER_INFO and ANCHOR_INFO carry the two parties, and CALLSEC carries the call length
 * in seconds as text. When callType is 1, the labels describe earnings and the other party shown
 * is the user; for any other value, they describe spending and the other party shown is the
 * anchor. The review button opens wallet details with a code that depends on the side. The
 * attention icon toggles following through the API, and isFollowing and the icon change only after
 * the server call succeeds.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.WalletDetailActivity;
import com.live.jk.net.ApiFactory;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;
import unnamed.TimeUtils;

public class OneToOneEndActivity extends AppCompatActivity{

    private TextView leftText,midText,rightText,timeText,nameText,currentEarnText,giftEarnText,phoneEarnText;
    private RoundedImageView avatarView;
    private Button reviewButton;
    private ImageView attentionIcon;
    private int callType;//主播端为1，其余为用户端
    /**
     * Whether the shown party is followed; set from follower_status (true only when the status is
     * 0) and flipped by toggleAttention when a request succeeds.
     */
    private boolean isFollowing = false;
    private ChatTextMessage.DataBean.UserInfo userInfo;
    private ChatTextMessage.DataBean.AnchorInfo anchorInfo;
    /**
     * Call length in seconds as decimal text; it goes through Long.parseLong, so a missing or
     * non-numeric extra throws NumberFormatException while the summary is being filled.
     */
    private String callDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one_end);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
        // Defaults to 0 when the extra is absent, which selects the spending labels.
        callType = getIntent().getIntExtra("AUTH_TAG",0);
        leftText = findViewById(R.id.left_str);
        midText = findViewById(R.id.mid_str);
        rightText = findViewById(R.id.right_str);
        avatarView = findViewById(R.id.iv_user_avatar);
        timeText = findViewById(R.id.live_time);
        nameText = findViewById(R.id.user_name);

        attentionIcon = findViewById(R.id.img_attention);
        timeText = findViewById(R.id.live_time);
        currentEarnText = findViewById(R.id.current_earn);
        giftEarnText = findViewById(R.id.gift_earn);
        phoneEarnText = findViewById(R.id.phone_earn);
        reviewButton = findViewById(R.id.btn_review);
        // Both are read as Serializable and cast; either is null when the extra was not supplied.
        userInfo = (ChatTextMessage.DataBean.UserInfo) getIntent().getSerializableExtra("USER_INFO");
        anchorInfo = (ChatTextMessage.DataBean.AnchorInfo) getIntent().getSerializableExtra("ANCHOR_INFO");
        callDuration = getIntent().getStringExtra("CALLSEC");
        attentionIcon.setOnClickListener(OneToOneEndActivity::ignoreClick);
        if (callType==1){
            leftText.setText("本次收益");
            midText.setText("通话收益");
            rightText.setText("礼物收益");
            reviewButton.setText("查看钻石明细");
            if (userInfo!=null){

                timeText.setText("通话时长:"+ TimeUtils.formatElapsedSeconds(Long.parseLong(callDuration)));
                phoneEarnText.setText(""+anchorInfo.getTotal_live_dot());
                giftEarnText.setText(""+anchorInfo.getGift_dot());
                // The parentheses make this a numeric sum before string concatenation, e.g. gift
                // 30 and call 120 display "150" rather than "30120".
                currentEarnText.setText(""+(anchorInfo.getGift_dot()+anchorInfo.getTotal_live_dot()));
                ImageLoader.loadCenterCropImage(this,avatarView,userInfo.getUser_avatar());
                nameText.setText(userInfo.getUser_nickname());
                // Icon and isFollowing come from the same status field: status 1 shows
                // ic_unattention, any other value shows ic_attention, and only status 0 sets
                // isFollowing to true.
                attentionIcon.setImageResource(userInfo.getFollower_status()!=1?R.drawable.ic_attention:R.drawable.ic_unattention);
                isFollowing = userInfo.getFollower_status()==0;
            }

        }else {
            leftText.setText("本次消费");
            midText.setText("通话消费");
            rightText.setText("礼物消费");
            reviewButton.setText("查看金币明细");
            if (anchorInfo!=null){
                timeText.setText("通话时长:"+TimeUtils.formatElapsedSeconds(Long.parseLong(callDuration)));
                phoneEarnText.setText(""+userInfo.getTotal_coin());
                giftEarnText.setText(""+userInfo.getGift_coin());
                currentEarnText.setText(""+(userInfo.getGift_coin()+userInfo.getTotal_coin()));
                ImageLoader.loadCenterCropImage(this,avatarView,anchorInfo.getUser_avatar());
                nameText.setText(anchorInfo.getUser_nickname());
                attentionIcon.setImageResource(anchorInfo.getFollower_status()!=1?R.drawable.ic_attention:R.drawable.ic_unattention);
                isFollowing = anchorInfo.getFollower_status()==0;
            }
        }
        reviewButton.setOnClickListener(this::openWalletDetail);
        attentionIcon.setOnClickListener(this::onAttentionClick);

    }

    private static void ignoreClick(View view) {

    }

    /**
     * Both branches open WalletDetailActivity and differ only in the ITEM_CHECK value passed to
     * it: 11112 when callType is 1, 11111 otherwise.
     */
    private void openWalletDetail(View view){
        if (callType==1) {
            Intent intent = new Intent(this, WalletDetailActivity.class);
            intent.putExtra("ITEM_CHECK", 11112);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, WalletDetailActivity.class);
            intent.putExtra("ITEM_CHECK", 11111);
            startActivity(intent);
        }
    }

    private void onAttentionClick(View view){
        toggleAttention();
    }

    /**
     * Has the public, single View parameter signature that a layout android:onClick handler needs;
     * it starts MainActivity without finishing this screen.
     */
    public void toMain(View view){
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Acts only when callType is 1, using the user's ID; state and icon change inside the success
     * callbacks, so a failed request leaves both as they were.
     */
    public void toggleAttention(){
        if (callType==1){
            if (isFollowing) {
                ApiFactory.getInstance().cancelAttention("" + userInfo.getUser_id(), new BaseObserver() {
                    @Override
                    public void success() {

                        isFollowing = false;
                        attentionIcon.setImageResource(R.drawable.ic_unattention);
                    }
                });
            }else {
                ApiFactory.getInstance().attention("" + userInfo.getUser_id(), new BaseObserver() {
                    @Override
                    public void success() {

                        isFollowing = true;
                        attentionIcon.setImageResource(R.drawable.ic_attention);
                    }
                });
            }
        }
    }

}
