/*
 * Connects CharmListChildFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each id in the given root view and assigns it to the matching fragment
 * field. unbind later sets those same fields to null and drops the target, so it can run only
 * once.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CharmListChildFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private CharmListChildFragment target;

    /**
     * Each lookup throws if the id is absent from the view or the view has another type, and the
     * quoted field name appears in the error. The view must therefore be the root of
     * fragment_charm_list_child or a layout with the same ids.
     */
    public CharmListChildFragment_ViewBinding(CharmListChildFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imageViewNo1 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_no1, "field 'imageViewNo1'", RoundedImageView.class);
        target.imageViewNo2 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_no2, "field 'imageViewNo2'", RoundedImageView.class);
        target.imageViewNo3 = Utils.findRequiredViewAsType(view, R.id.iv_avatar_no3, "field 'imageViewNo3'", RoundedImageView.class);
        target.ivViewNo1 = Utils.findRequiredViewAsType(view, R.id.iv_no1, "field 'ivViewNo1'", ImageView.class);
        target.ivViewNo2 = Utils.findRequiredViewAsType(view, R.id.iv_no2, "field 'ivViewNo2'", ImageView.class);
        target.ivViewNo3 = Utils.findRequiredViewAsType(view, R.id.iv_no3, "field 'ivViewNo3'", ImageView.class);
        target.textViewNo1 = Utils.findRequiredViewAsType(view, R.id.tv_name_no1, "field 'textViewNo1'", TextView.class);
        target.textViewNo2 = Utils.findRequiredViewAsType(view, R.id.tv_name_no2, "field 'textViewNo2'", TextView.class);
        target.textViewNo3 = Utils.findRequiredViewAsType(view, R.id.tv_name_no3, "field 'textViewNo3'", TextView.class);
        target.tvHeatIntimateNo1 = Utils.findRequiredViewAsType(view, R.id.tv_heat_intimate_no1, "field 'tvHeatIntimateNo1'", TextView.class);
        target.tvHeatIntimateNo2 = Utils.findRequiredViewAsType(view, R.id.tv_heat_intimate_no2, "field 'tvHeatIntimateNo2'", TextView.class);
        target.tvHeatIntimateNo3 = Utils.findRequiredViewAsType(view, R.id.tv_heat_intimate_no3, "field 'tvHeatIntimateNo3'", TextView.class);

        // The three podium containers, toggled visible by bindTopThree once their place has an
        // entry.
        target.ll_contain_no1 = Utils.findRequiredViewAsType(view, R.id.ll_contain_no1, "field 'll_contain_no1'", LinearLayout.class);
        target.ll_contain_no2 = Utils.findRequiredViewAsType(view, R.id.ll_contain_no2, "field 'll_contain_no2'", LinearLayout.class);
        target.ll_contain_no3 = Utils.findRequiredViewAsType(view, R.id.ll_contain_no3, "field 'll_contain_no3'", LinearLayout.class);
    }

    /**
     * The target is taken and cleared before any field is reset, so a second call finds null and
     * throws instead of clearing twice. Setting the fields to null keeps the fragment from holding
     * views after its layout is gone.
     */
    @Override
    public void unbind() {
        CharmListChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.imageViewNo1 = null;
        target.imageViewNo2 = null;
        target.imageViewNo3 = null;
        target.ivViewNo1 = null;
        target.ivViewNo2 = null;
        target.ivViewNo3 = null;
        target.textViewNo1 = null;
        target.textViewNo2 = null;
        target.textViewNo3 = null;
        target.tvHeatIntimateNo1 = null;
        target.tvHeatIntimateNo2 = null;
        target.tvHeatIntimateNo3 = null;

        target.ll_contain_no1 = null;
        target.ll_contain_no2 = null;
        target.ll_contain_no3 = null;
    }
}
