// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components are not on Maven Central):
// only what this app calls. A vertical LinearLayout around a text field; an error set on it shows below the field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

    private static final int ERROR_COLOR = 0xFFB00020;

    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the error below the field, or hides it when null or empty. */
    public void setError(CharSequence error) {
        boolean show = error != null && error.length() > 0;
        if (show && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(ERROR_COLOR);
        }
        if (errorView != null) {
            errorView.setText(show ? error : null);
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && errorView.getParent() == null) {
                addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (show && indexOfChild(errorView) != getChildCount() - 1) {
                removeView(errorView);
                addView(errorView);
            }
        }
    }

    public CharSequence getError() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE ? errorView.getText() : null;
    }
}
