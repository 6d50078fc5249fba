/*
 * Base for the app's activities. onCreate injects the shared dependencies from the app component,
 * sets the layout from getLayoutId and prepares a shake-triggered bug report. The shake observable
 * is created once but is subscribed only between onResume and onPause. Each event shows the bug
 * report dialog unless it is already added. A single loading dialog is created on first request,
 * shown or dismissed on the UI thread, and dismissed again in onDestroy.
 */
package com.brinovan.multiplex.base

import app.cinemas.CinemasRepository as AnalyticsTracker
import app.database.AppComponent
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.booking.BookingDraft
import app.booking.BooleanCache
import app.booking.ShowtimeFilter2 as FilterManager
import app.booking.SessionManager
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.dialogs.BugReportShakeDialog
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.api_client.ReferenceDataClient
import app.ui.AppPreferences
import app.extensions.showProgressDialog
import app.extensions.showToast as toast
import javax.inject.Inject
import app.logging.EventLogger
import app.repository.OrderSource
import rx.Observable
import rx.Subscription
import shake.ComponentHolder
import app.ui.PosterLoader
import app.ui.hideKeyboard

abstract class BaseActivity : AppCompatActivity() {

    private val loadingDialogTag = "MultiplexLoadingDialog"

    private var reportObservable: Observable<*>? = null

    private var reportSubscription: Subscription? = null

    private var bugReportDialog: BugReportShakeDialog? = null

    private var loadingDialog: ProgressDialog? = null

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

    @Inject
    lateinit var networkClient: ReferenceDataClient

    @Inject
    lateinit var dataCache: BooleanCache

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var crashReporter: OrderSource

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var sessionManager: SessionManager

    abstract fun getLayoutId(): Int

    /**
     * The no-argument overload feeds the app-wide component into the overload that takes one, and
     * subclasses may override either.
     */
    open fun injectDependencies() {
        injectDependencies(MultiplexApp.getAppComponent())
    }

    open fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Returns the base context's resources instead of going through AppCompatActivity's own
     * implementation.
     */
    override fun getResources(): Resources {

        val baseResources = baseContext.resources

        return baseResources
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Injection runs before setContentView, so the lateinit fields are set before any layout
        // or subclass code reads them.
        injectDependencies()

        setContentView(getLayoutId())

        // Failures here are only printed. reportObservable then stays null and onResume subscribes
        // to nothing.
        try {

            reportObservable = ComponentHolder.observe(this)

            bugReportDialog = BugReportShakeDialog.create()

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    fun dismissLoadingDialog() {

        // Wrapped in runOnUiThread so it can be called from background callbacks. Any exception is
        // turned into an error toast.
        runOnUiThread {

            try {

                val progressDialog = loadingDialog

                if (progressDialog?.isShowing == true) {

                    progressDialog.dismiss()
                }

            } catch (e: Exception) {

                toast("error")
            }
        }
    }

    fun showLoadingDialog(c: Context) {

        runOnUiThread {

            try {

                val progressDialog = loadingDialog

                // An existing dialog is reused, so the context passed on later calls is ignored
                // and only the first call's context builds it.
                if (progressDialog != null) {

                    if (progressDialog.isShowing.not()) {

                        loadingDialog?.show()
                    }

                } else {

                    // The dialog is stored and shown only when showProgressDialog returns
                    // non-null.
                    loadingDialog = c.showProgressDialog(getString(R.string.loading)).also { it?.show() }
                }

            } catch (e: Exception) {

                toast("error")
            }
        }
    }

    override fun onDestroy() {

        // Dismissed before super.onDestroy, and called on the UI thread so it runs at once, while
        // the activity still exists.
        dismissLoadingDialog()

        super.onDestroy()
    }

    override fun onPause() {

        hideKeyboard()

        super.onPause()

        // Pairs with the subscription made in onResume, so shakes are ignored while the activity
        // is paused.
        reportSubscription?.unsubscribe()
    }

    override fun onResume() {

        super.onResume()

        reportSubscription = reportObservable?.subscribe({

            // Comparing to false means a null dialog, left by a failed creation, is never shown.
            if (bugReportDialog?.isAdded == false) {

                bugReportDialog?.show(supportFragmentManager, null)
            }

        }, {

            it.printStackTrace()
        })

    }
}
