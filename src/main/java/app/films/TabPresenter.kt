package app.films

import com.brinovan.multiplex.base.BaseParametersFragment
import com.brinovan.multiplex.network.api_client.CachedApiClient
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import mvp.Presenter
import rx.Observable
import rx.Subscription

/** A main screen tab's presenter: loads its list through the client's cache (fresh on refresh) off the main thread, and hands it to the tab. */
abstract class TabPresenter<T>(
    private val apiClient: MultiplexApiClient,
    private val view: BaseParametersFragment<T>,
    private val endpoint: CachedApiClient.Endpoint<*>
) : Presenter {

    private var subscription: Subscription? = null

    init {
        view.setPresenter(this)
    }

    protected abstract fun request(): Observable<T>

    override fun load(refresh: Boolean) {
        subscription?.unsubscribe()
        view.setRefreshing(true)
        @Suppress("UNCHECKED_CAST")
        subscription = (apiClient.cachedRequest(request(), endpoint, !refresh) as Observable<T>)
            .subscribe({ data ->
                view.setRefreshing(false)
                if (view.view != null) view.showSessions(data, refresh)
            }, { e ->
                view.setRefreshing(false)
                if (view.view != null) view.showError(e)
            })
    }

    override fun pause() {
        subscription?.unsubscribe()
    }
}
