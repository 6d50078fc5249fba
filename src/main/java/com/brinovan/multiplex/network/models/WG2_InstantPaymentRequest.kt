/*
 * Uses the same instantpayment envelope as the Google Pay variant, but params is a prebuilt Gson
 * JsonObject and is serialized as nested JSON. build never sets client, so the default tag stays
 * unless a caller changes it afterwards.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class WG2_InstantPaymentRequest {

    @SerializedName("SessionId")
    var sessionId: String? = null

    @SerializedName("params")
    var params: JsonObject? = null

    @SerializedName("command")
    var command : String = ""

    @SerializedName("client")
    var client : String = "Android_1.8.8_99"

    companion object {
        fun build(sessionId: String, params: JsonObject): WG2_InstantPaymentRequest {
            val request = WG2_InstantPaymentRequest()
            request.command = "instantpayment"
            request.params = params
            request.sessionId = sessionId
            return request
        }
    }
}
