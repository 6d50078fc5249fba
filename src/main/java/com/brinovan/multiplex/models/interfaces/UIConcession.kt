/*
 * Common read-only view of a concession line: title, quantity and price.
 */
package com.brinovan.multiplex.models.interfaces

interface UIConcession {
    val itemTitle: String
    val countInOrder: Int
    val priceInOrder: Long
}
