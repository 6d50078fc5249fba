// Stand-in for androidx.constraintlayout.widget.Guideline (AndroidX is not on Maven Central): only what this app calls.
// A guide for constraints: it takes no room and draws nothing.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
