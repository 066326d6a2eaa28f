/*
 * Wires the one-to-one call screen's views into the activity's fields and routes five button taps
 * to its methods, then undoes all of it on unbind. The constructor looks up each view under the
 * given root by resource ID and casts it to the field's type. The quoted text passed with each
 * lookup names the field or method, and it appears in the exception thrown when the view is
 * missing or has another type. Click views are kept in fields of their own so that unbind can
 * detach their listeners.
 */
package com.live.jk.single.views;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.RoomMsgSendLayout;
import com.zhangyf.gift.RewardLayout;

public class OneToOneChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OneToOneChatActivity target;

  /**
   * Kept only so unbind can remove its click listener; like the other four click views, it has no
   * matching field on the activity.
   */
  private View cancelView;

  private View msgView;

  private View switchCameraView;

  private View beautyView;

  private View giftView;

  public OneToOneChatActivity_ViewBinding(final OneToOneChatActivity target, View source) {
    this.target = target;

    View view;
    target.minePreview = Utils.findRequiredViewAsType(source, R.id.preview_mine, "field 'minePreview'", TextureView.class);
    target.userPreview = Utils.findRequiredViewAsType(source, R.id.user_preview, "field 'userPreview'", SurfaceView.class);
    target.msgSendLayout = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSendLayout'", RoomMsgSendLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'recyclerView'", RecyclerView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'tvUserCoin'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.ic_switch, "field 'imgSwitch'", ImageView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_small_blur, "field 'imgBlur'", ImageView.class);
    target.imgBigBlur = Utils.findRequiredViewAsType(source, R.id.big_blur, "field 'imgBigBlur'", ImageView.class);
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward, "field 'rewardLayout'", RewardLayout.class);
    target.linBlur = Utils.findRequiredViewAsType(source, R.id.blur_switch, "field 'linBlur'", LinearLayout.class);
    target.linCoin = Utils.findRequiredViewAsType(source, R.id.lin_coin, "field 'linCoin'", LinearLayout.class);
    // Views bound to methods use findRequiredView with no type check, because only
    // setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'finishCall'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls finishCall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'clickMsg'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_switch_camera, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_beauty, "method 'beauty'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.beauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_gift, "method 'gift'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gift();
      }
    });
  }

  @Override
  public void unbind() {
    OneToOneChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the activity's fields are cleared, so a second unbind call throws instead of
    // working on an activity that was already released.
    this.target = null;

    target.minePreview = null;
    target.userPreview = null;
    target.msgSendLayout = null;
    target.recyclerView = null;
    target.tvUserCoin = null;
    target.timer = null;
    target.imgSwitch = null;
    target.imgBlur = null;
    target.imgBigBlur = null;
    target.rewardLayout = null;
    target.linBlur = null;
    target.linCoin = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable through its views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
