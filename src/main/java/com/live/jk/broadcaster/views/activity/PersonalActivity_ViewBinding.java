/*
 * Binds the personal page's views to PersonalActivity and routes taps on eight of them to its
 * handler methods. The constructor looks up each view in the inflated source by id and stores it
 * in the matching activity field. Clickable views are also kept in this class's own fields, and
 * each gets a debounced listener that calls into the activity. unbind() reverses all of this once:
 * it nulls the activity fields, detaches every listener and drops the kept views.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.broadcaster.views.PersonViewpager;
import com.live.jk.widget.ScaleImageView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private PersonalActivity target;

  /**
   * Each of the eight click views is kept here only so that unbind() can remove its listener
   * later.
   */
  private View moreView;

  private View attentionView;

  private View backView;

  private View inRoomView;

  private View closeListView;

  private View giftListView;

  private View talkView;

  private View sendGiftView;

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view has this id. The description string
    // is only used in that error message. This view is both a field and a click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'ivMore' and method 'more'");
    target.ivMore = Utils.castView(view, R.id.more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's reset
    // has run on the main thread. Two fast taps therefore call more() once, and this holds across
    // all such listeners at the same time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It throws if the id is missing or
    // if the view is not an instance of the given class, so the layout must provide each of these
    // widget types.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_head_personal, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_personal, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_personal, "field 'ivSex'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_personal, "field 'tvLevel'", ScaleImageView.class);
    target.tvcharm = Utils.findRequiredViewAsType(source, R.id.tv_charm_personal, "field 'tvcharm'", ScaleImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id_personal, "field 'tvId'", TextView.class);
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_personal_label_personal, "field 'tflLabel'", TagFlowLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_personal, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_personal, "field 'tvFans'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send_personal, "field 'tvSend'", TextView.class);
    target.ivRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_room_avatar_personal, "field 'ivRoomAvatar'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name_personal, "field 'tvRoomName'", TextView.class);
    target.rvCloseList = Utils.findRequiredViewAsType(source, R.id.rv_close_list_personal, "field 'rvCloseList'", RecyclerView.class);
    target.tflDescription = Utils.findRequiredViewAsType(source, R.id.tfl_personal_description_personal, "field 'tflDescription'", TagFlowLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_list_personal, "field 'rvGift'", RecyclerView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_personal, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_personal, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_personal, "field 'tvCity'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_personal, "field 'tvSignature'", TextView.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_personal, "field 'llBottomMenu'", LinearLayout.class);
    // The view with this id is cast to ImageView. If the layout gives this id to another widget
    // type, castView throws during binding.
    view = Utils.findRequiredView(source, R.id.ll_attention_personal, "field 'imgPersonal' and method 'clickAttention'");
    target.imgPersonal = Utils.castView(view, R.id.ll_attention_personal, "field 'imgPersonal'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAttention();
      }
    });
    target.reInRoom = Utils.findRequiredViewAsType(source, R.id.rl_in_room_personal, "field 'reInRoom'", RelativeLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.linCoin = Utils.findRequiredViewAsType(source, R.id.lin_coin, "field 'linCoin'", LinearLayout.class);
    target.fraSex = Utils.findRequiredViewAsType(source, R.id.fram_sex, "field 'fraSex'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_broadcaster, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_broadcaster_main, "field 'viewPager'", PersonViewpager.class);
    // The id is read through the picture library's R class. The back view in this layout must
    // carry that same id value, or the lookup throws.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // From here on, bindings are click-only. No activity field is assigned; the view is kept
    // solely for unbind().
    view = Utils.findRequiredView(source, R.id.btn_in_room_personal, "method 'clickInRoom'");
    inRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into_close_list_personal, "method 'clickCloseList'");
    closeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCloseList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into_gift_list_personal, "method 'clickGiftList'");
    giftListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGiftList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talk_personal, "method 'clickTalk'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTalk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_gift_personal, "method 'clickSendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSendGift();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then cleared before any other work, so calling unbind() a second
    // time reaches the check above and throws.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields leaves it with no references to views after unbinding. Code
    // that reads these fields afterwards gets null.
    target.ivMore = null;
    target.banner = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvLevel = null;
    target.tvcharm = null;
    target.tvId = null;
    target.tflLabel = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvSend = null;
    target.ivRoomAvatar = null;
    target.tvRoomName = null;
    target.rvCloseList = null;
    target.tflDescription = null;
    target.rvGift = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvSignature = null;
    target.llBottomMenu = null;
    target.imgPersonal = null;
    target.reInRoom = null;
    target.tvCoin = null;
    target.linCoin = null;
    target.fraSex = null;
    target.indicator = null;
    target.viewPager = null;

    // Each listener holds the activity as a captured target. Removing the listener before dropping
    // the view stops a later click from calling into an unbound activity.
    moreView.setOnClickListener(null);
    moreView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    backView.setOnClickListener(null);
    backView = null;
    inRoomView.setOnClickListener(null);
    inRoomView = null;
    closeListView.setOnClickListener(null);
    closeListView = null;
    giftListView.setOnClickListener(null);
    giftListView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
  }
}
