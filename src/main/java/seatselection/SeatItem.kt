/*
 * Pairs a schema seat with its editable promo code and promo error.
 */
package seatselection

import com.brinovan.multiplex.network.models.schema.Seat

class SeatItem(
    val seat: Seat,
    var promoCode: String = "",
    var promoErrorResId: Int? = null
)
