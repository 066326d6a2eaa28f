/*
 * Fills the blind-date room header with the background image, room name, online and gift counts,
 * and whether the collect button shows. When the intent carries an EnterRoomResponse under
 * "0x025", init reads it directly. Otherwise it asks the presenter to enter the room whose id
 * RoomBaseNew holds, and the answer comes back through enterRoomSuccess.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.contract.activity.BlindDateRoomContract;
import com.live.jk.home.presenter.activity.BlindDateRoomPresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.EnterRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ImageLoader;

public class BlindDateRoomActivity extends BaseActivity<BlindDateRoomPresenter> implements BlindDateRoomContract.View {
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_online)
    TextView tvRoomOnline;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_left_contain)
    RelativeLayout rlLeftContain;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;

    @BindView(R.id.rl_bkind_date)
    RecyclerView rlBkindDate;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.img_svg)
    SVGAImageView imgSvg;

    private EnterRoomResponse enterRoomResponse;
    private String isCollection;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_blind_date_room;
    }

    @Override
    public BlindDateRoomPresenter initPresenter() {
        return new BlindDateRoomPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // A missing extra yields null, which selects the presenter path below.
        enterRoomResponse = (EnterRoomResponse) getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse == null) {
            presenter.enterRoom(RoomBaseNew.getInstance().getRoomId());
        } else {
            ImageLoader.loadCenterCropImage(this, bg, enterRoomResponse.getRoom_detail().getRoom_background());
            tvTitle.setText(enterRoomResponse.getRoom_detail().getRoom_name());
            // With 12 online and 3 gifts this reads "房间12人,  礼物3".
            tvRoomOnline.setText("房间" + enterRoomResponse.getRoom_detail().getRoom_online_count() + "人,  礼物" + enterRoomResponse.getRoom_detail().getGift_num());
            isCollection = enterRoomResponse.getRoom_detail().getIs_collection();
            // The collection flag is a numeric string. "1" hides the collect button because the
            // room is already collected, while null or "0" shows it. Text that is not a number
            // makes parseInt throw NumberFormatException.
            if(isCollection!=null && Integer.parseInt(isCollection)>0){
                tvCollection.setVisibility(View.GONE);
            }else{
                tvCollection.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void enterRoomSuccess(EnterRoomResponse enterRoomResponse) {

            }


}
