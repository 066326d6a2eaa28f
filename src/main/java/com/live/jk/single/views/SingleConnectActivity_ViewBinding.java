/*
 * Looks up the call screen's four views under the given root by resource ID, checks their types
 * and assigns them to the activity's fields. unbind nulls those fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.live.jk.single.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;

public class SingleConnectActivity_ViewBinding implements Unbinder {
  private SingleConnectActivity target;

  public SingleConnectActivity_ViewBinding(SingleConnectActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has another
    // type.
    target.imgHangUp = Utils.findRequiredViewAsType(source, R.id.iv_hang_up, "field 'imgHangUp'", ImageView.class);
    target.imgAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'imgAnswer'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHangUp = null;
    target.imgAnswer = null;
    target.tvUserName = null;
    target.imgAvatar = null;
  }
}
