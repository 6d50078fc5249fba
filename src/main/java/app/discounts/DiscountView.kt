/*
 * Callbacks the presenter uses to show the discounts, an error, or the end of loading.
 */
package app.discounts

import com.brinovan.multiplex.network.models.info.Discount

interface DiscountView {
    fun showDiscounts(discounts: List<Discount>)

    fun showError(message: String)

    fun hideLoading()
}
