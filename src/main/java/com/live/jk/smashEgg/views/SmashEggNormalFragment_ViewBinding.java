/*
 * Binds views from the fragment's inflated layout to fields of a SmashEggNormalFragment and sends
 * their clicks back to it. The constructor looks up each view by id and casts it to the field's
 * widget type. It stores the view on the fragment and, for clickable views, installs a debouncing
 * listener that calls onViewClicked, or GetEggBtn for one button. Every clickable view is also
 * kept in a private field of this binder so that unbind can detach its listener. unbind can run
 * only once: it clears the fragment's fields, removes each listener and drops the binder's
 * references.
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

public class SmashEggNormalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SmashEggNormalFragment target;

  /**
   * This field and the other private View fields hold clickable views only so that unbind can
   * remove their listeners; the fragment keeps its own typed reference where it has one.
   */
  private View winningRecordView;

  private View explainView;

  private View settingsView;

  private View doubleHitView;

  private View oneTimeView;

  private View tenTimeView;

  private View hundredTimeView;

  private View closeView;

  private View chargeEggView;

  private View getEggView;

  /**
   * source is the root to search. Every lookup is required, so a layout that lacks one of these
   * ids, or holds a different widget type, fails here instead of leaving a field null.
   */
  public SmashEggNormalFragment_ViewBinding(final SmashEggNormalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_winning_record, "field 'btnWinningRecord' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with a similar message on a
    // mismatch.
    target.btnWinningRecord = Utils.castView(view, R.id.btn_winning_record, "field 'btnWinningRecord'", ImageView.class);
    winningRecordView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // processed. It passes on the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_smash_egg_explain, "field 'btnSmashEggExplain' and method 'onViewClicked'");
    target.btnSmashEggExplain = Utils.castView(view, R.id.btn_smash_egg_explain, "field 'btnSmashEggExplain'", ImageView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_egg_settings, "field 'btnEggSettings' and method 'onViewClicked'");
    target.btnEggSettings = Utils.castView(view, R.id.btn_egg_settings, "field 'btnEggSettings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_double_hit, "field 'btnDoubleHit' and method 'onViewClicked'");
    target.btnDoubleHit = Utils.castView(view, R.id.btn_double_hit, "field 'btnDoubleHit'", RadioButton.class);
    doubleHitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three count radio buttons share one handler with the other buttons; onViewClicked tells
    // them apart only by the view id.
    view = Utils.findRequiredView(source, R.id.rb_one_time, "field 'rbOneTime' and method 'onViewClicked'");
    target.rbOneTime = Utils.castView(view, R.id.rb_one_time, "field 'rbOneTime'", RadioButton.class);
    oneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ten_time, "field 'rbTenTime' and method 'onViewClicked'");
    target.rbTenTime = Utils.castView(view, R.id.rb_ten_time, "field 'rbTenTime'", RadioButton.class);
    tenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hundred_time, "field 'rbHundredTime' and method 'onViewClicked'");
    target.rbHundredTime = Utils.castView(view, R.id.rb_hundred_time, "field 'rbHundredTime'", RadioButton.class);
    hundredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This counter and the four image views after it are display-only fields with no listeners.
    target.tvEggNumber = Utils.findRequiredViewAsType(source, R.id.tv_egg_number, "field 'tvEggNumber'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivGiftEnd = Utils.findRequiredViewAsType(source, R.id.iv_gift_end, "field 'ivGiftEnd'", ImageView.class);
    target.ivGiftEndBg = Utils.findRequiredViewAsType(source, R.id.iv_gift_end_bg, "field 'ivGiftEndBg'", ImageView.class);
    // This view is not stored on the fragment. Only its listener is needed, and the binder keeps
    // the view so it can detach that listener.
    chargeEggView = Utils.findRequiredView(source, R.id.tv_charge_egg, "method 'onViewClicked'");
    chargeEggView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike every other listener here, this one calls GetEggBtn with no argument.
    getEggView = Utils.findRequiredView(source, R.id.get_egg_btn, "method 'GetEggBtn'");
    getEggView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetEggBtn();
      }
    });
  }

  /**
   * Clears the fragment's view fields before detaching listeners. Afterwards the fragment holds no
   * bound views, and none of these views can call back into it.
   */
  @Override
  public void unbind() {
    SmashEggNormalFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed because each one captures the fragment; if they stayed, the view
    // hierarchy would keep the fragment reachable.
    winningRecordView.setOnClickListener(null);
    winningRecordView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    doubleHitView.setOnClickListener(null);
    doubleHitView = null;
    oneTimeView.setOnClickListener(null);
    oneTimeView = null;
    tenTimeView.setOnClickListener(null);
    tenTimeView = null;
    hundredTimeView.setOnClickListener(null);
    hundredTimeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    chargeEggView.setOnClickListener(null);
    chargeEggView = null;
    getEggView.setOnClickListener(null);
    getEggView = null;
  }
}
