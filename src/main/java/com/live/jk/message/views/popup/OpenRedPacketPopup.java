/*
 * Centered popup for a chat red packet. After the layout is bound, the bag status in the message
 * response decides whether the tear-open image leads to the red-packet detail screen or the
 * expired state is shown. The close button is wired by the binding class and only dismisses the
 * popup.
 */
package com.live.jk.message.views.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.message.views.activity.RedPecketInfoActivity;
import com.live.jk.net.response.MessageSessionResponse;
import com.lxj.xpopup.core.CenterPopupView;

public class OpenRedPacketPopup extends CenterPopupView {

    @BindView(R.id.tv_pop_title)
    TextView tvPopTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_overdue_contain)
    RelativeLayout rlOverdueContain;
    @BindView(R.id.tv_tear_open)
    ImageView tvTearOpen;
    private Context context;
    private  MessageSessionResponse  response;

    public OpenRedPacketPopup(Context context, MessageSessionResponse  response) {
        super(context);
        this.context = context;
        this.response=response;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must run first, because until it does the view fields that updateBagState uses
        // are null.
        ButterKnife.bind(this);
        updateBagState();
    }

    private void updateBagState() {
        // Status "2" only changes the visuals and attaches no listener, so tapping the image then
        // does nothing.
        if (response.getExtra().getBag_status().equals("2")){
            rlOverdueContain.setVisibility(View.VISIBLE);
            tvTearOpen.setImageResource(R.mipmap.iv_pop_tear_open_n);
            tvPopTitle.setVisibility(View.GONE);
        }else {
            tvTearOpen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  intent = new Intent(context, RedPecketInfoActivity.class);
                    // The detail screen receives the red-packet id and the "open_red" marker under
                    // these two extra keys.
                    intent.putExtra("red_bag_id", response.getExtra().getRedbag_id());
                    intent.putExtra("red_bag_open_stag", "open_red");
                    context.startActivity(intent);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        //给PopupView设置阴影
        getPopupImplView().setElevation(2);
    }


    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        // Every id that the binding class requires must exist in this layout, or binding throws.
        return R.layout.open_red_packet_popup;
    }
}
