/*
 * Runs the main screen: a ViewPager whose pages 0, 1 and 2 are handled as films, coming soon and
 * orders, with a tab header, a navigation drawer and a floating filter menu. onCreate asks
 * OrdersViewModel for the city's cinemas, routes the launching intent's extras to a page or
 * another screen, builds the pager adapter and wires the page, tab and drawer listeners. Page and
 * tab changes set currentTab and dataSource.isGroupedMode and redraw the filter buttons with badge
 * counts taken from filterManager and dataSource. LiveData observers react to the loaded cinemas,
 * an upcoming order and a linked film, and registered refresh listeners are called on every tab
 * selection.
 */
package com.brinovan.multiplex.main

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_orders.OrdersFragment
import com.brinovan.multiplex.a_settings.SettingsActivity
import com.brinovan.multiplex.a_tickets.OrderDetailActivity
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity
import com.brinovan.multiplex.dialogs.FilmFeedbackDialogFragment
import com.brinovan.multiplex.dialogs.RatingDialog
import com.brinovan.multiplex.dialogs.WebViewDialogFragment
import com.brinovan.multiplex.discounts_screen.DiscountsActivity
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.help.HelpOptionsActivity
import com.brinovan.multiplex.main.coming_soon.ComingSoonFilms
import com.brinovan.multiplex.main.drawer_menu.DrawerMenuFragment
import com.brinovan.multiplex.main.films.FilmsFragment
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.brinovan.multiplex.return_order.ReturnOrderActivity
import com.brinovan.multiplex.ui.FiltersActivity as FilterActivity
import com.brinovan.multiplex.ui.FiltersActivity
import app.cinema.CinemaPagerAdapter
import app.cinema.ItemActionListener
import app.cinema.OrdersViewModel
import app.cinema.Refreshable as RefreshListener
import app.cinema.TabSelectionListener
import app.callback.Refreshable
import app.events.AppEvent
import app.events.EventBus
import app.extensions.openUrl
import app.extensions.setOnClick
import filters.FilterType
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleHelper
import app.logging.FileLogger
import app.logging.bundleToMap
import mail.MailIntentBuilder
import menu.MenuItem
import navigation.ActivityNavigator
import app.booking.ShowtimeFilter2 as ShowtimeFilter
import app.ui.AppPreferences
import utils.AppUtils
import app.ui.Analytics as ScreenTracker
import app.cinema.ui.BadgeView
import app.cinema.ui.FilterCallback
import app.cinema.ui.Resettable
import kotlinx.android.synthetic.main.drawer_layout.drawerLayout as drawer
import kotlinx.android.synthetic.main.main_activity.*

