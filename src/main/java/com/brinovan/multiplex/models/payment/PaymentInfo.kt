/*
 * Groups the payment methods on offer, the amounts in whole cents, the item counts and the payer;
 * nothing here checks that the total equals its parts.
 */
package com.brinovan.multiplex.models.payment

data class PaymentInfo(
        val availablePaymentMethods: List<PaymentMethod> = arrayListOf(),
        val totalValueCents: Int = 0,
        val ticketsValueCents: Int = 0,
        val concessionsValueCents: Int = 0,
        val ticketsCount: Int = 0,
        val concessionsCount: Int = 0,
        val paymentUser: PaymentUserInfo = PaymentUserInfo()
)
