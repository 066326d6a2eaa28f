/*
 * Connects the ten views of BlindDateRoomActivity's layout to its fields and releases them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type makes construction
 * fail with the field name in the message. unbind nulls every field and the stored target.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.opensource.svgaplayer.SVGAImageView;

public class BlindDateRoomActivity_ViewBinding implements Unbinder {

    private BlindDateRoomActivity target;

    public BlindDateRoomActivity_ViewBinding(BlindDateRoomActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public BlindDateRoomActivity_ViewBinding(BlindDateRoomActivity target, View source) {
        // The target is kept so unbind can reach the same activity later.
        this.target = target;
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRoomOnline = Utils.findRequiredViewAsType(source, R.id.tv_room_online, "field 'tvRoomOnline'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.rlLeftContain = Utils.findRequiredViewAsType(source, R.id.rl_left_contain, "field 'rlLeftContain'", RelativeLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
        target.rlBkindDate = Utils.findRequiredViewAsType(source, R.id.rl_bkind_date, "field 'rlBkindDate'", RecyclerView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        target.imgSvg = Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        BlindDateRoomActivity target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the activity's references to views from the bound layout.
        target.bg = null;
        target.tvTitle = null;
        target.tvRoomOnline = null;
        target.tvFollow = null;
        target.rlLeftContain = null;
        target.tvClose = null;
        target.tvHeartRate = null;
        target.rlBkindDate = null;
        target.tvCollection = null;
        target.imgSvg = null;
    }
}
