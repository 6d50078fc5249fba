/*
 * Picks a position string by count: 1, then 2 to 4, and anything else, including null and zero,
 * uses the third resource.
 */
package app.extensions

import android.content.Context
import com.brinovan.multiplex.R

fun Context.positionText(count: Int?): String {
    return when (count) {
        1 -> getString(R.string.one_position, count.toString())
        2, 3, 4 -> getString(R.string.two_four_position, count.toString())
        else -> getString(R.string.five_and_more_position, count.toString())
    }
}
