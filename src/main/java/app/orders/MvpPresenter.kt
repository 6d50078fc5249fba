/*
 * Lets a presenter attach to an OrderStatusView and later detach from it.
 */
package app.orders

interface MvpPresenter {
    fun attach(view: OrderStatusView)
    fun detach()
}
