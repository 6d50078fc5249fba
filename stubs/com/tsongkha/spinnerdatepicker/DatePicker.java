// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (not on Maven Central): only what this app calls.
// A date chosen with three spinners: day, month and year.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends FrameLayout {
    private final NumberPicker day;
    private final NumberPicker month;
    private final NumberPicker year;
    /** The dates it offers: from 1 January 1900 to 1 January 2100. */
    private final Calendar minDate = new GregorianCalendar(1900, 0, 1);
    private final Calendar maxDate = new GregorianCalendar(2100, 0, 1);
    private Runnable onChanged;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout spinners = new LinearLayout(context);
        day = new NumberPicker(context);
        month = new NumberPicker(context);
        year = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> update();
        for (NumberPicker picker : new NumberPicker[] {day, month, year}) {
            picker.setOnValueChangedListener(changed);
            spinners.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(spinners);
        setDate(new GregorianCalendar());
    }

    int getYear() {
        return year.getValue();
    }

    int getMonth() {
        return month.getValue();
    }

    int getDayOfMonth() {
        return day.getValue();
    }

    void setDate(Calendar date) {
        Calendar clamped = date.before(minDate) ? minDate : date.after(maxDate) ? maxDate : date;
        year.setMinValue(minDate.get(Calendar.YEAR));
        year.setMaxValue(maxDate.get(Calendar.YEAR));
        year.setValue(clamped.get(Calendar.YEAR));
        month.setValue(clamped.get(Calendar.MONTH));
        day.setMinValue(1);
        day.setMaxValue(clamped.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(clamped.get(Calendar.DAY_OF_MONTH));
    }

    void setDaySpinnerShown(boolean shown) {
        day.setVisibility(shown ? VISIBLE : GONE);
    }

    void setOnChanged(Runnable listener) {
        onChanged = listener;
    }

    /** Keeps the day within the month and the date within the range after a spinner moved. */
    private void update() {
        Calendar first = new GregorianCalendar(getYear(), getMonth(), 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setDate(new GregorianCalendar(getYear(), getMonth(), Math.min(getDayOfMonth(), days)));
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
