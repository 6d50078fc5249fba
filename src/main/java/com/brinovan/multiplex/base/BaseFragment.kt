/*
 * Base for the app's fragments. It injects shared dependencies before the superclass onCreate and
 * inflates the layout named by getLayoutId. It also hides the keyboard on pause. Loading dialog
 * requests are passed to the host activity only when it is a BaseActivity; otherwise they do
 * nothing.
 */
package com.brinovan.multiplex.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.booking.BookingDraft
import app.database.AppComponent
import app.booking.BooleanCache
import app.booking.ShowtimeFilter2 as FilterManager
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.network.ApiService
import app.ui.AppPreferences
import javax.inject.Inject
import app.ui.PosterLoader
import app.ui.hideKeyboard

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var filterManager: FilterManager

    @Inject
    lateinit var bufferManager: BookingDraft

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var dataSource: ShowtimeFilter

    @Inject
    lateinit var posterUtil: PosterLoader

    /**
     * Here sessionManager holds a BooleanCache, while in BaseActivity the field of that name is a
     * SessionManager.
     */
    @Inject
    lateinit var sessionManager: BooleanCache

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injected before super.onCreate, so the fields are ready for anything the superclass call
        // triggers.
        injectDependencies(MultiplexApp.getAppComponent())

        super.onCreate(savedInstanceState)
    }

    open fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    fun showLoadingDialog(c: Context) {
        (activity as? BaseActivity)?.showLoadingDialog(c)
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onPause() {

        hideKeyboard()

        super.onPause()
    }
}
