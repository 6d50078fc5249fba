/*
 * Film details attached to an order item; toString prints only filmId, filmVistaId and title.
 */
package com.brinovan.multiplex.models.orders

data class OrderItemFilmInfo(
    val filmId: Int,
    val filmVistaId: String,
    val posterMob: String,
    val runTime: Int,
    val title: String
) {
    override fun toString() = "filmId: $filmId, filmVistaId: $filmVistaId, title: $title"
}
