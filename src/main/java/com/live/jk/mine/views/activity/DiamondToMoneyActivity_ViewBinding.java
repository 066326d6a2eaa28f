/*
 * Binds DiamondToMoneyActivity's list, title bar and two balance text views. It routes clicks on
 * the back view and the title's right text to the activity's back and clickDiamondToMoneyRecord
 * methods. Every view is resolved once in the constructor, and a missing id throws there. unbind
 * reverses each step and throws if called a second time. The header and footer buttons are not
 * bound here; the activity sets their listeners itself in init.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;

public class DiamondToMoneyActivity_ViewBinding implements Unbinder {
  private DiamondToMoneyActivity target;

  private View backView;

  private View recordView;

  public DiamondToMoneyActivity_ViewBinding(final DiamondToMoneyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_diamond_to_money, "field 'recyclerView'", RecyclerView.class);
    target.defaultTitleLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'defaultTitleLayout'", DefaultTitleLayout.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond_head_diamond_to_money, "field 'tvDiamond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_head_diamond_to_money, "field 'tvMoney'", TextView.class);
    // As in the other bindings of this package, the back id comes from the com.luck.picture.lib.R
    // class.
    backView = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    recordView = Utils.findRequiredView(source, R.id.title_right, "method 'clickDiamondToMoneyRecord'");
    recordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDiamondToMoneyRecord();
      }
    });
  }

  @Override
  public void unbind() {
    DiamondToMoneyActivity target = this.target;
    // The first call nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.defaultTitleLayout = null;
    target.tvDiamond = null;
    target.tvMoney = null;

    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
