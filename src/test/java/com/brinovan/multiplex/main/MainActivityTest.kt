/*
 * Robolectric tests of the main screen against the cinema server rule, each starting from the
 * Riverside cinema through openMain. They cover the films tab and its day and session pickers, and
 * the toolbar's cinema choice. They also cover the coming soon and tickets tabs, the filters and
 * their clearing, and the film and discount extras of a push. The remaining tests cover the
 * drawer's items and the upcoming order of a signed-in user. Views are found by id among the
 * descendants of the decor view, and the next screen is read from the queue of started intents.
 */
package com.brinovan.multiplex.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.AppPreferences
import app.ui.OrderMapper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.a_settings.SettingsActivity
import com.brinovan.multiplex.a_tickets.OrderDetailActivity
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity
import com.brinovan.multiplex.discounts_screen.DiscountsActivity
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.help.HelpOptionsActivity
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.brinovan.multiplex.return_order.ReturnOrderActivity
import com.brinovan.multiplex.ui.FiltersActivity
import com.github.clans.fab.FloatingActionMenu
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
import org.robolectric.android.controller.ActivityController
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.descendants
import testing.idle
import testing.signIn
import testing.started
import testing.texts

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = CinemaServerRule()

    /**
     * This application is the context for the intents that openMain receives.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The main screen on Kyiv's Riverside, as the city choice leaves it (or as [intent] starts it). */
    private fun openMain(intent: Intent? = null): ActivityController<MainActivity> {
        chooseCinema()
        // A null intent lets Robolectric build the default launch intent.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The views under [root] with this id, in order. */
    private fun views(root: View, id: Int): List<View> = root.descendants().filter { it.id == id }

    /**
     * Returns the texts of every film_name view under the list, in tree order, so it also covers
     * rows nested inside headers.
     */
    private fun names(list: View): List<String> = views(list, R.id.film_name).map { (it as TextView).text.toString() }

    /**
     * Reading nextStartedActivity takes the intent off the queue, so each call sees the next
     * screen started after the previous check.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity.component?.className

    @Test
    fun filmsTabListsTheCinemasFilmsAndOpensSchemaSessionsAndDetails() {
        val main = openMain().get()
        // The first list_recycler belongs to the now showing tab, and later tests take the last
        // one for coming soon.
        val films = views(main.window.decorView, R.id.list_recycler).first() as RecyclerView
        awaitMain { films.childCount == 4 }
        assertEquals(listOf("The Lighthouse Keeper", "Orbit of Ice", "Paws and Whiskers", "Night Shift"),
            names(films))

        val card = films.getChildAt(0)
        (views(card, R.id.tv_more).first().parent as View).performClick()
        val days = views(card, R.id.rv_days).first() as RecyclerView
        awaitMain { days.childCount >= 6 }
        val day = days.getChildAt(1)
        day.performClick()
        // The day cell's number turns white once it is selected, which shows the click has taken
        // effect before the times are read.
        awaitMain { (views(day, R.id.sessions_day_of_month).first() as TextView).currentTextColor == Color.WHITE }
        assertEquals(listOf("11:00", "15:20", "19:40"), views(card, R.id.time).map { (it as TextView).text.toString() })
        (views(card, R.id.time).first().parent as View).performClick()
        assertEquals(SchemaActivity::class.java.name, nextScreen(main))
        // Characters 8 and 9 of showTime are the day of the month, with a leading zero dropped
        // ("07" gives "7"), so the picked session must fall on the clicked day.
        assertEquals((views(day, R.id.sessions_day_of_month).first() as TextView).text,
            main.bufferManager.selectedSession!!.showTime.substring(8, 10).trimStart('0'))

        // The other cinemas link opens the film's sessions, and the card's button opens the film's
        // details.
        views(card, R.id.other_cinemas).first().performClick()
        assertEquals(SessionsActivity::class.java.name, nextScreen(main))
        views(card, R.id.layout_button).first().performClick()
        assertEquals(FilmDetailActivity::class.java.name, nextScreen(main))
    }

    @Test
    fun toolbarOpensTheCinemaChoiceWhosePickTheMainScreenShows() {
        val main = openMain().get()
        main.findViewById<View>(R.id.toolbar).performClick()
        // The choice screen is built from the intent the toolbar started.
        val choice = Robolectric.buildActivity(ChoiceCinemasActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = choice.findViewById<RecyclerView>(R.id.list_recycler)
        // There are two cities, and clicking the last one lists that city's two cinemas.
        awaitMain { views(list, R.id.c_name).size == 2 }
        (views(list, R.id.c_name).last().parent as View).performClick()
        awaitMain { views(list, R.id.name).map { (it as TextView).text.toString() } == listOf("Multiplex Old Town", "Multiplex Forum") }
        (views(list, R.id.name).first().parent as View).performClick()

        // Picking a cinema starts the main screen again and saves that cinema to preferences.
        val next = shadowOf(choice).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("0000000021", AppPreferences(choice).cinema.id)
        val films = views(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().window.decorView,
            R.id.list_recycler).first() as RecyclerView
        // That cinema shows three films, because Paws and Whiskers does not play there.
        awaitMain { films.childCount == 3 }
        assertEquals(listOf("The Lighthouse Keeper", "Orbit of Ice", "Night Shift"),
            names(films))
    }

    @Test
    fun theComingSoonTabGroupsFilmsByDateItsHeartSubscribesAndTheTicketsTabHidesTheFilters() {
        val main = openMain().get()
        assertEquals(listOf("Now showing", "Coming soon", "Tickets"), texts(main.findViewById(R.id.cinema_pager_header)))
        // Tab 1 is coming soon, and its list is the last list_recycler in the tree.
        main.findViewById<ViewGroup>(R.id.cinema_pager_header).getChildAt(1).performClick()
        val list = views(main.window.decorView, R.id.list_recycler).last() as RecyclerView
        awaitMain { views(list, R.id.film_name).size == 3 }
        assertEquals(listOf("The Last Summit", "Little Inventors", "Winter Lights"),
            names(list))
        // Each of the three films has its own date header.
        assertEquals(3, views(list, R.id.header_date).size)

        views(list, R.id.ticket_label).first().performClick()
        assertEquals(SessionsActivity::class.java.name, nextScreen(main))
        // single fails if no shown view has this description, or if more than one does, so exactly
        // one heart is visible.
        val heart = list.descendants().single { it.isShown && it.contentDescription == "Subscribe to the film" }
        heart.performClick()
        // The server records the subscription request, whose film_id is 1007, and the app then
        // stores the subscription locally.
        awaitMain { server.server.subscriptions.isNotEmpty() }
        assertEquals("1007", server.server.subscriptions.single().get("film_id").asString)
        awaitMain { AppPreferences(main).getSubscriptionRecord("1007").isNotEmpty() }

        main.findViewById<ViewGroup>(R.id.cinema_pager_header).getChildAt(2).performClick()
        // Tab 2 holds the tickets, and the filter menu is hidden there.
        assertEquals(2, main.currentTab)
        assertFalse(main.findViewById<View>(R.id.fab_menu).isShown)
    }

    @Test
    fun filtersNarrowTheFilmsCountThemAndClearAllResetsThem() {
        val controller = openMain()
        val main = controller.get()
        val films = views(main.window.decorView, R.id.list_recycler).first() as RecyclerView
        awaitMain { films.childCount == 4 }
        // not signed in: a filter button (found by its word) asks for the sign-in first
        main.window.decorView.descendants().single { it.contentDescription == "Genre" }.performClick()
        // A signed-out user is sent to the profile screen instead of the filters.
        assertEquals(ProfileActivity::class.java.name, nextScreen(main))

        AppPreferences(main).setAuthorized(true)
        main.findViewById<View>(R.id.fab_genre).performClick()
        // Main is paused while the filters screen is in front and resumed after apply, as a real
        // return would do, so main picks up the new filter.
        controller.pause()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The filter row is the parent of the text view that reads Animation, so that parent takes
        // the click.
        val animation = views(filters.window.decorView, R.id.description_view).first { (it as TextView).text == "Animation" }
        (animation.parent as View).performClick()
        filters.findViewById<View>(R.id.apply).performClick()
        assertTrue(filters.isFinishing)
        controller.resume()
        // Only one film of the four is animated.
        awaitMain { names(films) == listOf("Paws and Whiskers") }
        // a look at the coming soon tab keeps the filter
        main.findViewById<ViewGroup>(R.id.cinema_pager_header).getChildAt(1).performClick()
        main.findViewById<ViewGroup>(R.id.cinema_pager_header).getChildAt(0).performClick()
        // idle lets the tab switch settle before the check that the filter survived it.
        idle()
        assertEquals(listOf("Paws and Whiskers"), names(films))

        main.findViewById<View>(R.id.fab_format).performClick()
        val again = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A badge that is not shown counts as an empty string, so only the second tab shows the
        // count of one selected filter.
        val badges = views(again.findViewById(R.id.tabs), R.id.badge).map { if (it.isShown) (it as TextView).text.toString() else "" }
        assertEquals(listOf("", "1", "", ""), badges)

        // Opening the floating menu reveals the clear all button.
        main.findViewById<FloatingActionMenu>(R.id.fab_menu).menuIconView.performClick()
        assertTrue(main.findViewById<View>(R.id.fab_clear_all).isShown)
        main.findViewById<View>(R.id.fab_clear_all).performClick()
        // Clearing brings back all four films.
        awaitMain { films.childCount == 4 }

        main.findViewById<ViewGroup>(R.id.cinema_pager_header).getChildAt(1).performClick()   // coming soon
        val coming = views(main.window.decorView, R.id.list_recycler).last() as RecyclerView
        main.findViewById<View>(R.id.fab_genre).performClick()
        controller.pause()
        val genres = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        (views(genres.window.decorView, R.id.description_view).first { (it as TextView).text == "Animation" }.parent as View).performClick()
        genres.findViewById<View>(R.id.apply).performClick()
        controller.resume()
        // The coming soon tab takes its own filter, which leaves one animated film out of three
        // and is cleared the same way.
        awaitMain { names(coming) == listOf("Little Inventors") }
        main.findViewById<FloatingActionMenu>(R.id.fab_menu).menuIconView.performClick()
        main.findViewById<View>(R.id.fab_clear_all).performClick()
        awaitMain { names(coming).size == 3 }
    }

    @Test
    fun aPushMessagesExtrasOpenItsFilmsSessionsItsFilmOrItsDiscount() {
        // a film link loads the film (handleIntent: viewModel.loadFilm), once the city's cinemas are known, which
        // onCreate asks for at the same time: a film playing in them opens its sessions
        val linked = openMain().get()
        awaitMain { linked.viewModel.cinemas.value != null }
        // Loading film 1001 starts its sessions, because it plays in the city's cinemas.
        linked.viewModel.loadFilm("1001")
        // The first entry is the screen that loadFilm started. Each extra then opens a fresh main
        // screen and records the screen it starts, giving sessions, film detail and discount in
        // that order.
        val opened = listOf(started()) + listOf("FILM_ID" to "1001", "sale_product_id_by_link" to "1").map { (key, id) ->
            openMain(Intent(app, MainActivity::class.java).putExtra(key, id))
            started()
        }
        assertEquals(listOf(SessionsActivity::class.java.name, FilmDetailActivity::class.java.name, DiscountActivity::class.java.name),
            opened.map { it.component?.className })
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = openMain().get()
        val menu = main.findViewById<RecyclerView>(R.id.rvMenuList)
        // Each drawer row is clicked in turn. The test records the started class, or the data URL
        // when the intent has no component, as it does for the last item.
        val opened = (0 until menu.childCount).map {
            menu.getChildAt(it).performClick()
            shadowOf(main).nextStartedActivity.let { next -> next.component?.className ?: next.dataString }
        }
        assertEquals(listOf(ChoiceCinemasActivity::class.java.name, DiscountsActivity::class.java.name,
            ProfileActivity::class.java.name, ReturnOrderActivity::class.java.name, HelpOptionsActivity::class.java.name,
            SettingsActivity::class.java.name, "https://cinema.example/ua/"), opened)

        // a ticket returned from the drawer's refund screen shows the tickets tab
        shadowOf(main).receiveResult(Intent(app, ReturnOrderActivity::class.java), Activity.RESULT_OK, null)
        // Index 2 is the tickets tab.
        assertEquals(2, main.findViewById<ViewPager>(R.id.cinema_pager).currentItem)
    }

    @Test
    fun aSignedInUsersUpcomingOrderOpensItsDetailsUnlessACinemaWasJustChosen() {
        // Signing in gives the user an upcoming order, which main opens at once on the tickets
        // tab.
        signIn(server.server)
        val main = openMain().get()
        assertEquals(OrderDetailActivity::class.java.name, started().component?.className)
        assertEquals(2, main.findViewById<ViewPager>(R.id.cinema_pager).currentItem)
        assertEquals("The Lighthouse Keeper", OrderMapper.getFilmTitle(main.dataSource.order!!))

        // With this extra set to false the order still loads, but no details screen is started.
        val afterChoice = openMain(Intent(app, MainActivity::class.java).putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false)).get()
        awaitMain { afterChoice.viewModel.order.value != null }
        // idle runs any pending work, so a late start would show up before the null check.
        idle()
        assertEquals(null, shadowOf(afterChoice).nextStartedActivity)
    }
}
