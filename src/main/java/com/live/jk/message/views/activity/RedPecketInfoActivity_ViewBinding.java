/*
 * Binds the header views and both view stubs of RedPecketInfoActivity from its content view. The
 * stubs stay as fields so the activity can later inflate whichever one the packet needs. unbind
 * nulls all five fields and throws if called again.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class RedPecketInfoActivity_ViewBinding implements Unbinder {
    private RedPecketInfoActivity target;

    /**
     * Every id must exist in source or binding throws. The stubs are looked up before either is
     * inflated, so user_layout and other_layout must both be present in the layout.
     */
    public RedPecketInfoActivity_ViewBinding(RedPecketInfoActivity target, View source) {
        this.target = target;

        target.title_contain = Utils.findRequiredViewAsType(source, R.id.title_contain, "field 'title_contain'", DefaultTitleLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.userVs = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userVs'", ViewStub.class);
        target.otherVs = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherVs'", ViewStub.class);
    }

    @Override
    public void unbind() {
        RedPecketInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_contain = null;
        target.ivHead = null;
        target.tvName = null;
        target.userVs = null;
        target.otherVs = null;
    }
}
