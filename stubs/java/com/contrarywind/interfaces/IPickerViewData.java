// Small replacement for Android-PickerView 4.x (com.bigkoo.pickerview), not served here: the members the app uses.
package com.contrarywind.interfaces;

/** An item that tells the wheel what text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
