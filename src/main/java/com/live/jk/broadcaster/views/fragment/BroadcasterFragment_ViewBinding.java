/*
 * Butter Knife binding for BroadcasterFragment. It assigns the indicator and the pager to the
 * fragment's fields and sends clicks on the rank icon and the search bar to clickRank and
 * clickSearch. unbind clears the fields and detaches both listeners.
 */
package com.live.jk.broadcaster.views.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BroadcasterFragment_ViewBinding implements Unbinder {
  private BroadcasterFragment target;

  /**
   * Neither clickable view has a field in the fragment, so these references exist only to let
   * unbind remove the listeners.
   */
  private View viewRank;

  private View viewSearch;

  public BroadcasterFragment_ViewBinding(final BroadcasterFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_broadcaster, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_broadcaster_main, "field 'viewPager'", ViewPager.class);
    View view;
    // The description names only a method, so findRequiredView's error message reports which
    // handler lacked its view.
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'clickRank'");
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_broadcaster_main, "method 'clickSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcasterFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // The listeners are removed after the fragment fields are cleared. The views stay reachable
    // here through viewRank and viewSearch.
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
