/*
 * Turns the order reply JSON into a completion or an error. ApiClient applies the shared
 * resultMapper through flatMap, so an empty Observable here means the order succeeded.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.JsonObject
import app.extensions.toIntOrNull
import io.reactivex.Observable

internal class OrderResultMapper : Function1<JsonObject, Observable<out Void>> {
    // "Result" 0 completes, 1 fails with the server's "Description", anything else fails plainly
    override fun invoke(root: JsonObject): Observable<out Void> {
        // When toIntOrNull yields null, n becomes -1 and the reply falls through to the plain
        // error.
        val n = root.get("Result").toIntOrNull() ?: -1
        return if (n == 0) Observable.empty()
        else if ((root.get("Result").toIntOrNull() ?: -1) == 1) {
            // For example, {"Result":1,"Description":"Sold out"} produces an error whose message
            // is "Sold out".
            Observable.error(Exception(root.get("Description").asString))
        } else Observable.error(Exception())
    }

    companion object {
        val resultMapper = OrderResultMapper()
    }
}
