/*
 * Fetches the discounts for the chosen city and sends the list or the error message to the
 * attached view. Call setCityId before attachView, because attaching starts a load that reads the
 * lateinit city id. Once the view is detached, pending results are dropped.
 */
package app.discounts

import com.brinovan.multiplex.network.ApiService
import io.reactivex.disposables.Disposable

class DiscountPresenterImpl(private val apiService: ApiService) : DiscountPresenter {
    private var view: DiscountView? = null
    private lateinit var cityId: String
    private var disposable: Disposable? = null

    override fun loadDiscounts() {
        // Drop the previous request before starting a new one.
        disposable?.dispose()
        disposable = apiService.getDiscounts(cityId)
            .doAfterTerminate { view?.hideLoading() }
            .subscribe(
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
        // Cancels a request still in flight.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun setCityId(cityId: String) {
        this.cityId = cityId
    }
}
