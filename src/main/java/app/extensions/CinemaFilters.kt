/*
 * Keeps only cinemas whose inSeatDelivery flag is true, in their original order.
 */
package app.extensions

import com.brinovan.multiplex.models.cinemas.Cinema

fun List<Cinema>.filterSeatDelivery(): List<Cinema> {
    return this.filter { it.inSeatDelivery }
}
