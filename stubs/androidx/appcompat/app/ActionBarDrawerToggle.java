// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (AndroidX is not on Maven Central): only what this app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Makes a toolbar's navigation button a "menu" button that opens and closes the start drawer. */
public class ActionBarDrawerToggle {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            syncState();
        });
    }

    /** Shows the menu icon on the toolbar, described by whether the drawer is open. */
    public void syncState() {
        if (!(toolbar.getNavigationIcon() instanceof MenuIcon)) {
            // The icon here is three fixed bars; AndroidX's toggle draws a DrawerArrowDrawable
            // that turns into an arrow as the drawer slides.
            toolbar.setNavigationIcon(new MenuIcon(iconColor(),
                    Math.round(24 * activity.getResources().getDisplayMetrics().density)));
        }
        // The description follows the drawer only when syncState runs, as it does after each click
        // above. This stub is no DrawerListener, while AndroidX's toggle also updates from the
        // drawer's callbacks once it is added with addDrawerListener.
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START)
                ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    private int iconColor() {
        TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        int color = a.getColor(0, Color.WHITE);
        a.recycle();
        return color;
    }

    /** Three horizontal bars. */
    private static final class MenuIcon extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        MenuIcon(int color, int size) {
            paint.setColor(color);
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            float width = getBounds().width();
            float height = getBounds().height();
            float bar = height / 12f;
            for (int i = -1; i <= 1; i++) {
                float y = getBounds().top + height / 2f + i * height / 4f;
                canvas.drawRect(getBounds().left + width / 6f, y - bar / 2f, getBounds().right - width / 6f,
                        y + bar / 2f, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
