/*
 * Binds the status and bottom-time text views of a RedPecketInfoActivity.UserView inside the
 * inflated own-packet layout. unbind nulls them, and a second unbind throws because target is
 * already null.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class RedPecketInfoActivity$UserView_ViewBinding implements Unbinder {
    private RedPecketInfoActivity.UserView target;

    /**
     * Reached from UserView's constructor through ButterKnife.bind, with the freshly inflated stub
     * view as source.
     */
    public RedPecketInfoActivity$UserView_ViewBinding(RedPecketInfoActivity.UserView target, View source) {
        this.target = target;

        target.tvSatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvSatus'", TextView.class);
        target.tvBottomTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time_tips, "field 'tvBottomTimeTips'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPecketInfoActivity.UserView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSatus = null;
        target.tvBottomTimeTips = null;
    }
}
