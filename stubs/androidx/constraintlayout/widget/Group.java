// Stand-in for androidx.constraintlayout.widget.Group (AndroidX is not on Maven Central): only what this app calls.
// Its visibility is given to the sibling views whose ids its XML attribute app:constraint_referenced_ids names
// (comma-separated id names); it takes no room and draws nothing itself.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Group extends View {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final int[] referencedIds;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String names = attrs == null ? null : attrs.getAttributeValue(APP_NAMESPACE, "constraint_referenced_ids");
        if (names == null || names.trim().isEmpty()) {
            referencedIds = new int[0];
        } else {
            String[] parts = names.split(",");
            referencedIds = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                referencedIds[i] = context.getResources().getIdentifier(parts[i].trim(), "id", context.getPackageName());
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        // Any ViewGroup parent will do here; the library's Group acts only inside a
        // ConstraintLayout.
        if (referencedIds == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int id : referencedIds) {
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null && view != this) {
                view.setVisibility(getVisibility());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
