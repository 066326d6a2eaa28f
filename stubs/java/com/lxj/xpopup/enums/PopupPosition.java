// Small replacement for XPopup (com.lxj.xpopup), not served here: the popup types the app extends, shown as dialogs.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
