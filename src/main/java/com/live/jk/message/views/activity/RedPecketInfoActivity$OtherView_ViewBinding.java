/*
 * Fills the four text views of a RedPecketInfoActivity.OtherView from the view inflated out of the
 * other-user stub, and unbind nulls them again. No clicks are bound here; the activity attaches
 * the return listener itself.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class RedPecketInfoActivity$OtherView_ViewBinding implements Unbinder {
    private RedPecketInfoActivity.OtherView target;

    /**
     * Reached from OtherView's constructor through ButterKnife.bind. Each lookup throws if its id
     * is missing under the inflated view.
     */
    public RedPecketInfoActivity$OtherView_ViewBinding(RedPecketInfoActivity.OtherView target, View source) {
        this.target = target;

        target.tvRedPecketCoin = Utils.findRequiredViewAsType(source, R.id.tv_red_pecket_coin, "field 'tvRedPecketCoin'", TextView.class);
        target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
        target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
        target.tvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'tvCollectTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RedPecketInfoActivity.OtherView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRedPecketCoin = null;
        target.tvReturn = null;
        target.tvTransferTime = null;
        target.tvCollectTime = null;
    }
}
