package com.brinovan.multiplex.network.models

import com.google.gson.n_2
import d9.c_2

class WG2_InstantPaymentRequest {

    @c_2("SessionId")
    var sessionId: String? = null

    @c_2("params")
    var params: n_2? = null

    @c_2("command")
    var command : String = ""

    @c_2("client")
    var client : String = "Android_1.8.8_99"

    companion object {
        fun build(sessionId: String, params: n_2): WG2_InstantPaymentRequest {
            val request = WG2_InstantPaymentRequest()
            request.command = "instantpayment"
            request.params = params
            request.sessionId = sessionId
            return request
        }
    }
}
