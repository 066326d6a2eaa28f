/*
 * Connects UploadVideoActivity to its layout. It finds the grid and the delete label by id and
 * assigns them to the activity's fields. It then wires the back and commit views to back() and
 * commit() through debouncing click listeners. unbind undoes all of this once.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
    private UploadVideoActivity target;

    private View viewBack;

    private View viewCommit;

    public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upload_video, "field 'recyclerView'", RecyclerView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDelete'", TextView.class);
        // The back view's id is taken from the picture library's R class, not the app's.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit_upload_video, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        UploadVideoActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws here instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDelete = null;

        // Listeners are detached before the references are dropped, so these views can no longer
        // call into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
