/*
 * Connects a ContributionChildFragment to its inflated layout. The constructor finds each required
 * view by id, casts it and stores it in the fragment's BindView fields. It also routes footer
 * clicks through a debouncing listener to toTotal. unbind clears the target, nulls those fields
 * and detaches the footer listener; it may run once per instance, and a second call throws
 * IllegalStateException. The refresh view is bound as a SmartRefreshLayout, the type on which the
 * fragment registers its refresh and load-more listeners.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContributionChildFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind detects.
   */
  private ContributionChildFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View footerView;

  public ContributionChildFragment_ViewBinding(final ContributionChildFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another class, naming
    // the field from its description string, so a layout mismatch fails here instead of as a later
    // NullPointerException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_close_list_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_close_list_child, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    ContributionChildFragment target = this.target;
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

    // Detaching the listener ends the anonymous class's hold on the fragment.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
