/*
 * Wires the activity's RecyclerView and refresh-layout fields and its three click handlers to
 * views found under a root view, and undoes that wiring in unbind. The one-argument constructor
 * uses the activity window's decor view as the root. Each click goes through a
 * DebouncingOnClickListener, which forwards to the matching activity method. unbind nulls the
 * fields and detaches the listeners, and a second call throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoiceSignPublishSuccessActivity_ViewBinding implements Unbinder {
  private VoiceSignPublishSuccessActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view7f0901a5;

  private View view7f09085d;

  private View view7f09045b;

  public VoiceSignPublishSuccessActivity_ViewBinding(VoiceSignPublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSignPublishSuccessActivity_ViewBinding(final VoiceSignPublishSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails here rather than at first use.
    target.voice_success_recycle = Utils.findRequiredViewAsType(source, R.id.voice_success_recycle, "field 'voice_success_recycle'", RecyclerView.class);
    target.voice_success_fresh = Utils.findRequiredViewAsType(source, R.id.voice_success_fresh, "field 'voice_success_fresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.find_voice_success_back, "method 'VoiceSuccessBack'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VoiceSuccessBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_find_more_btn, "method 'OnClickFindMoreVoice'");
    view7f09085d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFindMoreVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_room_layout, "method 'OnClickMoreRoom'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMoreRoom();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSignPublishSuccessActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voice_success_recycle = null;
    target.voice_success_fresh = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f09085d.setOnClickListener(null);
    view7f09085d = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
  }
}
