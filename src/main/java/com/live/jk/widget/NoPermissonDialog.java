/*
 * A popup that shows the no-permission layout and closes when any part of it is tapped, because
 * the click listener is set on the root content view.
 */
package com.live.jk.widget;

import android.content.Context;
import android.view.View;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class NoPermissonDialog extends BasePopupWindow {

    public NoPermissonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_nopermission_dialog);
        view.setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

}
