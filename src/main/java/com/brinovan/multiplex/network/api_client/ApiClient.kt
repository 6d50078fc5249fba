package com.brinovan.multiplex.network.api_client

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.in_seat_delivery.ISDFoodOrderBuilder
import com.brinovan.multiplex.network.models.in_seat_delivery.ISDGetMenuListBuilder
import com.brinovan.multiplex.network.models.in_seat_delivery.InSeatItemsResponse
import hi.o_2
import ii.d_2
import java.util.concurrent.TimeUnit
import sf.n_2

class ApiClient {
    private val api: InSeatApi

    init {
        // HTTP client with 30-second timeouts and an extra interceptor
        val client = ApiService.createClientBuilder()
            .L(30L, TimeUnit.SECONDS)
            .e(30L, TimeUnit.SECONDS)
            .apply { a(ud.b_2.c.b()) }
            .c()
        api = ei.c0_2.b_2()
            .c("https://gate.cinema.example/api/v1/")
            .g(client)
            .a(fi.d_2.d())
            .b(gi.a_2.g(Gson()))
            .e()
            .b(InSeatApi::class.java)
    }

    fun getBarMenu(
        cinemaId: String,
        sessionId: String? = null
    ): d_2<n_2<String, List<VelbeZaTab>>> {
        return ISDGetMenuListBuilder()
            .setCinemaId(cinemaId)
            .setClientId("YOUR_CLIENT_ID")
            .apply { sessionId?.let { setSessionId(it) } }
            .buildMap()
            .let { api.getInSeatItems(it) }
            .B(BarMenuMapper.menuMapper)
    }

    fun sendOrder(
        cinemaId: String,
        sessionId: String,
        order: Order,
        ticket: OrderItem,
        foodOrder: List<VelbeZaItem>
    ): d_2<Void> {
        return ISDFoodOrderBuilder()
            .setCinemaId(cinemaId)
            .setSessionId(sessionId)
            .setClientId("YOUR_CLIENT_ID")
            .setOrder(order)
            .setTicket(ticket)
            .setFoodOrder(foodOrder)
            .jsonRequest.let { api.orderInSeatItems(it) }
            .w(OrderResultMapper.resultMapper)
    }

    private interface InSeatApi {

        @o_2("getinseatdeliveryitems")
        fun getInSeatItems(@hi.a_2 map: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): d_2<InSeatItemsResponse>

        @o_2("orderinseatdeliveryitems")
        fun orderInSeatItems(@hi.a_2 body: JsonObject): d_2<JsonObject>
    }

    companion object
}
