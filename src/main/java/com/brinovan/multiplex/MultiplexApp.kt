package com.brinovan.multiplex

import android.app.Application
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
import javax.inject.Inject

class MultiplexApp : Application() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var showtimeFilter: ShowtimeFilter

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

        private lateinit var appComponent: AppComponent

        /** The status of the last paid order. */
        var lastOrderStatus: OrderStatusResponse? = null
            private set

        @JvmStatic
        fun getAppComponent(): AppComponent = appComponent

        @JvmStatic
        fun saveOrderStatus(status: OrderStatusResponse) {
            lastOrderStatus = status
        }
    }

    override fun onCreate() {
        super.onCreate()
        FileLogger.initialize(this)
        appComponent = AppComponent2.builder().appModule(AppModule(this)).build()
        appComponent.inject(this)

        referenceDataClient = ReferenceDataClient("ua")
        friendsApiClient = FriendsApiClient(appPreferences)
        apiClient = ApiClient()
        seatSchemeClient = SeatSchemeClient()
        challengesClient = ChallengesClient()
        ordersApiClient = OrdersApiClient(cookieAddInterceptor, cookieSaveInterceptor)
        gameApiClient = GameApiClient(cookieAddInterceptor, cookieSaveInterceptor)
        multiplexApiClient = MultiplexApiClient.create()
        appPreferences.getLanguage()?.let(::setLanguage)
    }

    /** The language that the clients ask the servers for (the one chosen in the settings). */
    fun setLanguage(language: String) {
        listOf(referenceDataClient, friendsApiClient, challengesClient, ordersApiClient, gameApiClient)
            .forEach { it.setLanguage(language) }
    }

    /** Reloads the signed-in user's info, which a payment changes. */
    fun refreshData() {
        if (appPreferences.isAuthorized()) {
            apiService.getUserInfo().subscribe({ appPreferences.saveUserInfo(it) }, { it.printStackTrace() })
        }
    }

    /** A new payment makes the last order status stale. */
    fun onPaymentStarted() {
        lastOrderStatus = null
    }
}
