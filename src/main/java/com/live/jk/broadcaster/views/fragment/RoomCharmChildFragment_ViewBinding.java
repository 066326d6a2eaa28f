/*
 * Butter Knife binding for RoomCharmChildFragment. The constructor looks up each required view by
 * id in the inflated layout and stores it in the fragment's fields, and it routes footer clicks to
 * toTotal. unbind reverses all of this and may run only once.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomCharmChildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RoomCharmChildFragment target;

  /**
   * Kept so that unbind can detach the footer's click listener.
   */
  private View footerView;

  public RoomCharmChildFragment_ViewBinding(final RoomCharmChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    view = Utils.findRequiredView(source, R.id.ll_cent_close_list_footer, "method 'toTotal'");
    footerView = view;
    // A debouncing listener ignores a repeat click that comes before it re-enables, so a quick
    // double tap calls toTotal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTotal();
      }
    });
  }

  @Override
  public void unbind() {
    RoomCharmChildFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // The anonymous listener holds the fragment, so it is removed to keep the footer view from
    // referencing the fragment after unbind.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
