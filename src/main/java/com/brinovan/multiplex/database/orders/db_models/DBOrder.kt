/*
 * Stores one order as a Realm object, copied from an Order by the constructor that takes one,
 * which turns the URL list into a RealmList and each OrderItem into a DBOrderItem. Every public
 * property reads and writes only through its realmGet$/realmSet$ pair, and on an unmanaged
 * instance those pairs use the private underscore fields. The no-arg constructor fills those
 * fields first. Copying from an Order therefore always starts from those defaults and then
 * overwrites them.
 */
package com.brinovan.multiplex.database.orders.db_models

import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_brinovan_multiplex_database_orders_db_models_DBOrderRealmProxyInterface
import io.realm.internal.Keep
import orderitems.DBOrderItem

/**
 * The class is open and has a public no-arg constructor, as Realm requires of its model classes,
 * so Realm can create and subclass it.
 */
@Keep
open class DBOrder : RealmObject, com_brinovan_multiplex_database_orders_db_models_DBOrderRealmProxyInterface {

    /**
     * Delegates to the no-arg constructor first, so every backing field already holds its default.
     * The body then replaces all of them except buyFromCurrentDevice, which stays false. Values
     * are copied as they are, with no checks, so empty strings or lists in the Order end up here
     * unchanged.
     */
    constructor(item: Order) : this() {
        orderId = item.orderId
        dateTime = item.dateTime
        amount = item.amount
        cardMask = item.cardMask
        pdfUrl = item.pdfUrl
        transactionNumber = item.transactionNumber
        bookingNumber = item.bookingNumber
        // Builds a new RealmList from the order's URLs instead of keeping the Order's own list, so
        // later changes to that list don't reach this object. An empty list gives an empty
        // RealmList.
        pkpassUrls = RealmList<String>().apply { addAll(item.pkpassUrls) }
        cinemaVistaId = item.cinemaVistaId
        cinema = item.cinema
        paymentStatus = item.paymentStatus
        poster = item.poster
        salesPoint = item.salesPoint
        // Each OrderItem is converted with DBOrderItem's OrderItem constructor, keeping the
        // order's sequence. For example, an order with three items yields a RealmList of three
        // DBOrderItems in the same order.
        items =  RealmList<DBOrderItem>().apply { addAll(item.items.map { orderItem: OrderItem -> DBOrderItem(orderItem) }) }
        rating = item.rating
    }

    /**
     * Each property below is only a view over its realmGet$/realmSet$ pair and keeps no state of
     * its own. A Realm-managed proxy can override that pair, so other code should go through the
     * property and not the underscore fields.
     */
    var orderId: String
        get() = `realmGet$orderId`()
        set(orderId) = `realmSet$orderId`(orderId)

    var dateTime: String
        get() = `realmGet$dateTime`()
        set(dateTime) = `realmSet$dateTime`(dateTime)

    var amount: Long
        get() = `realmGet$amount`()
        set(amount) = `realmSet$amount`(amount)

    var cardMask: String
        get() = `realmGet$cardMask`()
        set(cardMask) = `realmSet$cardMask`(cardMask)

    var salesPoint: String
        get() = `realmGet$salesPoint`()
        set(salesPoint) = `realmSet$salesPoint`(salesPoint)

    var transactionNumber: Long
        get() = `realmGet$transactionNumber`()
        set(transactionNumber) = `realmSet$transactionNumber`(transactionNumber)

    var bookingNumber: String
        get() = `realmGet$bookingNumber`()
        set(bookingNumber) = `realmSet$bookingNumber`(bookingNumber)

    var pkpassUrls: RealmList<String>
        get() = `realmGet$pkpassUrls`()
        set(pkpassUrls) = `realmSet$pkpassUrls`(pkpassUrls)

    var pdfUrl: String
        get() = `realmGet$pdfUrl`()
        set(pdfUrl) = `realmSet$pdfUrl`(pdfUrl)

    var cinemaVistaId: String
        get() = `realmGet$cinemaVistaId`()
        set(cinemaVistaId) = `realmSet$cinemaVistaId`(cinemaVistaId)

    var cinema: Int
        get() = `realmGet$cinema`()
        set(cinema) = `realmSet$cinema`(cinema)

    var paymentStatus: Int
        get() = `realmGet$paymentStatus`()
        set(paymentStatus) = `realmSet$paymentStatus`(paymentStatus)

    var items: RealmList<DBOrderItem>
        get() = `realmGet$items`()
        set(items) = `realmSet$items`(items)

    var poster: String
        get() = `realmGet$poster`()
        set(poster) = `realmSet$poster`(poster)

    var rating: Int
        get() = `realmGet$rating`()
        set(rating) = `realmSet$rating`(rating)

    /**
     * Order has no such value to copy, and neither constructor sets it, so it reads false until
     * some caller assigns it.
     */
    var buyFromCurrentDevice: Boolean
        get() = `realmGet$buyFromCurrentDevice`()
        set(buyFromCurrentDevice) = `realmSet$buyFromCurrentDevice`(buyFromCurrentDevice)

