package com.brinovan.multiplex.network

import android.content.Context

import androidx.annotation.Keep

import app.ui.currentTime
import app.ui.toMainThread

import com.google.gson.Gson
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import com.brinovan.multiplex.network.models.levels.Level
import com.brinovan.multiplex.network.models.payment.MasterPassResponse
import com.brinovan.multiplex.network.models.schema.SchemaPopupResponse

import config.ClientConfig

import ii.d_2

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import jh.a0_2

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

    fun login(number: String): d_2<String> =
        authApi.login(ClientConfig.get(), Login(number)).toMainThread()
            .B { response -> response.body?.message.orEmpty() }

    fun logout(): d_2<Void> =
        authApi.logout().toMainThread()

    fun registerDeviceToken(token: String, model: String, locale: String): d_2<Void> =
        api.registerDeviceToken(
            "${getUserAgent()}/api/v1.1/device/push_token",
            ESputnikDeviceToken(ESputnikDeviceToken.Device(model, "android", locale), token)
        ).toMainThread()

    fun updateUserInfo(userInfo: HashMap<String, Any>): d_2<Void> =
        friendsAPI.updateUserInfo(userInfo)
            .toMainThread()

    fun subscribeToFilm(cinema_id: String, film_id: String): d_2<Void> =
        api.subscribeToFilm(SubscribeToFilmRequestBody(cinema_id, film_id))
            .toMainThread()


    fun subscribeToFilmRaw(cinema_id: String, film_id: String): d_2<Any> =
        api.subscribeToFilmRaw(SubscribeToFilmRequestBody(cinema_id, film_id))
            .toMainThread()


    fun updateNotificationStatus(
        token: String, id: String,
        status: ESputnikNotificationStatus.Status2
    ): d_2<Void> =
        api.updateNotificationStatus("${getUserAgent()}/api/v1.1/device/status/$id",
            ESputnikNotificationStatus(token, status.toString()))
            .toMainThread()

    private fun getUserAgent(): String = "ua"

    fun verifyCode(code: String, promo_code: String): d_2<Void> =
        authApi.verify(Verify(code, promo_code)).toMainThread()

    fun changeEmail(email: String): d_2<Void> =
        authApi.changeEmail(ChangeEmailModel(email)).toMainThread()

    fun confirmPhoneChange(pass: String): d_2<ConfirmPhoneResponse> =
        authApi.confirmPhoneChange(ChangePhoneConfirmModel(pass)).toMainThread()

    fun changePhoneNumber(phone: String): d_2<Void> =
        authApi.changePhoneNumber(ChangePhoneNumberModel(phone)).toMainThread()

    fun applyReferral(ref: String): d_2<Void> =
        authApi.applyReferral(ref).toMainThread()

    fun getAppOptions(): d_2<SchemaPopupResponse> =
        api.getAppOptions(
            "${getUserAgent()}/api/1/options", AppOptionsRequest(listOf("car_enable", "car_message"))
        )
            .B { options ->
                SchemaPopupResponse(
                    options["car_enable"]?.toBooleanStrictOrNull() ?: false,
                    options["car_message"].orEmpty()
                )
            }

    fun getCinemasByCity(cityId: String): d_2<List<Cinema>> =
        api.getCinemasByCity("${getUserAgent()}/api/1/cities/$cityId/cinemas").toMainThread()

    fun getCities(): d_2<List<City>> =
        api.getCities(
            "${getUserAgent()}/api/1/cities", mapOf("wc" to true)
        )
            .B { cities ->
                cities.sortedBy { it.rank }.reversed()
            }
            .toMainThread()

    fun getLevel(level: Int): d_2<Level> =
        friendsAPI.getLevels(LoyaltyInfo())
            .w { body ->
                d_2.just(body.levels.find { it.id.toInt() == level })
            }
            .toMainThread()

    fun getDiscounts(cinemaId: String): d_2<List<Discount>> =
        api.getDiscounts("${getUserAgent()}/api/1/cities/$cinemaId/promo").toMainThread()

    fun getDiscount(cinemaId: String, id: String): d_2<Discount> =
        api.getDiscounts("${getUserAgent()}/api/1/cities/$cinemaId/promo")
            .w { body ->
                d_2.just(body.find { it.id == id })
            }
            .toMainThread()

    fun getFilm(filmId: String): d_2<Film> =
        api.getFilm("${getUserAgent()}/api/1/film/$filmId").toMainThread()

    fun getMasterPassInfo(): d_2<MasterPassResponse> =
        authApi.getMasterPassInfo().toMainThread()

    fun getUserInfo(): d_2<UserInfo> =
        friendsAPI.getUserInfo(DetailsInfo()).toMainThread()

    fun isChristmasLightsEnabled(): d_2<Boolean> =
        api.getAppOptions(
            "${getUserAgent()}/api/1/options", AppOptionsRequest(listOf("christmas_lights"))
        )
            .B { options -> options["christmas_lights"]?.toBooleanStrictOrNull() ?: false }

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

        fun createUnsafeClientBuilder(): a0_2.a_2 =
            try {
                val sslContext = SSLContext.getInstance("SSL")
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                sslContext.init(null, trustManagers, SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                val builder = a0_2.a_2()
                builder.N(sslSocketFactory, trustManagers[0] as X509TrustManager)
                builder
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
    }

    @Keep
    data class AppOptionsRequest(val keys: List<String>)
}
