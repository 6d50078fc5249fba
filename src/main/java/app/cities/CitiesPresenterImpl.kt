/*
 * Fetches the city list from ApiService and drives a CitiesView through its loading, result and
 * error states. Attaching a view starts the first load.
 */
package app.cities

import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.ApiService

import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

class CitiesPresenterImpl(
    private val apiService: ApiService
) : CitiesPresenter {

    private val tag = CitiesPresenterImpl::class.java.simpleName

    private var subscription: Disposable? = null

    private var view: CitiesView? = null

    override fun loadCities() {
        // Drops any request still running, so only the latest load reaches the view.
        subscription?.dispose()
        view?.showLoading()
        // doAfterTerminate hides the loading and refresh indicators after both success and error.
        // An empty list is shown as an error message.
        subscription = apiService.getCities()
            .doAfterTerminate { onLoadingFinished() }
            .subscribe(
                { cities ->
                    if (cities.isEmpty()) {
                        view?.showError(R.string.not_have_cities)
                    } else {
                        view?.hideMessage()
                        view?.showCities(cities)
                    }
                },
                { onLoadError(it) }
            )
    }

    private fun onLoadingFinished() {
        view?.hideLoading()
        view?.hideRefresh()
    }

    /**
     * A missing host maps to the no-connection message, and any other failure maps to the general
     * load error.
     */
    private fun onLoadError(e: Throwable) {
        when (e) {
            is UnknownHostException -> view?.showError(R.string.not_connection)
            else -> view?.showError(R.string.load_error)
        }
    }

    override fun attachView(view: CitiesView) {
        this.view = view
        loadCities()
    }
}
