/*
 * Connects SpecialOfferActivity's fields to views in its layout and sends clicks to its handler
 * methods. The constructor looks up each id under the source view, casts the view to the field's
 * type and assigns it. Where a click handler is named, it also installs a debouncing listener that
 * calls that activity method and keeps the view in this object's own field. unbind reverses all of
 * this and works only once: after the first call target is null, so a second call throws.
 */
package com.live.jk.home.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.home.views.ui.AutoTextView;

public class SpecialOfferActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private SpecialOfferActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the listeners it installed.
   */
  private View rb9SpecialView;

  private View rb19SpecialView;

  private View rb99SpecialView;

  private View aliPayView;

  private View wechatPayView;

  private View bannerBtnView;

  private View sureBtnView;

  private View backView;

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity_ViewBinding(final SpecialOfferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts this description in the message;
    // castView then checks that the view is a RadioButton. One view serves as both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.rb_normal_9_special, "field 'rb_normal_9_special' and method 'onClick9'");
    target.rb_normal_9_special = Utils.castView(view, R.id.rb_normal_9_special, "field 'rb_normal_9_special'", RadioButton.class);
    rb9SpecialView = view;
    // The Butterknife debouncing listener drops rapid repeat clicks before it forwards to
    // onClick9, so one tap cannot trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick9();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal_19_special, "field 'rb_normal_19_special' and method 'onclick19'");
    target.rb_normal_19_special = Utils.castView(view, R.id.rb_normal_19_special, "field 'rb_normal_19_special'", RadioButton.class);
    rb19SpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick19();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal_99_special, "field 'rb_normal_99_special' and method 'onclick99'");
    target.rb_normal_99_special = Utils.castView(view, R.id.rb_normal_99_special, "field 'rb_normal_99_special'", RadioButton.class);
    rb99SpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick99();
      }
    });
    // These views have no click handler, so lookup and cast happen in one step and nothing is
    // stored for unbind.
    target.recycle_special_offer_9 = Utils.findRequiredViewAsType(source, R.id.recycle_special_offer_9, "field 'recycle_special_offer_9'", RecyclerView.class);
    target.recycle_special_offer_19 = Utils.findRequiredViewAsType(source, R.id.recycle_special_offer_19, "field 'recycle_special_offer_19'", RecyclerView.class);
    target.recycle_special_offer_99 = Utils.findRequiredViewAsType(source, R.id.recycle_special_offer_99, "field 'recycle_special_offer_99'", RecyclerView.class);
    target.bottom_special_offer_txt = Utils.findRequiredViewAsType(source, R.id.bottom_special_offer_txt, "field 'bottom_special_offer_txt'", TextView.class);
    // The pay-method radio buttons follow the same field-plus-click pattern as the price buttons
    // above.
    view = Utils.findRequiredView(source, R.id.special_offer_ali_pay, "field 'special_offer_ali_pay' and method 'SpecialOfferAliay'");
    target.special_offer_ali_pay = Utils.castView(view, R.id.special_offer_ali_pay, "field 'special_offer_ali_pay'", RadioButton.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SpecialOfferAliay();
      }
    });
    view = Utils.findRequiredView(source, R.id.special_offer_wechat_pay, "field 'special_offer_wechat_pay' and method 'SpecialOfferWechatPay'");
    target.special_offer_wechat_pay = Utils.castView(view, R.id.special_offer_wechat_pay, "field 'special_offer_wechat_pay'", RadioButton.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SpecialOfferWechatPay();
      }
    });
    target.specialoffer_top_bg_layout = Utils.findRequiredViewAsType(source, R.id.specialoffer_top_bg_layout, "field 'specialoffer_top_bg_layout'", RelativeLayout.class);
    target.specialoffer_screen_txtlayout = Utils.findRequiredViewAsType(source, R.id.specialoffer_screen_txtlayout, "field 'specialoffer_screen_txtlayout'", RelativeLayout.class);
    target.mAutoTextView = Utils.findRequiredViewAsType(source, R.id.specialoffer_screen_txt, "field 'mAutoTextView'", AutoTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    // The banner, confirm and back buttons bind only a method: the activity gets no field for
    // them, and the stored reference is used only to detach the listener later.
    view = Utils.findRequiredView(source, R.id.special_offer_banner_btn, "method 'onBannerBtn'");
    bannerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.special_offer_sure_btn, "method 'SpecialOfferSureBtn'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SpecialOfferSureBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.special_back, "method 'SpecialBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SpecialBack();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialOfferActivity target = this.target;
    // target is read and then nulled before any other work, which makes a repeated unbind fail
    // here rather than halfway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so that nothing reaches a released layout
    // through these fields.
    target.rb_normal_9_special = null;
    target.rb_normal_19_special = null;
    target.rb_normal_99_special = null;
    target.recycle_special_offer_9 = null;
    target.recycle_special_offer_19 = null;
    target.recycle_special_offer_99 = null;
    target.bottom_special_offer_txt = null;
    target.special_offer_ali_pay = null;
    target.special_offer_wechat_pay = null;
    target.specialoffer_top_bg_layout = null;
    target.specialoffer_screen_txtlayout = null;
    target.mAutoTextView = null;
    target.content_layout = null;

    // Each anonymous listener captures target. Clearing it means a click arriving after unbind no
    // longer calls into the activity.
    rb9SpecialView.setOnClickListener(null);
    rb9SpecialView = null;
    rb19SpecialView.setOnClickListener(null);
    rb19SpecialView = null;
    rb99SpecialView.setOnClickListener(null);
    rb99SpecialView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    bannerBtnView.setOnClickListener(null);
    bannerBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
