/*
 * Callback run when the watched data has changed.
 */
package com.brinovan.multiplex.ui

interface ChangeListener {
    fun onChanged()
}
