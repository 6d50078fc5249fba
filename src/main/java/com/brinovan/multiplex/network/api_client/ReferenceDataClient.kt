/*
 * Fetches reference dictionaries (cities, cinemas, marital status, social status) from a single
 * POST endpoint and narrows each one to the current language with getListByCurLang. The
 * constructor stores the given language before it builds the Retrofit client, so the first request
 * already uses that language. Both public methods go through fetchReferenceData and differ only in
 * which parts of the response they keep and how they shape them.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.Gson
import com.brinovan.multiplex.models.cinemas.Cinema
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.reference_data.RDResponse
import com.brinovan.multiplex.network.models.reference_data.ReferenceDataRequest
import com.brinovan.multiplex.network.models.reference_data.ReferenceDataResponse
import com.brinovan.multiplex.network.models.reference_data.getListByCurLang
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import java.util.concurrent.TimeUnit

class ReferenceDataClient(clientLang: String) : LanguageHolder() {

    companion object {

    }

    private val apiClient: ApiClient

    init {
        super.updateLanguage(clientLang)

        val httpClient = ApiService.newClientBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        // The base URL has no trailing slash, and the absolute "/getdict" path resolves against
        // the host root.
        apiClient =
                Retrofit.Builder()
                        .baseUrl("https://loyalty.cinema.example")
                        .client(httpClient)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .build()
                        .create(ApiClient::class.java)
    }

    fun getCinemasCatalog(): Observable<List<Cinema>> {

        //get cinemas list
        val cinemasRequestData = ReferenceDataRequest.Builder().getCinemas().build()
        // A null response or missing cinemas gives an empty list rather than an error, and each
        // language-filtered entry is wrapped by the Cinema constructor.
        return apiClient.fetchReferenceData(cinemasRequestData).map {
            it?.cinemas?.let { it.getListByCurLang(getLanguage()) }?.map(::Cinema) ?: emptyList()
        }

    }

    fun getReferenceData(request: ReferenceDataRequest): Observable<RDResponse> {

        return apiClient.fetchReferenceData(request).map {
            // Each dictionary missing from the response becomes an empty list, so callers cannot
            // tell an absent dictionary from an empty one.
            RDResponse(
                    it.cities?.let { it.getListByCurLang(getLanguage()) } ?: emptyList(),
                    it.cinemas?.let { it.getListByCurLang(getLanguage()) } ?: emptyList(),
                    it.maritalStatus?.let { it.getListByCurLang(getLanguage()) } ?: emptyList(),
                    it.socialStatus?.let { it.getListByCurLang(getLanguage()) } ?: emptyList()
            )
        }

    }


    private interface ApiClient {

        @POST("/getdict")
        fun fetchReferenceData(@Body requestBody: ReferenceDataRequest): Observable<ReferenceDataResponse>

    }


}
