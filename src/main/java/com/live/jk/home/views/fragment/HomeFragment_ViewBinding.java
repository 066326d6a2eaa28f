/*
 * Connects `HomeFragment`'s banner, app bar, room lists, refresh layout and placeholder layouts to
 * their views by id. It also wires four views to click methods through
 * `DebouncingOnClickListener`, which drops clicks that follow each other too closely. The
 * clickable views are kept in fields so that `unbind` can remove their listeners after clearing
 * every bound field. `unbind` then drops those references too.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Home界面
 */

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`, so a second `unbind` throws `IllegalStateException`.
   */
  private HomeFragment target;

  /**
   * Kept only so that `unbind` can detach the click listener; the same pattern applies to the
   * three view fields below.
   */
  private View homeSelectorView;

  private View ivAddHomeMainView;

  private View moreBtnView;

  private View llSearchHomeMainView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.head_banner_home_main, "field 'banner'", Banner.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppFragment_AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);

    target.ll_tobar = Utils.findRequiredViewAsType(source, R.id.ll_tobar, "field 'll_tobar'", RelativeLayout.class);
    target.recycle_friend = Utils.findRequiredViewAsType(source, R.id.recycle_friend, "field 'recycle_friend'", RecyclerView.class);
    target.home_for_you = Utils.findRequiredViewAsType(source, R.id.home_for_you, "field 'home_for_you'", RecyclerView.class);
    target.home_happy = Utils.findRequiredViewAsType(source, R.id.home_happy, "field 'home_happy'", RecyclerView.class);
    target.home_happy_fresh = Utils.findRequiredViewAsType(source, R.id.home_happy_fresh, "field 'home_happy_fresh'", SmartRefreshLayout.class);
    // `home_selector` is bound both as a field and as the source of `onHomeSelectorOnclick`, so a
    // single lookup serves both.
    view = Utils.findRequiredView(source, R.id.home_selector, "field 'home_selector' and method 'onHomeSelectorOnclick'");
    target.home_selector = Utils.castView(view, R.id.home_selector, "field 'home_selector'", TextView.class);
    homeSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeSelectorOnclick();
      }
    });
    target.home_head_friend_layout=Utils.findRequiredViewAsType(source,R.id.home_head_friend_layout,"field 'home_head_friend_layout'",LinearLayout.class);
    target.home_for_you_layout=Utils.findRequiredViewAsType(source,R.id.home_for_you_layout,"field 'home_for_you_layout'",LinearLayout.class);
    target.happy_no_data_layout = Utils.findRequiredViewAsType(source, R.id.happy_no_data_layout, "field 'happy_no_data_layout'", RelativeLayout.class);
    // The search, add and more views are not stored on the fragment; they are only looked up to
    // attach their click methods.
    view = Utils.findRequiredView(source, R.id.ll_search_home_main, "method 'clickSearch'");
    llSearchHomeMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_home_main, "method 'clickAdd'");
    ivAddHomeMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });

    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onMoreOnclick'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOnclick();
      }
    });

  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mAppBarLayout = null;
    target.ll_tobar = null;
    target.recycle_friend = null;
    target.home_for_you = null;
    target.home_happy = null;
    target.home_happy_fresh = null;
    target.home_selector = null;
    target.home_head_friend_layout=null;
    target.home_for_you_layout=null;
    target.happy_no_data_layout = null;

    // Detaching the listeners stops their anonymous classes from holding on to the fragment after
    // unbinding.
    homeSelectorView.setOnClickListener(null);
    homeSelectorView = null;
    llSearchHomeMainView.setOnClickListener(null);
    llSearchHomeMainView = null;
    ivAddHomeMainView.setOnClickListener(null);
    ivAddHomeMainView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}
