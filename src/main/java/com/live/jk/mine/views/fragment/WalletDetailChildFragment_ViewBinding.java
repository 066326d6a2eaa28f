/*
 * Butterknife binding that fills the fragment's refresh layout and list fields from its inflated
 * view, and sets them back to null on unbind.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletDetailChildFragment_ViewBinding implements Unbinder {
    private WalletDetailChildFragment target;

    public WalletDetailChildFragment_ViewBinding(WalletDetailChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from source or the view is of another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_wallet_detail_child, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wallet_detail_child, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletDetailChildFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
