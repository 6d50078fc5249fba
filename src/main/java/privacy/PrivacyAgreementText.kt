/*
 * Builds the privacy consent text from a string resource and turns two phrases in it into
 * coloured, clickable links. The resource's language is detected from a marker character, and each
 * matching block adds one agreement link and one age limits link. applyLink lays a colour span and
 * a LinkSpan over the same range. LinkSpan hands its URL to the caller's onClick and leaves all
 * styling to the caller's updateDrawState.
 */
package privacy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brinovan.multiplex.R

object PrivacyAgreementText {

    /**
     * onClick receives the URL of the tapped link, and updateDrawState styles the paint of every
     * link.
     */
    fun buildAgreementText(
        context: Context,
        onClick: (String) -> Unit,
        updateDrawState: (TextPaint) -> Unit,
    ): SpannableString {
        val spannableString = SpannableString(context.getString(R.string.accept_privacy))

        // Ukrainian text
        if(spannableString.contains('\u0456')) {
            // The blocks are independent ifs, so text containing markers from more than one block
            // gets spans from each of them.
            spannableString.apply {
                // These fixed offsets cover characters 2 through 10 and depend on the exact
                // wording of this locale's resource.
                applyLink(
                    start = 2,
                    end = 11,
                    url = "https://cinema.example/ua/faq#public_agreement",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
                // The end adds the phrase length of 20 characters (8, a space, then 11), so a
                // match at index 40 is linked over 40 until 60.
                applyLink(
                    start = spannableString.toString().indexOf("віковими обмеженнями"),
                    end = spannableString.toString().indexOf("віковими обмеженнями") + 20 ,
                    url = "https://cinema.example/ua/faq#age_limits",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
            }
        }

        // Russian text
        if(spannableString.contains('\u044b')) {
            spannableString.apply {
                applyLink(
                    start = 2,
                    end = 11,
                    url = "https://cinema.example/faq#public_agreement",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
                // Covers characters 29 through 52, which is fixed to this locale's wording.
                applyLink(
                    start = 29,
                    end = 53,
                    url = "https://cinema.example/ua/faq#age_limits",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
            }
        }

        // English text
        if(spannableString.contains('I')) {
            spannableString.apply {
                // Five characters, 23 through 27, become the agreement link.
                applyLink(
                    start = 23,
                    end = 28,
                    url = "https://cinema.example/faq#public_agreement",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
                // "age restrictions" is 16 characters long, so a match at index 50 is linked over
                // 50 until 66.
                applyLink(
                    start = spannableString.toString().indexOf("age restrictions"),
                    end = spannableString.toString().indexOf("age restrictions") + 16,
                    url = "https://cinema.example/ua/faq#age_limits",
                    string = spannableString,
                    onClick = onClick,
                    updateDrawState = updateDrawState,
                )
            }
        }

        return spannableString
    }

    private fun applyLink(
        start: Int,
        end: Int,
        url: String,
        string: SpannableString,
        onClick: (String) -> Unit = NoOpStringAction,
        updateDrawState: (TextPaint) -> Unit = NoOpPaintAction,
    ) {
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#BF360C")),
            if (start < 0) 0 else start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            LinkSpan(onClick, url, updateDrawState),
            start,
            end ,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Clickable span that stores one URL and forwards both clicks and drawing to the given
     * lambdas.
     */
    private class LinkSpan(
        private val onLinkClick: (String) -> Unit,
        private val url: String,
        private val onDrawState: (TextPaint) -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            onLinkClick(url)
        }

        /**
         * Because super is not called, the default link colour and underline are not applied, and
         * the caller's lambda alone decides the look.
         */
        override fun updateDrawState(ds: TextPaint) {
            onDrawState(ds)
        }

    }

    /**
     * Default click handler for applyLink that ignores the URL.
     */
    private object NoOpStringAction : (String) -> Unit {
        override fun invoke(unused: String) {}
    }

    /**
     * Default paint handler that leaves the paint unchanged.
     */
    private object NoOpPaintAction : (TextPaint) -> Unit {
        override fun invoke(unused: TextPaint) { }
    }
}
