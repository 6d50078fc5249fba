/*
 * Base for presenter-driven fragments. A presenter is handed in through setPresenter and paused on
 * each onPause before the superclass runs. Refresh state goes to an optional SwipeRefreshLayout.
 * isFirstLoad records whether the view was created without saved state.
 */
package com.brinovan.multiplex.base

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mvp.Presenter
import app.payment2.PresenterView

abstract class BaseParametersFragment<T> : BaseFragment(), PresenterView<T> {

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    protected var presenter: Presenter? = null

    /**
     * Флаг, указывающий на первый запуск фрагмента.
     */
    var isFirstLoad = true

        private set

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    override fun showError(e: Throwable) {
    }

    fun getPresenter() = presenter

    override fun setPresenter(presenter: Presenter) {
        this.presenter = presenter
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Does nothing while no swipeRefreshLayout has been assigned.
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    override fun onPause() {

        presenter?.pause()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Becomes false when the view is rebuilt from saved state, for example after a
        // configuration change.
        isFirstLoad = savedInstanceState == null
    }
}
