/*
 * Assigns the five views of VerifiedSuccessActivity from the inflated layout by id. Each view is
 * checked to be present and of its field's type. The same five references are cleared again in
 * unbind. No click handlers are set, so only field references are taken and released.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class VerifiedSuccessActivity_ViewBinding implements Unbinder {
    private VerifiedSuccessActivity target;

    public VerifiedSuccessActivity_ViewBinding(VerifiedSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.verified_resubmit_btn = Utils.findRequiredViewAsType(source, R.id.verified_resubmit_btn, "field 'verified_resubmit_btn'", ImageView.class);
        target.verified_name = Utils.findRequiredViewAsType(source, R.id.verified_name, "field 'verified_name'", TextView.class);
        target.verified_usercard = Utils.findRequiredViewAsType(source, R.id.verified_usercard, "field 'verified_usercard'", TextView.class);
        target.verified_faild_msg = Utils.findRequiredViewAsType(source, R.id.verified_faild_msg, "field 'verified_faild_msg'", TextView.class);
        target.verified_msg = Utils.findRequiredViewAsType(source, R.id.verified_msg, "field 'verified_msg'", TextView.class);
    }

    @Override
    public void unbind() {
        VerifiedSuccessActivity target = this.target;
        // The first unbind nulls target, so a second call throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verified_resubmit_btn = null;
        target.verified_name = null;
        target.verified_usercard = null;
        target.verified_faild_msg = null;
        target.verified_msg = null;
    }
}
