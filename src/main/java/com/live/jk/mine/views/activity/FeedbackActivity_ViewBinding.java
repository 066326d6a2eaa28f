/*
 * Binds FeedbackActivity's content field, image grid and contact field, and wires its back and
 * commit buttons to back() and clickCommit() through debouncing listeners. The two button views
 * are kept here only so unbind can detach them; the three fields are nulled on the activity
 * itself. unbind may run once, and any later call throws IllegalStateException.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    private FeedbackActivity target;

    private View backView;

    private View commitView;

    /**
     * Here the root is named view and each lookup result view2. If any required id is missing or
     * of the wrong type, the constructor throws, naming the field or method in the message.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View view) {
        this.target = target;

        View view2;
        target.etContent = Utils.findRequiredViewAsType(view, R.id.ed_content_feedback,
            "field 'etContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_feedback,
            "field 'recyclerView'", RecyclerView.class);
        target.etContact = Utils.findRequiredViewAsType(view, R.id.et_contact_feedback,
            "field 'etContact'", EditText.class);
        view2 = Utils.findRequiredView(view, com.luck.picture.lib.R.id.back, "method 'back'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_commit_feedback, "method 'clickCommit'");
        commitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCommit();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etContent = null;
        target.recyclerView = null;
        target.etContact = null;

        // Clearing the listeners drops the references to the activity that they capture.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
