/*
 * Binds the popup's two tab radio buttons, its content container and its ticker view to its
 * fields, and sends clicks on both tabs to onViewClicked through debouncing listeners. Every
 * lookup is required, so a missing id or a wrong widget type throws during binding. unbind can run
 * only once: it clears the popup's fields, detaches both listeners and drops the binder's own view
 * references.
 */
package com.live.jk.smashEgg.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.home.views.ui.AutoTextView;

public class SmashEggPopup_ViewBinding implements Unbinder {
  private SmashEggPopup target;

  /**
   * The two tab views are kept here only so that unbind can remove their listeners.
   */
  private View normalEggView;

  private View adventureEggView;

  public SmashEggPopup_ViewBinding(final SmashEggPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_normal_egg, "field 'rbNormalEgg' and method 'onViewClicked'");
    target.rbNormalEgg = Utils.castView(view, R.id.rb_normal_egg, "field 'rbNormalEgg'", RadioButton.class);
    normalEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_adventure_egg, "field 'rbAdventureEgg' and method 'onViewClicked'");
    target.rbAdventureEgg = Utils.castView(view, R.id.rb_adventure_egg, "field 'rbAdventureEgg'", RadioButton.class);
    adventureEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smash_egg_pop_content = Utils.findRequiredViewAsType(source, R.id.smash_egg_pop_content, "field 'smash_egg_pop_content'", FrameLayout.class);
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.id_main_switcher, "field 'autoTextView'", AutoTextView.class);
  }

  @Override
  public void unbind() {
    SmashEggPopup target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNormalEgg = null;
    target.rbAdventureEgg = null;
    target.smash_egg_pop_content = null;
    target.autoTextView = null;

    normalEggView.setOnClickListener(null);
    normalEggView = null;
    adventureEggView.setOnClickListener(null);
    adventureEggView = null;
  }
}
