/*
 * Lists cities and their cinemas so the user can pick one; the pick is saved and the app restarts
 * from the chosen screen. The activity acts as the view for CitiesPresenter, which calls
 * showLoading, showCities, showError and hideRefresh. It also gets row events from the adapter and
 * retry taps from the no-connection view. Picking a cinema saves the city, the cinema and every
 * cinema id of that city. It then clears cached sessions and API data before starting MainActivity
 * or UserCommunicationActivity.
 */
package com.brinovan.multiplex.choice_cinemas_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.booking.ShowtimeFilter
import app.ui.ToastHelper
import app.cities.CitiesPresenter
import app.cities.CitiesView
import app.database.AppComponent
import app.logging.FileLogger
import app.ui.AppPreferences
import androidx.appcompat.app.AppCompatDelegate
import cinema.selection.CityCinemaAdapter
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.help.UserCommunicationActivity
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import com.brinovan.multiplex.views.NotConnectionView
import listener.CinemaSelectionListener
import com.brinovan.multiplex.R.id as ViewIds
import java.util.Locale
import javax.inject.Inject

class ChoiceCinemasActivity : BaseActivity(), CitiesView, CinemaSelectionListener,
    NotConnectionView.RetryListener {

    @Inject
    lateinit var presenter: CitiesPresenter

    /**
     * The adapter takes this activity as its CinemaSelectionListener, so row taps come back to the
     * on...Selected and on...Clicked methods below.
     */
    private val adapter: CityCinemaAdapter by lazy { CityCinemaAdapter(this) }

    companion object {}

    override fun getLayoutId() = R.layout.choise_cinemas_layout

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getString(R.string.cinemas))
    }

    private fun setupRecycler() {
        val listView = findViewById<RecyclerView>(ViewIds.list_recycler)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
    }

    /**
     * Pull to refresh asks the presenter for the cities again and closes any loading dialog at
     * once. hideRefresh then stops the spinner.
     */
    private fun setupRefresh() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_layout).setOnRefreshListener {
            presenter.loadCities()
            dismissLoadingDialog()
        }
    }

    /**
     * Scrolls so that the rows after a tapped city come into view.
     */
    private fun scrollToCityCinemas(position: Int, city: City) {

        val listView = findViewById<RecyclerView>(ViewIds.list_recycler)
        val layoutManager = listView.layoutManager as? LinearLayoutManager

        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // The target is the city's row index plus its cinema count plus one. For example, a city
        // at 3 with 4 cinemas gives 3 + 4 + 1 = 8.
        val scrollIndex = position + city.cinemas.size + 1

        // The list scrolls only if the target is below the first visible row and inside the list.
        // scrollToPosition then scrolls as little as needed to show row 8, which brings the rows
        // before it onto the screen.
        if (firstVisiblePosition < scrollIndex && scrollIndex < adapter.itemsCount) {
            findViewById<RecyclerView>(ViewIds.list_recycler)?.scrollToPosition(
                scrollIndex
            )
        } else {
            // When the city is last, the target is one past the end. For example, with 8 items it
            // scrolls to 7 instead. If the target is above the first visible row, nothing happens.
            if (scrollIndex == adapter.itemsCount) {
                findViewById<RecyclerView>(ViewIds.list_recycler)?.scrollToPosition(
                    scrollIndex - 1
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun showLoading() {
        showLoadingDialog(this)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun hideRefresh() {
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_layout).isRefreshing = false
    }

    /**
     * The saved city's id is sent along with the list, so the adapter knows which city is the
     * current one.
     */
    override fun showCities(city: List<City>) {
        val currentCinema = AppPreferences(this).city
        adapter.submitCities(city, currentCinema.id)
    }

    override fun onRetry() = presenter.loadCities()

    /**
     * An error replaces the list with the no-connection view, and hideMessage undoes this. Its
     * retry button calls onRetry, which loads the cities again.
     */
    override fun showError(messageRes: Int) {
        findViewById<RecyclerView>(ViewIds.list_recycler)?.visibility = View.GONE
        findViewById<NotConnectionView>(ViewIds.not_connection_view)?.setText(messageRes)
        findViewById<NotConnectionView>(ViewIds.not_connection_view)?.visibility = View.VISIBLE
    }

    override fun hideMessage() {
        findViewById<RecyclerView>(ViewIds.list_recycler)?.visibility = View.VISIBLE
        findViewById<NotConnectionView>(ViewIds.not_connection_view)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
        setupToolbar()
        setupRecycler()
        setupRefresh()
        findViewById<NotConnectionView>(ViewIds.not_connection_view)?.setListener(this)
        // The presenter is attached last, so every view it may call into is already set up.
        presenter.attachView(this)
    }

    override fun onCitySelected(position: Int, city: City) {
        scrollToCityCinemas(position, city)
    }

    override fun onCinemaSelected(city: City, cinema: Cinema) {
        // The caller passes "activity" = 1 to come back to UserCommunicationActivity. Any other
        // value, or none, goes to MainActivity.
        val callerActivity = intent.getIntExtra("activity", 0)
        var activity = Intent(this, MainActivity::class.java)

        if (callerActivity == 1) {
            activity = Intent(this, UserCommunicationActivity::class.java)
        }

        activity.putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false)
        val prefs = AppPreferences(this)
        prefs.saveCity(city)
        prefs.saveCinema(cinema)
        // Collects the ids of all the city's cinemas. Because it is a set, duplicate ids are saved
        // only once.
        val roomCinemaSet = HashSet<String>()
        for (item in city.cinemas.indices) {
            roomCinemaSet.add(city.cinemas[item].id)
        }

        // Marks the cinema as changed and empties the session pool and the API cache. Without
        // this, data for the old cinema could still be shown.
        apiService.setCinemaChanged(true)
        ShowtimeFilter.clearSessionPool()
        (application as MultiplexApp).multiplexApiClient.clearCache()
        prefs.setCount(city.cinemas.size)
        prefs.setCinemas(roomCinemaSet)
        // CLEAR_TOP removes the activities above the target if it is already in the task, so the
        // back stack does not keep screens for the old cinema.
        activity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val stubCinemaId = "0000000006"
        // A cinema whose id equals this fixed value is saved as special.
        val isNotConnectedCinema = cinema.id == stubCinemaId

        prefs.setSpecialCinema(isNotConnectedCinema)

        FileLogger.Companion.log(
            ChoiceCinemasActivity::class.java.simpleName,
            "Change: city:$city, cinema:$cinema"
        )
        startActivity(activity)
    }

    override fun onCinemaClicked(cinema: Cinema) {
        val lat = cinema.location?.lat
        val lng = cinema.location?.lng
        // Locale.ENGLISH makes sure the decimal separator is a dot, as geo URIs require, whatever
        // the device locale.
        val uristring = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lng)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uristring))
        // resolveActivity checks that some app can handle the intent before starting it. If none
        // can, a toast asks the user to install a map app.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else
            ToastHelper.show(this, getString(R.string.install_map_app))
    }

    override fun onCinemaToggled(cinema: Cinema) {
        // ACTION_DIAL opens the dialer with the cinema's number filled in but does not place the
        // call. If no app can handle it, a toast is shown instead.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + cinema.phone)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else
            ToastHelper.show(this, getString(R.string.install_phone_app))
    }
}
