/*
 * Builds ReserveTickets from a reserve response as a plain value, so gateway failure shows up in
 * its fields and not as an error. The success code is parsed as an int, and the order fields come
 * from the data text after backslashes are removed. A null response, empty data or missing order
 * falls back to -1 for numbers and empty strings for text.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.GsonBuilder
import com.brinovan.multiplex.models.ReserveTickets
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.network.models.order_deprecate.ReserveTicketsResponse

internal object ReserveTicketsMapper : (WG2Response?) -> ReserveTickets {
    override fun invoke(request: WG2Response?): ReserveTickets {
        val orderId = if (request != null && !request.data.isNullOrEmpty()) {
            val response = GsonBuilder().create()
                .fromJson(request.data?.replace("\\", ""), ReserveTicketsResponse::class.java)
            response
        } else null

        return ReserveTickets(
            request?.success?.toInt() ?: -1,
            orderId?.order?.userSessionId ?: "",
            orderId?.order?.totalOrderCount ?: -1,
            orderId?.order?.totalValueCents ?: -1,
            request?.error ?: ""
        )
    }
}
