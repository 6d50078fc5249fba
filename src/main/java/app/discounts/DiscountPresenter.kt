package app.discounts

import base.BasePresenter

interface DiscountPresenter : BasePresenter<DiscountView> {
    fun loadDiscounts()

    fun setCityId(cityId: String)
}
