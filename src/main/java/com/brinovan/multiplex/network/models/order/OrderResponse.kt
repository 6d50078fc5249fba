/*
 * Describes one order from the order-list JSON, with each property bound by Gson to the key in its
 * name annotation. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so a key missing from the JSON leaves that property null. Nested items
 * become OrderItemResponse objects.
 */
package com.brinovan.multiplex.network.models.order

import com.google.gson.annotations.SerializedName as JsonName

class OrderResponse(
    @field:JsonName("date_time")
    var dateTime: String? = null,
    @field:JsonName("amount")
    var amount: Long? = null,
    @field:JsonName("order_id")
    var orderId: String? = null,
    @field:JsonName("card_mask")
    var cardMask: String? = null,
    @field:JsonName("sales_point")
    var salesPoint: String? = null,
    @field:JsonName("transaction_number")
    var transactionNumber: Long? = null,
    @field:JsonName("booking_number")
    var bookingNumber: String? = null,
    @field:JsonName("pkpass_url")
    var pkpassUrs: List<String>? = null,
    @field:JsonName("pdf_url")
    var pdfUrl: String? = null,
    @field:JsonName("cinema")
    var cinema: Int? = null,
    @field:JsonName("cinema_vista_id")
    var cinemaVistaId: String? = null,
    @field:JsonName("payment_status")
    var paymentStatus: Int? = null,
    @field:JsonName("order_poster")
    var orderPoster: String? = null,
    @field:JsonName("rating")
    var rating: Int? = null,
    @field:JsonName("items")
    var items: List<OrderItemResponse>? = null
) {

    /**
     * Builds a one-line debug string that leaves out cardMask, pkpassUrs, pdfUrl, cinemaVistaId
     * and orderPoster, so those never show up in logs made from it.
     */
    override fun toString(): String {
        return "" +
                "dateTime:$dateTime, " +
                "amount:$amount, " +
                "orderId:$orderId, " +
                "salesPoint:$salesPoint, " +
                "transactionNumber:$transactionNumber, " +
                "bookingNumber:$bookingNumber, " +
                "cinema:$cinema, " +
                "paymentStatus:$paymentStatus, " +
                "rating:$rating, " +
                "items:$items"
    }
}
