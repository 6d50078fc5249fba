/*
 * Launch screen that starts the network calls made once per start and reports an opened push
 * notification. It then waits for SplashViewModel before moving on. The option calls write their
 * answers into prefs and dataSource and are not awaited; only viewModel.loaded decides when to
 * leave. openNextScreen sends a user with no saved city to SelectCityAndCinemaActivity. Otherwise
 * it opens MainActivity, passing on the film id and push link from the launch intent, and then
 * finishes the splash.
 */
package com.brinovan.multiplex.spash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.database.AppComponent
import app.ui.PhoneValidator
import app.ui.applySchedulers
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.network.ApiService.ESputnikNotificationStatus.Status2
import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity
import javax.inject.Inject

/** The launcher: the calls made once per start, then the city choice on a first run, else the main screen. */
class SplashActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: SplashViewModel.Factory

    private lateinit var viewModel: SplashViewModel

    override fun getLayoutId() = R.layout.splash

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
        // The view model needs the injected factory, so it is created here, right after inject.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAppOptions()
        reportNotificationOpened()
        viewModel.loaded.observe(this) { openNextScreen() }
        viewModel.load()
    }

    private fun loadAppOptions() {
        apiService.getAppOptions()
            .applySchedulers()
            .subscribe({
                prefs.setCarPopupEnabled(it.isCarEnabled)
                prefs.setCarPopupText(it.carPopupMessage.orEmpty())
            }, { it.printStackTrace() })
        apiService.isChristmasLightsEnabled()
            .applySchedulers()
            .subscribe({ prefs.setChristmasLightsNeeded(it) }, { it.printStackTrace() })
        // The cinemas' catalog: which of them bring food to the seat (the tickets' "add food order")
        networkClient.getCinemasCatalog()
            .applySchedulers()
            .subscribe({ dataSource.cinemas = it }, { it.printStackTrace() })
    }

    private fun reportNotificationOpened() {
        // Returns silently when the launch did not carry a notification id or no token is saved.
        val id = intent.getStringExtra("ESPUTNIK_NOTIFICATION_ID") ?: return
        val token = prefs.getSavedToken() ?: return
        apiService.updateNotificationStatus(token, id, Status2.OPENED)
            .subscribe({}, { it.printStackTrace() })
    }

    private fun openNextScreen() {
        if (prefs.getCity().id.isEmpty()) {
            startActivity(Intent(this, SelectCityAndCinemaActivity::class.java))
        } else {
            val main = Intent(this, MainActivity::class.java)
            // An empty film id is not passed on.
            intent.getStringExtra("FILM_ID")?.takeIf { it.isNotEmpty() }?.let { main.putExtra("FILM_ID", it) }
            intent.getStringExtra("esputnik_link")?.let { putLinkExtra(main, it) }
            startActivity(main)
        }
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    /** A push message's link opens its film, its discount, or else the page itself. */
    private fun putLinkExtra(main: Intent, link: String) {
        val path = Uri.parse(link).path.orEmpty()
        // The path decides the extra. A path containing /film/ passes the id that
        // PhoneValidator.extractId takes from the link, /discounts/ does the same for a sale
        // product, and any other link goes whole to a web view.
        when {
            path.contains("/film/") -> main.putExtra("film_id_by_link", PhoneValidator.extractId(link))
            path.contains("/discounts/") -> main.putExtra("sale_product_id_by_link", PhoneValidator.extractId(link))
            else -> main.putExtra("show_web_view", link)
        }
    }
}
