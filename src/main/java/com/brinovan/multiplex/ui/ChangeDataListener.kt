/*
 * Takes count updates by type and adds or removes change listeners.
 */
package com.brinovan.multiplex.ui

interface ChangeDataListener {
    fun updateCount(type: String, count: Int)
    fun addListener(l: ChangeListener)
    fun removeListener(l: ChangeListener)
}
