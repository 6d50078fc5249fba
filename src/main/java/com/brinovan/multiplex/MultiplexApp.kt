/*
 * Sets up the app process: it builds the dependency graph, injects the shared objects into itself,
 * then creates the network clients and applies the saved language to them. The companion gives the
 * rest of the app the graph and the status of the last paid order. saveOrderStatus keeps that
 * status and, through the running instance, records the order as bought and schedules an alarm for
 * when the film ends. onCreate must run before any companion call, since appComponent and instance
 * are both lateinit.
 */
package com.brinovan.multiplex

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import app.booking.BookingDraft
import app.booking.ShowtimeFilter
import app.cinemas.CinemasRepository
import app.cookies.CookieAddInterceptor
import app.cookies.CookieSaveInterceptor
import app.database.AppComponent
import app.database.AppComponent2
import app.database.AppModule
import app.logging.FileLogger
import app.orders.repository.OrderStore
import app.ui.AppPreferences
import app.ui.DateUtil
import app.ui.OrderMapper
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.api_client.ApiClient
import com.brinovan.multiplex.network.api_client.ChallengesClient
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import com.brinovan.multiplex.network.api_client.GameApiClient
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.api_client.ReferenceDataClient
import com.brinovan.multiplex.network.api_client.SeatSchemeClient
import com.brinovan.multiplex.network.models.order.OrderStatusResponse
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MultiplexApp : Application() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var showtimeFilter: ShowtimeFilter

    @Inject
    lateinit var bookingDraft: BookingDraft

    @Inject
    lateinit var analyticsTracker: CinemasRepository

    @Inject
    lateinit var orderStore: OrderStore

    @Inject
    lateinit var cookieAddInterceptor: CookieAddInterceptor

    @Inject
    lateinit var cookieSaveInterceptor: CookieSaveInterceptor

    @Inject
    lateinit var apiService: ApiService

    /**
     * These clients are created in onCreate after injection and can only be replaced from inside
     * this class; reading one before onCreate has run throws, as they are lateinit.
     */
    lateinit var referenceDataClient: ReferenceDataClient
        private set
    lateinit var friendsApiClient: FriendsApiClient
        private set
    lateinit var apiClient: ApiClient
        private set
    lateinit var seatSchemeClient: SeatSchemeClient
        private set
    lateinit var challengesClient: ChallengesClient
        private set
    lateinit var ordersApiClient: OrdersApiClient
        private set
    lateinit var gameApiClient: GameApiClient
        private set
    lateinit var multiplexApiClient: MultiplexApiClient
        private set

    companion object {

        /**
         * Both are set in onCreate; calling getAppComponent or saveOrderStatus before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var appComponent: AppComponent
        private lateinit var instance: MultiplexApp

        /** The status of the last paid order. */
        var lastOrderStatus: OrderStatusResponse? = null
            private set

        @JvmStatic
        fun getAppComponent(): AppComponent = appComponent

        @JvmStatic
        fun saveOrderStatus(status: OrderStatusResponse) {
            lastOrderStatus = status
            // Goes through the running instance because recording the order needs the injected
            // store and draft, and a Context for the alarm.
            instance.savePurchasedOrder(status)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FileLogger.initialize(this)
        appComponent = AppComponent2.builder().appModule(AppModule(this)).build()
        // Injection has to come before the clients below: FriendsApiClient takes appPreferences,
        // and the orders and game clients take the cookie interceptors.
        appComponent.inject(this)

        referenceDataClient = ReferenceDataClient("ua")
        friendsApiClient = FriendsApiClient(appPreferences)
        apiClient = ApiClient()
        seatSchemeClient = SeatSchemeClient()
        challengesClient = ChallengesClient()
        ordersApiClient = OrdersApiClient(cookieAddInterceptor, cookieSaveInterceptor)
        gameApiClient = GameApiClient(cookieAddInterceptor, cookieSaveInterceptor)
        multiplexApiClient = MultiplexApiClient.create()
        // Runs last because setLanguage touches the clients just made; with no saved language
        // nothing is set here.
        appPreferences.getLanguage()?.let(::setLanguage)
    }

    /** The language that the clients ask the servers for (the one chosen in the settings). */
    fun setLanguage(language: String) {
        // Five of the eight clients take a language; apiClient, seatSchemeClient and
        // multiplexApiClient are left as they are.
        listOf(referenceDataClient, friendsApiClient, challengesClient, ordersApiClient, gameApiClient)
            .forEach { it.setLanguage(language) }
    }

    /** Reloads the signed-in user's info, which a payment changes. */
    fun refreshData() {
        // Guests are skipped, and a failed request is only printed as a stack trace.
        if (appPreferences.isAuthorized()) {
            apiService.getUserInfo().subscribe({ appPreferences.saveUserInfo(it) }, { it.printStackTrace() })
        }
    }

    /** A paid order is kept as bought on this device, with the reminder to rate its film once the film is over. */
    private fun savePurchasedOrder(status: OrderStatusResponse) {
        // Date and time are joined with a dash so the text matches the pattern dd.MM.yyyy-HH:mm
        // before it is converted.
        val sessionTime = DateUtil.convertDateFormat(status.sessionDate + "-" + status.sessionTime, "dd.MM.yyyy-HH:mm")
        val film = bookingDraft.selectedFilm
        // The film comes from the booking draft, so it is the one still selected when the payment
        // finished; it may be null.
        val order = OrderMapper.toOrderWithFilm(status, film, sessionTime, -1, "")
        orderStore.addPurchasedOrder(order)
        // A missing or negative duration counts as zero, so the alarm fires at the session start;
        // a 120-minute film moves it 7,200,000 ms past the start.
        val filmEnd = DateUtil.parseUtcDate(sessionTime, Locale.getDefault()).time + TimeUnit.MINUTES.toMillis(maxOf(film?.duration ?: 0, 0).toLong())
        (getSystemService(ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, filmEnd, OrderMapper.createAlarmIntent(this, order, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /** A new payment makes the last order status stale. */
    fun onPaymentStarted() {
        lastOrderStatus = null
    }
}
