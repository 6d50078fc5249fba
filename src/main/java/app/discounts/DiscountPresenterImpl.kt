package app.discounts

import com.brinovan.multiplex.network.ApiService
import ii.k_2

class DiscountPresenterImpl(private val apiService: ApiService) : DiscountPresenter {
    private var view: DiscountView? = null
    private lateinit var cityId: String
    private var disposable: k_2? = null

    override fun loadDiscounts() {
        // Drop the previous request before starting a new one.
        disposable?.g()
        disposable = apiService.getDiscounts(cityId)
            .l { view?.hideLoading() }
            .Q(
                { discounts -> view?.showDiscounts(discounts) },
                { e -> view?.showError(e.localizedMessage) }
            )
    }

    override fun attachView(view: DiscountView) {
        this.view = view
        loadDiscounts()
    }

    override fun detachView() {
        view = null
        disposable?.takeIf { !it.d() }?.g()
    }

    override fun setCityId(cityId: String) {
        this.cityId = cityId
    }
}
