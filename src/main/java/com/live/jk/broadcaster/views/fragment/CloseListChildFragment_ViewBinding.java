/*
 * Connects a CloseListChildFragment to the views of its inflated layout. The constructor finds
 * each required view by id in source, casts it to the declared type and stores it in the target's
 * field. It also routes clicks on the footer view through a debouncing listener to target.toTotal.
 * unbind reverses this: it drops the target, nulls every bound field and detaches the footer
 * listener. Each instance allows one unbind, and a second call throws IllegalStateException.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CloseListChildFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind detects.
   */
  private CloseListChildFragment target;

  /**
   * Held only so unbind can detach the click listener set here.
   */
  private View footerView;

  public CloseListChildFragment_ViewBinding(final CloseListChildFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another class, naming
    // the field from its description string, so a layout mismatch fails at bind time instead of as
    // a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
    // Here the refresh view is bound as the AndroidX SwipeRefreshLayout, so srf_close_list_child
    // in this layout must be that class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_close_list_child, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    target.ll_contain_no1 = Utils.findRequiredViewAsType(source, R.id.ll_contain_no1, "field 'll_contain_no1'", LinearLayout.class);
    target.ll_contain_no2 = Utils.findRequiredViewAsType(source, R.id.ll_contain_no2, "field 'll_contain_no2'", LinearLayout.class);
    target.ll_contain_no3 = Utils.findRequiredViewAsType(source, R.id.ll_contain_no3, "field 'll_contain_no3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cent_close_list_footer, "method 'toTotal'");
    footerView = view;
    // The debouncing listener ignores repeat clicks until it resets, so a fast double tap calls
    // toTotal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTotal();
      }
    });
  }

  @Override
  public void unbind() {
    CloseListChildFragment target = this.target;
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

    // Detaching the listener ends the anonymous class's hold on the fragment through target.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
