/*
 * Paint adjuster that turns off underlining for the agreement-text links.
 */
package com.brinovan.multiplex.profile_screen

import android.text.TextPaint

val UNDERLINE_DISABLER: (TextPaint) -> Unit = {
    it.isUnderlineText = false
}
