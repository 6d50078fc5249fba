// Stand-in for com.google.android.material.button.MaterialButton (Material Components are not on Maven Central): only what this app calls.
// A framework Button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
