package com.brinovan.multiplex.network.models

import d9.c_2

class WG2_GPay_Request {

    @c_2("SessionId")
    var sessionId: String? = null

    @c_2("params")
    var params: GPayRequest? = null

    @c_2("command")
    var command : String = ""

    @c_2("client")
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
