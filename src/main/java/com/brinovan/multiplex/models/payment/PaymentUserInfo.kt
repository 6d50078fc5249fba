/*
 * Holds the payer's name, surname, email and phone, all defaulting to empty strings, and prints
 * each of them in toString.
 */
package com.brinovan.multiplex.models.payment

data class PaymentUserInfo(
        val name: String = "",
        val surName: String = "",
        val email: String = "",
        val phone: String = ""
) {
    override fun toString(): String {
        return "PaymentUserInfo(name=$name, surName=$surName, email=$email, phone=$phone)"
    }
}
