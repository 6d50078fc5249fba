/*
 * Lists the payment status codes that the adapter treats as refunds when choosing the status line.
 */
package app.orders2

enum class RefundStatusCode(val code: Int) {
    CODE_3(3),
    CODE_9(9),
    CODE_14(14),
    CODE_303(303),
    CODE_3003(3003)
}
