/*
 * Connects InviteActivity to its layout. Three fields are looked up by id as typed views, and the
 * back and share buttons get debouncing listeners that call back() and clickShare(). unbind clears
 * the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * Held only so unbind can remove the listeners; neither button is a field on the activity.
     */
    private View viewBack;
    private View viewShare;

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond_invite, "field 'tvDiamond'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rule_invite, "field 'recyclerView'", RecyclerView.class);
        // The view with id content must be a DefaultTitleLayout, or this typed lookup fails.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'titleLayout'", DefaultTitleLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_invite, "method 'clickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDiamond = null;
        target.recyclerView = null;
        target.titleLayout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
