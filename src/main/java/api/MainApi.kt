/*
 * A Retrofit interface to the cinema site, returned as RxJava 2 Observables. Only the two film
 * subscribe calls carry a fixed relative path. Every other call takes its whole URL from the
 * caller through @Url, which Retrofit resolves against the base URL, and its JSON is parsed into
 * the list, map or model type shown.
 */
package api

import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The cinema site's API. Most calls take their path ("ua/api/1/...") from [ApiService]. */
@JvmSuppressWildcards
interface MainApi {

    @POST
    fun registerDeviceToken(@Url url: String, @Body token: ApiService.ESputnikDeviceToken): Observable<Unit>

    @POST
    fun updateNotificationStatus(@Url url: String, @Body status: ApiService.ESputnikNotificationStatus): Observable<Unit>

    @POST("ua/api/1/film/subscribe")
    fun subscribeToFilm(@Body body: ApiService.SubscribeToFilmRequestBody): Observable<Unit>

    /**
     * Uses the same endpoint and body as subscribeToFilm, but the reply is read as Any rather than
     * Unit.
     */
    @POST("ua/api/1/film/subscribe")
    fun subscribeToFilmRaw(@Body body: ApiService.SubscribeToFilmRequestBody): Observable<Any>

    @POST
    fun getAppOptions(@Url url: String, @Body request: ApiService.AppOptionsRequest): Observable<Map<String, String>>

    /**
     * Each map entry becomes one query parameter with a true or false value.
     */
    @GET
    fun getCities(@Url url: String, @QueryMap params: Map<String, Boolean>): Observable<List<City>>

    @GET
    fun getCinemasByCity(@Url url: String): Observable<List<Cinema>>

    @GET
    fun getDiscounts(@Url url: String): Observable<List<Discount>>

    @GET
    fun getFilm(@Url url: String): Observable<Film>
}
