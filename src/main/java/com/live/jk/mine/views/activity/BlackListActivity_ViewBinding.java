/*
 * Fills BlackListActivity's refresh layout and list fields from the inflated layout and sends
 * back-view clicks to back(). unbind clears the fields and the listener, and it throws if the
 * binding was already cleared.
 */
package com.live.jk.mine.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * bind view class
 */
public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    private View backView;

    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time with an error naming the quoted field when the id is
        // missing or the view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_black_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener first stops the back view from calling into the activity after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
