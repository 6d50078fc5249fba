// Stand-in for com.github.clans.fab.FloatingActionButton (an .aar on Maven Central): only what this app calls.
// A round button in the theme's accent colour, unless its layout gives it a background.
package com.github.clans.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(a.getColor(0, 0xFF2196F3));
            a.recycle();
            setBackground(circle);
        }
    }
}
