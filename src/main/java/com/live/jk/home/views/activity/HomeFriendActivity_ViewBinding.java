/*
 * Fills the view fields of HomeFriendActivity, wires the img_close click to close() and undoes
 * both in unbind. The one-argument constructor uses the window's decor view as the source, and
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.EventFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFriendActivity_ViewBinding implements Unbinder {
    private HomeFriendActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View view7f090262;

    public HomeFriendActivity_ViewBinding(HomeFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field assigned here is set to null again in unbind, so the activity must not touch them
     * after unbinding.
     */
    public HomeFriendActivity_ViewBinding(final HomeFriendActivity target, View source) {
        this.target = target;

        View view;
        target.home_head_friend_back = Utils.findRequiredViewAsType(source, R.id.home_head_friend_back, "field 'home_head_friend_back'", ImageView.class);
        target.home_friend_fresh = Utils.findRequiredViewAsType(source, R.id.home_friend_fresh, "field 'home_friend_fresh'", SmartRefreshLayout.class);
        target.home_friend_recycle = Utils.findRequiredViewAsType(source, R.id.home_friend_recycle, "field 'home_friend_recycle'", RecyclerView.class);
        target.home_friend_banner = Utils.findRequiredViewAsType(source, R.id.home_friend_banner, "field 'home_friend_banner'", Banner.class);
        target.home_friend_banner_layout = Utils.findRequiredViewAsType(source, R.id.home_friend_banner_layout, "field 'home_friend_banner_layout'", RelativeLayout.class);
        target.fraPop = Utils.findRequiredViewAsType(source, R.id.fra_pop, "field 'fraPop'", EventFrameLayout.class);
        target.imgMinmize = Utils.findRequiredViewAsType(source, R.id.minimize_pop, "field 'imgMinmize'", ImageView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.pop_close, "field 'imgClose'", ImageView.class);
        target.friend_no_data_layout = Utils.findRequiredViewAsType(source, R.id.friend_no_data_layout, "field 'friend_no_data_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
        view7f090262 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
        // handled, so rapid taps call close() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFriendActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_head_friend_back = null;
        target.home_friend_fresh = null;
        target.home_friend_recycle = null;
        target.home_friend_banner = null;
        target.home_friend_banner_layout = null;
        target.fraPop = null;
        target.imgMinmize = null;
        target.imgClose = null;
        target.friend_no_data_layout = null;

        // Removing the listener keeps the view from holding on to the cleared target.
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
    }
}
