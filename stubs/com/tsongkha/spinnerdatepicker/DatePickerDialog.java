// Stand-in for com.tsongkha.spinnerdatepicker.DatePickerDialog (not on Maven Central): only what this app calls.
// A dialog holding a spinner DatePicker; OK hands the date to the callback.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialog extends AlertDialog {
    /**
     * Unlike the library's dialog, this stub takes no minimum or maximum date and no spinner
     * theme.
     */
    DatePickerDialog(Context context, int theme, OnDateSetListener callback, Calendar defaultDate, boolean isDayShown) {
        super(context, theme);
        DatePicker picker = new DatePicker(getContext(), null);
        picker.setDate(defaultDate);
        picker.setDaySpinnerShown(isDayShown);
        picker.setOnChanged(() -> showTitle(picker));
        showTitle(picker);
        setView(picker);
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), (dialog, which) -> {
            if (callback != null) {
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (dialog, which) -> cancel());
    }

    private void showTitle(DatePicker picker) {
        Calendar date = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        setTitle(DateFormat.getLongDateFormat(getContext()).format(date.getTime()));
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
