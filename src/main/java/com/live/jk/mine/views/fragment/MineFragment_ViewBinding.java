/*
 * Connects a MineFragment to its inflated layout. The constructor looks up twenty views by
 * resource id and stores them in the fragment's fields. It also attaches debounced click listeners
 * to sixteen more views, each calling the fragment's matching handler method. Each clickable view
 * is kept in a private field so unbind can detach its listener later. Every lookup is required, so
 * the constructor fails if any id is absent from the layout. Unbind reverses all of this once,
 * clearing the fragment's fields and the listeners; a second call throws.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Holds the edit view so unbind can remove its click listener. Each View field below does the
   * same for its own handler.
   */
  private View editView;

  private View payView;

  private View friendView;

  private View attentionView;

  private View fansView;

  private View walletView;

  private View bagView;

  private View intimacyView;

  private View certificationView;

  private View inviteView;

  private View beautyView;

  private View complaintView;

  private View settingView;

  private View levelView;

  private View headWearView;

  private View goodsView;

  /**
   * source is the root of the fragment's inflated layout, and every id is searched beneath it.
   * target is final so the anonymous listeners can capture it and call its handlers.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each value is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // The quoted text names the field and appears only in the error raised when the id is missing
    // or the view has another type. A layout change that drops or retypes a view therefore fails
    // here at bind time, not later through a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine, "field 'ivAvatar'", RoundedImageView.class);
    target.iv_avatar_headwear_mine = Utils.findRequiredViewAsType(source, R.id.iv_avatar_headwear_mine, "field 'iv_avatar_headwear_mine'", SVGAImageView.class);
    target.iv_avatar_mine_nowear = Utils.findRequiredViewAsType(source, R.id.iv_avatar_mine_nowear, "field 'iv_avatar_mine_nowear'", RoundedImageView.class);
    target.have_wear_mine_layout = Utils.findRequiredViewAsType(source, R.id.have_wear_mine_layout, "field 'have_wear_mine_layout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id_mine, "field 'tvId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_value_mine, "field 'tvMoney'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_value_mine, "field 'tvDiamonds'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend_mine, "field 'tvFriend'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_mine, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_mine, "field 'tvFans'", TextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.iv_sex_layout = Utils.findRequiredViewAsType(source, R.id.iv_sex_layout, "field 'iv_sex_layout'", RelativeLayout.class);
    target.shi_meng_layout = Utils.findRequiredViewAsType(source, R.id.shi_meng_layout, "field 'shi_meng_layout'", LinearLayout.class);
    target.iv_sex_layout_head = Utils.findRequiredViewAsType(source, R.id.iv_sex_layout_head, "field 'iv_sex_layout_head'", RelativeLayout.class);
    target.iv_sex_head = Utils.findRequiredViewAsType(source, R.id.iv_sex_head, "field 'iv_sex_head'", ImageView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.ivCharmLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'ivCharmLevel'", ScaleImageView.class);
    target.ivRichLevel = Utils.findRequiredViewAsType(source, R.id.iv_rich_level, "field 'ivRichLevel'", ScaleImageView.class);
    // Looked up as a plain View because only its click is needed, not a typed field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_edit_mine, "method 'clickEdit'");
    editView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, and this state is shared by all such listeners. A fast double tap on one or several
    // of these buttons therefore runs a single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_money_mine, "method 'clickPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_mine, "method 'friendMine'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.friendMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention_mine, "method 'attentionMine'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attentionMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_mine, "method 'fansMine'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fansMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_mine, "method 'clickWallet'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bag_mine, "method 'clickBag'");
    bagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBag();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intimacy_list_mine, "method 'clickIntimacy'");
    intimacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIntimacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcaster_certification_mine, "method 'clickBroadcasterCertification'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBroadcasterCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_make_money_mine, "method 'clickInviteMakeMoney'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInviteMakeMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beauty_mine, "method 'clickBeauty'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint_mine, "method 'clickComplaint'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_mine, "method 'clickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcaster_level_mine, "method 'clickLevel'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLevel();
      }
    });
    // The remaining bindings follow the same look up, keep and forward sequence. A new clickable
    // view needs a field here and a matching pair of clearing lines in unbind, or its listener
    // stays attached after the binding is released.
    view = Utils.findRequiredView(source, R.id.headwear_btn, "method 'clickHeadWear'");
    headWearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHeadWear();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_mine_btn, "method 'clickGoods'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoods();
      }
    });
  }

  /**
   * Releases the binding when the fragment's view is torn down.
   */
  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fields are nulled. This
    // makes any second call hit the exception.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout. Fragment
    // code that touches these fields after unbind sees null.
    target.ivAvatar = null;
    target.iv_avatar_headwear_mine = null;
    target.iv_avatar_mine_nowear = null;
    target.have_wear_mine_layout = null;
    target.tvName = null;
    target.tvId = null;
    target.tvMoney = null;
    target.tvDiamonds = null;
    target.tvFriend = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.imgSwitch = null;
    target.ivSex = null;
    target.iv_sex_layout = null;
    target.shi_meng_layout = null;
    target.iv_sex_layout_head = null;
    target.iv_sex_head = null;
    target.mSwipeRefresh = null;
    target.ivCharmLevel = null;
    target.ivRichLevel = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target, and then the view field itself is dropped. The constructor assigns all
    // sixteen fields, so each one is non-null here.
    editView.setOnClickListener(null);
    editView = null;
    payView.setOnClickListener(null);
    payView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    bagView.setOnClickListener(null);
    bagView = null;
    intimacyView.setOnClickListener(null);
    intimacyView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    headWearView.setOnClickListener(null);
    headWearView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
