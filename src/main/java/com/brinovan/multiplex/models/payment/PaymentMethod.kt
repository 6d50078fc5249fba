/*
 * Lists the ways a payment can be made, one constant per method.
 */
package com.brinovan.multiplex.models.payment

enum class PaymentMethod {
    LIQPAY_CHECKOUT,
    LIQPAY_MASTERPASS,
    APPLE_PAY,
    GOOGLE_PAY,
    INTERNAL_PAYMENT,
    PRIVAT_PAY
}
