/*
 * A closed set of screen outcomes: idle, a message alone, a message with an order, or success.
 */
package app.result

import com.brinovan.multiplex.models.orders.Order

sealed class Result {
    object Idle : Result()

    data class Info(val message: String) : Result()

    class OrderMessage(private val order: Order, private val message: String) : Result()

    data class Success(private val message: String) : Result()
}
