// Stand-in for the androidx.core.view ViewGroup extensions (core-ktx; AndroidX is not on Maven Central): only what this app calls.
@file:JvmName("ViewGroupKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** The group's children, in order. */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = object : Iterator<View> {
            private var index = 0
            override fun hasNext() = index < childCount
            override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }
