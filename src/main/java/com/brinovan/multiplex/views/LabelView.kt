/*
 * A labeled value view. init inflates a binding into this view and reads the label from the first
 * attribute of the LabeledTextView styleable; setValue and setLabelText then update the two text
 * fields.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.databinding.LabeledViewLayoutBinding

class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var binding: LabeledViewLayoutBinding

    fun setupView(context: Context?, attrs: AttributeSet?) {
        binding = LabeledViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // With a null context no attributes are read and the label stays null. The TypedArray is
        // recycled right after its single read.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.LabeledTextView, 0, 0)

        val label = typedArray?.getString(0)
        typedArray?.recycle()

        binding.labelView.text = label
    }

    fun setValue(text: String) = binding.run {
        primary.text = text
        // Returns the view itself so setValue calls can be chained.
        return@run this@LabelView
    }

    fun setLabelText(text: String) {
        binding.labelView.text = text
    }

    init {
        setupView(context, attrs)
    }
}
