/*
 * Connects InviteDetailActivity to its layout. The refresh layout and the list are looked up as
 * typed fields, and the back button gets a debouncing listener that calls back(). unbind clears
 * both fields and that listener, and throws if called again.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteDetailActivity_ViewBinding implements Unbinder {
    private InviteDetailActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View viewBack;

    public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_invite_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invite_detail, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        InviteDetailActivity target = this.target;
        // target is set to null by the first unbind, so a repeat call ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
