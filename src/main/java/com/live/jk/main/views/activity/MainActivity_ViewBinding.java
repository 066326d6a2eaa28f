/*
 * Binds MainActivity's bottom menu, popup and content views and their click handlers. The
 * constructor looks up each required view by id and stores it in the activity's field, and on
 * seven views it attaches a debouncing listener that calls the matching activity method. It keeps
 * its own reference to each clicked view, and unbind, which may run only once, clears all fifteen
 * activity fields and detaches and drops those seven listeners.
 */
package com.live.jk.main.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.EventFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mineView;

  private View homeView;

  private View partyView;

  private View specialChargeView;

  private View closeView;

  private View findView;

  private View messageView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // These eleven views are bound only as fields, so no click listener is attached to them here.
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home_main, "field 'rbHome'", RadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message_main, "field 'rbMessage'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine_main, "field 'rbMine'", RadioButton.class);
    target.rbPartyMain = Utils.findRequiredViewAsType(source, R.id.rb_party_main, "field 'rbPartyMain'", RadioButton.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.pop_close, "field 'imgClose'", ImageView.class);
    target.imgMinmize = Utils.findRequiredViewAsType(source, R.id.minimize_pop, "field 'imgMinmize'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
    target.imgFirstCharge = Utils.findRequiredViewAsType(source, R.id.img_first_charge, "field 'imgFirstCharge'", ImageView.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.ic_message_dot, "field 'imgDot'", TextView.class);
    target.fraPop = Utils.findRequiredViewAsType(source, R.id.fra_pop, "field 'fraPop'", EventFrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'radioGroup'", RadioGroup.class);
    // The home and party rows are both fields and click targets, so each view is found once, cast
    // for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_home_main, "field 'rlHomeMain' and method 'clickHome'");
    target.rlHomeMain = Utils.castView(view, R.id.rl_home_main, "field 'rlHomeMain'", RelativeLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_party_main, "field 'rlPartyMain' and method 'clickParty'");
    target.rlPartyMain = Utils.castView(view, R.id.rl_party_main, "field 'rlPartyMain'", RelativeLayout.class);
    partyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickParty();
      }
    });
    // The bottom menu container is bound as a field only, between the two listener blocks.
    target.rlBottomMenuMian = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu_main, "field 'rlBottomMenuMian'", RelativeLayout.class);
    // The special-charge image is both a field and the target of specialBtn, bound the same
    // find-then-cast way as the rows above.
    view = Utils.findRequiredView(source, R.id.img_special_charge, "field 'img_special_charge' and method 'specialBtn'");
    target.img_special_charge = Utils.castView(view, R.id.img_special_charge, "field 'img_special_charge'", ImageView.class);
    specialChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.specialBtn();
      }
    });
    // img_close is bound only to the close handler and is a different id from pop_close, which
    // fills the imgClose field above.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The find, message and mine rows have handlers but no fields, so only the bindings' own
    // references remember them.
    view = Utils.findRequiredView(source, R.id.rl_find_main, "method 'clickFindMain'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFindMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_main, "method 'clickMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_main, "method 'clickMine'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMine();
      }
    });
  }

  /**
   * The target is nulled first, so a second call throws IllegalStateException instead of running
   * with a cleared binding.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbMessage = null;
    target.rbMine = null;
    target.rbPartyMain = null;
    target.imgClose = null;
    target.imgMinmize = null;
    target.frameLayout = null;
    target.imgFirstCharge = null;
    target.imgDot = null;
    target.fraPop = null;
    target.radioGroup = null;
    target.rlHomeMain = null;
    target.rlPartyMain = null;
    target.rlBottomMenuMian = null;
    target.img_special_charge = null;

    // Each of the seven listener views has its listener removed before the reference is dropped,
    // so the views no longer hold the activity through the anonymous listeners.
    homeView.setOnClickListener(null);
    homeView = null;
    partyView.setOnClickListener(null);
    partyView = null;
    specialChargeView.setOnClickListener(null);
    specialChargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    findView.setOnClickListener(null);
    findView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
