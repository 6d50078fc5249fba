// Stand-in for com.google.android.material.tabs.TabItem (Material Components is not on Maven Central): only what this app calls.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A tab declared in a layout inside a {@link TabLayout}. */
public class TabItem extends View {

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
