/*
 * A payment status enum with one constant, whose status is its number, 10.
 */
package app.orders2

enum class PaymentStatusCode(val code: Int) {
    CODE_10(10);

    fun toPaymentStatus(): Int = code
}
