// Small replacement for XPopup (com.lxj.xpopup), not served here: the popup types the app extends, shown as dialogs.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/** A popup along the bottom edge, the full width of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeView(FrameLayout.LayoutParams content) {
        content.gravity = Gravity.BOTTOM;
        content.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
