// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components are not on Maven Central): only
// what this app calls. A vertical LinearLayout at the top of a screen; collapsed, it is moved up out of view.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    private static final long ANIMATION_DURATION = 200;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        float translation = expanded ? 0f : -getHeight();
        animate().cancel();
        if (animate) {
            animate().translationY(translation).setDuration(ANIMATION_DURATION).start();
        } else {
            setTranslationY(translation);
        }
    }
}
