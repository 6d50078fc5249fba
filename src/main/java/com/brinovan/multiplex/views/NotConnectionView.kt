/*
 * An error or empty-state panel with a message, an image and one action button. Callers set the
 * text, image and button label by resource and attach a RetryListener that runs on each button
 * tap.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.extensions.setOnClick as onClick
import app.extensions.setTextRes
import com.brinovan.multiplex.R

class NotConnectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        initView(context)
    }

    private fun initView(context: Context) = inflate(context, R.layout.not_connection_view, this)

    fun hideRepeatButton() {
        // GONE, so the button takes no space, and nothing in this class shows it again.
        findViewById<AppCompatButton>(R.id.repeat_btn).visibility = View.GONE
    }

    fun isRemoveFiltersShown(): Boolean {
        val repeatBtn = findViewById<AppCompatButton>(R.id.repeat_btn)
        // Infers the button's current mode by comparing its text to the remove_filters string, so
        // this is true only while that exact label is set.
        return repeatBtn.text == context.getString(R.string.remove_filters)
    }

    fun setButtonText(textRes: Int) = findViewById<AppCompatButton>(R.id.repeat_btn).setText(textRes)

    fun setImage(imageId: Int) = findViewById<ImageView>(R.id.imageView4).setImageResource(imageId)

    fun setListener(listener: RetryListener) {
        // Replaces any earlier click handler, so only the latest listener is called.
        findViewById<AppCompatButton>(R.id.repeat_btn).onClick {
            listener.onRetry()
        }
    }

    fun setText(textRes: Int) = findViewById<TextView>(R.id.message).setTextRes(textRes)

    fun setText(text: String) {
        findViewById<TextView>(R.id.message).text = text
    }

    interface RetryListener {
        fun onRetry()
    }
}
