/*
 * Converts the menu response into a pair of the session id and the tab entities. The shared
 * menuMapper instance is what ApiClient passes to Observable.map.
 */
package com.brinovan.multiplex.network.api_client

import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.models.mapper.toEntity
import com.brinovan.multiplex.network.models.in_seat_delivery.InSeatItemsResponse
import kotlin.Pair

internal class BarMenuMapper : Function1<InSeatItemsResponse, Pair<String, List<VelbeZaTab>>> {
    override fun invoke(response: InSeatItemsResponse): Pair<String, List<VelbeZaTab>> {
        // A null sessionId becomes "" and a null tab list becomes empty, so the pair never holds
        // nulls. Each tab is converted with toEntity and keeps its order.
        return Pair(
            response.sessionId ?: "",
            response.concessionTabResponses?.map { it.toEntity() } ?: emptyList()
        )
    }

    companion object {
        val menuMapper = BarMenuMapper()
    }
}
