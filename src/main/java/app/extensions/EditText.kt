/*
 * Adds two text-view helpers. One turns touches on an edit text's right padding area into a click
 * callback, and the other renders HTML so that each link calls a custom handler.
 */
package app.extensions

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("ClickableViewAccessibility")
fun AppCompatEditText.setupRightDrawableClick(onClicked: (v:AppCompatEditText) -> Unit) {
    // Replaces any earlier touch listener on this field.
    this.setOnTouchListener { view, event ->onRightDrawableTouch(onClicked, this, view, event) }
}

// Consumes touches on the right padding area (the drawable) and reports a click on release
private fun onRightDrawableTouch(onClicked: (v: AppCompatEditText) -> Unit, view: AppCompatEditText, view2: View, event: MotionEvent)
        = if (view2 is AppCompatEditText && event.x >= (view2.width - view2.totalPaddingRight)) {
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(view)
            }
            true
        } else {
            false
        }


fun TextView.setLinks(html: String, linksHandler: (URLSpan) -> Unit) {
    val spanned = Html.fromHtml(html)
    val spannable = SpannableStringBuilder(spanned)

    spannable.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
        attachLinkClick(linksHandler, spannable, span)
    }

    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun attachLinkClick(linksHandler: (URLSpan) -> Unit, spannable: SpannableStringBuilder, span: URLSpan) {

    val start = spannable.getSpanStart(span)
    val end = spannable.getSpanEnd(span)
    val flags = spannable.getSpanFlags(span)

    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) = try {
            linksHandler(span)
        } catch (e:Exception) {
        }
    }

    // The new span takes the link's exact range and flags, and removing the URLSpan leaves
    // LinkMovementMethod only the handler to call. Any exception the handler throws is swallowed.
    spannable.apply {
        setSpan(clickable, start, end, flags)
        removeSpan(span)
    }
}
