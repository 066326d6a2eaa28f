/*
 * Wires the PlantTreesPupop layout into its fields. The constructor looks up each id under source,
 * casts it to the field's type and assigns it. For clickable views it also stores the view and
 * sets a debouncing listener that forwards to target.onViewClicked. unbind reverses this once: it
 * nulls the target's 24 view fields, removes every listener it set and drops its own references. A
 * second unbind throws, since target is then null.
 */
package com.live.jk.home.views.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.home.tree.GiftViewLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * ButterKnife binding for PlantTreesPupop, created by ButterKnife.bind(this) in onCreate. All nine
 * clickable views report to onViewClicked, which tells them apart by view id.
 */
public class PlantTreesPupop_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private PlantTreesPupop target;

  /**
   * Each of these nine fields keeps a clickable view only so unbind can remove its listener;
   * rlNounCountContainView has no matching field on the target.
   */
  private View ivCloseView;

  private View rlNounCountContainView;

  private View btnTreeBagView;

  private View btnTreeRecordView;

  private View btnTreeRuleView;

  private View btnStartWaterView;

  private View btnWateringOneView;

  private View btnWateringTenView;

  private View btnWateringHundredView;

  /**
   * Uses the popup itself as the root to search, which compiles because PlantTreesPupop is passed
   * where a View is expected.
   */
  public PlantTreesPupop_ViewBinding(PlantTreesPupop target) {
    this(target, target);
  }

  /**
   * Lookups run in this fixed order. A missing id throws IllegalStateException naming the field in
   * the quoted description, and a view of the wrong class fails in castView. The layout must
   * therefore contain every id used here.
   */
  public PlantTreesPupop_ViewBinding(final PlantTreesPupop target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view found by id before it is cast and
    // stored.
    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Clickable views are found first as a plain View and then cast, so the same object serves as
    // both the typed field and the listener owner.
    view = Utils.findRequiredView(source, R.id.btn_watering_one, "field 'btnWateringOne' and method 'onViewClicked'");
    target.btnWateringOne = Utils.castView(view, R.id.btn_watering_one, "field 'btnWateringOne'", RadioButton.class);
    btnWateringOneView = view;
    // DebouncingOnClickListener drops a click that arrives right after an accepted one, so a fast
    // double tap on any bound button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watering_ten, "field 'btnWateringTen' and method 'onViewClicked'");
    target.btnWateringTen = Utils.castView(view, R.id.btn_watering_ten, "field 'btnWateringTen'", RadioButton.class);
    btnWateringTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watering_hundred, "field 'btnWateringHundred' and method 'onViewClicked'");
    target.btnWateringHundred = Utils.castView(view, R.id.btn_watering_hundred, "field 'btnWateringHundred'", RadioButton.class);
    btnWateringHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNounCount = Utils.findRequiredViewAsType(source, R.id.tv_noun_count, "field 'tvNounCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnTreeNoun is bound but gets no listener here; only the surrounding rl_noun_count_contain
    // reacts to taps.
    target.btnTreeNoun = Utils.findRequiredViewAsType(source, R.id.btn_tree_noun, "field 'btnTreeNoun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tree_bag, "field 'btnTreeBag' and method 'onViewClicked'");
    target.btnTreeBag = Utils.castView(view, R.id.btn_tree_bag, "field 'btnTreeBag'", ImageView.class);
    btnTreeBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tree_rule, "field 'btnTreeRule' and method 'onViewClicked'");
    target.btnTreeRule = Utils.castView(view, R.id.btn_tree_rule, "field 'btnTreeRule'", ImageView.class);
    btnTreeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tree_record, "field 'btnTreeRecord' and method 'onViewClicked'");
    target.btnTreeRecord = Utils.castView(view, R.id.btn_tree_record, "field 'btnTreeRecord'", ImageView.class);
    btnTreeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_water, "field 'btnStartWater' and method 'onViewClicked'");
    target.btnStartWater = Utils.castView(view, R.id.btn_start_water, "field 'btnStartWater'", ImageView.class);
    btnStartWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTree = Utils.findRequiredViewAsType(source, R.id.iv_tree, "field 'ivTree'", ImageView.class);
    // AutoTextView needs no import because it sits in this same package.
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.id_main_switcher, "field 'autoTextView'", AutoTextView.class);
    target.ivApplyFertilizer = Utils.findRequiredViewAsType(source, R.id.iv_apply_fertilizer, "field 'ivApplyFertilizer'", SVGAImageView.class);
    // The eight gift slots are bound one by one to ids 0 to 7, each as a GiftViewLayout.
    target.llGiftLayout0 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_0, "field 'llGiftLayout0'", GiftViewLayout.class);
    target.llGiftLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_1, "field 'llGiftLayout1'", GiftViewLayout.class);
    target.llGiftLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_2, "field 'llGiftLayout2'", GiftViewLayout.class);
    target.llGiftLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_3, "field 'llGiftLayout3'", GiftViewLayout.class);
    target.llGiftLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_4, "field 'llGiftLayout4'", GiftViewLayout.class);
    target.llGiftLayout5 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_5, "field 'llGiftLayout5'", GiftViewLayout.class);
    target.llGiftLayout6 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_6, "field 'llGiftLayout6'", GiftViewLayout.class);
    target.llGiftLayout7 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout_7, "field 'llGiftLayout7'", GiftViewLayout.class);
    target.rlNoticeContain = Utils.findRequiredViewAsType(source, R.id.rl_notice_contain, "field 'rlNoticeContain'", RelativeLayout.class);
    target.llBtnView = Utils.findRequiredViewAsType(source, R.id.ll_btn_view, "field 'llBtnView'", LinearLayout.class);
    // This view is bound only for its click, so the description names just the method and nothing
    // on the target is assigned.
    view = Utils.findRequiredView(source, R.id.rl_noun_count_contain, "method 'onViewClicked'");
    rlNounCountContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlantTreesPupop target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as unbound even while the rest of
    // this method runs.
    this.target = null;

    // Nulls the same 24 fields the constructor set, so a field added to the constructor must be
    // added here too.
    target.rgType = null;
    target.btnWateringOne = null;
    target.btnWateringTen = null;
    target.btnWateringHundred = null;
    target.tvNounCount = null;
    target.ivClose = null;
    target.btnTreeNoun = null;
    target.btnTreeBag = null;
    target.btnTreeRule = null;
    target.btnTreeRecord = null;
    target.btnStartWater = null;
    target.ivTree = null;
    target.autoTextView = null;
    target.ivApplyFertilizer = null;
    target.llGiftLayout0 = null;
    target.llGiftLayout1 = null;
    target.llGiftLayout2 = null;
    target.llGiftLayout3 = null;
    target.llGiftLayout4 = null;
    target.llGiftLayout5 = null;
    target.llGiftLayout6 = null;
    target.llGiftLayout7 = null;
    target.rlNoticeContain = null;
    target.llBtnView = null;

    // Listeners are removed through the stored views, since the target's fields were just nulled
    // and rlNounCountContain never had a field.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlNounCountContainView.setOnClickListener(null);
    rlNounCountContainView = null;
    btnTreeBagView.setOnClickListener(null);
    btnTreeBagView = null;
    btnTreeRecordView.setOnClickListener(null);
    btnTreeRecordView = null;
    btnTreeRuleView.setOnClickListener(null);
    btnTreeRuleView = null;
    btnStartWaterView.setOnClickListener(null);
    btnStartWaterView = null;
    btnWateringOneView.setOnClickListener(null);
    btnWateringOneView = null;
    btnWateringTenView.setOnClickListener(null);
    btnWateringTenView = null;
    btnWateringHundredView.setOnClickListener(null);
    btnWateringHundredView = null;
  }
}
