// Stand-in for com.github.clans.fab.FloatingActionMenu (an .aar on Maven Central): only what this app calls.
// A column of the buttons its layout holds, above a menu button that opens and closes it: closed, the buttons are
// invisible (those the app made GONE stay out either way).
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    private final FloatingActionButton menuButton;
    private boolean opened;
    private boolean iconAnimated = true;
    private boolean closedOnTouchOutside;
    private OnMenuToggleListener toggleListener;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
        menuButton = new FloatingActionButton(context, null);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setContentDescription(getContentDescription()); // the menu's word names its button
        menuButton.setOnClickListener(v -> {
            if (opened) {
                close(true);
            } else {
                open();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        showItems(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void close(boolean animate) {
        if (opened) {
            opened = false;
            showItems(false);
            turnIcon(0f, animate);
            if (toggleListener != null) {
                toggleListener.onMenuToggle(false);
            }
        }
    }

    public void showMenu(boolean animate) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (animate) {
                setAlpha(0f);
                animate().alpha(1f).start();
            }
        }
    }

    public void hideMenu(boolean animate) {
        close(animate);
        setVisibility(INVISIBLE);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public void setIconAnimated(boolean animated) {
        iconAnimated = animated;
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        toggleListener = listener;
    }

    /** The menu button's icon. */
    public ImageView getMenuIconView() {
        return menuButton;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches that reach the menu itself fell outside its buttons
        if (closedOnTouchOutside && opened && event.getAction() == MotionEvent.ACTION_DOWN) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void open() {
        opened = true;
        showItems(true);
        turnIcon(135f, true);
        if (toggleListener != null) {
            toggleListener.onMenuToggle(true);
        }
    }

    /**
     * Buttons appear and vanish at once here, unlike the library, which animates them in and out
     * one after another; closed buttons are INVISIBLE, not GONE, so they keep their space in the
     * column.
     */
    private void showItems(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item != menuButton && item.getVisibility() != GONE) {
                item.setVisibility(show ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void turnIcon(float degrees, boolean animate) {
        if (!iconAnimated) {
            return;
        }
        if (animate) {
            menuButton.animate().rotation(degrees).start();
        } else {
            menuButton.setRotation(degrees);
        }
    }

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }
}
