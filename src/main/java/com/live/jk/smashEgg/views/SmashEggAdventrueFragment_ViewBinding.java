/*
 * Wires a SmashEggAdventrueFragment's widgets from an inflated view tree and later undoes that
 * wiring, following ButterKnife's Unbinder contract. The constructor looks up each required view
 * by resource id and casts it into a fragment field. For clickable views it also keeps a private
 * reference and installs a debouncing listener that forwards to the fragment's onViewClicked or
 * GetEggBtn. unbind may run once after construction: it nulls the fragment's fields, detaches
 * every listener installed here and drops its own references.
 */
package com.live.jk.smashEgg.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

/**
 * The private View fields exist only so unbind can remove listeners; each is assigned once, in the
 * constructor.
 */
public class SmashEggAdventrueFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call sees null and throws.
   */
  private SmashEggAdventrueFragment target;

  /**
   * Raw reference to the btn_winning_record view, kept apart from the fragment's field so its
   * listener can still be detached after that field is nulled.
   */
  private View btnWinningRecordView;

  private View btnSmashEggExplainView;

  private View btnEggSettingsView;

  private View btnDoubleHitView;

  private View rbOneTimeView;

  private View rbTenTimeView;

  private View rbHundredTimeView;

  private View ivCloseView;

  private View tvChargeEggView;

  /**
   * get_egg_btn has no fragment field, so this reference is the only handle for detaching its
   * listener.
   */
  private View getEggBtnView;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * of the requested class, with the description string naming the field or method in the error; a
   * layout lacking any of these ids therefore fails here rather than at first click.
   */
  public SmashEggAdventrueFragment_ViewBinding(final SmashEggAdventrueFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_winning_record, "field 'btnWinningRecord' and method 'onViewClicked'");
    target.btnWinningRecord = Utils.castView(view, R.id.btn_winning_record, "field 'btnWinningRecord'", ImageView.class);
    btnWinningRecordView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debounced view, until a
    // re-enable posted to the main thread runs, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view except get_egg_btn shares this one handler, so the fragment must
        // tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_smash_egg_explain, "field 'btnSmashEggExplain' and method 'onViewClicked'");
    target.btnSmashEggExplain = Utils.castView(view, R.id.btn_smash_egg_explain, "field 'btnSmashEggExplain'", ImageView.class);
    btnSmashEggExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_egg_settings, "field 'btnEggSettings' and method 'onViewClicked'");
    target.btnEggSettings = Utils.castView(view, R.id.btn_egg_settings, "field 'btnEggSettings'", ImageView.class);
    btnEggSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_double_hit is cast to RadioButton, not ImageView, so the fragment's field must accept
    // that type.
    view = Utils.findRequiredView(source, R.id.btn_double_hit, "field 'btnDoubleHit' and method 'onViewClicked'");
    target.btnDoubleHit = Utils.castView(view, R.id.btn_double_hit, "field 'btnDoubleHit'", RadioButton.class);
    btnDoubleHitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_one_time, "field 'rbOneTime' and method 'onViewClicked'");
    target.rbOneTime = Utils.castView(view, R.id.rb_one_time, "field 'rbOneTime'", RadioButton.class);
    rbOneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ten_time, "field 'rbTenTime' and method 'onViewClicked'");
    target.rbTenTime = Utils.castView(view, R.id.rb_ten_time, "field 'rbTenTime'", RadioButton.class);
    rbTenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hundred_time, "field 'rbHundredTime' and method 'onViewClicked'");
    target.rbHundredTime = Utils.castView(view, R.id.rb_hundred_time, "field 'rbHundredTime'", RadioButton.class);
    rbHundredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step, with no listener and no private reference
    // to clean up.
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEggNumber = Utils.findRequiredViewAsType(source, R.id.tv_egg_number, "field 'tvEggNumber'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivGiftEnd = Utils.findRequiredViewAsType(source, R.id.iv_gift_end, "field 'ivGiftEnd'", ImageView.class);
    target.ivGiftEndBg = Utils.findRequiredViewAsType(source, R.id.iv_gift_end_bg, "field 'ivGiftEndBg'", ImageView.class);
    // tv_charge_egg gets a listener but no fragment field, so unbind only detaches it.
    view = Utils.findRequiredView(source, R.id.tv_charge_egg, "method 'onViewClicked'");
    tvChargeEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the others, this click calls GetEggBtn, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.get_egg_btn, "method 'GetEggBtn'");
    getEggBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetEggBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SmashEggAdventrueFragment target = this.target;
    // Clearing this.target first means any later call reaches this throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views even though the fragment object itself may
    // stay alive.
    target.btnWinningRecord = null;
    target.btnSmashEggExplain = null;
    target.btnEggSettings = null;
    target.btnDoubleHit = null;
    target.rbOneTime = null;
    target.rbTenTime = null;
    target.rbHundredTime = null;
    target.llContain = null;
    target.ivClose = null;
    target.tvEggNumber = null;
    target.ivStart = null;
    target.ivGift = null;
    target.ivGiftEnd = null;
    target.ivGiftEndBg = null;

    // Each anonymous listener captures target, so removing them stops the view tree from keeping
    // the fragment reachable.
    btnWinningRecordView.setOnClickListener(null);
    btnWinningRecordView = null;
    btnSmashEggExplainView.setOnClickListener(null);
    btnSmashEggExplainView = null;
    btnEggSettingsView.setOnClickListener(null);
    btnEggSettingsView = null;
    btnDoubleHitView.setOnClickListener(null);
    btnDoubleHitView = null;
    rbOneTimeView.setOnClickListener(null);
    rbOneTimeView = null;
    rbTenTimeView.setOnClickListener(null);
    rbTenTimeView = null;
    rbHundredTimeView.setOnClickListener(null);
    rbHundredTimeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvChargeEggView.setOnClickListener(null);
    tvChargeEggView = null;
    getEggBtnView.setOnClickListener(null);
    getEggBtnView = null;
  }
}
