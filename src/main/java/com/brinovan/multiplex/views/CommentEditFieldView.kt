/*
 * Shows an authorization message in `auth_message` and styles it by fixed character positions. The
 * first 14 characters get a fixed colour, and the last 14 become a link that opens
 * `ProfileActivity`. `setMessageTest` rebuilds the spans on each call.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.profile_screen.ProfileActivity
import kotlinx.android.synthetic.main.comment_edit_field_layout.view.*

class CommentEditFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context?) {
        inflate(context, R.layout.comment_edit_field_layout, this)
    }

    fun setMessageTest(text: String) {
        // Without `LinkMovementMethod`, the `TextView` would not send taps to the `ClickableSpan`.
        auth_message.movementMethod = LinkMovementMethod.getInstance()
        val s = SpannableString(text)
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#BF360C")),
            0,
            14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // For a 40-character text, the coloured range is 0 to 14 and the link covers 26 to 40. The
        // two ranges overlap when the text is shorter than 28 characters.
        s.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the profile screen
                    context.startActivity(Intent(context, ProfileActivity::class.java))
                }

                // Not calling super also skips the default link colour, so the link keeps the
                // text's normal look and has no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            s.length - 14,
            s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        auth_message.setText(s)
    }
}
