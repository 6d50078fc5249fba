/*
 * Shows a loading dialog whose point view loops through four timed translations. onCreate sets the
 * dialog style. onCreateView inflates the layout and stops outside taps from closing the dialog.
 * onViewCreated builds an AnimationSet and starts it on the point frame. LoopAnimationListener
 * starts that same set again each time it ends, so the motion repeats while the view is shown.
 */
package com.brinovan.multiplex.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.R

internal class MultiplexLoadingDialog : DialogFragment() {

    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AnimationTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.multiplex_loading_dialog_layout, container, false)
        dialog = getDialog()
        // Only taps outside the window are ignored here; other ways of cancelling the dialog are
        // left as they are.
        getDialog()?.setCanceledOnTouchOutside(false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val duration = 400L
        // This is the distance in pixels for 90dp. On a screen with density 2.0 it is 180px, so
        // each step moves the point by 180px along one axis.
        val translate = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, resources.displayMetrics)
        val frame = view.findViewById<View>(R.id.point) as FrameLayout
        // Passing false lets each child keep its own interpolator. The four steps run back to back
        // inside this set: each lasts 400ms and they start at 0, 400, 800 and 1200ms, so one full
        // cycle takes 1600ms.
        val animationSet = AnimationSet(false)
        animationSet.repeatCount = Animation.INFINITE
        animationSet.repeatMode = Animation.RESTART
        val step1 = TranslateAnimation(
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, translate,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F
        )
        step1.duration = duration
        step1.startOffset = 0L
        animationSet.addAnimation(step1)

        val step2 = TranslateAnimation(
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, translate
        )
        step2.duration = duration
        step2.startOffset = duration
        animationSet.addAnimation(step2)

        val step3 = TranslateAnimation(
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, -translate,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F
        )
        step3.duration = duration
        // Because step1 starts at 0, this gives 800ms, the moment step2 ends.
        step3.startOffset = (duration * 2) + step1.startOffset
        animationSet.addAnimation(step3)

        val step4 = TranslateAnimation(
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, 0F,
            Animation.ABSOLUTE, -translate
        )
        step4.duration = duration
        step4.startOffset = (duration * 3) + step1.startOffset
        animationSet.addAnimation(step4)

        // The listener holds both the set and the frame so that it can start the set again from
        // onAnimationEnd.
        animationSet.setAnimationListener(LoopAnimationListener(step1, frame, animationSet))

        frame.startAnimation(animationSet)

    }

    // Restarts the whole set on the frame each time it ends, so the point keeps moving.
    class LoopAnimationListener(
        private val translateAnimation: TranslateAnimation,
        private val frameLayout: FrameLayout?,
        private val animationSet: AnimationSet
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        /**
         * Sets step1's offset back to 0 and starts the same set on the frame again. If the frame
         * is null, nothing is started and the loop stops.
         */
        override fun onAnimationEnd(animation: Animation?) {
            translateAnimation.startOffset = 0L
            frameLayout?.startAnimation(animationSet)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    }

    private val viewCache = mutableMapOf<Int, View>()

    companion object

}
