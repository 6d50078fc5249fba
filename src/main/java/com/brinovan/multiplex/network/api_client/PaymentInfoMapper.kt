/*
 * Maps a payment-methods response to PaymentInfo. A success code of "0" parses the data text as a
 * JSON object and reads the methods, amounts, counts and user details from it, while any other
 * code becomes an error carrying the gateway's error text. Missing numeric fields fall back to 0
 * and missing user details to empty strings, rather than failing.
 */
package com.brinovan.multiplex.network.api_client

import app.extensions.toIntOrNull
import app.extensions.toJsonElementOrNull
import app.extensions.toStringOrNull
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brinovan.multiplex.models.payment.PaymentInfo
import com.brinovan.multiplex.models.payment.PaymentMethod
import com.brinovan.multiplex.models.payment.PaymentUserInfo
import com.brinovan.multiplex.network.models.WG2Response
import io.reactivex.Observable

internal object PaymentInfoMapper : (WG2Response) -> Observable<PaymentInfo> {
    override fun invoke(request: WG2Response): Observable<PaymentInfo> {
        val success = request.success == "0"
        return if (success) {
            val data = GsonBuilder().create().fromJson(request.data, JsonObject::class.java)
            // If the User object is missing, user is null and all four user fields become empty
            // strings.
            val user = data.get("User")?.asJsonObject
            val paymentMethods = mutableListOf<PaymentMethod>()
            // Each entry's text is matched to a PaymentMethod constant by exact name. A null or
            // unknown entry makes valueOf throw and is logged and skipped, so ["A", "B"], where
            // only A is a constant, yields [A].
            data.get("PaymentMethods").toJsonElementOrNull()?.forEach {
                try {
                    paymentMethods.add(PaymentMethod.valueOf(it.toStringOrNull() ?: ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Observable.just(
                PaymentInfo(
                    availablePaymentMethods = paymentMethods,
                    totalValueCents = data.get("TotalValueCents").toIntOrNull() ?: 0,
                    ticketsValueCents = data.get("TicketsValueCents").toIntOrNull() ?: 0,
                    concessionsValueCents = data.get("ConcessionsValueCents").toIntOrNull() ?: 0,
                    ticketsCount = data.get("TicketsCount").toIntOrNull() ?: 0,
                    concessionsCount = data.get("ConcessionsCount").toIntOrNull() ?: 0,
                    paymentUser = PaymentUserInfo(
                        name = user?.get("name").toStringOrNull() ?: "",
                        surName = user?.get("surname").toStringOrNull() ?: "",
                        email = user?.get("email").toStringOrNull() ?: "",
                        phone = user?.get("phone").toStringOrNull() ?: ""
                    )
                )
            )
        } else {
            Observable.error(Exception(request.error))
        }
    }
}
