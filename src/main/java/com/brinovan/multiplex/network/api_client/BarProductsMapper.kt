/*
 * Turns a bar-products response into BarItem models: it reads the ConcessionItems value from the
 * data JSON as text and has Gson deserialize that text as an array.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.Gson
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.models.WG2Response
import io.reactivex.Observable
import org.json.JSONObject

internal object BarProductsMapper : (WG2Response) -> Observable<List<BarItem>> {
    override fun invoke(request: WG2Response): Observable<List<BarItem>> {
        return try {
            val listProducts = Gson().fromJson(
                JSONObject(request.data).getString("ConcessionItems"),
                Array<BarItem>::class.java
            ).toList()
            Observable.just(listProducts)
        } catch (e: Exception) {
            // Malformed data or a missing key surfaces as an Rx error instead of an exception
            // thrown out of flatMap.
            Observable.error(e)
        }
    }
}
