// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material Components are not on Maven Central): only what this app calls.
// A round image button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
