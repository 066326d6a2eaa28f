/*
 * Butter Knife binding for the multi-player audio room screen. The constructor looks up 16
 * required views under the window's decor view and assigns them to the activity's fields,
 * including relAvatar used by HideAvatarObserver. It wires five clickable views to collection,
 * music, back, notice and menu handlers through debouncing listeners. unbind nulls the fields,
 * removes the listeners and may run only once.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MultiPlayerAudioLiveActivity_ViewBinding implements Unbinder {
  private MultiPlayerAudioLiveActivity target;

  private View tvCollectionView;
  private View tvMusicView;
  private View backView;
  private View tvNoticeView;
  private View ivMenuView;

  public MultiPlayerAudioLiveActivity_ViewBinding(MultiPlayerAudioLiveActivity target) {
    // Searches the whole window, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public MultiPlayerAudioLiveActivity_ViewBinding(final MultiPlayerAudioLiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.multiAudioRoomTitle, "field 'tvTitle'", TextView.class);
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'tvRoomInfo'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relativeLayout'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'imgBg'", ImageView.class);
    // This view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollecttion' and method 'setIsCollection'");
    target.tvCollecttion = Utils.castView(view, R.id.tv_collection, "field 'tvCollecttion'", ImageView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIsCollection();
      }
    });
    // Both SVGA views are required; a layout without them fails here instead of later.
    target.img_svg_car = Utils.findRequiredViewAsType(source, R.id.img_svg_car, "field 'img_svg_car'", SVGAImageView.class);
    target.imgRoomBlock = Utils.findRequiredViewAsType(source, R.id.iv_room_block, "field 'imgRoomBlock'", ImageView.class);
    target.imgSvg = Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
    target.relAvatar = Utils.findRequiredViewAsType(source, R.id.lin_avatar, "field 'relAvatar'", RelativeLayout.class);
    target.imgVideoAvatar = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'imgVideoAvatar'", ImageView.class);
    target.imgRefuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'imgRefuse'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.ic_to_video, "field 'imgVideo'", ImageView.class);
    target.tvRoomGIft = Utils.findRequiredViewAsType(source, R.id.room_gift, "field 'tvRoomGIft'", TextView.class);
    // Same dual role as the collection button: field tvMusic plus the setMusic click.
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic' and method 'setMusic'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", ImageView.class);
    tvMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMusic();
      }
    });
    // The back id is resolved through the picture library's R class, so the layout must use that
    // id for binding to succeed.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Click-only bindings: the views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'clickNotification'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiPlayerAudioLiveActivity target = this.target;
    // target is nulled right after, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.tvRoomInfo = null;
    target.relativeLayout = null;
    target.imgBg = null;
    target.tvCollecttion = null;
    target.img_svg_car = null;
    target.imgRoomBlock = null;
    target.imgSvg = null;
    target.relAvatar = null;
    target.imgVideoAvatar = null;
    target.imgRefuse = null;
    target.tvUserName = null;
    target.imgVideo = null;
    target.tvRoomGIft = null;
    target.tvMusic = null;

    // Each stored view loses its listener, so it no longer calls into the activity after
    // unbinding.
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvMusicView.setOnClickListener(null);
    tvMusicView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
