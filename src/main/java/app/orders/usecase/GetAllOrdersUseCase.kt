/*
 * Fetches the order list again and again until a given order shows up with a payment status other
 * than PaymentStatusCode.CODE_10, then returns that list. Authorized users get orders from
 * FriendsApiClient, and those orders are also written into OrderStore. Other users read purchased
 * orders from the store. Both sources drop orders whose cinemaVistaId equals CODE_FOR_COUNT.
 */
package app.orders.usecase

import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import app.ui.AppPreferences
import app.payment2.UseCase
import kotlinx.coroutines.delay
import app.orders2.PaymentStatusCode
import app.orders.repository.OrderStore

class GetAllOrdersUseCase(
    private val appPreferences: AppPreferences,
    private val friendsApiClient: FriendsApiClient,
    private val ordersRepository: OrderStore,
) : UseCase<List<Order>, GetAllOrdersUseCase.OrderHolder>() {

    class OrderHolder(val order: Order)

    override suspend fun compute(params: OrderHolder): List<Order> = getUpdatedOrders(
        params = params,
        attempt = 1,
    )

    private suspend fun fetchOrders(): List<Order> =
        if (appPreferences.isAuthorized()) getOrdersFromLk() else getOrdersFromRepository()

    private suspend fun getUpdatedOrders(
        params: OrderHolder,
        attempt: Int,
    ): List<Order> {
        val orders = fetchOrders()

        /**
         * compute starts at attempt 1, so the list is fetched at most six times with five 500 ms
         * waits between fetches. The sixth list is returned whatever the order's status is.
         */
        if (attempt > 5) {
            return orders
        }

        return if (isOrderPaid(order = params.order, orders = orders)) {
            orders
        } else {
            delay(500L)
            getUpdatedOrders(
                params = params,
                attempt = attempt + 1
            )
        }
    }

    private fun isOrderPaid(
        order: Order,
        orders: List<Order>,
    ): Boolean {
        // The order is matched by bookingNumber. If it is absent, it counts as unpaid, which leads
        // to another fetch.
        val targetOrder = orders.firstOrNull { current -> current.bookingNumber == order.bookingNumber }

        return targetOrder != null && targetOrder.paymentStatus != PaymentStatusCode.CODE_10.toPaymentStatus()
    }

    private suspend fun getOrdersFromLk(): List<Order> {
        val allOrdersResponse = friendsApiClient.doSuspendGetAllOrders(0, 7)

        // Unpurchased orders are cleared before the save, so stale unpurchased entries don't stay
        // next to the fresh response.
        ordersRepository.clearNotPurchasedOrders()
        ordersRepository.saveOrders(allOrdersResponse)
        ordersRepository.getAllOrders()

        return allOrdersResponse.filter { order -> order.cinemaVistaId != CODE_FOR_COUNT }
    }

    private fun getOrdersFromRepository(): List<Order> {
        var orders: List<Order> = emptyList()

        ordersRepository.getPurchasedOrders()
            .subscribe { data -> orders = data }

        return orders.filter { order -> order.cinemaVistaId != CODE_FOR_COUNT }
    }

    companion object {
        private const val CODE_FOR_COUNT = "0000000026"
    }
}
