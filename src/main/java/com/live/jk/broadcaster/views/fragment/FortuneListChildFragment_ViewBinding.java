/*
 * Wires FortuneListChildFragment's @BindView fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id under source and casts it to the field's type.
 * unbind sets the same fields to null and may run only once per binding.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FortuneListChildFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private FortuneListChildFragment target;

  public FortuneListChildFragment_ViewBinding(FortuneListChildFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. A layout without one of these ids therefore cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageViewNo1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_no1, "field 'imageViewNo1'", RoundedImageView.class);
    target.imageViewNo2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_no2, "field 'imageViewNo2'", RoundedImageView.class);
    target.imageViewNo3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_no3, "field 'imageViewNo3'", RoundedImageView.class);
    target.ivViewNo1 = Utils.findRequiredViewAsType(source, R.id.iv_no1, "field 'ivViewNo1'", ImageView.class);
    target.ivViewNo2 = Utils.findRequiredViewAsType(source, R.id.iv_no2, "field 'ivViewNo2'", ImageView.class);
    target.ivViewNo3 = Utils.findRequiredViewAsType(source, R.id.iv_no3, "field 'ivViewNo3'", ImageView.class);
    target.textViewNo1 = Utils.findRequiredViewAsType(source, R.id.tv_name_no1, "field 'textViewNo1'", TextView.class);
    target.textViewNo2 = Utils.findRequiredViewAsType(source, R.id.tv_name_no2, "field 'textViewNo2'", TextView.class);
    target.textViewNo3 = Utils.findRequiredViewAsType(source, R.id.tv_name_no3, "field 'textViewNo3'", TextView.class);
    target.tvHeatIntimateNo1 = Utils.findRequiredViewAsType(source, R.id.tv_heat_intimate_no1, "field 'tvHeatIntimateNo1'", TextView.class);
    target.tvHeatIntimateNo2 = Utils.findRequiredViewAsType(source, R.id.tv_heat_intimate_no2, "field 'tvHeatIntimateNo2'", TextView.class);
    target.tvHeatIntimateNo3 = Utils.findRequiredViewAsType(source, R.id.tv_heat_intimate_no3, "field 'tvHeatIntimateNo3'", TextView.class);
  }

  @Override
  public void unbind() {
    FortuneListChildFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be collected and arms the guard above.
    this.target = null;

    // Nulling the fields lets the view objects go once the fragment's view is destroyed.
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
  }
}
