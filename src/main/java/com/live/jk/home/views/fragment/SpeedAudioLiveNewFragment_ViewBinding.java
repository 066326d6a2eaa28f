/*
 * Connects a SpeedAudioLiveNewFragment to its inflated layout. The constructor looks up each
 * required view under the given root and stores it in a field on the fragment. It then attaches
 * click listeners that forward to the fragment's handler methods and reads one string resource.
 * unbind reverses this by nulling the fragment's view fields and detaching each listener, and it
 * may be called only once after construction. The seven View fields here hold only the clickable
 * views, so their listeners can be removed later.
 */
package com.live.jk.home.views.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class SpeedAudioLiveNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SpeedAudioLiveNewFragment target;

  private View view7f0a01c5;

  private View view7f0a0880;

  private View view7f0a0508;

  private View view7f0a0f03;

  private View view7f0a0ea9;

  private View view7f0a086f;

  private View view7f0a0850;

  /**
   * source is the root of the fragment's inflated layout, and every lookup searches under it. A
   * missing view, or one of the wrong class, throws an IllegalStateException that names the field
   * or method from the description string, so the layout must contain all of these IDs.
   */
  public SpeedAudioLiveNewFragment_ViewBinding(final SpeedAudioLiveNewFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the untyped view must
    // be held before it is cast and before its listener is registered.
    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rootContent, "field 'frameLayout'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_audio_live, "field 'ivAvatar'", RoundedImageView.class);
    target.tvLableHost = Utils.findRequiredViewAsType(source, R.id.tv_lable_host, "field 'tvLableHost'", TextView.class);
    target.ml1 = Utils.findRequiredViewAsType(source, R.id.ml1, "field 'ml1'", AudioSpeedMicLayout.class);
    target.ml2 = Utils.findRequiredViewAsType(source, R.id.ml2, "field 'ml2'", AudioSpeedMicLayout.class);
    target.ml3 = Utils.findRequiredViewAsType(source, R.id.ml3, "field 'ml3'", AudioSpeedMicLayout.class);
    target.ml4 = Utils.findRequiredViewAsType(source, R.id.ml4, "field 'ml4'", AudioSpeedMicLayout.class);
    target.ml5 = Utils.findRequiredViewAsType(source, R.id.ml5, "field 'ml5'", AudioSpeedMicLayout.class);
    target.ml6 = Utils.findRequiredViewAsType(source, R.id.ml6, "field 'ml6'", AudioSpeedMicLayout.class);
    target.ml7 = Utils.findRequiredViewAsType(source, R.id.ml7, "field 'ml7'", AudioSpeedMicLayout.class);
    target.ml8 = Utils.findRequiredViewAsType(source, R.id.ml8, "field 'ml8'", AudioSpeedMicLayout.class);
    target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
    target.roomBottomLayout = Utils.findRequiredViewAsType(source, R.id.rbl, "field 'roomBottomLayout'", RoomBottomLayout.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", SVGAImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'recyclerView'", RecyclerView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.multiAudioHostName, "field 'tvHostName'", TextView.class);
    target.ivHeartLeft = Utils.findRequiredViewAsType(source, R.id.iv_heart_left, "field 'ivHeartLeft'", ImageView.class);
    target.ivHeartRight = Utils.findRequiredViewAsType(source, R.id.iv_heart_right, "field 'ivHeartRight'", ImageView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a
    // listener. The description names both uses so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.rb_preparation, "field 'rbPreparation' and method 'selectStep'");
    target.rbPreparation = Utils.castView(view, R.id.rb_preparation, "field 'rbPreparation'", TextView.class);
    view7f0a0508 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap calls selectStep only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStep(p0);
      }
    });
    // rbCardiacSelection and rbPublish share selectStep with rbPreparation. The handler receives
    // the clicked view p0 and has to tell the three apart from it.
    view = Utils.findRequiredView(source, R.id.rb_cardiac_selection, "field 'rbCardiacSelection' and method 'selectStep'");
    target.rbCardiacSelection = Utils.castView(view, R.id.rb_cardiac_selection, "field 'rbCardiacSelection'", TextView.class);
    view7f0a086f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_publish, "field 'rbPublish' and method 'selectStep'");
    target.rbPublish = Utils.castView(view, R.id.rb_publish, "field 'rbPublish'", TextView.class);
    view7f0a0850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStep(p0);
      }
    });
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    // Same pattern as the step views, but openIntroduce is the handler and it also receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'openIntroduce'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view7f0a0f03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openIntroduce(p0);
      }
    });
    target.imgHostMic = Utils.findRequiredViewAsType(source, R.id.host_mic, "field 'imgHostMic'", ImageView.class);
    target.imgHostHeadWear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'imgHostHeadWear'", SVGAImageView.class);
    target.rlMultiPlayAudioContain = Utils.findRequiredViewAsType(source, R.id.rl_multi_player_audio_contain, "field 'rlMultiPlayAudioContain'", RelativeLayout.class);
    target.ivSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_small_icon, "field 'ivSmallIcon'", ImageView.class);
    target.ivHostWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'ivHostWave'", SVGAImageView.class);
    target.effect_recycle = Utils.findRequiredViewAsType(source, R.id.effect_recycle, "field 'effect_recycle'", RecyclerView.class);
    target.egg_banner = Utils.findRequiredViewAsType(source, R.id.egg_banner, "field 'egg_banner'", Banner.class);
    target.roomBanner = Utils.findRequiredViewAsType(source, R.id.room_banner, "field 'roomBanner'", Banner.class);
    target.svg_speed_audio_live_room = Utils.findRequiredViewAsType(source, R.id.svg_speed_audio_live_room, "field 'svg_speed_audio_live_room'", SVGAImageView.class);
    target.smash_egg_viewpage = Utils.findRequiredViewAsType(source, R.id.smash_egg_viewpage, "field 'smash_egg_viewpage'", ViewPager.class);
    // tv_rank, lin_avatar and rl_notification have no field on the fragment, and their handlers
    // take no argument. Their views are kept only in this class so that unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_rank, "method 'toRankList'");
    view7f0a0ea9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRankList();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_avatar, "method 'clickHost'");
    view7f0a0880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHost();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'clickNotification'");
    view7f0a01c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotification();
      }
    });

    // The tip text is read from resources once, at bind time, through the root view's Context.
    // unbind leaves it in place because it is a string rather than a view.
    Context context = source.getContext();
    target.chatTips = context.getResources().getString(R.string.chat_tips);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before clearing, so a second call
    // fails with the exception instead of clearing again.
    SpeedAudioLiveNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views of a destroyed layout.
    // Fragment code that reads these fields after unbind will get null.
    target.frameLayout = null;
    target.ivAvatar = null;
    target.tvLableHost = null;
    target.ml1 = null;
    target.ml2 = null;
    target.ml3 = null;
    target.ml4 = null;
    target.ml5 = null;
    target.ml6 = null;
    target.ml7 = null;
    target.ml8 = null;
    target.msgSendLayout = null;
    target.roomBottomLayout = null;
    target.imgEmoji = null;
    target.recyclerView = null;
    target.tvHostName = null;
    target.ivHeartLeft = null;
    target.ivHeartRight = null;
    target.rbPreparation = null;
    target.rbCardiacSelection = null;
    target.rbPublish = null;
    target.tvHeartRate = null;
    target.tvIntroduce = null;
    target.imgHostMic = null;
    target.imgHostHeadWear = null;
    target.rlMultiPlayAudioContain = null;
    target.ivSmallIcon = null;
    target.ivHostWave = null;
    target.effect_recycle = null;
    target.egg_banner = null;
    target.roomBanner = null;
    target.svg_speed_audio_live_room = null;
    target.smash_egg_viewpage = null;

    // The anonymous listeners capture target, so each one must be detached. Otherwise a view that
    // outlives unbind would keep the fragment reachable and could still call its handlers.
    view7f0a0508.setOnClickListener(null);
    view7f0a0508 = null;
    view7f0a086f.setOnClickListener(null);
    view7f0a086f = null;
    view7f0a0850.setOnClickListener(null);
    view7f0a0850 = null;
    view7f0a0f03.setOnClickListener(null);
    view7f0a0f03 = null;
    view7f0a0ea9.setOnClickListener(null);
    view7f0a0ea9 = null;
    view7f0a0880.setOnClickListener(null);
    view7f0a0880 = null;
    view7f0a01c5.setOnClickListener(null);
    view7f0a01c5 = null;
  }
}
