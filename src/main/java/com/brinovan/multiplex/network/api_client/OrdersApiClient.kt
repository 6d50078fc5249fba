/*
 * Wraps the ticket and order gateway behind one Retrofit service, built at construction over an
 * OkHttp client that adds and saves cookies, logs to a file, retries failed connections and closes
 * each connection after use. Each public method turns its arguments into a request envelope
 * through a WG2Request or payment-request factory and posts it. It then either returns the raw
 * WG2Response or runs it through one of this package's mapper objects, which turn the success code
 * and JSON text into models or Rx errors. The language for the return-order request comes from the
 * LanguageHolder base class.
 */
package com.brinovan.multiplex.network.api_client

import app.cookies.CookieAddInterceptor
import app.cookies.CookieSaveInterceptor
import app.logging.FileLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.models.ReserveTickets
import com.brinovan.multiplex.models.payment.PaymentInfo
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.AdvertisingModelRequest
import com.brinovan.multiplex.network.models.AdvertisingModelResponse
import com.brinovan.multiplex.network.models.GPayRequest
import com.brinovan.multiplex.network.models.ReserveBarItemRequest
import com.brinovan.multiplex.network.models.ReserveBarItemsParamsRequest
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.WG2Request
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.network.models.WG2_GPay_Request
import com.brinovan.multiplex.network.models.WG2_InstantPaymentRequest
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import com.brinovan.multiplex.network.models.order_deprecate.ReserveTicketsRequest
import com.brinovan.multiplex.network.models.order_deprecate.ReturnOrderResponse
import com.brinovan.multiplex.network.models.order_deprecate.SetOrderRequest
import com.brinovan.multiplex.network.models.order_deprecate.SetOrderResponse
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class OrdersApiClient(
    addCookieInterceptor: CookieAddInterceptor,
    saveCookieInterceptor: CookieSaveInterceptor
) : LanguageHolder() {

    companion object {
        private const val baseUrl = "https://preprod.cinema.example/"
    }

    /**
     * Endpoints on "." post to the base URL itself, so the gateway picks the operation from the
     * request body. Paths that start with "/" replace any path of the base URL on the same host,
     * and the full URL on fetchAdvertising sends that call to another host.
     */
    private interface ApiClient {

        @Headers("Content-Type: application/json")
        @POST(".")
        fun reserveTickets(@Body request: WG2Request): Observable<WG2Response>

        @POST(".")
        fun setOrder(@Body request: WG2Request): Observable<WG2Response>

        @POST(".")
        fun fetchPaymentMethods(@Body request: WG2Request): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST("/api/v1/web/googlepay")
        fun googlePay(@Body request: WG2_GPay_Request): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST("/api/v1/web/internalpayment")
        fun instantPayment(@Body request: WG2_InstantPaymentRequest): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST(".")
        fun fetchBarProducts(@Body request: WG2Request): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST(".")
        fun reserveBarProducts(@Body request: WG2Request): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST(".")
        fun fetchOrderStatus(@Body request: WG2Request): Observable<WG2Response>

        @Headers("Content-Type: application/json")
        @POST(".")
        fun cancelOrder(@Body request: WG2Request): Observable<WG2Response>

        @POST("https://www.cinema.example/ua/api/1/options")
        fun fetchAdvertising(@Body request: AdvertisingModelRequest): Observable<AdvertisingModelResponse>

        /**
         * Coroutine variant that returns the body directly; on a non-2xx status Retrofit throws
         * instead of emitting an error, so callers must catch.
         */
        @Headers("Content-Type: application/json")
        @POST(".")
        suspend fun doSuspendRequest(@Body request: WG2Request): WG2Response
    }


    /**
     * Application interceptors wrap each call in the order added: cookie add, cookie save, then
     * the logger, which sees the request only after both cookie interceptors have run. The
     * connection-close interceptor is a network interceptor, so its header is set below the logger
     * and does not appear in the logged request.
     */
    private val apiClient: ApiClient = ApiService.newClientBuilder()
        .retryOnConnectionFailure(true)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(addCookieInterceptor)
        .addInterceptor(saveCookieInterceptor)
        .addInterceptor(FileLogger.createLoggingInterceptor())
        .addNetworkInterceptor(ConnectionCloseInterceptor()).build()
        .let { okHttpClient ->
            Retrofit.Builder()
                .baseUrl("https://gate.cinema.example/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(ApiClient::class.java)
        }

    fun reserveTickets(
        selectedSeats: List<ReserveTicketsRequest.SelectedSeat>,
        selectedSeatTypes: List<ReserveTicketsRequest.TicketTypes>,
        cinemaId: String,
        seansId: String,
        sessionId: String
    ): Observable<ReserveTickets> {
        // Seat types and seats are each serialized to a JSON string, so the params carry them as
        // nested JSON text rather than as objects; the argument order is cinema, seans, types,
        // seats.
        val params = ReserveTicketsRequest.ReserveTicketsRequestParams(
            cinemaId,
            seansId,
            Gson().toJson(selectedSeatTypes),
            Gson().toJson(selectedSeats)
        )

        // Uses map rather than flatMap because ReserveTicketsMapper returns a plain ReserveTickets
        // and reports gateway failure through its status and error fields, so subscribers must
        // check those rather than wait for onError.
        return apiClient.reserveTickets(
            WG2Request.getReserveTicketsRequest(
                ReserveTicketsRequest(
                    params = params,
                    sessionId = sessionId
                )
            )
        ).map(ReserveTicketsMapper)
    }

    fun setOrder(
        request: SetOrderRequest,
        userSessionId: String,
        clientId: String
    ): Observable<SetOrderResponse> {
        // SetOrderMapper emits an ApiException with the gateway's error text whenever the success
        // code is not "0".
        return apiClient.setOrder(
            WG2Request.getSerOrderRequest(
                request,
                userSessionId,
                clientId
            )
        ).flatMap(SetOrderMapper)
    }

    fun getPaymentMethods(
        sessionId: String,
        cinemaId: String?,
        clientId: String
    ): Observable<PaymentInfo> {
        // A null cinemaId goes to the request factory as is; PaymentInfoMapper turns any success
        // code other than "0" into an error.
        return apiClient.fetchPaymentMethods(
            WG2Request.getPaymentMethodsRequest(
                sessionId,
                cinemaId,
                clientId
            )
        ).flatMap(PaymentInfoMapper)
    }

    fun payWithGooglePay(
        sessionId: String,
        clientId: String,
        gpayRequest: GPayRequest
    ): Observable<WG2Response> {
        // Returns the raw response, so the caller must read its success and error fields itself.
        return apiClient.googlePay(WG2_GPay_Request.build(sessionId, gpayRequest, clientId))
    }

    fun instantPayment(
        sessionId: String,
        userInfo: UserInfo
    ): Observable<WG2Response> {
        // Builds the payer block by hand with fixed keys; paytype is always "internalpayment",
        // which matches this endpoint's path.
        val info = JsonObject()
        info.addProperty("name", userInfo.personal.name)
        info.addProperty("email", userInfo.email)
        info.addProperty("phone", userInfo.phone)
        info.addProperty("paytype", "internalpayment")

        return apiClient.instantPayment(WG2_InstantPaymentRequest.build(sessionId, info))
    }

    fun getBarProducts(
        cinema: String,
        sessionId: String
    ): Observable<List<BarItem>> {
        return apiClient.fetchBarProducts(WG2Request.getBarProductsRequest(cinema, sessionId)).flatMap(
            BarProductsMapper
        )
    }

    fun reserveBarProducts(
        cinema: String,
        sessionId: String,
        sessions: String,
        items: Map<BarItem, Int>
    ): Observable<WG2Response> {
        // Each distinct item becomes one ReserveBarItemRequest with its id as text and its
        // quantity. For example, an item with id 5 mapped to 2 yields ("5", 2, description). The
        // list is serialized to a JSON string inside the params, and the response comes back
        // unmapped.
        return apiClient.reserveBarProducts(
            WG2Request.getReserveBarProducts(
                sessionId,
                ReserveBarItemsParamsRequest(
                    cinema,
                    sessions,
                    Gson().toJson(items.keys.map {
                        ReserveBarItemRequest(
                            it.id.toString(),
                            items[it] ?: 0,
                            it.description
                        )
                    }))
            )
        )
    }

    fun getOrderStatus(sessionId: String): Observable<OrderStatusResponse> {
        // OrderStatusMapper succeeds only when the response's error text is present and empty.
        return apiClient.fetchOrderStatus(
            WG2Request.getOrderStatusRequest(sessionId)
        ).flatMap(OrderStatusMapper)
    }

    suspend fun doSuspendReturnOrder(
        sessionId: String?,
        orderId: Long,
        ticketProviderId: String?
    ): ReturnOrderResponse {
        // Null session and provider ids are sent as empty strings, and the numeric order id is
        // sent as text, so 1234 becomes "1234".
        val request = apiClient.doSuspendRequest(
            WG2Request.getReturnOrderRequest(
                sessionId ?: "",
                orderId.toString(),
                ticketProviderId ?: "",
                getLanguage()
            )
        )

        // Backslashes are stripped before parsing, as in the mappers, so escaped quotes in the
        // data text become plain JSON quotes.
        val gson = GsonBuilder().create()
        return gson.fromJson(request.data?.replace("\\", ""), ReturnOrderResponse::class.java)
    }

    fun cancelOrder(sessionId: String): Observable<WG2Response> {
        return apiClient.cancelOrder(WG2Request.getCancelOrderRequest(sessionId))
    }

    fun getAdvertising(): Observable<AdvertisingModelResponse> {
        // Asks for exactly two option keys, "mc_enable" and "mc_image".
        return apiClient.fetchAdvertising(AdvertisingModelRequest(listOf("mc_enable", "mc_image")))
    }
}
