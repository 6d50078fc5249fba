// Stand-in for com.squareup.timessquare.CalendarPickerView (android-times-square is an .aar on Maven Central): only what
// this app calls. A scrolling list of months between a first and a last date, where one day can be selected.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {
    private final List<Calendar> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minDate;
    private Calendar maxDate;
    private Date selectedDate;
    private List<CalendarCellDecorator> decorators;
    private OnDateSelectedListener dateListener;
    private OnInvalidDateSelectedListener invalidDateListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /** Shows the days from minDate (included) to maxDate (excluded). */
    public void init(Date minDate, Date maxDate) {
        // In this stub init returns nothing, unlike the library, whose init returns a
        // FluentInitializer for further settings.
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        this.minDate = dayOf(minDate);
        this.maxDate = Calendar.getInstance();
        this.maxDate.setTime(maxDate);
        selectedDate = null;
        months.clear();
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(maxDate.getTime() - 1);
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
    }

    /** Selects the date without telling the listener; false if it cannot be selected. */
    public boolean selectDate(Date date) {
        if (minDate == null || !inRange(date)) {
            return false;
        }
        selectedDate = dayOf(date).getTime();
        adapter.notifyDataSetChanged();
        setSelection(monthIndexOf(date));
        return true;
    }

    public List<CalendarCellDecorator> getDecorators() {
        return decorators;
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        adapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        invalidDateListener = listener;
    }

    private void onCellClicked(CalendarCellView cell, Date date) {
        if (!inRange(date) || !cell.isSelectable()) {
            if (invalidDateListener != null) {
                invalidDateListener.onInvalidDateSelected(date);
            }
            return;
        }
        Date previous = selectedDate;
        selectedDate = date;
        adapter.notifyDataSetChanged();
        if (dateListener != null) {
            if (previous != null) {
                dateListener.onDateUnselected(previous);
            }
            dateListener.onDateSelected(date);
        }
    }

    private boolean inRange(Date date) {
        return !date.before(minDate.getTime()) && date.before(maxDate.getTime());
    }

    private int monthIndexOf(Date date) {
        Calendar day = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                return i;
            }
        }
        return 0;
    }

    private static Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    /** One row per month: its title, then its weeks. */
    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Calendar month = months.get(position);
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(DateFormat.format("LLLL yyyy", month));
            view.addView(title);

            Calendar day = (Calendar) month.clone();
            int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
            day.add(Calendar.DAY_OF_MONTH, -lead);
            while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH) || day.before(month)) {
                LinearLayout week = new LinearLayout(context);
                for (int i = 0; i < 7; i++) {
                    week.addView(cellFor(context, month, (Calendar) day.clone()),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                view.addView(week);
            }
            return view;
        }

        private View cellFor(Context context, Calendar month, Calendar day) {
            CalendarCellView cell = new CalendarCellView(context, null);
            cell.setGravity(Gravity.CENTER);
            if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                cell.setVisibility(INVISIBLE);
                return cell;
            }
            Date date = day.getTime();
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setSelectable(inRange(date));
            boolean selected = date.equals(selectedDate);
            cell.setSelected(selected);
            cell.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
            if (decorators != null) {
                for (CalendarCellDecorator decorator : decorators) {
                    decorator.decorate(cell, date);
                }
            }
            cell.setOnClickListener(v -> onCellClicked(cell, date));
            return cell;
        }
    }
}
