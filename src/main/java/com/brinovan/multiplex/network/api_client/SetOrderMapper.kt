/*
 * Maps a set-order response. Success code "0" parses the data text into SetOrderResponse after
 * removing every backslash, and any other code becomes an ApiException with the error text, or
 * with an empty message when there is none.
 */
package com.brinovan.multiplex.network.api_client

import app.errors.ApiException
import com.google.gson.GsonBuilder
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.network.models.order_deprecate.SetOrderResponse
import io.reactivex.Observable

internal object SetOrderMapper : (WG2Response) -> Observable<SetOrderResponse> {

    override fun invoke(request: WG2Response): Observable<SetOrderResponse> {
        return if (request.success == "0") {
            val res = GsonBuilder().create()
                .fromJson(request.data?.replace("\\", ""), SetOrderResponse::class.java)
            Observable.just(res)
        } else {
            Observable.error(ApiException(request.error ?: ""))
        }
    }
}
