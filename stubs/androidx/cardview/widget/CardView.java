// Stand-in for androidx.cardview.widget.CardView (AndroidX is not on Maven Central): only what this app calls.
// A FrameLayout on a rounded, raised card; it reads app:cardBackgroundColor, app:cardCornerRadius and
// app:cardElevation where the app's resources declare those attributes.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

public class CardView extends FrameLayout {

    private final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.WHITE;
        float radius = 2 * context.getResources().getDisplayMetrics().density;
        float elevation = radius;
        int backgroundAttr = attr(context, "cardBackgroundColor");
        int radiusAttr = attr(context, "cardCornerRadius");
        int elevationAttr = attr(context, "cardElevation");
        int[] wanted = {backgroundAttr, radiusAttr, elevationAttr};
        int[] declared = Arrays.stream(wanted).filter(id -> id != 0).sorted().toArray();
        if (attrs != null && declared.length > 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, declared);
            for (int i = 0; i < declared.length; i++) {
                if (!values.hasValue(i)) {
                    continue;
                }
                if (declared[i] == backgroundAttr) {
                    color = values.getColor(i, color);
                } else if (declared[i] == radiusAttr) {
                    radius = values.getDimension(i, radius);
                } else if (declared[i] == elevationAttr) {
                    elevation = values.getDimension(i, elevation);
                }
            }
            values.recycle();
        }
        card.setColor(color);
        card.setCornerRadius(radius);
        setBackground(card);
        setElevation(elevation);
        setClipToOutline(true);
    }

    private static int attr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
        invalidate();
    }
}
