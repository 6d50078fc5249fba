/*
 * Posts game scores to the backend's score-table endpoint and returns the server's table response.
 * The OkHttp client gets two injected interceptors, one that adds cookies and one that saves them,
 * so score submissions go through the same cookie handling as the objects passed in.
 */
package com.brinovan.multiplex.network.api_client

import app.cookies.CookieAddInterceptor
import app.cookies.CookieSaveInterceptor
import com.google.gson.Gson
import com.brinovan.multiplex.network.models.game.PublishGameResultRequest
import com.brinovan.multiplex.network.models.game.ScoreTableResultResponse
import io.reactivex.Observable
import com.brinovan.multiplex.network.ApiService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class GameApiClient(
        addCookieInterceptor: CookieAddInterceptor,
        saveCookieInterceptor: CookieSaveInterceptor
) : LanguageHolder() {

    companion object {}

    private val apiClient: GameApiService

    init {
        // Interceptors run in the order added: the add interceptor is outermost, so it sees the
        // outgoing request first and the response last, while the save interceptor sees the
        // response before it.
        val okHttp = ApiService.newClientBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(addCookieInterceptor)
                .addInterceptor(saveCookieInterceptor)
                .build()

        apiClient = Retrofit.Builder()
                .baseUrl("https://api.cinema.example")
                .client(okHttp)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(GameApiService::class.java)
    }

    private interface GameApiService {
        @POST("/saveflappytop")
        fun saveFlappyTopScore(@Body body: PublishGameResultRequest): Observable<ScoreTableResultResponse>
    }


    /**
     * Wraps the nickname and score into the request body; nothing is checked here, so empty names
     * or negative scores reach the server as given.
     */
    fun publishGameResult(nickName: String, score: Int): Observable<ScoreTableResultResponse> {
        return apiClient.saveFlappyTopScore(PublishGameResultRequest(
                score = score,
                name = nickName))
    }


}
