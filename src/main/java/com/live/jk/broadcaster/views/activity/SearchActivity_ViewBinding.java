/*
 * Connects SearchActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view, stores it in the matching field, and wires the
 * clear-history and cancel views to clearHistory and cancel; unbind undoes all of it.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.broadcaster.views.widget.AutoFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearHistoryView;

  private View cancelSearchView;

  /**
   * Each findRequired lookup throws if the id is missing from source or the view has another type,
   * so a layout missing any of these views fails here rather than later.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etInput'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.relSearchHistory = Utils.findRequiredViewAsType(source, R.id.rel_search_history, "field 'relSearchHistory'", RelativeLayout.class);
    target.recyHistoryList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'recyHistoryList'", RecyclerView.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.aut_flow, "field 'autoFlowLayout'", AutoFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'clearHistory'");
    clearHistoryView = view;
    // The debouncing listener ignores taps that come in too quickly after one just handled, so a
    // double tap does not clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'cancel'");
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.viewPager = null;
    target.indicator = null;
    target.relSearchHistory = null;
    target.recyHistoryList = null;
    target.autoFlowLayout = null;

    // Removing the listeners drops their references to target, so the detached views no longer
    // call back into the activity.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
