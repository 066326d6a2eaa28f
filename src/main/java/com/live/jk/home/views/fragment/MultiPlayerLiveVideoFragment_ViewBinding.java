/*
 * Attaches a MultiPlayerLiveVideoFragment to its layout. It fills the four broadcaster slot fields
 * and the bottom bar field by id, and it makes slot 0 both a field and a click target that calls
 * micOnIndex0. unbind nulls those fields and removes the slot 0 listener, and it throws if called
 * twice.
 */
package com.live.jk.home.views.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.MultiBroadcasterLayout;
import com.live.jk.widget.RoomBottomLayout;

public class MultiPlayerLiveVideoFragment_ViewBinding implements Unbinder {
  private MultiPlayerLiveVideoFragment target;

  private View viewBl0;

  @UiThread
  public MultiPlayerLiveVideoFragment_ViewBinding(final MultiPlayerLiveVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // Slot 0 is found once with findRequiredView and then cast with castView, because the same
    // view both fills broadcasterLayout0 and receives the click listener; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bl_0_multi_player_live_video, "field 'broadcasterLayout0' and method 'micOnIndex0'");
    target.broadcasterLayout0 = Utils.castView(view, R.id.bl_0_multi_player_live_video, "field 'broadcasterLayout0'", MultiBroadcasterLayout.class);
    viewBl0 = view;
    // The debouncing listener drops a repeat tap that arrives before its reset has run, so
    // micOnIndex0 does not start preview and publishing twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.micOnIndex0();
      }
    });
    target.broadcasterLayout1 = Utils.findRequiredViewAsType(source, R.id.bl_1_multi_player_live_video, "field 'broadcasterLayout1'", MultiBroadcasterLayout.class);
    target.broadcasterLayout2 = Utils.findRequiredViewAsType(source, R.id.bl_2_multi_player_live_video, "field 'broadcasterLayout2'", MultiBroadcasterLayout.class);
    target.broadcasterLayout3 = Utils.findRequiredViewAsType(source, R.id.bl_3_multi_player_live_video, "field 'broadcasterLayout3'", MultiBroadcasterLayout.class);
    target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlayerLiveVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadcasterLayout0 = null;
    target.broadcasterLayout1 = null;
    target.broadcasterLayout2 = null;
    target.broadcasterLayout3 = null;
    target.roomBottomLayout = null;

    // viewBl0 is the same object as broadcasterLayout0; the separate field keeps it reachable here
    // after the fragment's field has been nulled.
    viewBl0.setOnClickListener(null);
    viewBl0 = null;
  }
}
