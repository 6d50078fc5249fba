package datasource

import app.orders.repository.OrderStore
import app.repository.OrderSource
import app.ui.AppPreferences
import app.ui.OrderMapper
import app.ui.toV1Observable
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import rx.Observable

/** The user's orders: from the server when signed in, else those kept on this device. */
class OrderSourceImpl(
    private val appPreferences: AppPreferences,
    private val orderStore: OrderStore,
    private val friendsApiClient: FriendsApiClient
) : OrderSource {

    /** The orders whose session is still to come. */
    override fun getOrders(): Observable<List<Order>> =
        if (appPreferences.isAuthorized()) {
            friendsApiClient.observeActualSuccessOrders().toV1Observable()
                .map { OrderMapper.filterActiveOrders(it) }
        } else {
            orderStore.getActiveOrders()
        }

    override fun getOrderHistory(): Observable<List<Order>> =
        if (appPreferences.isAuthorized()) {
            friendsApiClient.getOrderHistory(0, 7).toV1Observable()
        } else {
            orderStore.getPurchasedOrders()
        }
}
