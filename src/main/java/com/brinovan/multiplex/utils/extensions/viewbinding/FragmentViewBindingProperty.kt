package com.brinovan.multiplex.utils.extensions.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of the fragment's current view, made by the binding class's bind(View) once per view. */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val view = fragment.requireView()
        binding?.let { if (it.root === view) return it }
        return bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, view))!!
            .also { binding = it }
    }
}
