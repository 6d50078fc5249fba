// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX is not on Maven Central): only what this
// app calls. It solves the plain constraints of its children's edges (app:layout_constraintTop_toBottomOf and the like,
// to a sibling's id or to "parent") as a RelativeLayout places its children: a side held on both edges by the parent
// at wrap_content is centred, at 0dp or match_parent it fills the room between its edges. Chains, biases and ratios
// are not solved.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {

    /**
     * Only the inflation constructor exists in this stub, whereas ConstraintLayout also has a
     * constructor taking just a Context.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** A child's size, margins and the constraints of its edges. */
    public static class LayoutParams extends RelativeLayout.LayoutParams {

        /** Each constraint's name, with the rule it gives toward the parent (-1: none) and toward a sibling. */
        private static final Object[][] CONSTRAINTS = {
                {"layout_constraintTop_toTopOf", ALIGN_PARENT_TOP, ALIGN_TOP},
                {"layout_constraintTop_toBottomOf", -1, BELOW},
                {"layout_constraintBottom_toBottomOf", ALIGN_PARENT_BOTTOM, ALIGN_BOTTOM},
                {"layout_constraintBottom_toTopOf", -1, ABOVE},
                {"layout_constraintStart_toStartOf", ALIGN_PARENT_START, ALIGN_START},
                {"layout_constraintStart_toEndOf", -1, END_OF},
                {"layout_constraintEnd_toEndOf", ALIGN_PARENT_END, ALIGN_END},
                {"layout_constraintEnd_toStartOf", -1, START_OF},
        };

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                for (Object[] constraint : CONSTRAINTS) {
                    if (constraint[0].equals(attrs.getAttributeName(i))) {
                        int anchor = attrs.getAttributeResourceValue(i, 0);   // "parent" is no id
                        int rule = (int) constraint[anchor == 0 ? 1 : 2];
                        // A top-to-bottom, bottom-to-top, start-to-end or end-to-start constraint
                        // on the parent adds no rule in this stub, whereas ConstraintLayout puts
                        // that edge against the parent's opposite edge.
                        if (rule >= 0) {
                            addRule(rule, anchor == 0 ? TRUE : anchor);
                        }
                    }
                }
            }
            centre(ALIGN_PARENT_START, ALIGN_PARENT_END, width, CENTER_HORIZONTAL);
            centre(ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM, height, CENTER_VERTICAL);
        }

        /** A wrap_content side held to both edges of the parent sits in its middle. */
        private void centre(int first, int second, int size, int centre) {
            // This stub centres a view only between the parent's edges, whereas ConstraintLayout
            // also centres a wrap_content view between two siblings it is constrained to.
            if (size == WRAP_CONTENT && getRule(first) != 0 && getRule(second) != 0) {
                removeRule(first);
                removeRule(second);
                addRule(centre);
            }
        }

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
