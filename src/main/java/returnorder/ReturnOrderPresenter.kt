/*
 * Refund presenter: orders are picked by their position in the shown list.
 */
package returnorder

import app.base.BasePresenter

interface ReturnOrderPresenter : BasePresenter<ReturnOrderView> {
    fun returnOrder(orderPosition: Int, reason: String)
}
