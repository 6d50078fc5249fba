// Stand-in for at.blogc.android.views.ExpandableTextView (not on Maven Central): only what this app calls.
// Collapsed, it shows the lines its layout allows (android:maxLines); expanded, all of them.
package at.blogc.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private final int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = getMaxLines();
        collapsedLines = lines > 0 ? lines : Integer.MAX_VALUE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands a collapsed text, collapses an expanded one. */
    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
