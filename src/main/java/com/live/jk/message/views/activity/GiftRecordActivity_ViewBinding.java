/*
 * Butter Knife binding for GiftRecordActivity. The constructor looks up the refresh layout, the
 * list and the title layout by id, then routes clicks on the back view through a debouncing
 * listener to back(). unbind() nulls those fields and the listener, and it throws if it is called
 * a second time.
 */
package com.live.jk.message.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GiftRecordActivity_ViewBinding implements Unbinder {

    private GiftRecordActivity target;
    private View backView;

    public GiftRecordActivity_ViewBinding(final GiftRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the id is missing from the layout or the view type
        // does not match.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_gift_record, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift_record, "field 'recyclerView'", RecyclerView.class);
        target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

    }

    @Override
    public void unbind() {
        GiftRecordActivity target = this.target;
        // target is cleared on the first call, so this guard stops a second unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.defaultTitleLayout = null;

        // Clearing the listener releases the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }

}
