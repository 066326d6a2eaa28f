/*
 * ButterKnife binding for CustomAttachPopup: it fills the three view fields from the popup's own
 * layout and nulls them on unbind, with no click listeners to detach.
 */
package com.live.jk.home.tree;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.live.jk.widget.ScaleImageView;

public class CustomAttachPopup_ViewBinding implements Unbinder {
  private CustomAttachPopup target;

  public CustomAttachPopup_ViewBinding(CustomAttachPopup target) {
    this(target, target);
  }

  public CustomAttachPopup_ViewBinding(CustomAttachPopup target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view is of another type.
    target.ivScaleView = Utils.findRequiredViewAsType(source, R.id.iv_scale_view, "field 'ivScaleView'", ScaleImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomAttachPopup target = this.target;
    // A second unbind call throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScaleView = null;
    target.tvGiftName = null;
    target.tvCoin = null;
  }
}
