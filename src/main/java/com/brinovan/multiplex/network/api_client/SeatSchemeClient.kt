/*
 * Builds a Retrofit API against the gate base URL, using 120-second read and write timeouts and a
 * file logging interceptor. fetchSeatScheme posts a scheme request and a tickets request together
 * and waits for both answers. Ticket prices and type codes are merged into the schema's area
 * categories. Each seat in a matching area then receives that price and type code, plus a
 * zero-based row index, its category and its area number.
 */
package com.brinovan.multiplex.network.api_client

import app.logging.FileLogger
import com.google.gson.Gson
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.WG2Request
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.network.models.schema.Schema
import com.brinovan.multiplex.network.models.schema.TicketsResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class SeatSchemeClient : CachedApiClient() {
    private val api: SchemeApi

    init {
        // Extends the shared client builder, so its other settings come from that builder.
        val builder = ApiService.newClientBuilder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(FileLogger.createLoggingInterceptor())
        val client = builder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(gateBaseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        api = retrofit.create(SchemeApi::class.java)
    }

    /**
     * Emits one Triple: the merged schema (null when the scheme data is null), the scheme
     * response's session id or an empty string, and whether its tag equals "True".
     */
    fun fetchSeatScheme(cinemaId: String, sessionId: String): Observable<Triple<Schema?, String, Boolean>> {
        val schemeRequest = WG2Request.getSchemeRequestModel(cinemaId, sessionId)
        val ticketsRequest = WG2Request.getTicketsRequestModel(cinemaId, sessionId)

        // zip pairs the first response of each request; if either request fails, the result fails
        // and the merge never runs.
        return Observable.zip(
            api.fetchScheme(schemeRequest),
            api.fetchTickets(ticketsRequest),
            { schemeResponse, ticketsResponse ->
                val isAuthorize = schemeResponse.tag == "True"
                // Every backslash is stripped before parsing; null data gives a null schema.
                val schema = Gson().fromJson(schemeResponse.data?.replace("\\", ""), Schema::class.java)
                val ticketsData = Gson().fromJson(ticketsResponse.data?.replace("\\", ""), TicketsResponse::class.java)
                // Sorted ascending by price, so when several tickets share a category the last
                // match, the highest priced, is the one the category keeps.
                val tickets = ticketsData?.tickets.orEmpty().sortedBy { it.priceInCents }

                // Parsing above runs first; a non-blank error text is then thrown, and zip passes
                // it to subscribers as onError.
                if (!schemeResponse.error.isNullOrBlank()) {
                    throw Throwable(schemeResponse.error)
                }

                // --- Merge logic ---
                schema?.let {
                    val categories = it.seatLayoutData?.areaCategories.orEmpty()
                    categories.forEach { cat ->
                        tickets.forEach { ticket ->
                            if (cat.areaCategoryCode == ticket.areaCategoryCode) {
                                // Cents become whole units, e.g. 15000 gives 150.
                                cat.price = ticket.priceInCents / 100
                                cat.ticketTypeCode = ticket.ticketTypeCode
                            }
                        }
                    }

                    val areas = it.seatLayoutData?.areas.orEmpty()
                    // This second pass reads the categories already priced above, so it must come
                    // after the ticket merge.
                    areas.forEach { area ->
                        it.seatLayoutData!!.areaCategories!!.forEach { cat ->
                            if (cat.areaCategoryCode == area.areaCategoryCode) {
                                val price = cat.price
                                area.rows.orEmpty().forEach { row ->
                                    if (row.physicalName != null) {
                                        // Whitespace and control characters are trimmed, the name
                                        // is read as a number, then made zero-based: " 7 " gives
                                        // 6. Non-numeric text throws and fails the stream.
                                        val rowNum = row.physicalName!!.trim { ch -> ch <= ' ' }.toInt() - 1
                                        row.seats!!.forEach { seat ->
                                            seat.price = price
                                            seat.physicalRowIndex = rowNum
                                            seat.category = cat.areaCategoryCode
                                            seat.areaNumber = area.number.toString()
                                            seat.ticketTypeCode = cat.ticketTypeCode
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Triple(schema, schemeResponse.sessionId ?: "", isAuthorize)
            }
        )
    }

    /**
     * Both calls post to the base URL itself; only the request body tells the scheme request from
     * the tickets request.
     */
    interface SchemeApi {
        @POST(".")
        fun fetchScheme(@Body body: WG2Request): Observable<WG2Response>

        @POST(".")
        fun fetchTickets(@Body body: WG2Request): Observable<WG2Response>
    }

    companion object {
        private const val wgBaseUrl = "https://wg.cinema-host.example/"
        private const val preprodBaseUrl = "https://preprod.cinema-host.example/"
        private const val gateBaseUrl = "https://gate.cinema-host.example/"
    }
}
