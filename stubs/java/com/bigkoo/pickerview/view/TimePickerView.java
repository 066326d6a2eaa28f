// Small replacement for Android-PickerView 4.x (com.bigkoo.pickerview), not served here: the members the app uses.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Wheels for the fields the type shows (year, month, day, hours, minutes, seconds), set to now. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker p = new NumberPicker(context);
            int field = FIELDS[i];
            if (field == Calendar.YEAR) {
                p.setMinValue(1900);
                p.setMaxValue(2100);
            } else {
                // The day wheel's range is set once from the current month and does not follow the
                // month wheel as the library's does; returnData clamps the day instead.
                p.setMinValue(date.getActualMinimum(field) + (field == Calendar.MONTH ? 1 : 0));
                p.setMaxValue(date.getActualMaximum(field) + (field == Calendar.MONTH ? 1 : 0));
            }
            p.setValue(date.get(field) + (field == Calendar.MONTH ? 1 : 0));
            p.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                chosen.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
