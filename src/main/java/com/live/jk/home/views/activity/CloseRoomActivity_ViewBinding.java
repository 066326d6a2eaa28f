/*
 * Binds CloseRoomActivity's nine summary views to its fields and wires the backHome view to the
 * activity's backHome method. Field lookups are required and fail with the field name when an id
 * is missing. unbind clears the fields, detaches the click listener and drops the view, so a
 * second unbind throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class CloseRoomActivity_ViewBinding implements Unbinder {

    private CloseRoomActivity target;

    /**
     * Holds the backHome view only so unbind can remove its listener.
     */
    private View view;

    public CloseRoomActivity_ViewBinding(CloseRoomActivity target) {
        // Searches from the decor view, so the content view has to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public CloseRoomActivity_ViewBinding(final CloseRoomActivity target, View source) {
        this.target = target;
        target.imgLivePortrait = Utils.findRequiredViewAsType(source, R.id.live_portrait, "field 'imgLivePortrait'", ImageView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_people_name, "field 'tvPeopleName'", TextView.class);
        target.tvLiveDuration = Utils.findRequiredViewAsType(source, R.id.live_duration, "field 'tvLiveDuration'", TextView.class);
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.watchNum, "field 'tvWatchNum'", TextView.class);
        target.tvAddFans = Utils.findRequiredViewAsType(source, R.id.add_fans, "field 'tvAddFans'", TextView.class);
        target.tvRewradCoin = Utils.findRequiredViewAsType(source, R.id.reward_coin, "field 'tvRewradCoin'", TextView.class);
        target.linCircleShare = Utils.findRequiredViewAsType(source, R.id.ll0_share, "field 'linCircleShare'", LinearLayout.class);
        target.linFriendShare = Utils.findRequiredViewAsType(source, R.id.ll1_share, "field 'linFriendShare'", LinearLayout.class);
        target.linQQShare = Utils.findRequiredViewAsType(source, R.id.ll2_share, "field 'linQQShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backHome, "method 'backHome'");
        // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so a
        // fast double tap calls backHome once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backHome();
            }
        });
    }

    @Override
    public void unbind() {
        CloseRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgLivePortrait = null;
        target.tvPeopleName = null;
        target.tvLiveDuration = null;
        target.tvWatchNum = null;
        target.tvAddFans = null;
        target.tvRewradCoin = null;
        target.linCircleShare = null;
        target.linFriendShare = null;
        target.linQQShare = null;

        // Removing the listener stops a click after unbind from calling backHome on an activity
        // whose fields are cleared.
        view.setOnClickListener(null);
        view = null;
    }
}
