/*
 * Robolectric tests of the discount screens, each run after the Riverside cinema has been chosen.
 * The tests reach the discount list through the main drawer, then open a discount and one of its
 * films. A further test opens a discount of another city from a link and expects the not-valid
 * message. The last step stops the server and expects a load-error toast.
 */
package com.brinovan.multiplex.discounts_screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.main.MainActivity
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.CinemaServerRule
import testing.awaitMain
import testing.chooseCinema
import testing.follow

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the details' title font is read as a real device reads it
class DiscountsTest {

    @get:Rule
    val server = CinemaServerRule()

    /** The city and cinema that the city choice saved: Kyiv, Riverside. */
    @Before
    fun riversideChosen() {
        chooseCinema()
    }

    /**
     * Clicks the drawer row at the DISCOUNTS ordinal, so this relies on the drawer rows following
     * the enum's order. It then builds the activity the main screen started and waits for the
     * list's first rows.
     */
    private fun discountList(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RecyclerView>(R.id.rvMenuList).getChildAt(MenuItem.DISCOUNTS.ordinal).performClick()
        // follow builds and shows the activity that main just started, which is how the test
        // crosses from one screen to the next.
        val list = follow(main, DiscountsActivity::class.java).findViewById<RecyclerView>(R.id.recycler_list_discounts)
        awaitMain { list.childCount > 0 }
        return list
    }

    @Test
    fun theDrawerListsTheCitysDiscounts() {
        val list = discountList()
        // Riverside's city has exactly one discount in the server's data.
        assertEquals(1, list.childCount)
        assertEquals("Tuesday for two", list.getChildAt(0).findViewById<TextView>(R.id.tv_discount_title).text.toString())
    }

    @Test
    fun aDiscountShowsItsFilmsWhichOpenTheFilm() {
        val list = discountList()
        list.getChildAt(0).performClick()
        // The list's context is the discounts activity, which is the activity that started the
        // details.
        val details = follow(list.context as Activity, DiscountActivity::class.java)
        val films = details.findViewById<RecyclerView>(R.id.discount_recycler_view)
        // The discount covers three films, and the one at index 1 is the film with id 1001.
        assertEquals(3, films.childCount)
        val film = films.getChildAt(1)
        assertEquals("The Lighthouse Keeper", film.findViewById<TextView>(R.id.discount_film_name).text.toString())
        film.findViewById<View>(R.id.film_button).performClick()
        // The film button starts the film screen with the film's id in the KEY_FILM_ID extra.
        assertEquals("1001", shadowOf(details).nextStartedActivity.getStringExtra("KEY_FILM_ID"))
    }

    @Test
    fun aLinkToADiscountOfAnotherCityShowsNotValidHere() {
        // The link extra carries discount 302, which main forwards to the discount screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("sale_product_id_by_link", "302")).setup().get()
        val details = follow(main, DiscountActivity::class.java)
        val empty = details.findViewById<View>(R.id.empty_view)
        awaitMain { empty.visibility == View.VISIBLE }
        // The message names the cinema that was chosen, so a discount of another city is shown as
        // not valid there.
        assertEquals("Not valid at the cinema Multiplex Riverside", empty.findViewById<TextView>(R.id.message).text.toString())

        // With the server stopped, loading discount 301 fails and a toast shows the load_error
        // string.
        server.server.stop()
        Robolectric.buildActivity(DiscountActivity::class.java, DiscountActivity.newIntent(main, "301")).setup()
        awaitMain { ShadowToast.getTextOfLatestToast() == main.getString(R.string.load_error) }
    }
}
