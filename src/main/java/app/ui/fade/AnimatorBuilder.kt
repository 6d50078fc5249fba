package app.ui.fade

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Builds one animation of a view: [prepare] makes it for the view, then it is set up and started. */
abstract class AnimatorBuilder {

    private var animator: Animator? = null

    protected abstract fun create(view: View): Animator

    fun prepare(view: View) {
        animator = create(view)
    }

    fun setDuration(duration: Long) {
        animator?.duration = duration
    }

    fun addListener(listener: Animator.AnimatorListener) {
        animator?.addListener(listener)
    }

    fun start() {
        animator?.start()
    }
}

/** Slides the view down out of sight (a bottom sheet going away). */
class HideAnimator : AnimatorBuilder() {
    override fun create(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height.toFloat())
}

/** Slides the view up into place from below. */
class ShowIfGoneAnimator : AnimatorBuilder() {
    override fun create(view: View): Animator {
        val height = if (view.height > 0) view.height.toFloat() else view.resources.displayMetrics.heightPixels / 2f
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height, 0f)
    }
}

/** Fades the view out. */
class FadeHideAnimator : AnimatorBuilder() {
    override fun create(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
}

/** Fades the view in. */
class ShowAnimator : AnimatorBuilder() {
    override fun create(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
}
