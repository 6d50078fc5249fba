/*
 * One callback, startPayment, with no arguments and no result for the caller.
 */
package listeners

interface PaymentListener {
    fun startPayment()
}
