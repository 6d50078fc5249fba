/*
 * Wraps the two in-seat delivery endpoints as RxJava Observables. The init block builds one
 * Retrofit service on an ApiService client with longer timeouts and a file logging interceptor,
 * and both calls reuse it. getBarMenu sends a map from ISDGetMenuListBuilder and turns the reply
 * into a session id and a list of tabs through BarMenuMapper. sendOrder sends a JSON body from
 * ISDFoodOrderBuilder and hands the reply to OrderResultMapper, so its Observable only completes
 * or fails. As usual with the Retrofit Rx adapter, each request is made when its Observable is
 * subscribed.
 */
package com.brinovan.multiplex.network.api_client

import app.logging.FileLogger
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
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit
import kotlin.Pair

class ApiClient {
    /**
     * Created once in init; both public calls go through this instance.
     */
    private val api: InSeatApi

    init {
        // HTTP client with 30-second timeouts and an extra interceptor
        val client = ApiService.newClientBuilder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .apply { addInterceptor(FileLogger.createLoggingInterceptor()) }
            .build()
        // The Gson converter serializes both body kinds, the map and the JsonObject. The RxJava2
        // adapter lets InSeatApi return Observables.
        api = Retrofit.Builder()
            .baseUrl("https://gate.cinema.example/api/v1/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(InSeatApi::class.java)
    }

    /**
     * sessionId is optional. When it is null, setSessionId is never called, so the request map is
     * whatever the builder yields without it.
     */
    fun getBarMenu(
        cinemaId: String,
        sessionId: String? = null
    ): Observable<Pair<String, List<VelbeZaTab>>> {
        return ISDGetMenuListBuilder()
            .setCinemaId(cinemaId)
            .setClientId("YOUR_CLIENT_ID")
            .apply { sessionId?.let { setSessionId(it) } }
            .buildMap()
            .let { api.getInSeatItems(it) }
            .map(BarMenuMapper.menuMapper)
    }

    /**
     * The Void Observable emits no items. Success is signalled by onComplete and failure by
     * onError, both decided from the server's reply.
     */
    fun sendOrder(
        cinemaId: String,
        sessionId: String,
        order: Order,
        ticket: OrderItem,
        foodOrder: List<VelbeZaItem>
    ): Observable<Void> {
        return ISDFoodOrderBuilder()
            .setCinemaId(cinemaId)
            .setSessionId(sessionId)
            .setClientId("YOUR_CLIENT_ID")
            .setOrder(order)
            .setTicket(ticket)
            .setFoodOrder(foodOrder)
            .getJsonRequest().let { api.orderInSeatItems(it) }
            .flatMap(OrderResultMapper.resultMapper)
    }

    /**
     * The paths are relative to the base URL set in init. JvmSuppressWildcards keeps the map's
     * value type as plain Any, not a wildcard, so Retrofit can accept the body parameter type.
     */
    private interface InSeatApi {

        @POST("getinseatdeliveryitems")
        fun getInSeatItems(@Body map: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>): Observable<InSeatItemsResponse>

        @POST("orderinseatdeliveryitems")
        fun orderInSeatItems(@Body body: JsonObject): Observable<JsonObject>
    }

    companion object
}
