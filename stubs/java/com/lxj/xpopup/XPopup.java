// Small replacement for XPopup (com.lxj.xpopup), not served here: the popup types the app extends, shown as dialogs.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            popupInfo.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Whether the built-in list popups close on a click; custom popups close themselves. */
        public Builder autoDismiss(Boolean autoDismiss) {
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Dragging a bottom popup down to close it: a dialog has no drag. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        /** A dialog is released when it closes; nothing is kept to destroy. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        /** The popup lives in the activity's own window instead of a dialog (popups holding fragments need it). */
        public Builder isViewMode(boolean isViewMode) {
            popupInfo.isViewMode = isViewMode;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
