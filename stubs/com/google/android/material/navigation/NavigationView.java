// Stand-in for com.google.android.material.navigation.NavigationView (Material Components are not on Maven Central): only what this app calls.
// A FrameLayout for a drawer's menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
