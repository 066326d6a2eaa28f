/*
 * Binds the egg activity's views and click handlers, and later releases them. The constructor
 * looks up three views in the source tree and stores them in the target's fields. It then finds
 * seven clickable views, keeps each one in a field of this object, and gives each a listener that
 * forwards the click to a method of the target. unbind() undoes all of this, clearing the target's
 * fields and every listener. It can run only once, because the target reference it clears is what
 * it checks first.
 */
package com.live.jk.smashEgg.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SmashEggActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), so a second unbind() call finds null and throws.
   */
  private SmashEggActivity target;

  /**
   * Held only so unbind() can detach its listener; the same holds for the other View fields below.
   */
  private View imgAddEggView;

  private View imgEggSetView;

  private View eggIntroduceView;

  private View eggRecordView;

  private View smashOneView;

  private View smashTenView;

  private View smashHundredView;

  public SmashEggActivity_ViewBinding(final SmashEggActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // has another type, so a layout without these views fails at bind time rather than later.
    target.linSmashEgg = Utils.findRequiredViewAsType(source, R.id.smash_egg, "field 'linSmashEgg'", LinearLayout.class);
    target.txtSmashEgg = Utils.findRequiredViewAsType(source, R.id.tv_smash_egg, "field 'txtSmashEgg'", TextView.class);
    target.tvEggCount = Utils.findRequiredViewAsType(source, R.id.egg_count, "field 'tvEggCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_egg, "method 'imgPurchaseEgg'");
    imgAddEggView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imgPurchaseEgg();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_egg_set, "method 'linSet'");
    imgEggSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.egg_introduce, "method 'linIntroduce'");
    eggIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.linIntroduce();
      }
    });
    // One click on this view runs two target methods, menu() then eggRecord(), in that order.
    view = Utils.findRequiredView(source, R.id.egg_record, "method 'menu' and method 'eggRecord'");
    eggRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu();
        target.eggRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.smash_one, "method 'smashOne'");
    smashOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.smashOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.smash_ten, "method 'smashTen'");
    smashTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.smashTen();
      }
    });
    view = Utils.findRequiredView(source, R.id.smash_hundred, "method 'smashHundred'");
    smashHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.smashHundred();
      }
    });
  }

  @Override
  public void unbind() {
    SmashEggActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is touched, so a repeated call throws instead of
    // reaching views that are already released.
    this.target = null;

    target.linSmashEgg = null;
    target.txtSmashEgg = null;
    target.tvEggCount = null;

    // Each listener is removed before its reference is dropped, so the view no longer reaches the
    // activity through the listener, which holds the target.
    imgAddEggView.setOnClickListener(null);
    imgAddEggView = null;
    imgEggSetView.setOnClickListener(null);
    imgEggSetView = null;
    eggIntroduceView.setOnClickListener(null);
    eggIntroduceView = null;
    eggRecordView.setOnClickListener(null);
    eggRecordView = null;
    smashOneView.setOnClickListener(null);
    smashOneView = null;
    smashTenView.setOnClickListener(null);
    smashTenView = null;
    smashHundredView.setOnClickListener(null);
    smashHundredView = null;
  }
}
