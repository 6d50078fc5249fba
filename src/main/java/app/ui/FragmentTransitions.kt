/*
 * Helpers that add or replace a fragment in a container through one committed transaction, tagging
 * it with its simple class name. The animated variants push a back-stack entry named the same way,
 * while replaceFragment does neither.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brinovan.multiplex.R

/**
 * add keeps any fragments already in the container, stacking the new one on top.
 */
fun FragmentManager.addAnimated(container: Int, fragment: Fragment) {
    beginTransaction()
            .setCustomAnimations(R.anim.anim_in, R.anim.anim_out)
            .add(container, fragment, fragment::class.java.simpleName)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
}

fun FragmentManager.replaceAnimated(container: Int, fragment: Fragment) {
    beginTransaction()
            .setCustomAnimations(R.anim.anim_in, R.anim.anim_out)
            .replace(container, fragment, fragment::class.java.simpleName)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
}

/**
 * The extension above compiles to the same JVM signature as this function, so each plain wrapper
 * needs its own JVM name to avoid a clash.
 */
@JvmName("replaceAnimatedIn")
fun replaceAnimated(manager: FragmentManager, container: Int, fragment: Fragment) {
    manager.replaceAnimated(container, fragment)
}

/**
 * Same as replaceAnimated, but with the popup enter and exit animations instead of the app's own.
 */
fun FragmentManager.replacePopupAnimated(container: Int, fragment: Fragment) {
    beginTransaction()
            .setCustomAnimations(
                    com.facebook.R.anim.abc_popup_enter, com.facebook.R.anim.abc_popup_exit)
            .replace(container, fragment, fragment::class.java.simpleName)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
}

@JvmName("replacePopupAnimatedIn")
fun replacePopupAnimated(manager: FragmentManager, container: Int, fragment: Fragment) {
    manager.replacePopupAnimated(container, fragment)
}

/**
 * No animation and no back-stack entry, so Back does not return to the replaced fragment.
 */
@SuppressLint("CheckResult")
fun FragmentManager.replaceFragment(container: Int, fragment: Fragment) {
    beginTransaction()
            .replace(container, fragment, fragment::class.java.simpleName)
            .commit()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(manager: FragmentManager, container: Int, fragment: Fragment) {
    manager.replaceFragment(container, fragment)
}
