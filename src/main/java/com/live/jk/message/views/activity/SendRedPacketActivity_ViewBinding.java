/*
 * Binds the send-red-packet screen's seven views to SendRedPacketActivity and routes taps on the
 * send button to onViewClicked through a debounced listener. The send button is found as a raw
 * view, cast for the tvTurnRedPacket field and kept in turnRedPacketView. unbind can then both
 * null the activity's fields and remove that listener.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
    private SendRedPacketActivity target;

    private View turnRedPacketView;

    /**
     * Any missing id throws during construction, and the error message names the field.
     */
    public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
        this.target = target;

        View view;
        target.titleContain = Utils.findRequiredViewAsType(source, R.id.title_contain, "field 'titleContain'", DefaultTitleLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.etCoinNum = Utils.findRequiredViewAsType(source, R.id.et_coin_num, "field 'etCoinNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_turn_red_packet, "field 'tvTurnRedPacket' and method 'onViewClicked'");
        target.tvTurnRedPacket = Utils.castView(view, R.id.tv_turn_red_packet, "field 'tvTurnRedPacket'", TextView.class);
        turnRedPacketView = view;
        // Debouncing suppresses rapid repeat taps, so a quick double tap reaches onViewClicked,
        // and the presenter's send, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    /**
     * Nulls the seven fields, then detaches the send listener so the view no longer references the
     * activity. Calling it twice throws.
     */
    @Override
    public void unbind() {
        SendRedPacketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContain = null;
        target.tvName = null;
        target.tvCoin = null;
        target.ivHead = null;
        target.etCoinNum = null;
        target.tvTurnRedPacket = null;
        target.tvTips = null;

        turnRedPacketView.setOnClickListener(null);
        turnRedPacketView = null;
    }
}
