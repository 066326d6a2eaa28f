/*
 * Butter Knife binding for MessageNotificationActivity. The constructor finds the refresh layout
 * and the list by id, and wires the back view through a debouncing listener to back(), which exits
 * through finish(). unbind() nulls those fields and removes the listener, and it can run only
 * once.
 */
package com.live.jk.message.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageNotificationActivity_ViewBinding implements Unbinder {

    private MessageNotificationActivity target;
    private View backView;

    public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw at bind time if an id is missing from the layout or a view has the wrong
        // type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_notification, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_notification, "field 'recyclerView'", RecyclerView.class);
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
        MessageNotificationActivity target = this.target;
        // The first unbind() clears target, so a repeat call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;

    }

}
