package app.ui.fade

import android.animation.Animator
import android.view.View

/**
 * Helper for animating View visibility changes.
 */
object VisibilityFader {

    /**
     * Runs the builder's animation and hides the view when it ends.
     *
     * @param view View to animate
     * @param builder Animation builder
     */
    private fun animateHide(view: View, builder: AnimatorBuilder) {
        builder.prepare(view)
        builder.prepare(view)
        // Hide and show both run for 300 ms.
        builder.setDuration(300L)
        // The view stays laid out during the fade and becomes GONE only when the animation ends.
        builder.addListener(FadeOutListener(view))
        builder.start()
    }

    /**
     * Runs the builder's animation and makes the view visible when it starts.
     *
     * @param view View to animate
     * @param builder Animation builder
     */
    private fun animateShow(view: View, builder: AnimatorBuilder) {
        builder.prepare(view)
        builder.setDuration(300L)
        // The view is made visible at the start so the fade-in can be seen.
        builder.addListener(FadeInListener(view))
        builder.start()
    }

    /**
     * Hides the view with HideAnimator if it is visible.
     *
     * @param target View to hide
     */
    fun hideIfVisible(target: View) {
        // Only VISIBLE views animate; INVISIBLE or GONE views are left as they are.
        if (target.visibility == View.VISIBLE) {
            animateHide(target, HideAnimator())
        }
    }

    /**
     * Hides the view with FadeHideAnimator.
     *
     * @param target View to hide
     */
    fun hideAnimated(target: View) {
        animateHide(target, FadeHideAnimator())
    }

    /**
     * Hides the view with FadeHideAnimator.
     *
     * @param target View to hide
     */
    fun hideWithAnimation(target: View) {
        // Same animator and duration as hideAnimated, so both behave identically.
        animateHide(target, FadeHideAnimator())
    }

    /**
     * Shows the view with ShowIfGoneAnimator if it is gone.
     *
     * @param target View to show
     */
    fun showIfGone(target: View) {
        // Only GONE views animate; an INVISIBLE view stays invisible.
        if (target.visibility == View.GONE) {
            animateShow(target, ShowIfGoneAnimator())
        }
    }

    /**
     * Shows the view with ShowAnimator.
     *
     * @param target View to show
     */
    fun showAnimated(target: View) {
        animateShow(target, ShowAnimator())
    }

    /**
     * Shows the view with ShowAnimator.
     *
     * @param target View to show
     */
    fun showQuick(target: View) {
        // Same animator and 300 ms duration as showAnimated.
        animateShow(target, ShowAnimator())
    }

    /**
     * Hides the view when the animation ends.
     */
    class FadeOutListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Makes the view visible when the animation starts.
     */
    class FadeInListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
