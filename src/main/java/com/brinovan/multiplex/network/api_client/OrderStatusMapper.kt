/*
 * Maps an order-status response to OrderStatusResponse, removing every backslash from the data
 * text first so that escaped quotes become plain JSON quotes.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.GsonBuilder
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import io.reactivex.Observable

internal object OrderStatusMapper : (WG2Response) -> Observable<OrderStatusResponse> {

    override fun invoke(request: WG2Response): Observable<OrderStatusResponse> {
        // Only an error field that is present and empty counts as success; a null or non-empty
        // error yields a Throwable with no message.
        return if (request.error?.isEmpty() == true) {
            Observable.just(
                GsonBuilder().create()
                    .fromJson(request.data?.replace("\\", ""), OrderStatusResponse::class.java)
            )
        } else Observable.error(Throwable())
    }
}
