package com.brinovan.multiplex.network.api_client

import app.ui.AppPreferences
import app.extensions.toIntOrNull
import app.extensions.toJsonObjectOrNull
import app.extensions.toLongOrNull
import app.extensions.toStringOrEmpty
import app.extensions.toStringOrNull
import app.logging.FileLogger
import app.ui.PhoneValidator
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import com.brinovan.multiplex.models.orders.OrderItemFilmInfo
import com.brinovan.multiplex.models.orders.OrderItemInfo
import com.brinovan.multiplex.network.models.FilmRatingRequest
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.order.OrderHistoryRequest
import com.brinovan.multiplex.network.models.order.OrderListResponse
import com.brinovan.multiplex.network.models.order.OrderResponse
import com.brinovan.multiplex.network.models.user_info.UserInfoDetailsRequest
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class FriendsApiClient(
        prefs: AppPreferences
) : LanguageHolder() {

    companion object {
        private fun padWithZeros(length: Int, string: String): String {
            val stringBuilder = StringBuilder(string)
            while (stringBuilder.length < length)
                stringBuilder.insert(0, "0")

            return stringBuilder.toString()
        }

    }

    private val apiClient: FriendsApiService

    init {
        val okHttp = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

        okHttp.addInterceptor(FileLogger.createLoggingInterceptor())

        // Sends the stored token cookies with every request
        okHttp.addInterceptor(Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            for (cookie in prefs.cookies) {
                if (cookie.contains("token"))
                    requestBuilder.addHeader("Cookie", cookie)
            }
            chain.proceed(requestBuilder.build())
        })

        // Merges cookies set by the server into the stored ones
        okHttp.addInterceptor(Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (response.headers("Set-Cookie").isNotEmpty()) {
                val c = HashSet(response.headers("Set-Cookie"))
                val prefCook = prefs.cookies
                val cookies = PhoneValidator.mergeCookies(c, prefCook)
                prefs.cookies = cookies
            }
            response
        })

        var retrofitBuilder = Retrofit.Builder()
        retrofitBuilder = retrofitBuilder.baseUrl("https://api.cinema.example")
        retrofitBuilder = retrofitBuilder.client(okHttp.build())
        retrofitBuilder = retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))

        val retrofit = retrofitBuilder.build()

        apiClient = retrofit.create(FriendsApiService::class.java)
    }

    private interface FriendsApiService {

        @POST("/getuserdata")
        fun fetchUserInfoWrapped(@Body requestBody: UserInfoDetailsRequest): Observable<Response<UserInfo>>

        @POST("/getuserdata")
        fun fetchUserInfo(@Body requestBody: UserInfoDetailsRequest): Observable<UserInfo>

        @POST("/setuserdata")
        fun setUserData(@Body data: HashMap<String, Any?>): Observable<Unit>

        @POST("/orderhistory2")
        fun postOrderHistory(@Body orderHistory: OrderHistoryRequest): Observable<OrderListResponse?>

        @POST("/orderhistory2")
        suspend fun fetchOrderHistorySuspend(@Body orderHistory: OrderHistoryRequest): OrderListResponse

        @POST("/actualsuccessorder")
        fun fetchActualSuccessOrders(): Observable<OrderListResponse>

        @POST("/rating")
        fun rateFilm(@Body body: FilmRatingRequest): Observable<Void>

    }

    // Ticket number: "T", cinema id, zero-padded transaction number and zero-padded item sequence
    private fun formatTicketNumber(order: OrderResponse?, sequence: Int?): String {
        val pre = padWithZeros(7, order?.transactionNumber.toString())
        val suf = padWithZeros(4, sequence?.toString() ?: "")

        var res: String
        val resPr = order?.cinema?.toString() ?: ""
        res = if (resPr.length == 4) {
            val resPrForm = resPr.substring(0, 3)
            "T${resPrForm}0$pre$suf"
        } else {
            "T$resPr $pre$suf"
        }

        return res
    }

    private fun mapOrderListResponse(orders: OrderListResponse): List<Order> {
        val res = mutableListOf<Order>()

        orders.current?.let { currentList ->
            for (item in currentList) {

                val listOrderItems = mutableListOf<OrderItem>()

                item.items?.let { item2List ->
                    for (item2 in item2List) {

                        val orderItemFilmInfo: OrderItemFilmInfo?

                        val formats = mutableListOf<String>()

                        item2.format

                        val fKey = item2.film

                        if (fKey != null && fKey.isNotEmpty()) {
                            val t: JsonElement = orders.films?.get(fKey)!!
                            val j: JsonObject = t.asJsonObject
                            val tmp: JsonElement? = j.get("ua")
                            val tmpObj: JsonObject? = tmp.toJsonObjectOrNull()
                            val name: String = tmpObj?.get("title").toStringOrEmpty()
                            val id: Int = j.get("id").asInt
                            val imageUrl: String = j.get("mob_poster").asString
                            val duration: Int = j.get("run_time").asInt
                            orderItemFilmInfo = OrderItemFilmInfo(id, fKey, imageUrl, duration, name)

                        } else
                            orderItemFilmInfo = null

                        item2.format?.let { it ->
                            for (item2Format in it) {
                                val format: JsonElement? = item2Format.asJsonObject.get("id")
                                val formatKey: String = format?.asString ?: ""
                                val formatValJson: JsonElement? = orders.formats!![formatKey]
                                val formatVal: String = formatValJson?.asString ?: ""
                                formats.add(formatVal)
                            }
                        }

                        val orderItemInfo: OrderItemInfo?
                        var i: JsonObject? = null

                        val itemInfo: JsonElement? = orders.items!![item2.item!!]
                        if (itemInfo != null) {
                            i = itemInfo.asJsonObject

                            val id: Long = i?.get("id")?.toLongOrNull() ?: -1
                            val name: String = i!!.get("name").toStringOrNull() ?: ""
                            val ticketNumber: String = formatTicketNumber(item, item2.sequence)
                            val type: String = i.get("kind").toStringOrNull() ?: ""
                            val description: String = i.get("description").toStringOrNull() ?: ""

                            orderItemInfo = OrderItemInfo(id, item2.item!!, name, ticketNumber, type, description)
                        } else {
                            orderItemInfo = null
                        }

                        val order = OrderItem(item2.orderId ?: "", i?.get("class")?.toIntOrNull() ?: -1, orderItemInfo!!,
                                item2.sequence ?: -1, item2.screenNum ?: -1, item2.screenName ?: "", item2.sessionDateTime
                                ?: "", item2.qty
                                ?: 0, item2.seat ?: "", item2.row ?: "", item2.price ?: -1, orderItemFilmInfo, formats)
                        listOrderItems.add(order)
                    }
                }
                val orderObject: Order = Order(item.dateTime ?: "", item.amount
                        ?: -1, item.orderId ?: "", item.cardMask ?: "", item.salesPoint ?: "",
                        item.transactionNumber ?: -1, item.bookingNumber ?: "", item.pkpassUrs
                        ?: listOf(), item.pdfUrl ?: "", item.cinema ?: -1,
                        item.cinemaVistaId ?: "", item.paymentStatus ?: -1, item.orderPoster ?: "", listOrderItems, item.rating ?: 0)
                res.add(orderObject)
            }
        }
        return res
    }


    suspend fun doSuspendGetAllOrders(offset: Int, limit: Int): List<Order> {
        val body = OrderHistoryRequest(offset, limit)
        val orders: OrderListResponse = apiClient.fetchOrderHistorySuspend(body)
        return mapOrderListResponse(orders)
    }

    fun observeActualSuccessOrders(): Observable<List<Order>> {
        return apiClient.fetchActualSuccessOrders().map { orders ->
            return@map mapOrderListResponse(orders)
        }
    }

    fun getOrderHistory(offset: Int, limit: Int): Observable<List<Order>> {
        val body = OrderHistoryRequest(offset, limit)
        return apiClient.postOrderHistory(body).flatMap { orders ->
            return@flatMap if (orders != null) {
                Observable.just(mapOrderListResponse(orders))
            } else {
                Observable.error(Throwable("Response is null."))
            }
        }
    }

    fun getUserInfo(): Observable<Response<UserInfo>> {
        return apiClient.fetchUserInfoWrapped(UserInfoDetailsRequest.Builder()
                .getAll()
                .build())
    }

    fun rateFilm(orderId: String, rating: Int): Observable<Void> {
        return apiClient.rateFilm(FilmRatingRequest(orderId, rating))
    }

    fun updateUserData(data: HashMap<String, Any?>): Observable<UserInfo> {
        return apiClient.setUserData(data).flatMap {
            apiClient.fetchUserInfo(UserInfoDetailsRequest.Builder()
                    .getAll()
                    .build())
        }
    }

}
