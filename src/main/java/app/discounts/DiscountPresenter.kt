/*
 * Loads discounts for a city id that is set before loading.
 */
package app.discounts

import app.base.BasePresenter

interface DiscountPresenter : BasePresenter<DiscountView> {
    fun loadDiscounts()

    fun setCityId(cityId: String)
}
