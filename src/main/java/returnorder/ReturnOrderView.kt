/*
 * The refund form's screen: order titles, reasons, progress and the refund Result.
 */
package returnorder

import app.result.Result

interface ReturnOrderView {
    fun showOrders(titles: List<String>)
    fun showReasons(reasons: List<String>)
    fun setProgressVisible(visible: Boolean)
    fun showResult(result: Result)
}
