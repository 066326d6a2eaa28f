// Small replacement for XPopup (com.lxj.xpopup), not served here: the popup types the app extends, shown as dialogs.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup to the left or right of the view it is attached to, level with it. */
public class HorizontalAttachPopupView extends BasePopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        View atView = popupInfo.atView;
        if (atView == null) {
            window.setGravity(Gravity.CENTER);
            return;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = popupInfo.popupPosition == PopupPosition.Left
                ? location[0] - getMeasuredWidth() + popupInfo.offsetX
                : location[0] + atView.getWidth() + popupInfo.offsetX;
        lp.y = location[1] + (atView.getHeight() - getMeasuredHeight()) / 2;
        window.setAttributes(lp);
    }
}
