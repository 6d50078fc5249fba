/*
 * Maps named order status constants to integer codes; the adapter checks CODE_69 alongside the
 * refund codes.
 */
package app.orders2

enum class OrderStatusCode(val code: Int) {
    CODE_11(11),
    CODE_15(15),
    CODE_69(69)
}
