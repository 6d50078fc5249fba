/*
 * Extends the concession contract with a preparation time and ingredients text.
 */
package com.brinovan.multiplex.models.interfaces

interface BarUIConcession: UIConcession {
    val prepareTime: Int
    val ingridients: String
}
