/*
 * Stores and reads cinema orders in the default Realm database and exposes the reads as RxJava 1
 * Observables. Each public method opens the default Realm with use, which closes it afterwards,
 * and runs a private helper inside executeTransaction. Read helpers copy rows out with
 * copyFromRealm before mapping them to Order, so the emitted lists are unmanaged. The
 * buyFromCurrentDevice flag separates orders bought on this device from synced ones. saveOrders
 * re-marks synced orders that match local purchases, and getAllOrders merges both sets, matching
 * them by cinemaVistaId and transactionNumber.
 */
package app.orders.repository

import com.brinovan.multiplex.database.orders.db_models.DBOrder
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.toEntity
import rx.Observable
import rx.Subscriber
import io.realm.Realm
import app.ui.DateUtil
import app.ui.OrderFilter
import app.ui.OrderMapper
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class OrderRepository : OrderStore {
    /**
     * Failures from opening Realm or from the transaction reach the subscriber through onError.
     */
    private fun fetchActiveOrders(emitter: Subscriber<in List<Order>>) {
        try {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r -> emitActiveOrders(emitter, r) }
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    private fun emitActiveOrders(emitter: Subscriber<in List<Order>>, r: Realm) {
        val dbOrdersWithTickets = r.where(DBOrder::class.java).findAll()
            ?.filter {
                // Each row is mapped to an Order only for this check; the mapping is repeated
                // later on the copies.
                OrderMapper.hasTickets(it.toEntity())
            } ?: return
        val dbOrdersWithoutPayed = dbOrdersWithTickets.filter {
            !OrderFilter.isPaymentCompleted(it.toEntity())
        }
        // keep orders whose session starts within 15 minutes of now, before or after
        val dbOrders = dbOrdersWithoutPayed.filter {
            // Only the first item's session time is checked, so an order with no items or an empty
            // time is dropped.
            val sessionDateTime = it.items.firstOrNull()?.sessionDateTime ?: ""
            if (sessionDateTime.isNotEmpty()) {
                val startDate = DateUtil.parseUtcDate(sessionDateTime, Locale.getDefault())
                // abs accepts either sign of the difference: a session that started 10 minutes ago
                // gives 10 and is kept, while one 20 minutes ahead gives 20 and is dropped.
                abs(DateUtil.diffTime(Date(), startDate, TimeUnit.MINUTES)) <= 15
            } else {
                false
            }
        }
        // Sorted by dateTime in ascending order, then read through a reversed view, so the latest
        // dateTime comes first.
        val orders = r.copyFromRealm(dbOrders)
            .map { it.toEntity() }
            .sortedWith(DateTimeComparator())
            .asReversed()
        emitter.onNext(orders)
    }

    private fun fetchPurchasedOrders(emitter: Subscriber<in List<Order>>) {
        try {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r ->
                    emitPurchasedOrders(emitter, r)
                }
            }
            // Reached only when the transaction succeeded, and after the Realm has been closed.
            emitter.onCompleted()
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    private fun emitPurchasedOrders(emitter: Subscriber<in List<Order>>, r: Realm) {
        val dbOrders = r.where(DBOrder::class.java)
            .equalTo("buyFromCurrentDevice", true)
            .findAll() ?: return
        val orders = r.copyFromRealm(dbOrders)
            .map { it.toEntity() }
            .sortedWith(SessionDateTimeComparator())
            .reversed()
        emitter.onNext(orders)
    }

    private fun fetchAllOrders(emitter: Subscriber<in List<Order>>) {
        try {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r ->
                    emitAllOrders(emitter, r)
                }
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    private fun emitAllOrders(emitter: Subscriber<in List<Order>>, r: Realm) {
        // Synced orders are collected here and take priority over local purchases that match them.
        val allOrders = mutableListOf<Order>()
        val deviceOrders = mutableListOf<Order>()

        val dbOrders = r
            .where(DBOrder::class.java)
            .equalTo("buyFromCurrentDevice", false)
            .findAll()?.let {
                r.copyFromRealm(it)
            }?.map {
                it.toEntity()
            }

        if (dbOrders.isNullOrEmpty().not()) {
            allOrders.addAll(dbOrders!!)
        }

        val thisDeviceDbOrders = r
            .where(DBOrder::class.java)
            .equalTo("buyFromCurrentDevice", true)
            .findAll()?.let {
                r.copyFromRealm(it)
            }?.map {
                it.toEntity()
            }

        if (thisDeviceDbOrders.isNullOrEmpty().not()) {
            deviceOrders.addAll(thisDeviceDbOrders!!)
        }

        // A local purchase is added only when no synced order has the same cinemaVistaId and
        // transactionNumber. For example, local (5, "T1") is skipped if synced (5, "T1") exists.
        for (deviceOrder in deviceOrders) {
            val order = allOrders.firstOrNull {
                it.cinemaVistaId == deviceOrder.cinemaVistaId && it.transactionNumber == deviceOrder.transactionNumber
            }

            if (order == null) {
                allOrders.add(deviceOrder)
            }
        }

        // Orders are sorted by first-item session time, with bookingNumber breaking ties, and then
        // reversed. Equal sessions therefore list the larger bookingNumber first.
        allOrders.sortWith(
            BookingNumberTieBreaker(
                SessionDateTimeTieComparator()
            )
        )
        allOrders.reverse()

        emitter.onNext(allOrders)
        // Completion is signalled inside the transaction, before the Realm closes.
        emitter.onCompleted()
    }

    private fun applyRating(orderId: String, rating: Int, r: Realm) {
        // An unknown orderId yields null, and nothing is written.
        val order = r.where(DBOrder::class.java).equalTo("orderId", orderId).findFirst()
        order?.rating = rating
    }

    private fun applyPaymentStatus(order: Order, paymentStatus: Int, r: Realm) {
        // Every row that matches all three keys is updated, whatever its buyFromCurrentDevice
        // value.
        val dbOrders = r.where(DBOrder::class.java)
            .equalTo("cinemaVistaId", order.cinemaVistaId)
            .equalTo("bookingNumber", order.bookingNumber)
            .equalTo("transactionNumber", order.transactionNumber)
            .findAll()

        dbOrders?.forEach {
            it.paymentStatus = paymentStatus
        }
    }

    /**
     * Writes every synced order first. Then, for each local purchase that a synced order matches
     * by cinemaVistaId and transactionNumber, it deletes the local rows and saves the synced copy
     * flagged as bought here.
     */
    private fun mergeOrdersFromDevice(ordersToDB: List<DBOrder>, r: Realm) {
        r.insertOrUpdate(ordersToDB)
        val thisDeviceDbOrders = r.where(DBOrder::class.java).equalTo("buyFromCurrentDevice", true)
            .findAll()
        if (thisDeviceDbOrders != null) {
            // Deleting rows invalidates managed objects, so unmanaged copies keep the loop's key
            // fields readable.
            val deviceDbOrders = r.copyFromRealm(thisDeviceDbOrders)
            for (deviceOrder in deviceDbOrders) {
                val dbOrder = ordersToDB
                    .firstOrNull { it.cinemaVistaId == deviceOrder.cinemaVistaId && it.transactionNumber == deviceOrder.transactionNumber }

                if (dbOrder != null) {
                    r.where(DBOrder::class.java)
                        .equalTo("buyFromCurrentDevice", true)
                        .equalTo("cinemaVistaId", deviceOrder.cinemaVistaId)
                        .equalTo("transactionNumber", deviceOrder.transactionNumber)
                        .findAll().deleteAllFromRealm()

                    // dbOrder is the unmanaged instance from ordersToDB; it is written again with
                    // the flag set.
                    dbOrder.buyFromCurrentDevice = true
                    r.copyToRealmOrUpdate(dbOrder)
                }
            }
        }
    }

    private fun insertPurchasedOrder(order: Order, r: Realm) {
        val dbOrder = DBOrder(order)
        dbOrder.buyFromCurrentDevice = true
        // Replaces any stored row that has the same primary key.
        r.copyToRealmOrUpdate(dbOrder)
    }

    private fun deleteNotPurchasedOrders(r: Realm) {
        // Removes only rows that did not come from a purchase on this device.
        r.where(DBOrder::class.java)
            .equalTo("buyFromCurrentDevice", false)
            .findAll()
            ?.deleteAllFromRealm()
    }

    override fun updateRating(orderId: String, rating: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                applyRating(orderId, rating, r)
            }
        }
    }

    override fun getPurchasedOrders(): Observable<List<Order>> {
        // Observable.create defers the query, so each subscription reads the database again on the
        // subscribing thread.
        return Observable.create { emitter ->
            fetchPurchasedOrders(
                emitter
            )
        }
    }

    override fun clearNotPurchasedOrders(): Observable<Void?> {
        // The deletion runs at call time, not on subscription; the returned Observable only
        // completes.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                deleteNotPurchasedOrders(r)
            }
        }
        return Observable.empty()
    }

    override fun addPurchasedOrder(order: Order) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                insertPurchasedOrder(order, r)
            }
        }
    }

    override fun getAllOrders(): Observable<List<Order>> {
        return Observable.create { emitter ->
            fetchAllOrders(
                emitter
            )
        }
    }

    override fun getActiveOrders(): Observable<List<Order>> {
        return Observable.create { emitter ->
            fetchActiveOrders(
                emitter
            )
        }
    }

    override fun updatePaymentStatus(order: Order, paymentStatus: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                applyPaymentStatus(order, paymentStatus, r)
            }
        }
    }

    override fun saveOrders(orders: List<Order>) {
        val ordersToDB = MutableList(orders.size) {
            // Every incoming order starts out marked as not bought here; mergeOrdersFromDevice
            // re-marks the ones that match.
            DBOrder(orders[it]).apply { buyFromCurrentDevice = false }
        }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                mergeOrdersFromDevice(ordersToDB, r)
            }
        }
    }

    class DateTimeComparator : Comparator<Order> {
        override fun compare(order1: Order, order2: Order): Int {
            // compareValues ranks a null dateTime before any non-null value.
            return compareValues(order1.dateTime, order2.dateTime)
        }
    }

    class SessionDateTimeComparator : Comparator<Order> {
        override fun compare(order1: Order, order2: Order): Int {
            return compareValues(
                order1.items.firstOrNull()?.sessionDateTime ?: "",
                order2.items.firstOrNull()?.sessionDateTime ?: ""
            )
        }
    }

    /**
     * Serves as the primary ordering wrapped by BookingNumberTieBreaker in emitAllOrders.
     */
    class SessionDateTimeTieComparator : Comparator<Order> {
        override fun compare(order1: Order, order2: Order): Int {
            return compareValues(
                order1.items.firstOrNull()?.sessionDateTime ?: "",
                order2.items.firstOrNull()?.sessionDateTime ?: ""
            )
        }
    }

    class BookingNumberTieBreaker(private val comparator: Comparator<Order>) :
        Comparator<Order> {
        override fun compare(order1: Order, order2: Order): Int {
            val cmp = comparator.compare(order1, order2)
            // Equal session times such as "A" and "A" fall through to bookingNumber, so "100"
            // versus "200" compares as negative.
            return if (cmp != 0) cmp else compareValues(order1.bookingNumber, order2.bookingNumber)
        }
    }
}
