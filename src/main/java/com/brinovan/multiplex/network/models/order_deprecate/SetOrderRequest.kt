/*
 * Carries the buyer's contact details for an order. The payment types and token are nullable and
 * default to null.
 */
package com.brinovan.multiplex.network.models.order_deprecate

import com.google.gson.annotations.SerializedName as JsonName

class SetOrderRequest(
    @JsonName("paytypes") var paytypes: String? = null,
    @JsonName("Name") var name: String,
    @JsonName("Email") var email: String,
    @JsonName("Phone") var phone: String,
    @JsonName("token") var token: String? = null
) {
    /**
     * A null payment type or token prints as the word null.
     */
    override fun toString(): String =
        "paytypes:$paytypes, name:$name, email:$email, phone:$phone, token:$token"
}
