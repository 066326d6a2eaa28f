/*
 * Connects SpeedAudioLiveActivity's title, background, avatar, animation and control views from
 * its layout. Five of them (collection, music, back, notice and menu) get debouncing listeners
 * that call activity methods. The constructor fills the fields and stores each clickable view.
 * unbind nulls every activity field, detaches and drops each stored listener, and throws if it
 * runs a second time.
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

public class SpeedAudioLiveActivity_ViewBinding implements Unbinder {
  private SpeedAudioLiveActivity target;

  private View collectionView;

  private View musicView;

  private View backView;

  private View noticeView;

  private View menuView;

  public SpeedAudioLiveActivity_ViewBinding(SpeedAudioLiveActivity target) {
    // Lookups start at the decor view, so every id below must be present in the window's content
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedAudioLiveActivity_ViewBinding(final SpeedAudioLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws on a missing id or a mismatched type, so the layout must
    // contain all of these views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.multiAudioRoomTitle, "field 'tvTitle'", TextView.class);
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.room_info, "field 'tvRoomInfo'", TextView.class);
    target.tvRoomGIft = Utils.findRequiredViewAsType(source, R.id.room_gift, "field 'tvRoomGIft'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relativeLayout'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'imgBg'", ImageView.class);
    // Collection and music are both fields and click targets; the activity can change their images
    // while taps go to setIsCollection and setMusic.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollecttion' and method 'setIsCollection'");
    target.tvCollecttion = Utils.castView(view, R.id.tv_collection, "field 'tvCollecttion'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIsCollection();
      }
    });
    target.imgRoomBlock = Utils.findRequiredViewAsType(source, R.id.iv_room_block, "field 'imgRoomBlock'", ImageView.class);
    target.imgSvg = Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
    // SpeedAudioHideAvatarObserver sets this layout to GONE after a successful request, so it must
    // be bound before that request returns.
    target.relAvatar = Utils.findRequiredViewAsType(source, R.id.lin_avatar, "field 'relAvatar'", RelativeLayout.class);
    target.imgVideoAvatar = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'imgVideoAvatar'", ImageView.class);
    target.imgRefuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'imgRefuse'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.ic_to_video, "field 'imgVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic' and method 'setMusic'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", ImageView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMusic();
      }
    });
    target.img_svg_car = Utils.findRequiredViewAsType(source, R.id.img_svg_car, "field 'img_svg_car'", SVGAImageView.class);
    // This id comes from com.luck.picture.lib.R rather than the app's R, so the layout's back view
    // must carry that resource id.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Notice and menu bind only methods; the stored views are used only to detach their listeners
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'clickNotification'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpeedAudioLiveActivity target = this.target;
    // Single-use guard: because target is cleared right after this check, a repeated unbind fails
    // before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.tvRoomInfo = null;
    target.tvRoomGIft = null;
    target.relativeLayout = null;
    target.imgBg = null;
    target.tvCollecttion = null;
    target.imgRoomBlock = null;
    target.imgSvg = null;
    target.relAvatar = null;
    target.imgVideoAvatar = null;
    target.imgRefuse = null;
    target.tvUserName = null;
    target.imgVideo = null;
    target.tvMusic = null;
    target.img_svg_car = null;

    // Each listener captures target; clearing them stops clicks after unbind from reaching the
    // released activity.
    collectionView.setOnClickListener(null);
    collectionView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    backView.setOnClickListener(null);
    backView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
