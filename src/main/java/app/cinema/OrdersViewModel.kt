/*
 * Exposes cinema order data to the UI through LiveData: at construction it subscribes to the order
 * history and current orders from OrderSource, and on demand it fetches a film or a city's cinemas
 * through ApiService. Every subscription goes into one CompositeDisposable that onCleared
 * disposes, and any stream error is only printed.
 */
package app.cinema

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.OrderSource
import app.rx.toObservable
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.named.Cinema
import io.reactivex.disposables.CompositeDisposable

class OrdersViewModel(
        ordersUsecase: OrderSource,
        private val apiService: ApiService?)
    : ViewModel() {
    private val ordersLiveData = MutableLiveData<List<Order>>()
    private val orderLiveData = MutableLiveData<Order>()
    private val filmLiveData = MutableLiveData<Film>()
    private val cinemasLiveData = MutableLiveData<List<Cinema>>()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(ordersUsecase.getOrderHistory()
                .toObservable()
                .subscribe(
                        { orders ->
                            ordersLiveData.value = orders
                        },
                        { t ->
                            t.printStackTrace()
                        }
                ))


        // Only the first order of each emitted list is published; an empty list makes first()
        // throw, which RxJava passes to the error lambda, ending this subscription.
        disposables.add(ordersUsecase.getOrders()
                .toObservable()
                .subscribe(
                        { orders ->
                            orderLiveData.value = orders.first()
                        },
                        { t ->
                            t.printStackTrace()
                        }
                ))
    }

    val cinemas: LiveData<List<Cinema>> = cinemasLiveData

    val film: LiveData<Film> = filmLiveData

    val order: LiveData<Order> = orderLiveData


    /**
     * With a null apiService this does nothing and adds no disposable. Repeated calls add separate
     * subscriptions without cancelling earlier ones, so whichever emits last sets the film.
     */
    fun loadFilm(filmId: String) {
        val filmObservable = apiService?.getFilm(filmId)
        filmObservable?.subscribe(
                { film ->
                    filmLiveData.value = film
                },
                { t ->
                    t.printStackTrace()
                }
        )?.let(disposables::add)
    }

    /**
     * Follows the same null-service and repeated-call behaviour as loadFilm.
     */
    fun loadCinemas(cityId: String) {
        val cinemasObservable = apiService?.getCinemasByCity(cityId)
        cinemasObservable?.subscribe(
                { cinemas ->
                    cinemasLiveData.value = cinemas
                },
                { t ->
                    t.printStackTrace()
                }
        )?.let(disposables::add)
    }

    override fun onCleared() {
        // Disposing here stops pending callbacks from writing into LiveData once the ViewModel is
        // finished.
        disposables.clear()
    }

    class ViewModelFactory(
            private val ordersUsecase: OrderSource,
            private val apiService: ApiService?)
        : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and an OrdersViewModel is always returned.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrdersViewModel(ordersUsecase, apiService) as T
        }
    }
}
