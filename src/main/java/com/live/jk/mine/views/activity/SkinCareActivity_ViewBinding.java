/*
 * Binds SkinCareActivity's preview, panel and seek-bar fields and its three click methods to views
 * in the inflated layout, and undoes this in unbind. The constructor assigns seven fields directly
 * on the activity, which requires them to be non-private there. It then installs debouncing
 * listeners for the back, beauty and filter icons and keeps those three views so unbind can detach
 * them.
 */
package com.live.jk.mine.views.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SkinCareActivity_ViewBinding implements Unbinder {
    private SkinCareActivity target;

    private View backView;

    private View beautySetView;

    private View filterView;

    public SkinCareActivity_ViewBinding(final SkinCareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a mismatched layout fails here rather than later in onCreate.
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'tvPreview'", TextureView.class);
        target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
        target.linBeautySet = Utils.findRequiredViewAsType(source, R.id.lin_beauty_set, "field 'linBeautySet'", LinearLayout.class);
        target.seekBuff = Utils.findRequiredViewAsType(source, R.id.seek_buff, "field 'seekBuff'", SeekBar.class);
        target.seekSampling = Utils.findRequiredViewAsType(source, R.id.seek_sampling, "field 'seekSampling'", SeekBar.class);
        target.seekWhiten = Utils.findRequiredViewAsType(source, R.id.seek_whiten, "field 'seekWhiten'", SeekBar.class);
        target.seekSharpen = Utils.findRequiredViewAsType(source, R.id.seek_sharpen, "field 'seekSharpen'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'cancel'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_beauty_set, "method 'beautySet'");
        beautySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.beautySet();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_filter, "method 'filter'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target is
        // nulled. Clearing them lets the activity drop its references to the views.
        SkinCareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPreview = null;
        target.linFilter = null;
        target.linBeautySet = null;
        target.seekBuff = null;
        target.seekSampling = null;
        target.seekWhiten = null;
        target.seekSharpen = null;

        backView.setOnClickListener(null);
        backView = null;
        beautySetView.setOnClickListener(null);
        beautySetView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
