/*
 * Connects AboutUsActivity's two view fields to the views in the inflated layout when constructed,
 * and clears them again in unbind; target stays set only between those two calls.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type raises an error whose
        // text names the quoted field.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", DefaultTitleLayout.class);
        target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.versionNameTv = null;
    }
}
