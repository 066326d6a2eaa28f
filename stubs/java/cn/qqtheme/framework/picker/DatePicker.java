// Small replacement for the AndroidPicker date picker (cn.qqtheme.framework.picker.DatePicker),
// which no registry here serves: the members the app calls, shown with the platform's date
// picker dialog; the picked date is handed back as zero-padded year, month and day strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int year, month = 1, day = 1;
    private long minDate;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        setSelectedDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public void setShowTitle(boolean show) {
    }

    public void setOptionEnabled(boolean enabled) {
    }

    /**
     * This and the color, title-height and cyclic setters below ignore their arguments in this
     * stub, while AndroidPicker applies them to its wheels.
     */
    public void setTextColor(int color) {
    }

    public void setSecondaryTextColor(int color) {
    }

    public void setColors(int topLineColor, int labelColor) {
    }

    public void setTitleHeight(int height) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setSelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setMinDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 0, 0, 0);
        minDate = c.getTimeInMillis();
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            if (listener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(y),
                        String.format(Locale.US, "%02d", m + 1), String.format(Locale.US, "%02d", d));
            }
        }, year, month - 1, day);
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        dialog.show();
    }
}
