// Stand-in for com.squareup.timessquare.CalendarCellView (android-times-square is an .aar on Maven Central): only what
// this app calls. The cell of one day; a day that is not selectable shows faded, and picking it is refused.
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CalendarCellView extends TextView {
    private boolean selectable = true;

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        setAlpha(selectable ? 1f : 0.4f);
    }

    boolean isSelectable() {
        return selectable;
    }
}
