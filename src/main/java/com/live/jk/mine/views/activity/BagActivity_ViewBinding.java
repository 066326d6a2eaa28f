/*
 * Fills BagActivity's refresh layout, grid, title bar, avatar and gift-count fields from the
 * inflated layout, and routes the back view's clicks to back(). unbind nulls those fields and
 * detaches the listener, and it may run only once per binding.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class BagActivity_ViewBinding implements Unbinder {
    private BagActivity target;

    private View backView;

    public BagActivity_ViewBinding(final BagActivity target, View source) {
        this.target = target;

        View view;
        // Each field lookup is required; a missing id or a wrong view type fails at bind time with
        // an error naming the quoted field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_bag, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bag, "field 'recyclerView'", RecyclerView.class);
        target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine, "field 'ivAvatar'", RoundedImageView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'tvGiftNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        // The debouncing listener ignores a repeat click while an earlier one is still being
        // handled, so a double tap does not call back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BagActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.defaultTitleLayout = null;
        target.ivAvatar = null;
        target.tvGiftNum = null;

        // The back view's listener is cleared before its reference is dropped so that the listener
        // no longer holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
