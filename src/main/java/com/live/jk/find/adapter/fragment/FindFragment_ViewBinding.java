/*
 * Binds FindFragment's four view fields from the inflated layout and wires the audio image's click
 * to clickFindAudio through a debounced listener. unbind reverses this by nulling the fields and
 * removing the listener, and it throws if it is called a second time.
 */
package com.live.jk.find.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * Holds the clickable view so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View view7f090304;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        View view;
        // This one lookup serves both the find_audio field and the click handler, so the view is
        // cast separately afterwards.
        view = Utils.findRequiredView(source, R.id.iv_find_audio_main, "field 'find_audio' and method 'clickFindAudio'");
        target.find_audio = Utils.castView(view, R.id.iv_find_audio_main, "field 'find_audio'", ImageView.class);
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFindAudio();
            }
        });
        target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", RelativeLayout.class);
        target.finsh_freshlayout= Utils.findRequiredViewAsType(source, R.id.finsh_freshlayout, "field 'finsh_freshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // Nulling target first makes any later unbind call fail here rather than clear the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.find_audio = null;
        target.no_data_layout=null;
        target.finsh_freshlayout=null;

        view7f090304.setOnClickListener(null);
        view7f090304 = null;

    }
}
