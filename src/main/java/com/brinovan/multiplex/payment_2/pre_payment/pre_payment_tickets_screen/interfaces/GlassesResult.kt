package com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.interfaces

/**
 * The answer of the 3D glasses offer, given to the bar products screen.
 */
interface GlassesResult {
    fun onPickGlassesClicked()
    fun onSkipGlassesClicked()
}
