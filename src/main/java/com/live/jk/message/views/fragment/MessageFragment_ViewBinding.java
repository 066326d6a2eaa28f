/*
 * Binds MessageFragment's refresh layout and list fields to its inflated layout and sends clicks
 * on the contacts icon to clickContract; unbind undoes all of it.
 */
package com.live.jk.message.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View contractView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_main, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_main, "field 'recyclerView'", RecyclerView.class);
    contractView = Utils.findRequiredView(source, R.id.iv_contract_message_main, "method 'clickContract'");
    // The debouncing listener drops a second click that arrives before the previous one has been
    // handled, so rapid taps open ContactActivity once.
    contractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickContract();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
