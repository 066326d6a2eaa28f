// Small replacement for Android-PickerView 4.x (com.bigkoo.pickerview), not served here: the members the app uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
