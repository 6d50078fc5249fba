/*
 * Callbacks for a bottom sheet being shown and asked to close.
 */
package com.brinovan.multiplex.ui

interface BottomSheetListener {
    fun onBottomSheetShown()
    fun close()
}
