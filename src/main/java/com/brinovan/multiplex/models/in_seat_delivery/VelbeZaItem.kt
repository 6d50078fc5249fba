/*
 * A menu item exposed as a UIConcession, with its order count held in a mutable field outside the
 * constructor.
 */
package com.brinovan.multiplex.models.in_seat_delivery

import com.brinovan.multiplex.models.interfaces.UIConcession

data class VelbeZaItem(
    val id: String = "",
    val headOfficeItemCode: String = "",
    val HOPK: String = "",
    val itemName: String = "",
    val itemDescription: String = "",
    val priceInCents: Long = -1L,
    val itemClassCode: String = "",
    val requiresPreparing: Boolean = false,
    val prepareTime: Int = -1,
    val ingridients: String = "",
    val weight: String = "",
    val isAlcohol: Boolean = false
) : UIConcession {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * back at 0.
     */
    var qtyInBarOrder: Int = 0
    override val countInOrder: Int
        get() = qtyInBarOrder
    override val itemTitle: String
        get() = itemName
    /**
     * Integer division drops the fraction: 250 cents times 3 is 750, giving 7; at the default
     * count of 0 it is 0.
     */
    override val priceInOrder: Long
        get() = priceInCents * qtyInBarOrder / 100L
}
