/*
 * Connects VoiceSignPublishActivity to its layout. The constructor looks up each required view
 * under source and stores it in the activity's field. For six buttons it also keeps the view and
 * attaches a DebouncingOnClickListener that calls the matching activity method. unbind reverses
 * all of this: it fails if already called, clears the activity's fields, detaches the click
 * listeners and drops the stored views. The one-argument constructor searches the whole window by
 * using its decor view as source.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class VoiceSignPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VoiceSignPublishActivity target;

  private View view2131296664;

  private View view2131296680;

  private View view2131298399;

  private View view2131298398;

  private View view2131296666;

  private View view2131296668;

  public VoiceSignPublishActivity_ViewBinding(VoiceSignPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If a view is not found under source, the lookup throws, and the
   * quoted text names the field or method it was meant for.
   */
  public VoiceSignPublishActivity_ViewBinding(final VoiceSignPublishActivity target, View source) {
    this.target = target;

    View view;
    target.find_voice_title = Utils.findRequiredViewAsType(source, R.id.find_voice_title, "field 'find_voice_title'", TextView.class);
    target.find_voice_content = Utils.findRequiredViewAsType(source, R.id.find_voice_content, "field 'find_voice_content'", TextView.class);
    target.find_voice_recycle = Utils.findRequiredViewAsType(source, R.id.find_voice_recycle, "field 'find_voice_recycle'", RecyclerView.class);
    target.start_find_voice_finsh_layout = Utils.findRequiredViewAsType(source, R.id.start_find_voice_finsh_layout, "field 'start_find_voice_finsh_layout'", RelativeLayout.class);
    target.start_find_voiceing_layout = Utils.findRequiredViewAsType(source, R.id.start_find_voiceing_layout, "field 'start_find_voiceing_layout'", RelativeLayout.class);
    target.start_find_voice_layout = Utils.findRequiredViewAsType(source, R.id.start_find_voice_layout, "field 'start_find_voice_layout'", RelativeLayout.class);
    target.find_voice_ing_time = Utils.findRequiredViewAsType(source, R.id.find_voice_ing_time, "field 'find_voice_ing_time'", TextView.class);
    target.find_voice_finsh_time = Utils.findRequiredViewAsType(source, R.id.find_voice_finsh_time, "field 'find_voice_finsh_time'", TextView.class);
    target.find_voice_finsh_duration = Utils.findRequiredViewAsType(source, R.id.find_voice_finsh_duration, "field 'find_voice_finsh_duration'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.find_voice_finsh_seekbar, "field 'seekbar'", SeekBar.class);
    target.voice_anim_img = Utils.findRequiredViewAsType(source, R.id.voice_anim_img, "field 'voice_anim_img'", ImageView.class);
    // Each button's view is stored in its own field so that unbind can later remove the listener
    // from that exact view.
    view = Utils.findRequiredView(source, R.id.find_voice_back, "method 'VoiceBack'");
    view2131296664 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VoiceBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_voice_title_btn, "method 'findTitleBtn'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findTitleBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_sign_luzhi, "method 'onVoiceLuZhiClick'");
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceLuZhiClick();
      }
    });
    // The same method also runs from the activity's record timer once 120 seconds are reached, not
    // only from this button.
    view = Utils.findRequiredView(source, R.id.voice_sign_ing, "method 'OnVoiceIngClick'");
    view2131298398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnVoiceIngClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_voice_finsh_again, "method 'OnAgainRecord'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAgainRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_voice_finsh_publish, "method 'OnPublishVoice'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPublishVoice();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSignPublishActivity target = this.target;
    // Throws if unbind was already called; target is cleared below before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_voice_title = null;
    target.find_voice_content = null;
    target.find_voice_recycle = null;
    target.start_find_voice_finsh_layout = null;
    target.start_find_voiceing_layout = null;
    target.start_find_voice_layout = null;
    target.find_voice_ing_time = null;
    target.find_voice_finsh_time = null;
    target.find_voice_finsh_duration = null;
    target.seekbar = null;
    target.voice_anim_img = null;

    // Detaching the listeners means these views no longer hold the activity through the click
    // closures.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131298398.setOnClickListener(null);
    view2131298398 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
