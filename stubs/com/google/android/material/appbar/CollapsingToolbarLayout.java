// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components are not on Maven
// Central): only what this app calls. A FrameLayout around a toolbar that stays expanded: the title of the
// toolbar inside it takes the expanded title's text appearance and typeface.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CollapsingToolbarLayout extends FrameLayout {

    private int expandedTitleAppearance;
    private int collapsedTitleAppearance;
    private Typeface expandedTitleTypeface;
    private Typeface collapsedTitleTypeface;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollapsedTitleTextAppearance(int resId) {
        collapsedTitleAppearance = resId;
    }

    public void setExpandedTitleTextAppearance(int resId) {
        expandedTitleAppearance = resId;
        requestLayout();
    }

    public void setCollapsedTitleTypeface(Typeface typeface) {
        collapsedTitleTypeface = typeface;
    }

    public void setExpandedTitleTypeface(Typeface typeface) {
        expandedTitleTypeface = typeface;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        TextView title = toolbarTitle(this);
        if (title != null) {
            if (expandedTitleAppearance != 0) {
                title.setTextAppearance(expandedTitleAppearance);
            }
            if (expandedTitleTypeface != null) {
                title.setTypeface(expandedTitleTypeface);
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /** The first text view whose parent is a toolbar. */
    private static TextView toolbarTitle(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && group.getClass().getSimpleName().endsWith("Toolbar")) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = toolbarTitle((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
