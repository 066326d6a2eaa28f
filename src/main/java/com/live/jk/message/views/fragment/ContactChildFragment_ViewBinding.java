/*
 * Connects ContactChildFragment's two annotated fields to views in its inflated layout, and clears
 * them again on unbind; the fields are package-private so this class, in the same package, can
 * assign them directly.
 */
package com.live.jk.message.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContactChildFragment_ViewBinding implements Unbinder {
  private ContactChildFragment target;

  public ContactChildFragment_ViewBinding(ContactChildFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type, so a renamed id fails as
    // soon as the view is bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_contact_child, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contact_child, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactChildFragment target = this.target;
    // A second unbind throws. After the first, the fragment's view fields are null, which its null
    // checks allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
