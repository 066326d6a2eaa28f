/*
 * Attaches the activity's fields to views in the layout and wires the clicks. The three date and
 * start views call onViewClicked, and the back view calls back(). The one-argument constructor
 * searches the window's decor view. unbind reverses all of it: it nulls the fields, removes the
 * listeners, and throws if it is called a second time. Every listener is a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed into one.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class RoomGiftFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private RoomGiftFlowActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvStartDataView;
  private View tvEndDataView;
  private View tvStartView;
  private View backView;

  public RoomGiftFlowActivity_ViewBinding(RoomGiftFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomGiftFlowActivity_ViewBinding(final RoomGiftFlowActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail immediately when an id is missing from the layout or the view has the
    // wrong type, instead of leaving a null field.
    target.defaultTitle = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'defaultTitle'", DefaultTitleLayout.class);
    target.tvWeekCoin = Utils.findRequiredViewAsType(source, R.id.tv_week_coin, "field 'tvWeekCoin'", TextView.class);
    target.tvYesterdayCoin = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_coin, "field 'tvYesterdayCoin'", TextView.class);
    target.tvPrevWeekCoin = Utils.findRequiredViewAsType(source, R.id.tv_prev_week_coin, "field 'tvPrevWeekCoin'", TextView.class);
    target.tvTodayCoin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tvTodayCoin'", TextView.class);
    // The plain view is looked up first, so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start_data, "field 'tvStartData' and method 'onViewClicked'");
    target.tvStartData = Utils.castView(view, R.id.tv_start_data, "field 'tvStartData'", TextView.class);
    tvStartDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlStartDat = Utils.findRequiredViewAsType(source, R.id.rl_start_dat, "field 'rlStartDat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_data, "field 'tvEndData' and method 'onViewClicked'");
    target.tvEndData = Utils.castView(view, R.id.tv_end_data, "field 'tvEndData'", TextView.class);
    tvEndDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEndData = Utils.findRequiredViewAsType(source, R.id.rl_end_data, "field 'rlEndData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomGiftFlowActivity target = this.target;
    // The target is cleared before the fields, so an exception part-way through still marks the
    // bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultTitle = null;
    target.tvWeekCoin = null;
    target.tvYesterdayCoin = null;
    target.tvPrevWeekCoin = null;
    target.tvTodayCoin = null;
    target.tvStartData = null;
    target.rlStartDat = null;
    target.tvEndData = null;
    target.rlEndData = null;
    target.tvStart = null;

    // Removing the listeners stops them from holding the activity through the views once it is
    // unbound.
    tvStartDataView.setOnClickListener(null);
    tvStartDataView = null;
    tvEndDataView.setOnClickListener(null);
    tvEndDataView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
