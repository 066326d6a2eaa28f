/*
 * Links the views of SinglePlayerLiveVideoActivity's layout to its fields and wires debounced
 * click handlers for the collection icon, back button and menu icon. The constructor looks up each
 * required view by id and stores it in the activity. unbind reverses the work: it nulls the fields
 * and detaches the three listeners. After one unbind, a second call throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SinglePlayerLiveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private SinglePlayerLiveVideoActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvCollectionView;
  private View backView;
  private View menuView;

  public SinglePlayerLiveVideoActivity_ViewBinding(SinglePlayerLiveVideoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SinglePlayerLiveVideoActivity_ViewBinding(
      final SinglePlayerLiveVideoActivity target, View source) {
    this.target = target;

    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.smashEgg =
        Utils.findRequiredViewAsType(
            source, R.id.smash_egg, "field 'smashEgg'", FrameLayout.class);
    target.relativeLayout =
        Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relativeLayout'", RelativeLayout.class);
        target.tvTitle =
            Utils.findRequiredViewAsType(source, R.id.tv_title_single_player_live_video, "field 'tvTitle'", TextView.class);
        target.tvRoomInfo =
            Utils.findRequiredViewAsType(source, R.id.room_info, "field 'tvRoomInfo'", TextView.class);
        target.imgBg =
                Utils.findRequiredViewAsType(source, R.id.bg, "field 'imgBg'", ImageView.class);
        // One lookup serves both the tvCollecttion field and the setIsCollection click handler;
        // the description string names both for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollecttion' and method 'setIsCollection'");
        target.tvCollecttion = Utils.castView(view, R.id.tv_collection, "field 'tvCollecttion'", ImageView.class);
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                 target.setIsCollection();
            }
        });
        target.imgSvg =
                Utils.findRequiredViewAsType(source, R.id.img_svg, "field 'imgSvg'", SVGAImageView.class);
        // The back id comes from the picture library's R class rather than this app's R.
        view =
                Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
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
    SinglePlayerLiveVideoActivity target = this.target;
    // Guards against double unbinding. The target is nulled first, so a second call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smashEgg = null;
    target.relativeLayout = null;
      target.tvTitle = null;
      target.tvRoomInfo = null;
      target.imgBg = null;
      target.tvCollecttion = null;
      target.imgSvg = null;

      // Listeners are cleared before the references are dropped, so the views no longer call back
      // into the released activity.
      tvCollectionView.setOnClickListener(null);
      tvCollectionView = null;
      backView.setOnClickListener(null);
      backView = null;
      menuView.setOnClickListener(null);
      menuView = null;
  }
}
