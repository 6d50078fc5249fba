/*
 * Checks ApiService.getCities against a MockWebServer that has one reply queued. The reply holds
 * two cities with ranks 2.0 and 7.0. The Retrofit client is built with the app's OkHttp builder,
 * Gson and the RxJava2 adapter, and the service is made from it. The result is delivered on the
 * main thread, so the test runs the main queue until a value or an error arrives. It then checks
 * that cities come in descending rank, that the nested cinema fields are mapped, and that the
 * request path is correct.
 */
package com.brinovan.multiplex.network

import api.AuthApi
import api.FriendsApi
import api.MainApi
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.idle

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun citiesComeSortedByRankWithTheirCinemas() {
        // The queued reply answers the first request, with status 200 by MockResponse's default.
        server.enqueue(MockResponse().setBody("""[
            {"id": "1", "name": "North City", "rank": 2.0, "cinemas": [{"id": "0000000001", "name": "One",
              "altName": "Cinema One", "phone": "+380440000001",
              "location": {"lat": 50.5, "lng": 30.5, "address": "1 Main Street"}}]},
            {"id": "2", "name": "South City", "rank": 7.0, "cinemas": []}
        ]"""))

        // The APIs are made as AppModule makes them (its createRetrofitClient), at this server's address.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(ApiService.newClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The arguments are the context, then the main, auth and friends APIs, then Gson.
        val service = ApiService(
            RuntimeEnvironment.getApplication(),
            retrofit.create(MainApi::class.java),
            retrofit.create(AuthApi::class.java),
            retrofit.create(FriendsApi::class.java),
            Gson()
        )

        // The answer is delivered on the main thread: run its queue until it comes.
        val observer = service.getCities().test()
        // The loop stops on a value, on an error or after 5 seconds; on timeout, single() below
        // fails because there are no values.
        val deadline = System.currentTimeMillis() + 5_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }

        observer.assertNoErrors()
        val cities = observer.values().single()
        // Rank 7.0 comes before 2.0, so South City comes first and the order is the reverse of the
        // reply's.
        assertEquals(listOf("South City", "North City"), cities.map { it.name })
        // After sorting, index 1 is North City, whose only cinema is read here.
        val cinema = cities[1].cinemas.single()
        assertEquals("Cinema One", cinema.altName)
        assertEquals("1 Main Street", cinema.location?.address)
        // takeRequest returns the first recorded request; its path asks for cities with their
        // cinemas (wc=true).
        assertEquals("/ua/api/1/cities?wc=true", server.takeRequest().path)
    }
}
