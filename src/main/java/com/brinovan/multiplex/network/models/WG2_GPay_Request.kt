/*
 * Wraps the instantpayment command with a typed GPayRequest as params, so Gson writes the payload
 * as a nested JSON object rather than a string. build fills command, session id and client in one
 * call.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class WG2_GPay_Request {

    @SerializedName("SessionId")
    var sessionId: String? = null

    @SerializedName("params")
    var params: GPayRequest? = null

    @SerializedName("command")
    var command : String = ""

    @SerializedName("client")
    var client : String = "Android_1.8.8_99"

    companion object {
        fun build(sessionId: String, gpayRequest: GPayRequest, clientId: String): WG2_GPay_Request {
            val request = WG2_GPay_Request()
            request.command = "instantpayment"
            request.params = gpayRequest
            request.sessionId = sessionId
            request.client = clientId
            return request
        }
    }
}
