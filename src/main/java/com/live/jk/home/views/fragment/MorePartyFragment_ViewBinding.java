/*
 * Connects MorePartyFragment's view fields to the views in a given layout and wires three click
 * handlers to fragment methods, then undoes both in unbind. The constructor looks up each view by
 * id with Butter Knife's required lookups and assigns it to the matching fragment field. It also
 * attaches a debouncing listener to three clickable views and keeps those views in its own fields
 * so unbind can later detach their listeners. unbind may run once per binding, and a second call
 * throws.
 */
package com.live.jk.home.views.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.live.jk.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MorePartyFragment_ViewBinding implements Unbinder {
  private MorePartyFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f090495;

  private View view7f090382;

  private View view7f0902bf;

  public MorePartyFragment_ViewBinding(final MorePartyFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.head_banner_home_main, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_broadcaster, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_broadcaster_main, "field 'viewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppFragment_AppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ll_tobar = Utils.findRequiredViewAsType(source, R.id.ll_tobar, "field 'll_tobar'", RelativeLayout.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.party_one_avatar_lottie, "field 'party_one_avatar_lottie' and method 'OnClickLottie'");
    target.party_one_avatar_lottie = Utils.castView(view, R.id.party_one_avatar_lottie, "field 'party_one_avatar_lottie'", LottieAnimationView.class);
    view7f090495 = view;
    // A debouncing listener ignores further clicks that arrive right after one is handled, so a
    // fast double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLottie();
      }
    });
    target.more_party_join_text = Utils.findRequiredViewAsType(source, R.id.more_party_join_text, "field 'more_party_join_text'", TextView.class);
    // Bound only for its click, so no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.join_we_party_btn, "method 'joinWePartyBtn'");
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinWePartyBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_home_rank, "method 'rankOnclick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    MorePartyFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the fragment even though the field resets
    // below still use the local copy.
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.viewPager = null;
    target.mAppBarLayout = null;
    target.ll_tobar = null;
    target.party_one_avatar_lottie = null;
    target.more_party_join_text = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, from a
    // view that may outlive it.
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
