/*
 * Binds the views of a user card popup to the popup's fields and routes clicks on its action views
 * to one handler. The constructor looks up each layout id under a source view and casts it to the
 * field's widget type. For clickable ids it also installs a debouncing listener that calls
 * target.onViewClicked with the clicked view, so that handler must tell the buttons apart by the
 * view it receives. The binding keeps its own references to the clickable views, and unbind later
 * uses them to detach the listeners. Construction must come after the layout is inflated, and
 * unbind may run only once, since a second call throws.
 */
package com.live.jk.home.views.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.live.jk.R;
import com.live.jk.widget.CenterTextView;
import com.live.jk.widget.LevelLayout;
import com.live.jk.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class UserCardPupop_ViewBinding implements Unbinder {
  /**
   * Popup whose fields get filled in. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private UserCardPupop target;

  /**
   * Each View field from here down holds a clicked view exactly as it was found, separate from the
   * typed field on the target. This lets unbind remove the listener after the target's fields have
   * already been cleared.
   */
  private View tvReportView;

  private View ivCloseView;

  private View ivAvatarNowearView;

  private View ivAvatarView;

  private View ivChoiseHeartView;

  private View sendGiftView;

  private View tvForbiddenWordsView;

  private View tvAdminView;

  private View tvCountDownView;

  private View tvClearSweetView;

  private View tvllClearView;

  private View tvSeatDownView;

  private View tvllSeatDownView;

  private View tvllSendMsgView;

  private View tvSendMsgView;

  private View tvKickOutRoomView;

  private View ivFollowView;

  /**
   * Unlike the others, the view with id gift has no matching field on the target. This reference
   * is the only handle to it and is used only to detach its listener.
   */
  private View giftView;

  /**
   * Uses the popup itself as the root to search, so the popup's content must already contain every
   * required id when this runs.
   */
  public UserCardPupop_ViewBinding(UserCardPupop target) {
    this(target, target);
  }

  /**
   * A required lookup throws an IllegalStateException if its id is absent, with the field or
   * method name in the message. castView throws if the view is not of the given class. So a layout
   * change that drops or retypes one of these views fails here at bind time rather than later as a
   * null field.
   */
  public UserCardPupop_ViewBinding(final UserCardPupop target, View source) {
    this.target = target;

    // Reused for every clickable view: after each lookup it is stored in the matching binding
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on report, or on any other bound button, reaches onViewClicked only once. The view is passed
    // through so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar_nowear, "field 'ivAvatarNowear' and method 'onViewClicked'");
    target.ivAvatarNowear = Utils.castView(view, R.id.iv_avatar_nowear, "field 'ivAvatarNowear'", RoundedImageView.class);
    ivAvatarNowearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call. No reference is kept here
    // because there is no listener to remove.
    target.ivAvatarHeadwearCard = Utils.findRequiredViewAsType(source, R.id.iv_avatar_headwear_card, "field 'ivAvatarHeadwearCard'", SVGAImageView.class);
    target.haveWearCardLayout = Utils.findRequiredViewAsType(source, R.id.have_wear_card_layout, "field 'haveWearCardLayout'", FrameLayout.class);
    target.sex_layout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", RelativeLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.fraAvatar = Utils.findRequiredViewAsType(source, R.id.fra_avatar, "field 'fraAvatar'", FrameLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choise_heart, "field 'ivChoiseHeart' and method 'onViewClicked'");
    target.ivChoiseHeart = Utils.castView(view, R.id.iv_choise_heart, "field 'ivChoiseHeart'", ImageView.class);
    ivChoiseHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLevelMine = Utils.findRequiredViewAsType(source, R.id.tv_level_mine, "field 'tvLevelMine'", LevelLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAnchorLableFirst = Utils.findRequiredViewAsType(source, R.id.tv_anchor_lable_first, "field 'tvAnchorLableFirst'", TextView.class);
    target.tvAnchorLableSecond = Utils.findRequiredViewAsType(source, R.id.tv_anchor_lable_second, "field 'tvAnchorLableSecond'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", CenterTextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_gift, "field 'sendGift' and method 'onViewClicked'");
    target.sendGift = Utils.castView(view, R.id.send_gift, "field 'sendGift'", TextView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forbidden_words, "field 'tvForbiddenWords' and method 'onViewClicked'");
    target.tvForbiddenWords = Utils.castView(view, R.id.tv_forbidden_words, "field 'tvForbiddenWords'", TextView.class);
    tvForbiddenWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin' and method 'onViewClicked'");
    target.tvAdmin = Utils.castView(view, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    tvAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    tvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_sweet, "field 'tvClearSweet' and method 'onViewClicked'");
    target.tvClearSweet = Utils.castView(view, R.id.tv_clear_sweet, "field 'tvClearSweet'", TextView.class);
    tvClearSweetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and field name differ here: id clear fills tvllClear, which is separate from
    // tvClearSweet above, and both feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.clear, "field 'tvllClear' and method 'onViewClicked'");
    target.tvllClear = Utils.castView(view, R.id.clear, "field 'tvllClear'", TextView.class);
    tvllClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat_down, "field 'tvSeatDown' and method 'onViewClicked'");
    target.tvSeatDown = Utils.castView(view, R.id.tv_seat_down, "field 'tvSeatDown'", TextView.class);
    tvSeatDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id seatdwon fills tvllSeatDown, while tv_seat_down just above is a different view, so
    // onViewClicked sees two distinct ids for these.
    view = Utils.findRequiredView(source, R.id.seatdwon, "field 'tvllSeatDown' and method 'onViewClicked'");
    target.tvllSeatDown = Utils.castView(view, R.id.seatdwon, "field 'tvllSeatDown'", TextView.class);
    tvllSeatDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Id send_msg fills tvllSendMsg, while tv_send_msg, bound next, fills tvSendMsg.
    view = Utils.findRequiredView(source, R.id.send_msg, "field 'tvllSendMsg' and method 'onViewClicked'");
    target.tvllSendMsg = Utils.castView(view, R.id.send_msg, "field 'tvllSendMsg'", TextView.class);
    tvllSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    tvSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kick_out_room, "field 'tvKickOutRoom' and method 'onViewClicked'");
    target.tvKickOutRoom = Utils.castView(view, R.id.tv_kick_out_room, "field 'tvKickOutRoom'", TextView.class);
    tvKickOutRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llweightContain = Utils.findRequiredViewAsType(source, R.id.ll_weight_contain, "field 'llweightContain'", LinearLayout.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shi_meng_layout = Utils.findRequiredViewAsType(source, R.id.shi_meng_layout, "field 'shi_meng_layout'", LinearLayout.class);
    target.ivCharmLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'ivCharmLevel'", ScaleImageView.class);
    target.ivRichLevel = Utils.findRequiredViewAsType(source, R.id.iv_rich_level, "field 'ivRichLevel'", ScaleImageView.class);
    // Only a method is bound for gift, so the description names just onViewClicked and no cast is
    // done. The view is still required, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target's view fields first and then strips every listener. Afterwards the popup no
   * longer holds views through its fields, and the views no longer hold the popup through their
   * listeners.
   */
  @Override
  public void unbind() {
    UserCardPupop target = this.target;
    // The first call nulls target, so any second call lands here and throws instead of touching
    // the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's typed fields are cleared in this block. The gift view has no such field,
    // so it appears only in the listener block below.
    target.tvReport = null;
    target.ivClose = null;
    target.ivAvatarNowear = null;
    target.ivAvatar = null;
    target.ivAvatarHeadwearCard = null;
    target.haveWearCardLayout = null;
    target.sex_layout = null;
    target.ivSex = null;
    target.fraAvatar = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.ivChoiseHeart = null;
    target.tvLevelMine = null;
    target.tvCity = null;
    target.tvAnchorLableFirst = null;
    target.tvAnchorLableSecond = null;
    target.tvSign = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvConsumeNum = null;
    target.llContain = null;
    target.sendGift = null;
    target.tvForbiddenWords = null;
    target.tvAdmin = null;
    target.tvCountDown = null;
    target.tvClearSweet = null;
    target.tvllClear = null;
    target.tvSeatDown = null;
    target.tvllSeatDown = null;
    target.tvllSendMsg = null;
    target.tvSendMsg = null;
    target.tvKickOutRoom = null;
    target.llweightContain = null;
    target.flexboxLayout = null;
    target.ivFollow = null;
    target.shi_meng_layout = null;
    target.ivCharmLevel = null;
    target.ivRichLevel = null;

    // Listeners are removed through the stored references, not the target fields, because those
    // were just set to null.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivAvatarNowearView.setOnClickListener(null);
    ivAvatarNowearView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivChoiseHeartView.setOnClickListener(null);
    ivChoiseHeartView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    tvForbiddenWordsView.setOnClickListener(null);
    tvForbiddenWordsView = null;
    tvAdminView.setOnClickListener(null);
    tvAdminView = null;
    tvCountDownView.setOnClickListener(null);
    tvCountDownView = null;
    tvClearSweetView.setOnClickListener(null);
    tvClearSweetView = null;
    tvllClearView.setOnClickListener(null);
    tvllClearView = null;
    tvSeatDownView.setOnClickListener(null);
    tvSeatDownView = null;
    tvllSeatDownView.setOnClickListener(null);
    tvllSeatDownView = null;
    tvllSendMsgView.setOnClickListener(null);
    tvllSendMsgView = null;
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    tvKickOutRoomView.setOnClickListener(null);
    tvKickOutRoomView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
