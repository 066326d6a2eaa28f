/*
 * ButterKnife view binding for the winning-record popup. The constructor looks up each bound view
 * by id, assigns it to the popup's field, and routes clicks on the close image to onViewClicked.
 * unbind clears these fields and the click listener, and it may run only once.
 */
package com.live.jk.smashEgg.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WinningRecordPupop_ViewBinding implements Unbinder {
  private WinningRecordPupop target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View imgCloseView;

  @UiThread
  public WinningRecordPupop_ViewBinding(final WinningRecordPupop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely, so
    // one tap dismisses the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.icWinBg = Utils.findRequiredViewAsType(source, R.id.ic_win_bg, "field 'icWinBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningRecordPupop target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.recordList = null;
    target.refresh = null;
    target.icWinBg = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
