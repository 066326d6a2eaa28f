/*
 * Assigns the activity's Lottie view and match text to its fields, and sends clicks on the back
 * button to moreJoinBack. The back view is kept in moreJoinBackView so unbind can remove its
 * listener. unbind then clears every reference, and it throws if called a second time.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.live.jk.R;

public class MoreJoinChatActivity_ViewBinding implements Unbinder {
  private MoreJoinChatActivity target;

  private View moreJoinBackView;

  public MoreJoinChatActivity_ViewBinding(MoreJoinChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreJoinChatActivity_ViewBinding(MoreJoinChatActivity target, View source) {
    this.target = target;

    View view;
    target.party_one_avatar_lottie = Utils.findRequiredViewAsType(source, R.id.party_one_avatar_lottie, "field 'party_one_avatar_lottie'", LottieAnimationView.class);
    target.party_pipei_txt = Utils.findRequiredViewAsType(source, R.id.party_pipei_txt, "field 'party_pipei_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_join_back, "method 'moreJoinBack'");
    moreJoinBackView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a quick
    // double tap calls moreJoinBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moreJoinBack();
      }
    });
  }

  @Override
  public void unbind() {
    MoreJoinChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.party_one_avatar_lottie = null;
    target.party_pipei_txt = null;

    // Removing the listener drops the anonymous listener's reference to the activity, held through
    // the captured target.
    moreJoinBackView.setOnClickListener(null);
    moreJoinBackView = null;
  }
}
