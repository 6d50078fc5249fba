package com.brinovan.multiplex.main

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cinema.CinemaPagerAdapter
import app.ui.AppPreferences
import app.ui.OrderMapper
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_tickets.OrderDetailActivity
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.a_settings.SettingsActivity
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity
import com.brinovan.multiplex.discounts_screen.DiscountsActivity
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.help.HelpOptionsActivity
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.brinovan.multiplex.return_order.ReturnOrderActivity
import com.brinovan.multiplex.ui.FiltersActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.idle
import testing.started
import testing.texts

/** The main screen, started as the splash starts it once Riverside in Kyiv is chosen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = CinemaServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)

    private fun startMain(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        chooseCinema()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTabsShowTheFilmsNowShowingTheFilmsComingSoonAndTheTickets() {
        val main = startMain()
        assertEquals("Kyiv, Multiplex Riverside", main.title.toString())
        assertEquals(listOf("Now showing", "Coming soon", "Tickets"), texts(main.findViewById<TabLayout>(R.id.cinema_pager_header)))
        val pages = main.findViewById<ViewPager>(R.id.cinema_pager).adapter as CinemaPagerAdapter
        awaitMain { pages.getItem(0).view?.let { "The Lighthouse Keeper" in texts(it) } == true }

        main.findViewById<TabLayout>(R.id.cinema_pager_header).getChildAt(1).performClick()
        awaitMain { pages.getItem(1).view?.let { "The Last Summit" in texts(it) } == true }
        assertFalse("The Lighthouse Keeper" in texts(pages.getItem(1).requireView()))

        main.findViewById<TabLayout>(R.id.cinema_pager_header).getChildAt(2).performClick()
        assertEquals(2, main.currentTab)
        assertFalse(main.findViewById<View>(R.id.fab_menu).isShown)
    }

    @Test
    fun aPushMessagesExtrasOpenItsFilmsSessionsItsFilmOrItsDiscount() {
        // a film link loads the film (handleIntent: viewModel.loadFilm), once the city's cinemas are known, which
        // onCreate asks for at the same time: a film playing in them opens its sessions
        val linked = startMain()
        awaitMain { linked.viewModel.cinemas.value != null }
        linked.viewModel.loadFilm("1001")
        val opened = listOf(started()) + listOf("FILM_ID" to "1001", "sale_product_id_by_link" to "1").map { (key, id) ->
            startMain(Intent(app, MainActivity::class.java).putExtra(key, id))
            started()
        }
        assertEquals(listOf(SessionsActivity::class.java.name, FilmDetailActivity::class.java.name, DiscountActivity::class.java.name),
            opened.map { it.component?.className })
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = startMain()
        val menu = main.findViewById<RecyclerView>(R.id.rvMenuList)
        val opened = (0 until menu.childCount).map {
            menu.getChildAt(it).performClick()
            shadowOf(main).nextStartedActivity.let { next -> next.component?.className ?: next.dataString }
        }
        assertEquals(listOf(ChoiceCinemasActivity::class.java.name, DiscountsActivity::class.java.name,
            ProfileActivity::class.java.name, ReturnOrderActivity::class.java.name, HelpOptionsActivity::class.java.name,
            SettingsActivity::class.java.name, "https://cinema.example/ua/"), opened)

        // a ticket returned from the drawer's refund screen shows the tickets tab
        shadowOf(main).receiveResult(Intent(app, ReturnOrderActivity::class.java), Activity.RESULT_OK, null)
        assertEquals(2, main.findViewById<ViewPager>(R.id.cinema_pager).currentItem)
    }

    @Test
    fun theFilterButtonsOpenTheFiltersOnlyForASignedInUser() {
        val main = startMain()
        main.findViewById<View>(R.id.fab_genre).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        prefs.setAuthorized(true)
        main.findViewById<View>(R.id.fab_genre).performClick()
        val filters = shadowOf(main).nextStartedActivity
        assertEquals(FiltersActivity::class.java.name, filters.component?.className)
        assertEquals(FiltersActivity.genreKey, filters.getStringExtra(FiltersActivity.filterTagKey))
    }

    @Test
    fun aSignedInUsersUpcomingOrderOpensItsDetailsUnlessACinemaWasJustChosen() {
        signIn("380501234567")
        val main = startMain()
        assertEquals(OrderDetailActivity::class.java.name, started().component?.className)
        assertEquals(2, main.findViewById<ViewPager>(R.id.cinema_pager).currentItem)
        assertEquals("The Lighthouse Keeper", OrderMapper.getFilmTitle(main.dataSource.order!!))

        val afterChoice = startMain(Intent(app, MainActivity::class.java).putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false))
        awaitMain { afterChoice.viewModel.order.value != null }
        idle()
        assertEquals(null, shadowOf(afterChoice).nextStartedActivity)
    }

    /** Signs in through the app's own service, as the sign-in screens do. */
    private fun signIn(phone: String) {
        val api = (app as MultiplexApp).apiService
        var answered = false
        api.login(phone).subscribe { answered = true }
        awaitMain { answered }
        answered = false
        api.verifyCode(server.server.signInCode(phone), "").subscribe { answered = true }
        awaitMain { answered }
        prefs.setAuthorized(true)
    }

    @Test
    fun aShakeShowsTheBugReport() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = startMain()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(30f, 20f, 9.8f)).build())
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.send_message) != null)
    }

    @Test
    fun theRatingReminderOpensTheFilmsRating() {
        val main = startMain(Intent(app, MainActivity::class.java)
            .putExtra("key_order_id", "1").putExtra("key_film_title", "The Lighthouse Keeper")
            .putExtra("key_film_poster", "").putExtra("key_session_date_time", "2026-12-12T19:40:00Z"))
        idle()
        val rating = ShadowDialog.getLatestDialog()
        assertEquals("The Lighthouse Keeper", rating.findViewById<TextView>(R.id.tv_film_title).text.toString())
    }
}
