/*
 * Lets the user choose a city and then a cinema in two spinners, then stores the pair through the
 * view model and opens the main screen. viewModel is a lateinit set only in injectDependencies, so
 * that must run before onCreate wires the views, subscribes to the view model and starts the first
 * fetch. Each loaded list gets a placeholder at position 0, and picking the placeholder triggers
 * nothing. The view model's isCinemaSelectionShown flag drives the next button, and errors open a
 * dialog that can retry the fetch.
 */
package com.brinovan.multiplex.select_city_and_cinema

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import ci.onItemSelectedListener
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.network.models.info.named.Cinema
import com.brinovan.multiplex.network.models.info.named.City
import app.database.AppComponent
import javax.inject.Inject
import app.cityselect.SelectCityViewModel
import app.cityselect.SelectCityViewModelImpl
import nd.NamedItemAdapter
import app.ui.fade.VisibilityFader
import com.brinovan.multiplex.R.id as ViewIds

class SelectCityAndCinemaActivity : BaseActivity() {
    @Inject
    lateinit var vmFactory: SelectCityViewModelImpl.SelectCityViewModelFactory
    lateinit var viewModel: SelectCityViewModel

    private val cityAdapter by lazy { NamedItemAdapter<City>(this) }
    private val cinemaAdapter by lazy { NamedItemAdapter<Cinema>(this) }

    // Placeholder entries shown at position 0 of the spinners
    private val defaultCity: City by lazy { City().apply { name = getString(R.string.city) } }
    private val defaultCinema: Cinema by lazy { Cinema().apply { altName = getString(R.string.cinema) } }

    override fun getLayoutId() = R.layout.activity_select_city_and_cinema

    override fun injectDependencies(component: AppComponent) {
        component.selectCityComponentBuilder().build().inject(this)
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes. The injected factory builds it.
        viewModel = ViewModelProviders.of(this, vmFactory).get(SelectCityViewModelImpl::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSpinners()
        setupNextButton()
        observeViewModel()
        viewModel.fetchData()
    }

    /**
     * Acts only on a state change: it fades the button in when it should show and is gone, and
     * hides it when it should not show and is visible. Repeated equal values start no animation.
     */
    private fun updateNextButton(isEnabled: Boolean) {
        if (isEnabled && findViewById<AppCompatButton>(ViewIds.next_button).isGone)
            VisibilityFader.showQuick(findViewById(ViewIds.next_button))
        else if (!isEnabled &&
            findViewById<AppCompatButton>(ViewIds.next_button).isVisible
        )
            VisibilityFader.hideWithAnimation(findViewById(ViewIds.next_button))
    }

    private fun observeViewModel() = with(viewModel) {
        errors.observe(this@SelectCityAndCinemaActivity) {
            // A null here means the event was already taken, so each error opens at most one
            // dialog.
            it.getContentIfNotHandled()?.let { t ->
                val msg = if (t.message == "java.net.UnknownHostException: Unable to resolve host \"api.example\": No address associated with hostname") {
                    getString(R.string.not_connection)
                } else {
                    t.message ?: ""
                }
                showError(msg)
            }
        }
        isLoading.observe(this@SelectCityAndCinemaActivity) {
            findViewById<ProgressBar>(ViewIds.progress).isVisible = it
        }
        cities.observe(this@SelectCityAndCinemaActivity) {
            // Null counts as an empty list. The copy is mutable because setCities inserts the
            // placeholder into it, which leaves the observed list untouched.
            setCities((it ?: emptyList()).toMutableList())
        }
        cinemas.observe(this@SelectCityAndCinemaActivity) {
            setCinemas((it ?: emptyList()).toMutableList())
            // Going back to the placeholder on each new list keeps the spinner from pointing into
            // the previous city's cinemas.
            findViewById<AppCompatSpinner>(ViewIds.cinemas_spinner).setSelection(0)
        }
        // A null flag counts as false, so the button is hidden.
        isCinemaSelectionShown.observe(this@SelectCityAndCinemaActivity) { updateNextButton(it ?: false) }
    }

    private fun setupNextButton() {
        findViewById<AppCompatButton>(ViewIds.next_button).setOnClickListener {
            // If the adapter has no item at either selected position, the click does nothing and
            // no navigation happens.
            val city: City =
                cityAdapter.getItem(findViewById<AppCompatSpinner>(ViewIds.cities_spinner).selectedItemPosition)
                    ?: return@setOnClickListener
            val cinema: Cinema =
                cinemaAdapter.getItem(findViewById<AppCompatSpinner>(ViewIds.cinemas_spinner).selectedItemPosition)
                    ?: return@setOnClickListener
            viewModel.selectCinema(city, cinema)
            val intent = Intent(this@SelectCityAndCinemaActivity, MainActivity::class.java)
            // If a MainActivity is already in the task, the activities above it are cleared.
            // finish() then also removes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    private fun setupSpinners() {
        findViewById<AppCompatSpinner>(ViewIds.cities_spinner).apply {
            adapter = cityAdapter

            // Position 0 is the placeholder, which a spinner also reports when it first lays out,
            // so it loads nothing. A real city asks the view model for its cinemas, and the result
            // arrives through the cinemas observer.
            onItemSelectedListener {
                onItemSelected { _, _, position, _ ->
                    cityAdapter.getItem(position)?.let {
                        if (position != 0) viewModel.loadCinemas(it)
                    }
                }
            }
        }

        findViewById<AppCompatSpinner>(ViewIds.cinemas_spinner).apply {
            adapter = cinemaAdapter

            onItemSelectedListener {
                // Only a real cinema is confirmed. The id argument is unused.
                onItemSelected { _, _, position, id ->
                    cinemaAdapter.getItem(position)?.let {
                        if (position != 0) viewModel.confirmCinema(it)
                    }
                }
            }
        }
    }

    private fun showError(text: String) {
        // Try again reruns the whole fetch, while OK only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(text)
            .setNegativeButton(R.string.l_try_again) { _, _ -> viewModel.fetchData() }
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .show()
    }

    private fun setCinemas(cinemas: MutableList<Cinema>) {
        // The placeholder is inserted in front and the list is copied. For example, [A, B] becomes
        // [placeholder, A, B], so spinner position 1 is A.
        cinemaAdapter.setItems(cinemas.apply { add(0, defaultCinema) }.toList())
    }

    private fun setCities(cities: MutableList<City>) {
        cityAdapter.setItems(cities.apply { add(0, defaultCity) }.toList())
    }
}
