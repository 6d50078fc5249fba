// Stand-in for androidx.cardview.widget.CardView (AndroidX is not on Maven Central): only what this app calls.
// A FrameLayout on a white, rounded, raised card.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 2 * context.getResources().getDisplayMetrics().density;
        card.setColor(Color.WHITE);
        card.setCornerRadius(radius);
        setBackground(card);
        setElevation(radius);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
        invalidate();
    }
}
