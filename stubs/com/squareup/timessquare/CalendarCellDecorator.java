// Stand-in for com.squareup.timessquare.CalendarCellDecorator (android-times-square is an .aar on Maven Central): only what this app calls.
package com.squareup.timessquare;

import java.util.Date;

/** Adjusts the cell of each day as the calendar shows it. */
public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
