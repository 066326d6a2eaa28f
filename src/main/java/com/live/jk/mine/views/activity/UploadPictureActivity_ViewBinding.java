/*
 * Binds UploadPictureActivity's grid and delete-label fields and its back and commit methods to
 * the inflated layout, and reverses that in unbind. Fields are written straight into the activity.
 * The two clickable views are kept here only so unbind can remove their debouncing listeners.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class UploadPictureActivity_ViewBinding implements Unbinder {
    private UploadPictureActivity target;

    private View backView;

    private View commitView;

    public UploadPictureActivity_ViewBinding(final UploadPictureActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upload_picture, "field 'recyclerView'", RecyclerView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit_upload_picture, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        UploadPictureActivity target = this.target;
        // A second unbind throws. The local copy lets the activity's fields be cleared after
        // this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDelete = null;

        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