    /**
     * These back unmanaged instances. Reading an unset lateinit field would throw, which the
     * no-arg constructor prevents by assigning every one of them.
     */
    private lateinit var _orderId: String
    private lateinit var _dateTime: String
    private var _amount: Long = 0
    private lateinit var _cardMask: String
    private lateinit var _salesPoint: String
    private var _transactionNumber: Long = 0
    private lateinit var _bookingNumber: String
    private lateinit var _pkpassUrls: RealmList<String>
    private lateinit var _pdfUrl: String
    private lateinit var _cinemaVistaId: String
    private var _cinema: Int = 0
    private var _paymentStatus: Int = 0
    private lateinit var _items: RealmList<DBOrderItem>
    private lateinit var _poster: String
    private var _rating: Int = 0
    private var _buyFromCurrentDevice: Boolean = false


    /**
     * Gives every string field "" and both lists a new empty RealmList. It sets amount,
     * transactionNumber, cinema and paymentStatus to -1, while rating and buyFromCurrentDevice
     * keep their initializers, 0 and false. A fresh DBOrder() therefore reads amount -1 but rating
     * 0.
     */
    constructor() : super() {
        `realmSet$orderId`("")
        `realmSet$dateTime`("")
        `realmSet$amount`(-1)
        `realmSet$cardMask`("")
        `realmSet$salesPoint`("")
        `realmSet$transactionNumber`(-1)
        `realmSet$bookingNumber`("")
        `realmSet$pkpassUrls`(RealmList())
        `realmSet$pdfUrl`("")
        `realmSet$cinemaVistaId`("")
        `realmSet$cinema`(-1)
        `realmSet$paymentStatus`(-1)
        `realmSet$items`(RealmList())
        `realmSet$poster`("")
    }


    /**
     * On an unmanaged object this just returns the backing field. The same plain get/set pattern
     * repeats for every field below.
     */
    override fun `realmGet$orderId`(): String {
        return _orderId
    }

    override fun `realmSet$orderId`(value: String) {
        _orderId = value
    }

    override fun `realmGet$dateTime`(): String {
        return _dateTime
    }

    override fun `realmSet$dateTime`(value: String) {
        _dateTime = value
    }

    override fun `realmGet$amount`(): Long {
        return _amount
    }

    override fun `realmSet$amount`(value: Long) {
        _amount = value
    }

    override fun `realmGet$cardMask`(): String {
        return _cardMask
    }

    override fun `realmSet$cardMask`(value: String) {
        _cardMask = value
    }

    override fun `realmGet$salesPoint`(): String {
        return _salesPoint
    }

    override fun `realmSet$salesPoint`(value: String) {
        _salesPoint = value
    }

    override fun `realmGet$transactionNumber`(): Long {
        return _transactionNumber
    }

    override fun `realmSet$transactionNumber`(value: Long) {
        _transactionNumber = value
    }

    override fun `realmGet$bookingNumber`(): String {
        return _bookingNumber
    }

    override fun `realmSet$bookingNumber`(value: String) {
        _bookingNumber = value
    }

    override fun `realmGet$pkpassUrls`(): RealmList<String> {
        return _pkpassUrls
    }

    override fun `realmSet$pkpassUrls`(value: RealmList<String>) {
        _pkpassUrls = value
    }

    override fun `realmGet$pdfUrl`(): String {
        return _pdfUrl
    }

    override fun `realmSet$pdfUrl`(value: String) {
        _pdfUrl = value
    }

    override fun `realmGet$cinemaVistaId`(): String {
        return _cinemaVistaId
    }

    override fun `realmSet$cinemaVistaId`(value: String) {
        _cinemaVistaId = value
    }

    override fun `realmGet$cinema`(): Int {
        return _cinema
    }

    override fun `realmSet$cinema`(value: Int) {
        _cinema = value
    }

    override fun `realmGet$paymentStatus`(): Int {
        return _paymentStatus
    }

    override fun `realmSet$paymentStatus`(value: Int) {
        _paymentStatus = value
    }

    /**
     * Returns the stored RealmList instance itself, so adding to the returned list changes this
     * object's items without any setter call.
     */
    override fun `realmGet$items`(): RealmList<DBOrderItem> {
        return _items
    }

    override fun `realmSet$items`(value: RealmList<DBOrderItem>) {
        _items = value
    }

    override fun `realmGet$poster`(): String {
        return _poster
    }

    override fun `realmSet$poster`(value: String) {
        _poster = value
    }

    override fun `realmGet$rating`(): Int {
        return _rating
    }

    override fun `realmSet$rating`(value: Int) {
        _rating = value
    }

    /**
     * Backs buyFromCurrentDevice, which can only get a value other than false through this setter,
     * since neither constructor calls it.
     */
    override fun `realmGet$buyFromCurrentDevice`(): Boolean {
        return _buyFromCurrentDevice
    }

    override fun `realmSet$buyFromCurrentDevice`(value: Boolean) {
        _buyFromCurrentDevice = value
    }
}
