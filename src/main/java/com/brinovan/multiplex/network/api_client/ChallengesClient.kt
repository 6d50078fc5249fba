/*
 * Loads the challenge list through a Retrofit client that uses RxJava 1 adapters and 30-second
 * connect and read timeouts. The client is built on ApiService.newClientBuilder, so the
 * multiplex.server override also applies here. The request path is the inherited language value
 * followed by "/api/1/challenge", and ChallengeMapper turns the raw responses into Challenge
 * models.
 */
package com.brinovan.multiplex.network.api_client

import com.google.gson.Gson
import com.brinovan.multiplex.models.challenge.Challenge
import com.brinovan.multiplex.network.models.ChallengeResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import com.brinovan.multiplex.network.ApiService
import rx.Observable
import java.util.concurrent.TimeUnit

class ChallengesClient : LanguageHolder() {

    private val apiClient: ApiClient =
            Retrofit.Builder()
                    .baseUrl("https://cinema.example/")
                    .client(
                            ApiService.newClientBuilder()
                                    .connectTimeout(30, TimeUnit.SECONDS)
                                    .readTimeout(30, TimeUnit.SECONDS)
                                    .build())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(ApiClient::class.java)

    companion object ResponseMapper {

        object ChallengeMapper : (List<ChallengeResponse>) -> List<Challenge> {
            override fun invoke(challenges: List<ChallengeResponse>): List<Challenge> {

                // A null header, text or image becomes an empty string, every challenge starts as
                // not completed, and index is the item's position in the server's list, so the
                // third item gets 2.
                return challenges.mapIndexed { i, challenge ->
                    Challenge(
                            title = challenge.header ?: "",
                            text = challenge.text ?: "",
                            image = challenge.image ?: "",
                            isCompleted = false, index = i)
                }
            }
        }
    }

    fun loadChallenges(): Observable<List<Challenge>> {

        return apiClient.getChallengeList(getLanguage() + "/api/1/challenge").map(ChallengeMapper)
    }

    interface ApiClient {

        @GET
        fun getChallengeList(@Url path : String): Observable<List<ChallengeResponse>>

    }

}
