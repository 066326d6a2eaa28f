/*
 * Butterknife binding for NameAuthActivity. It finds each bound view in source, assigns it to the
 * activity's field, and attaches debouncing click listeners that forward to clickFront,
 * imgReverse, imgHoldCard, back and submit. The views with listeners are also kept here, because
 * back and submit have no field in the activity. This lets unbind detach all five listeners after
 * it nulls the fields.
 */
package com.live.jk.name_auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

/**
 * 实名认证
 */
public class NameAuthActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null on unbind, which marks the bindings as cleared.
     */
    private NameAuthActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View frontCardView;

    private View reverseCardView;

    private View holdCardView;

    private View backView;

    private View submitView;

    public NameAuthActivity_ViewBinding(final NameAuthActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method. findRequiredView throws with this
        // description if the id is missing, and castView then checks the type.
        view = Utils.findRequiredView(source, R.id.img_idcard_front, "field 'imgFrontCard' and method 'clickFront'");
        target.imgFrontCard = Utils.castView(view, R.id.img_idcard_front, "field 'imgFrontCard'", ImageView.class);
        frontCardView = view;
        // DebouncingOnClickListener ignores a further click until the pending one has been
        // handled, so a double tap does not open the gallery twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFront();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_idcard_reverse, "field 'imgIdcardReverse' and method 'imgReverse'");
        target.imgIdcardReverse = Utils.castView(view, R.id.img_idcard_reverse, "field 'imgIdcardReverse'", ImageView.class);
        reverseCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgReverse();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_hold_idcard, "field 'imgHoldCard' and method 'imgHoldCard'");
        target.imgHoldCard = Utils.castView(view, R.id.img_hold_idcard, "field 'imgHoldCard'", ImageView.class);
        holdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgHoldCard();
            }
        });
        // These views have no click handling, so they are found and type-checked in one call.
        target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'edtIdCard'", EditText.class);
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_realName, "field 'edtRealName'", EditText.class);
        target.linAuditing = Utils.findRequiredViewAsType(source, R.id.lin_auditing, "field 'linAuditing'", LinearLayout.class);
        target.layoutAudit = Utils.findRequiredViewAsType(source, R.id.layout_audit, "field 'layoutAudit'", LinearLayout.class);
        target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.ic_identity, "field 'imgIdentity'", ImageView.class);
        target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.audit_result, "field 'tvAuditResult'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        target.imgReSubmit = Utils.findRequiredViewAsType(source, R.id.re_submit, "field 'imgReSubmit'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Bound only for the click, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        NameAuthActivity target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFrontCard = null;
        target.imgIdcardReverse = null;
        target.imgHoldCard = null;
        target.edtIdCard = null;
        target.edtRealName = null;
        target.linAuditing = null;
        target.layoutAudit = null;
        target.imgIdentity = null;
        target.tvAuditResult = null;
        target.tvRealName = null;
        target.tvIdCard = null;
        target.imgReSubmit = null;
        target.tvStatus = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        frontCardView.setOnClickListener(null);
        frontCardView = null;
        reverseCardView.setOnClickListener(null);
        reverseCardView = null;
        holdCardView.setOnClickListener(null);
        holdCardView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
