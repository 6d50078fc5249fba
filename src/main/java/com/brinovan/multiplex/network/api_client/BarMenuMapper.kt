package com.brinovan.multiplex.network.api_client

import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.models.mapper.toEntity
import com.brinovan.multiplex.network.models.in_seat_delivery.InSeatItemsResponse
import sf.n_2

internal class BarMenuMapper : Function1<InSeatItemsResponse, n_2<String, List<VelbeZaTab>>> {
    override fun invoke(response: InSeatItemsResponse): n_2<String, List<VelbeZaTab>> {
        return n_2(
            response.sessionId ?: "",
            response.concessionTabResponses?.map { it.toEntity() } ?: emptyList()
        )
    }

    companion object {
        val menuMapper = BarMenuMapper()
    }
}
