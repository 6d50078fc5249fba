/*
 * Inflates a generated view binding into a parent view and checks that each of its fields is the
 * same view found by id, and that text set through a field can be read back.
 */
package com.brinovan.multiplex.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brinovan.multiplex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun bindingInflatesItsLayoutAndFindsEachView() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)

        // attachToParent is true, so the inflated root becomes the parent's child at index 0.
        val binding = ICinemasItemBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(binding.root, parent.getChildAt(0))
        // assertSame checks identity, so the binding has to hold the inflated views themselves,
        // not copies.
        assertSame(binding.name, binding.root.findViewById(R.id.name))
        assertSame(binding.phoneButton, binding.root.findViewById(R.id.phone_btn))
        binding.address.text = "Main st. 1"
        assertEquals("Main st. 1", binding.address.text.toString())
    }
}
