/*
 * Collects session, cinema, order, ticket, client and food items through chained setters, then
 * builds a Gson JsonObject request from them. Each setter returns the same builder, and
 * getJsonRequest reads whatever is set at that moment, so the setters must run first. Any value
 * never set, or a null ticket or order, becomes a JSON null.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem

class ISDFoodOrderBuilder {

    private var sessionId: String? = null
    private var cinemaId: String? = null
    private var order: Order? = null
    private var ticket: OrderItem? = null
    private var clientId: String? = null
    /**
     * Starts empty, so a builder without setFoodOrder sends an empty FoodOrder array.
     */
    private var foodOrder: List<VelbeZaItem> = mutableListOf()

    fun getJsonRequest(): JsonObject {
        val requestJson = JsonObject()
        val foodOrderJson = JsonArray()

        // One seat object is built from the ticket and shared by every item. For example, two food
        // items produce two entries, each with Seats holding that same row and seat.
        val seatJson = JsonObject().apply {
            addProperty("RowId", ticket?.row)
            addProperty("SeatNumber", ticket?.seat)
        }

        foodOrder.forEach {
            val itemJson = JsonObject().apply {
                addProperty("ItemId", it.id)
                addProperty("Quantity", it.qtyInBarOrder)
                add("DeliveryInfo", JsonObject().apply {
                    add("Seats", JsonArray().apply {
                        add(seatJson)
                    })
                })
            }
            foodOrderJson.add(itemJson)
        }

        // The top-level fields are added after the loop, so FoodOrder holds every item built
        // above.
        with(requestJson) {
            addProperty("SessionId", sessionId)
            addProperty("CinemaId", cinemaId)
            addProperty("TransactionNumber", order?.transactionNumber)
            addProperty("ScreenNumber", ticket?.screenNum)
            addProperty("ClientId", clientId)
            add("FoodOrder", foodOrderJson)
        }

        return requestJson
    }

    fun setSessionId(sessionId: String) = this.apply { this.sessionId = sessionId }

    fun setCinemaId(cinemaId: String) = this.apply { this.cinemaId = cinemaId }

    fun setOrder(order: Order) = this.apply { this.order = order }
    fun setTicket(ticket: OrderItem) = this.apply { this.ticket = ticket }
    fun setClientId(clientId: String) = this.apply { this.clientId = clientId }
    /**
     * The list is copied, so later changes to the caller's list do not reach the request.
     */
    fun setFoodOrder(items: List<VelbeZaItem>) = this.apply { this.foodOrder = items.toMutableList() }
}
