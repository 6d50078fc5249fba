/*
 * Builds command envelopes for a gateway API. Each companion factory creates a fresh WG2Request,
 * sets a fixed command name and fills params with JSON text. That text is either concatenated by
 * hand or produced by Gson from a typed model. Factories that receive a session id or client id
 * copy them in, and the rest keep the field defaults.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.Gson
import com.brinovan.multiplex.network.models.order_deprecate.ReserveTicketsRequest
import com.brinovan.multiplex.network.models.order_deprecate.SetOrderRequest
import com.google.gson.annotations.SerializedName

class WG2Request {
    @SerializedName("SessionId")
    var sessionId : String? = null

    @SerializedName("command")
    var command : String = ""

    /**
     * params is a String holding JSON, so when Gson serializes the envelope the payload travels as
     * an escaped string rather than as a nested object.
     */
    @SerializedName("params")
    var params : String = ""

    /**
     * This is the default client tag, and only factories that take a clientId overwrite it.
     */
    @SerializedName("client")
    var client : String = "Android_1.8.8_99"

    companion object {
        fun getPaymentMethodsRequest(sessionId :String, token : String? = null,clientID: String) : WG2Request {
            val wg2req = WG2Request()
            wg2req.command = "paymentmethods"
            // Without a token, params keeps its default and no token key is sent.
            if (null != token)
                wg2req.params = "{\"token\":\""+token+"\"}"
            wg2req.sessionId = sessionId
            wg2req.client = clientID
            return wg2req
        }
        fun getTicketsRequestModel(cinemas :String, sessions: String) : WG2Request {
            val wg2req = WG2Request()
            wg2req.command = "sessionstickets"
            // For cinemas "5" and sessions "7" this yields {"cinemas":"5","sessions":"7"}, and no
            // session id or client is set.
            wg2req.params = "{\"cinemas\":\""+cinemas+"\",\"sessions\":\""+sessions+"\"}"
            return wg2req
        }

        fun getReserveTicketsRequest(reserveRequest: ReserveTicketsRequest ) : WG2Request {
            val wg2req = WG2Request()
            wg2req.command = reserveRequest.command
            // Only the nested params object is serialized here, while command and session id are
            // taken from the wrapper itself.
            wg2req.params = Gson().toJson(reserveRequest.params)
            wg2req.sessionId = reserveRequest.sessionId
            return wg2req
        }

        fun getSerOrderRequest(request: SetOrderRequest,  userSessionId : String, clientId: String) : WG2Request {
            val wg2req = WG2Request()
            wg2req.command = "LiqpayPayment"
            // Unlike the reserve factory, this one serializes the whole SetOrderRequest as params.
            wg2req.params = Gson().toJson(request)
            wg2req.sessionId = userSessionId
            wg2req.client = clientId
            return wg2req
        }

        fun getSchemeRequestModel(cinemas :String, sessions: String) : WG2Request {
            val wg2req = WG2Request()
            wg2req.command = "getseatsplan"
            // This has the same params shape as the tickets request and differs only in the
            // command.
            wg2req.params = "{\"cinemas\":\""+cinemas+"\",\"sessions\":\""+sessions+"\"}"
            return wg2req
        }

        fun getOrderStatusRequest(sessionId: String) : WG2Request {
            val request = WG2Request()
            request.command = "getorderstatus"
            // The session id goes inside params under UserSessionId, while the envelope's
            // SessionId field stays null.
            request.params = "{\"UserSessionId\":\""+sessionId+"\"}"
            return request
        }

        fun getReserveBarProducts(sessionId: String, paramsv: ReserveBarItemsParamsRequest) : WG2Request{
            val request = WG2Request()
            request.command = "setconcession"
            request.params = Gson().toJson(paramsv)
            request.sessionId = sessionId
            return request
        }

        fun getBarProductsRequest(cinema: String, sessionId: String): WG2Request{
            val request = WG2Request()
            request.command = "concessionitems"
            request.params = "{\"cinemas\":\""+ cinema +"\"}"
            request.sessionId = sessionId
            return request
        }

        fun getCancelBarOrderRequest(sessionId: String): WG2Request{
            val request = WG2Request()
            request.command = "removeconcessions"
            request.sessionId = sessionId
            return request
        }

        fun getReturnOrderRequest(cinema: String, transNumber: String, reason: String, uLang: String): WG2Request{
            val request = WG2Request()
            request.command = "automaticrefund"
            // Keys are written in the order cinemas, transNumber, uLang, reason, and no session id
            // is attached.
            request.params = "{\"cinemas\":\""+ cinema +"\",\"transNumber\":\""+transNumber+"\",\"uLang\":\""+ uLang +"\",\"reason\":\""+reason+"\"}"
            return request
        }

        fun getCancelOrderRequest(sessionId:String): WG2Request {
            val request = WG2Request()
            // Like the concession removal request, this sends only a command and a session id, so
            // params keeps its default.
            request.command = "cancelorder"
            request.sessionId = sessionId
            return request
        }
    }

}
