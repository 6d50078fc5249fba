package com.brinovan.multiplex.network

import android.content.Context

import androidx.annotation.Keep

import app.ui.DateUtil.currentUtcTimestamp as currentTime
import app.ui.applySchedulers as toMainThread

import app.extensions.toBooleanOrNull
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinovan.multiplex.network.models.LoginResponse
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import com.brinovan.multiplex.network.models.levels.Level
import com.brinovan.multiplex.network.models.levels.LevelsResponse
import com.brinovan.multiplex.network.models.payment.MasterPassResponse
import com.brinovan.multiplex.network.models.schema.SchemaPopupResponse

import config.ClientConfig

import io.reactivex.Observable
import rx.Observable as Rx1Observable

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import api.AuthApi
import api.FriendsApi
import api.MainApi

class ApiService(
    private val context: Context,
    private val api: MainApi,
    private val authApi: AuthApi,
    private val friendsAPI: FriendsApi,
    private val gson: Gson
) {

    class SslHelper {

        internal class TrustAllManager : X509TrustManager {

            // Certificate checks are delegated to the platform's default trust store
            private val defaultManager: X509TrustManager = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
                    .trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return defaultManager.acceptedIssuers
            }
        }
    }

    object ResponseMapper {

        internal object LoginMessageExtractor : (LoginResponse) -> String {
            override fun invoke(p1: LoginResponse): String {
                return p1.message?: ""
            }
        }


        internal class DiscountFinder(private val id: String)
            : (List<Discount>) -> Rx1Observable<out Discount?> {

            override fun invoke(discounts: List<Discount>): Rx1Observable<out Discount?> {
                return Rx1Observable.just(discounts.firstOrNull { it.id == id })
            }
        }

        internal class LevelFinder(private val id: Int)
            : (LevelsResponse) -> Rx1Observable<out Level?> {

            override fun invoke(levelsResponse: LevelsResponse): Rx1Observable<out Level?> {
                return Rx1Observable.just(levelsResponse.levels.def.firstOrNull{ it.id.toInt() == id})
            }
        }

        internal object ChristmasLightsParser
            : (JsonObject?) -> Boolean {

            override fun invoke(p1: JsonObject?): Boolean {
                val v = p1?.get("christmas_lights")
                return v?.toBooleanOrNull() ?: false
            }
        }


        internal object SchemaPopupParser : (JsonObject?) -> SchemaPopupResponse {

            override fun invoke(p1: JsonObject?): SchemaPopupResponse {

                val enable = p1?.get("car_enable")?.toBooleanOrNull() ?: false
                val message = p1?.get("car_message")?.asString

                return SchemaPopupResponse(enable, message)
            }
        }

        internal object SortedCitiesMapper : (List<City>) -> List<City> {

            override fun invoke(incomeCities: List<City>): List<City> {
                return incomeCities.sortedBy { it.rank }.toList()
            }
        }
    }


    fun login(number: String): Observable<String> =
        authApi.login(ClientConfig.get(), Login(number)).toMainThread()
            .map { response -> response.body()?.message.orEmpty() }

    fun logout(): Observable<Void> =
        authApi.logout().toMainThread()

    fun registerDeviceToken(token: String, model: String, locale: String): Observable<Void> =
        api.registerDeviceToken(
            "${getUserAgent()}/api/v1.1/device/push_token",
            ESputnikDeviceToken(ESputnikDeviceToken.Device(model, "android", locale), token)
        ).toMainThread()

    fun updateUserInfo(userInfo: HashMap<String, Any>): Observable<Void> =
        friendsAPI.updateUserInfo(userInfo)
            .toMainThread()

    fun subscribeToFilm(cinema_id: String, film_id: String): Observable<Void> =
        api.subscribeToFilm(SubscribeToFilmRequestBody(cinema_id, film_id))
            .toMainThread()


    fun subscribeToFilmRaw(cinema_id: String, film_id: String): Observable<Any> =
        api.subscribeToFilmRaw(SubscribeToFilmRequestBody(cinema_id, film_id))
            .toMainThread()


    fun updateNotificationStatus(
        token: String, id: String,
        status: ESputnikNotificationStatus.Status2
    ): Observable<Void> =
        api.updateNotificationStatus("${getUserAgent()}/api/v1.1/device/status/$id",
            ESputnikNotificationStatus(token, status.toString()))
            .toMainThread()

    private fun getUserAgent(): String = "ua"

    // Set when another cinema is chosen
    private var cinemaChanged = false

    fun setCinemaChanged(changed: Boolean) {
        cinemaChanged = changed
    }

    fun verifyCode(code: String, promo_code: String): Observable<Void> =
        authApi.verify(Verify(code, promo_code)).toMainThread()

    fun changeEmail(email: String): Observable<Void> =
        authApi.changeEmail(ChangeEmailModel(email)).toMainThread()

    fun confirmPhoneChange(pass: String): Observable<ConfirmPhoneResponse> =
        authApi.confirmPhoneChange(ChangePhoneConfirmModel(pass)).toMainThread()

    fun changePhoneNumber(phone: String): Observable<Void> =
        authApi.changePhoneNumber(ChangePhoneNumberModel(phone)).toMainThread()

    fun applyReferral(ref: String): Observable<Void> =
        authApi.applyReferral(ref).toMainThread()

    fun getAppOptions(): Observable<SchemaPopupResponse> =
        api.getAppOptions(
            "${getUserAgent()}/api/1/options", AppOptionsRequest(listOf("car_enable", "car_message"))
        )
            .map { options ->
                SchemaPopupResponse(
                    options["car_enable"]?.toBooleanStrictOrNull() ?: false,
                    options["car_message"].orEmpty()
                )
            }

    fun getCinemasByCity(cityId: String): Observable<List<Cinema>> =
        api.getCinemasByCity("${getUserAgent()}/api/1/cities/$cityId/cinemas").toMainThread()

    fun getCities(): Observable<List<City>> =
        api.getCities(
            "${getUserAgent()}/api/1/cities", mapOf("wc" to true)
        )
            .map { cities ->
                cities.sortedBy { it.rank }.reversed()
            }
            .toMainThread()

    fun getLevel(level: Int): Observable<Level> =
        friendsAPI.getLevels(LoyaltyInfo())
            .flatMap { body ->
                Observable.just(body.levels.def.first { it.id.toInt() == level })
            }
            .toMainThread()

    fun getDiscounts(cinemaId: String): Observable<List<Discount>> =
        api.getDiscounts("${getUserAgent()}/api/1/cities/$cinemaId/promo").toMainThread()

    fun getDiscount(cinemaId: String, id: String): Observable<Discount> =
        api.getDiscounts("${getUserAgent()}/api/1/cities/$cinemaId/promo")
            .flatMap { body ->
                Observable.just(body.firstOrNull { it.id == id }!!)
            }
            .toMainThread()

    fun getFilm(filmId: String): Observable<Film> =
        api.getFilm("${getUserAgent()}/api/1/film/$filmId").toMainThread()

    fun getMasterPassInfo(): Observable<MasterPassResponse> =
        authApi.getMasterPassInfo().toMainThread()

    fun getUserInfo(): Observable<UserInfo> =
        friendsAPI.getUserInfo(DetailsInfo()).toMainThread()

    fun isChristmasLightsEnabled(): Observable<Boolean> =
        api.getAppOptions(
            "${getUserAgent()}/api/1/options", AppOptionsRequest(listOf("christmas_lights"))
        )
            .map { options -> options["christmas_lights"]?.toBooleanStrictOrNull() ?: false }

    @Keep
    data class Login(val login: String)

    @Keep
    data class Verify(val password: String, val promo_code: String)

    @Keep
    class DetailsInfo {
        val details = listOf(
            "contacts", "personal", "family", "favorites", "family", "balance", "cards"
        )
    }

    @Keep
    class LoyaltyInfo {
        val dictionary = listOf("levels")
    }

    @Keep
    class FirebaseRequestBody(var deviceToken: String, var oldDeviceToken: String = "")

    @Keep
    class SubscribeToFilmRequestBody(
        val cinema_id: String,
        val film_id: String
    ) {
        var push_service: String = "frbs"
    }

    @Keep
    data class ChangeEmailModel(val new_email: String)

    @Keep
    data class ChangePhoneNumberModel(val new_phone: String)

    @Keep
    data class ChangePhoneConfirmModel(val password: String)

    @Keep
    data class ConfirmPhoneResponse(var ok: String, var change_status: Int)

    @Keep
    data class ESputnikDeviceToken(var device: Device, var deviceToken: String) {
        data class Device(val model: String, val os: String, val locale: String)
    }

    @Keep
    data class ESputnikNotificationStatus(
        val token: String, val status: String,
        val time: String = currentTime()
    ) {
        enum class Status2 {
            DELIVERED, OPENED
        }
    }

    companion object {

        fun newClientBuilder(): OkHttpClient.Builder =
            try {
                val sslContext = SSLContext.getInstance("SSL")
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                val builder = OkHttpClient.Builder()
                builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                builder
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
    }

    @Keep
    data class AppOptionsRequest(val keys: List<String>)
}