class MainActivity : BaseActivity(), Resettable, TabSelectionListener, ItemActionListener,
    FilterCallback, DrawerMenuFragment.MenuListener, Refreshable {

    // Set by the first back press and cleared by a delayed callback, so only a second press inside
    // that window finishes the activity.
    private var exitPending = false
    // Built in onCreate from the stored cinema, the stored cinema list, apiService and the city
    // id; it is lateinit, so the listeners that read it only work once onCreate has assigned it.
    private lateinit var pageAdapter: CinemaPagerAdapter
    // Filled from the stored cinema in onCreate.
    private var phone = ""
    // The plain filter icon, restored by updateMenuIcon when the badge count is zero; it stays
    // null until onCreate loads it, and a zero count before then leaves the icon unchanged.
    private var menuIconDrawable: Drawable? = null
    // Index of the tab last handled by selectTab; only positions 0 to 2 change it, so it starts at
    // 0 whatever page the intent opens.
    var currentTab = 0
        private set

    @Inject
    lateinit var viewModelFactory: OrdersViewModel.ViewModelFactory
    // Assigned in injectDependencies; every viewModel call in onCreate relies on that having run
    // first.
    lateinit var viewModel: OrdersViewModel
    // Refresh listeners added through register; an ArrayList keeps duplicates, so a listener
    // registered twice is called twice per tab selection.
    var listeners: ArrayList<RefreshListener> = ArrayList()
        private set
    // Created on first use by the event handler; onCreate reads the same stored values through its
    // own AppPreferences instance.
    private val preferences by lazy { AppPreferences(this) }

    // Injects the fields, then builds viewModel through viewModelFactory, so the factory must
    // already be injected when the ViewModelProviders call runs.
    override fun injectDependencies() {
        MultiplexApp.getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel::class.java)
    }

    companion object {
    }

    override fun getLayoutId() = R.layout.drawer_layout

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    // A first back press closes an open filter menu; otherwise two presses are needed, for example
    // a press at 0 ms shows a toast and one at 1500 ms exits, while a press at 2500 ms only shows
    // the toast again.
    override fun onBackPressed() {
        if (fab_menu.isOpened()) {
            fab_menu.close(true)
        } else {
            if (exitPending) {
                super.onBackPressed()
                return
            }

            exitPending = true
            Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show()
            // Uses the main looper so the reset runs on the UI thread, the same thread that reads
            // exitPending.
            Handler(Looper.getMainLooper()).postDelayed(
                { exitPending = false },
                2000
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "MainActivity onCreate ")

        // Writes the intent's extras to the file log, turned into a map by bundleToMap.
        intent.let {
            FileLogger.log(MainActivity::class.java.simpleName, "onCreate intent:[${bundleToMap(it?.extras)}]")
        }


        val startTab = intent.getIntExtra("page_index", -1)
        if (startTab != -1 && startTab == CinemaPagerAdapter.Companion.pageCount) {
            collapseFabMenu()
        }

        val sharedPreferences = AppPreferences(this)

        val cinema = sharedPreferences.getCinema()
        val city = sharedPreferences.getCity()
        // Starts the cinema load for the stored city; the result arrives through the
        // viewModel.cinemas observer below.
        viewModel.loadCinemas(city.id)

        // Runs before the adapter is attached, so page switches made there depend on the pager
        // already holding its adapter.
        intent?.let { handleIntent(it) }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Closing the drawer scrolls the drawer menu back to its top, and opening it records the
        // drawer screen in ScreenTracker.
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(p0: View) {
                val drawer = supportFragmentManager.findFragmentById(R.id.drawer_menu) as? DrawerMenuFragment
                drawer?.scrollToTop()
            }

            override fun onDrawerOpened(drawerView: View) {
                ScreenTracker.setScreen(ScreenTracker.drawerScreen)
            }

            override fun onDrawerSlide(p0: View, p1: Float) {}

            override fun onDrawerStateChanged(newState: Int) {}
        })

        phone = cinema.phone

        pageAdapter = CinemaPagerAdapter(this, cinema.id, sharedPreferences.cinemas, apiService,
            city.id
        )

        // The page_index extra defaults to 0, so an intent without it opens the films page.
        cinema_pager.adapter = pageAdapter
        cinema_pager.currentItem = intent.getIntExtra("page_index", 0)
        cinema_pager.currentItem = intent.getIntExtra("page_index", 0)

        // Fires on swipes and tab taps alike, keeping dataSource's grouped mode and the badge in
        // step with the visible page.
        cinema_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Page 2 is cast to OrdersFragment without a check; if the adapter put another
                // fragment there, the cast throws ClassCastException.
                if (position == 2) {
                    Log.d(TAG, "onPageSelected: ")
                    app_bar.setExpanded(true, true)
                    (pageAdapter.getItem(position) as OrdersFragment).reloadOrders()
                }
                // Grouped mode is on only for page 1; animateFabMenu uses it to choose which
                // filter count decides whether to reset and shake.
                dataSource.isGroupedMode = position == 1
                // Page 1 counts only date and genre filters, while every other page counts all of
                // them, for example 1 date and 2 genre plus 1 format filter shows 3 on page 1 and
                // 4 elsewhere.
                if (position == 1) {
                    updateMenuIcon(
                        filterManager.countDateAndGenreFilters(),
                        ShowtimeFilter.comingSoonTypeKey
                    )
                } else {
                    updateMenuIcon(
                        filterManager.countAllFilters(),
                        ShowtimeFilter.filmsTypeKey
                    )
                }
            }
        })

        // Rebuilds the header's tabs from the adapter, so the icons are set after this call, once
        // the tabs exist.
        cinema_pager_header.setupWithViewPager(cinema_pager)

        for (i in 0 until pageAdapter.count) {
            cinema_pager_header.getTabAt(i)?.setIcon(pageAdapter.iconResource(i))
        }

        val pageTitle = "${city.name}, ${cinema.altName}"
        title = pageTitle


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // syncState draws the toggle icon to match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.open, R.string.close
        )
        toggle.syncState()

        cinema_pager_header.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Tapping the tab that is already selected scrolls that page's list back to the top;
            // position 2 again assumes an OrdersFragment.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> FilmsFragment.scrollToTop()
                    1 -> ComingSoonFilms.recyclerView?.smoothScrollToPosition(0)
                    2 -> {
                        Log.d(TAG, "onTabReselected: ")
                        val fragment = pageAdapter.getItem(2) as OrdersFragment
                        fragment.scrollToTop()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // currentTab still holds the previous tab here, because selectTab only updates it
                // on the next line; on a match the filters are cleared and the menu shakes.
                if (tab != null && currentTab == tab.position) {
                    animateFabMenu(true)
                }
                tab?.let { selectTab(it.position) }
                // Every selection refreshes all registered listeners, whichever tab was chosen.
                listeners.forEach { it.onRefresh() }
                if (tab?.position == 1) {
                    updateMenuIcon(
                        filterManager.countDateAndGenreFilters(),
                        ShowtimeFilter.comingSoonTypeKey
                    )
                    // Replaces the menu toggle listener, so the clear-all button follows the
                    // coming-soon filter count.
                    setFilterType(FilterType.COMING_SOON)
                } else {
                    updateMenuIcon(
                        filterManager.countAllFilters(),
                        ShowtimeFilter.filmsTypeKey
                    )
                    setFilterType(FilterType.FILMS)
                }
            }
        })

        fab_menu.setClosedOnTouchOutside(true)

        // Starts in films mode to match the first page; the tab listener switches it on later
        // selections.
        setFilterType(FilterType.FILMS)

        menuIconDrawable = ContextCompat.getDrawable(this, R.drawable.new_filter_image)

        setupFilterButtons()

        val drawer = supportFragmentManager.findFragmentById(R.id.drawer_menu) as? DrawerMenuFragment
        drawer?.setMenuListener(this)

        // A tap on the toolbar opens the cinema chooser, the same as the drawer's cinema item.
        toolbar.setOnClick { onDrawerItemSelected(MenuItem.CINEMA) }

        EventBus.listen(AppEvent::class.java) {
            onEvent {
                // Refreshes the title from the stored city and cinema
                val storedCity = preferences.getCity()
                val storedCinema = preferences.getCinema()
                this@MainActivity.title = "${storedCity.name}, ${storedCinema.altName}"
            }
        }

        // Hands each loaded cinema list to bufferManager; hasMatchingCinema reads the latest list
        // straight from viewModel.cinemas.
        viewModel.cinemas.observe(this) { cinemas ->
            bufferManager.setCinemas(cinemas)
        }

        // The upcoming-session flow runs unless the intent sets IS_CAN_RUN_UPCOMING_SESSION_FLOW
        // to false; the default of true lets it run when the extra is absent.
        viewModel.order.observe(this) { order ->
            if (intent != null && !intent.getBooleanExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", true)) {
                return@observe
            }
            // A non-null order switches to the orders page, stores the order on dataSource and
            // opens OrderDetailActivity.
            if (order != null) {
                cinema_pager.currentItem = 2
                dataSource.order = order
                val upcomingIntent = Intent(this, OrderDetailActivity::class.java)
                startActivity(upcomingIntent)
            }
        }

        // Fed by viewModel.loadFilm from the film_id_by_link extra; && binds tighter than ||, so
        // the detail screen opens for a coming-soon film without sessions, or whenever no session
        // is at a loaded cinema, and sessions open otherwise.
        viewModel.film.observe(this) { film ->
            if ((film.isComingSoon != 0) && film.sessions.isEmpty() || !hasMatchingCinema(film.sessions)) {
                ActivityNavigator.start(this, FilmDetailActivity::class.java, "KEY_FILM_ID" to film.id)
            } else {
                SessionsActivity.start(this, film, 0, "")
            }
        }

        fab_menu.setIconAnimated(false)

        showCompatibilityDialogIfNeeded()
        // Shows the rating dialog on every onCreate for which prefs reports it as due.
        if (prefs.isRatingDialogDue()) RatingDialog().show(supportFragmentManager, RatingDialog::class.java.simpleName)
    }

    // Compares the distinct cinema ids of the loaded list with the sessions' cinema ids, for
    // example loaded ids [3, 5] and session ids [5, 7] give true; with no list loaded yet,
    // contains is never reached and the result is false.
    private fun hasMatchingCinema(sessions: List<Session>): Boolean {
        val cinema = viewModel.cinemas.value?.map { it.id }?.distinct()
        val sessionIds = sessions.map { it.cinemaId }.distinct()
        return sessionIds.any { cinema?.contains(it) == true }
    }

    // The when takes only the first listed extra that is present, so an intent holding both
    // START_FILMS_LIST and FILM_ID only selects page 0.
    private fun handleIntent(intent: Intent) {
        when {
            intent.hasExtra("START_FILMS_LIST") -> {
                cinema_pager.currentItem = 0
            }
            intent.hasExtra("film_id_by_link") -> {
                // A missing value skips the load and leaves the film observer silent.
                val filmId = intent.getStringExtra("film_id_by_link")
                filmId?.let { viewModel.loadFilm(it) }
            }
            intent.hasExtra("sale_product_id_by_link") -> {
                // A missing id is passed on as an empty string.
                val saleProductId = intent.getStringExtra("sale_product_id_by_link") ?: ""
                startActivity(DiscountActivity.newIntent(this, saleProductId))
            }
            intent.hasExtra("sale_product") -> {
                startActivity(DiscountsActivity.newIntent(this))
            }
            intent.hasExtra("START_COMING_SOON") -> {
                cinema_pager.currentItem = 1
            }
            intent.hasExtra("SHOW_TICKETS_SCREEN") -> {
                // Posting defers the switch until onCreate has returned, so it runs after the
                // adapter is attached and overrides the page_index assignment made in onCreate.
                cinema_pager.post {
                    cinema_pager.currentItem = 2
                }
            }
            intent.hasExtra("FILM_ID") -> {
                val filmIntent = Intent(this, FilmDetailActivity::class.java)
                filmIntent.putExtra(
                    "KEY_FILM_ID",
                    intent.getStringExtra("FILM_ID")
                )
                startActivity(filmIntent)
            }
            intent.hasExtra("update_user_profile") -> {
                ActivityNavigator.start(this, ProfileActivity::class.java)
            }
            // The four extras fall back to empty strings and go to openOrderDetails in the order
            // id, session date-time, film title, poster order.
            intent.hasExtra("key_order_id") -> {
                val orderId = intent.getStringExtra("key_order_id") ?: ""
                val dateTime = intent.getStringExtra("key_session_date_time") ?: ""
                val title = intent.getStringExtra("key_film_title") ?: ""
                val poster = intent.getStringExtra("key_film_poster") ?: ""
                openOrderDetails(orderId, dateTime, title, poster)
            }
            intent.hasExtra("show_web_view") -> {
                // The whole extra value is used as the address shown in the web view dialog.
                val url = intent.getStringExtra("show_web_view") ?: ""
                showWebViewDialog(url)
            }
        }
    }

    // Passes its four strings, in the same order, to FilmFeedbackDialogFragment.newInstance and
    // shows that dialog.
    fun openOrderDetails(oi: String, st: String, ft: String, fp: String) {
        FilmFeedbackDialogFragment.newInstance(oi, st, ft, fp)
            .show(supportFragmentManager, FilmFeedbackDialogFragment::class.java.simpleName)
    }

    // Hides the whole menu without animation and also hides the format and content buttons.
    private fun collapseFabMenu() {
        fab_menu.hideMenu(false)
        setFilterFabsVisible(false)
    }

    override fun reset() {
        cinema_pager.currentItem = 0
    }

    // Adds to the listeners that every tab selection refreshes.
    override fun register(listener: RefreshListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: RefreshListener) {
        listeners.remove(listener)
    }

    // The genre, format, date and content buttons each open FiltersActivity with their own tag
    // key, and only when AppUtils.checkAuthorized returns true.
    private fun setupFilterButtons() {
        fab_genre.setOnClick {
            if (AppUtils.checkAuthorized(this)) {
                ActivityNavigator.start(this, FiltersActivity::class.java,
                    FiltersActivity.filterTagKey to FiltersActivity.genreKey,
                    FilterActivity.Companion.filterKey to FilterActivity.Companion.filterKey
                )
            }
        }

        fab_format.setOnClick {
            if (AppUtils.checkAuthorized(this)) {
                ActivityNavigator.start(this, FiltersActivity::class.java,
                    FiltersActivity.filterTagKey to FiltersActivity.formatKey,
                    FilterActivity.Companion.filterKey to FilterActivity.Companion.filterKey
                )
            }
        }

        fab_date.setOnClick {
            if (AppUtils.checkAuthorized(this)) {
                ActivityNavigator.start(this, FiltersActivity::class.java,
                    FiltersActivity.filterTagKey to FiltersActivity.dateKey,
                    FilterActivity.Companion.filterKey to FilterActivity.Companion.filterKey
                )
            }
        }

        fab_content.setOnClick {
            if (AppUtils.checkAuthorized(this)) {
                ActivityNavigator.start(this, FiltersActivity::class.java,
                    FiltersActivity.filterTagKey to FiltersActivity.contentKey,
                    FilterActivity.Companion.filterKey to FilterActivity.Companion.filterKey
                )
            }
        }

        // animateFabMenu(true) resets the filters only while some are counted, then the clear-all
        // button and label are hidden and the menu closes.
        fab_clear_all.setOnClick {
            animateFabMenu(true)
            filterManager.countAllFilters()
            fab_clear_all.visibility = View.GONE
            tv_clear_all.visibility = View.GONE
            fab_menu.close(true)
        }
    }

    override fun onCleared() {
        sendFeedbackEmail()
    }

    // Opens a chooser over a mail intent whose body comes from AppUtils.getFeedbackBody, and
    // records the feedback screen in ScreenTracker.
    private fun sendFeedbackEmail() {
        ScreenTracker.setScreen(ScreenTracker.feedbackScreen)
        startActivity(
            Intent.createChooser(
                MailIntentBuilder.from(this)
                    .to("support@cinema.example")
                    .subject("Android Feedback")
                    .body(AppUtils.getFeedbackBody(this, prefs))
                    .build(),
                getString(R.string.install_mail_app)
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1292 is the request code used when the return-ticket screen is started from the drawer;
        // a successful return switches to the orders page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1292) {
            cinema_pager.currentItem = 2
        }
    }

    // Page 0 shows the full filter menu, page 1 shows it without the format and content buttons,
    // and page 2 hides it; other positions change nothing.
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                currentTab = 0
                fab_menu.showMenu(false)
                setFilterFabsVisible(true)
            }
            1 -> {
                currentTab = 1
                setFilterFabsVisible(false)
                fab_menu.showMenu(false)
            }
            2 -> {
                currentTab = 2
                collapseFabMenu()
            }
        }
    }

    // The mode's filter count gates both the reset and the shake, so with no active filters
    // nothing happens; onResume passes false to shake without clearing.
    private fun animateFabMenu(clearFilters: Boolean) {
        if (dataSource.isGroupedMode) {
            if (filterManager.countDateAndGenreFilters() != 0) {
                if (clearFilters) {
                    dataSource.resetFilters()
                }

                // Posting runs the animation once the view is ready; the keyframes swing 25 px
                // each way and shrink to 15 and 6 before returning to 0 over 1000 ms.
                fab_menu.post {
                    ObjectAnimator.ofFloat(
                        fab_menu,
                        "translationX",
                        0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                    ).setDuration(1000).start()
                }
            }
        } else if (filterManager.countAllFilters() != 0) {
            if (clearFilters) {
                dataSource.resetFilters()
            }
            fab_menu.post {
                ObjectAnimator.ofFloat(
                    fab_menu,
                    "translationX",
                    0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                ).setDuration(1000).start()
            }
        }
    }

    override fun onDrawerItemSelected(menuItem: MenuItem) {
        when (menuItem) {
            MenuItem.WEB_SITE -> openUrl(
                "https://cinema.example/ua/"
            )
            MenuItem.CINEMA -> {
                // Assigning intent replaces the activity's own intent, so later reads such as the
                // order observer's flag check see this new intent.
                intent = Intent(this, ChoiceCinemasActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("activity", 0)
                startActivity(intent)

            }
            MenuItem.DISCOUNTS -> ActivityNavigator.start(this, DiscountsActivity::class.java)
            MenuItem.PROFILE -> ActivityNavigator.start(this, ProfileActivity::class.java)
            MenuItem.HELP -> {
                Log.d(TAG, "HELP")
                ActivityNavigator.start(this, HelpOptionsActivity::class.java)
            }
            MenuItem.RETURN_TICKET -> {
                Log.d(TAG, "onMenuItemSelected: ")
                // Started for a result so onActivityResult can switch to the orders page after a
                // successful return.
                startActivityForResult(
                    ReturnOrderActivity.newIntent(this),
                    1292
                )
            }
            MenuItem.SETTINGS -> {
                intent = Intent(this, SettingsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        // Every item, including the website link, closes the drawer afterwards, posted so it runs
        // after the navigation call above.
        drawer?.post {
            drawer?.closeDrawer(Gravity.START)
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "MainActivity onDestroy ")
        super.onDestroy()
    }

    override fun onPause() {
        Log.d(TAG, "MainActivity onPause ")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Closing an open menu and calling animateFabMenu(false) means active filters are
        // signalled by a shake on each resume without being cleared.
        if (fab_menu.isOpened()) fab_menu.close(true)

        animateFabMenu(false)
    }

    // Forwards its integer to updateMenuIcon as the badge count, along with the filter type key.
    override fun onTabSelected(selectedTabIndex: Int, type: String) {
        updateMenuIcon(selectedTabIndex, type)
    }

    // Shown only below API level 26; the flag is saved only from the OK button, and the dialog
    // can't be cancelled, so it reappears on each launch until OK is pressed.
    private fun showCompatibilityDialogIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            lifecycleScope.launch {
                if (prefs.isCompatibilityShown()) {
                    return@launch
                }

                val dialog = AlertDialog.Builder(this@MainActivity)
                    .setCancelable(false)
                    .setTitle(R.string.dialog_compatibility_title)
                    .setMessage(R.string.dialog_compatibility_message)
                    .setPositiveButton(R.string.Ok) { dialog, _ ->
                        prefs.setCompatibilityShown(true)
                        dialog.dismiss()
                    }
                    .create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // The message view exists only after show, so links in the message are made
                // clickable at this point.
                dialog.findViewById<TextView?>(android.R.id.message)
                    ?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    // Pops the top back-stack entry, such as the web view fragment added by showWebViewDialog.
    override fun refresh() {
        supportFragmentManager.popBackStack()
    }

    // Adds the fragment in place of the whole content view and puts the change on the back stack,
    // so refresh or back removes it.
    fun showWebViewDialog(url: String) {
        val dialogFragment = WebViewDialogFragment.newInstance(url)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, dialogFragment)
            .addToBackStack(null)
            .commit()
    }

    fun setFilterFabsVisible(visible: Boolean) {
        fab_format.visibility = if (visible) View.VISIBLE else View.GONE
        fab_content.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The new toggle listener captures filterType and counts filters each time the menu toggles,
    // showing clear-all only when the menu has just opened and the count is above zero.
    fun setFilterType(filterType: FilterType) {
        fab_menu.setOnMenuToggleListener { _ ->
            val badgeVisible = when (filterType) {
                FilterType.FILMS -> filterManager.countAllFilters() > 0
                FilterType.COMING_SOON -> filterManager.countDateAndGenreFilters() > 0
            }
            if (fab_menu.isOpened() && badgeVisible) {
                fab_clear_all.visibility = View.VISIBLE
                tv_clear_all.visibility = View.VISIBLE
            } else {
                fab_clear_all.visibility = View.GONE
                tv_clear_all.visibility = View.GONE
            }
        }
    }

    // Each button shows its plain icon when its options are empty and a numbered badge otherwise;
    // the date badge adds 1 for a set date, for example 2 tags plus a date give 3.
    fun updateFabIcons(type: String) {
        if (dataSource.attributeOptions.isEmpty()) {
            fab_format.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.oculus_three_d_white))
        } else {
            fab_format.setImageBitmap(createBadgeBitmap(dataSource.attributeOptions.size))
        }

        if (dataSource.filterGenreOptions.isEmpty()) {
            fab_content.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.content_white))
        } else {
            fab_content.setImageBitmap(createBadgeBitmap(dataSource.filterGenreOptions.size))
        }

        // Coming soon reads the grouped options and appliedToDate, while other types read the
        // plain options and appliedFromDate.
        if (type == ShowtimeFilter.comingSoonTypeKey) {
            if (dataSource.groupedGenreOptions.isEmpty()) {
                fab_genre.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zhanr_white))
            } else {
                fab_genre.setImageBitmap(createBadgeBitmap(dataSource.groupedGenreOptions.size))
            }

            if (dataSource.groupedTagOptions.isEmpty() && dataSource.appliedToDate == null) {
                fab_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.calendar_two_white))
            } else {
                fab_date.setImageBitmap(
                    createBadgeBitmap(
                        dataSource.groupedTagOptions.size + (if (dataSource.appliedToDate == null) 0 else 1)
                    )
                )
            }
        } else {
            if (dataSource.tagOptions.isEmpty() && dataSource.appliedFromDate == null) {
                fab_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.calendar_two_white))
            } else {
                fab_date.setImageBitmap(
                    createBadgeBitmap(
                        dataSource.tagOptions.size + (if (dataSource.appliedFromDate == null) 0 else 1)
                    )
                )
            }

            if (dataSource.genreOptions.isEmpty()) {
                fab_genre.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.zhanr_white))
            } else {
                fab_genre.setImageBitmap(createBadgeBitmap(dataSource.genreOptions.size))
            }
        }
    }

    // Builds a new BadgeView on every call and renders the count's digits into a bitmap.
    private fun createBadgeBitmap(count: Int) = BadgeView(this)
        .renderBitmap(count.toString())

    // Redraws the filter buttons for type first, then puts count on the main menu icon, or the
    // stored plain icon when count is zero.
    fun updateMenuIcon(count: Int, type: String) {
        updateFabIcons(type)
        if (count != 0) {
            fab_menu.menuIconView.setImageBitmap(
                createBadgeBitmap(count)
            )
        } else {
            val drawableOrNull = menuIconDrawable
            if (drawableOrNull != null) {
                fab_menu.menuIconView.setImageDrawable(
                    drawableOrNull
                )
            }
        }
    }

    // Saves a UserInfo made from the given phone before opening the feedback mail chooser.
    override fun onTypeSelected(phone: String) {
        prefs.saveUserInfo(UserInfo(phone))
        sendFeedbackEmail()
    }


}
