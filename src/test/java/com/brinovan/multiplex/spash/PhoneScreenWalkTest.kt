/*
 * Walks the app's first screens on a 360 by 740 dp phone, from the splash screen through choosing
 * a city and cinema, the film list and its pager tabs, the floating menu, the side menu and the
 * profile form, to the activation code screen. At each step awaitMain waits for the screen's
 * content, and assertUsable checks that every shown control has a size and lies wholly on the
 * screen. tap then sends a real down and up touch through the root view. The steps must run in
 * this order, because each screen is the one the previous touch leads to.
 */
package com.brinovan.multiplex.spash

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AbsSpinner
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.ActivationActivity
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity
import com.github.clans.fab.FloatingActionMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.CinemaServerRule
import testing.awaitMain
import testing.descendants
import testing.follow
import testing.idle
import testing.started
import testing.texts

/** The first screens, as a phone of 360 by 740 dp draws them, walked by touch from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {

    @get:Rule
    val server = CinemaServerRule()

    /**
     * CheckBox extends Button, so check boxes count as controls too.
     */
    private fun isControl(view: View) = view.hasOnClickListeners() || view is Button || view is EditText || view is AbsSpinner

    /**
     * Builds failure messages such as "Button next_button"; a view without an id (View.NO_ID is
     * -1) gives only its class name.
     */
    private fun name(view: View) = "${view.javaClass.simpleName} ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""}"

    /**
     * Climbs the ancestors while they are Views, so the walk stops at the window root.
     */
    private fun scrolls(view: View): Boolean =
        generateSequence(view.parent as? View) { it.parent as? View }.any { it is RecyclerView || it is ScrollView || it is ViewPager }

    /** Every control shown on [activity]'s screen has a size and, unless a list or page scrolls it, lies on the screen. */
    private fun assertUsable(activity: Activity) {
        // Runs pending work first, so sizes and positions come from a finished layout.
        idle()
        val root = activity.window.decorView
        val screen = Rect(0, 0, root.width, root.height)
        root.descendants().filter { it.isShown && isControl(it) }.forEach {
            assertTrue("${name(it)} is 0 px", it.width > 0 && it.height > 0)
            val place = Rect().also { rect -> it.getGlobalVisibleRect(rect) }
            // The || binds looser than the &&, so a control in a scrolling parent passes at once.
            // Any other control must be fully visible: a 48 px button with 8 px past the bottom
            // edge has a visible rect only 40 px high, and it fails.
            assertTrue("${name(it)} is off the screen", scrolls(it) || screen.contains(place) && place.width() == it.width && place.height() == it.height)
        }
    }

    /** A touch on the middle of [view], as the screen hands it on: it must reach the view, neither covered nor off the screen. */
    private fun tap(view: View) {
        val place = Rect()
        // getGlobalVisibleRect returns false when no part of the view can be seen.
        assertTrue("${name(view)} is not on the screen", view.isShown && view.getGlobalVisibleRect(place) && !place.isEmpty)
        var clicked = false
        // performClick sends TYPE_VIEW_CLICKED through the delegate, so the flag turns true only
        // when the touch ends in this view's own click.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                clicked = clicked || eventType == AccessibilityEvent.TYPE_VIEW_CLICKED
            }
        }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events go to the root, so dispatch picks whatever view lies under the centre
            // point; a view covering it takes the touch, and no click event is sent.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0))
        }
        // View posts its click on touch up, so the click runs only once pending work is idled.
        idle()
        // Clears the delegate so that later events of this view are not watched.
        view.accessibilityDelegate = null
        assertTrue("${name(view)} is covered: a touch does not reach it", clicked)
    }

    @Test
    fun theFirstScreensFitAPhoneAndAnswerTouches() {
        val city = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), SelectCityAndCinemaActivity::class.java)
        val cities = city.findViewById<Spinner>(R.id.cities_spinner)
        awaitMain { cities.adapter.count == 3 }
        cities.setSelection(1)
        val cinemas = city.findViewById<Spinner>(R.id.cinemas_spinner)
        awaitMain { cinemas.adapter.count == 4 }
        idle()   // the city's cinemas settle before one is chosen, as a user waits for them
        cinemas.setSelection(1)
        // next_button shows only after a cinema is chosen.
        awaitMain { city.findViewById<View>(R.id.next_button).isShown }
        assertUsable(city)
        tap(city.findViewById(R.id.next_button))

        val main = follow(city, MainActivity::class.java)
        awaitMain { "The Lighthouse Keeper" in texts(main.window.decorView, true) }
        val card = (main.window.decorView.descendants().first { it.id == R.id.list_recycler } as RecyclerView).getChildAt(0)
        // The touched control is the parent of the first card's tv_more, and the card's
        // other_cinemas section must show after the touch.
        tap(card.descendants().first { it.id == R.id.tv_more }.parent as View)
        awaitMain { card.findViewById<View>(R.id.other_cinemas).isShown }
        assertUsable(main)
        val tabs = main.findViewById<ViewGroup>(R.id.cinema_pager_header)
        // Children 1 and 2 of the pager header are tabs for the second and third pages.
        tap(tabs.getChildAt(1))
        awaitMain { "The Last Summit" in texts(main.window.decorView, true) }
        assertUsable(main)
        tap(tabs.getChildAt(2))
        awaitMain { main.window.decorView.descendants().any { it.id == R.id.select_film && it.isShown } }
        assertUsable(main)
        tap(main.window.decorView.descendants().first { it.id == R.id.select_film && it.isShown })
        // On the third page, select_film brings the pager back to page 0.
        assertEquals(0, main.findViewById<ViewPager>(R.id.cinema_pager).currentItem)
        // The first touch opens the floating menu so its items are checked; the second closes it
        // before the toolbar is touched.
        tap(main.findViewById<FloatingActionMenu>(R.id.fab_menu).menuIconView)
        assertUsable(main)
        tap(main.findViewById<FloatingActionMenu>(R.id.fab_menu).menuIconView)

        tap(main.findViewById<ViewGroup>(R.id.toolbar).descendants().first { it is ImageButton })
        assertUsable(main)
        val menu = main.findViewById<RecyclerView>(R.id.rvMenuList)
        tap(menu.getChildAt(2))
        // ProfileActivity is built from the intent that the third menu row's tap started.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started(ProfileActivity::class.java)).setup().get()
        awaitMain { profile.findViewById<View>(R.id.next_btn) != null }
        // The phone number is set directly and not typed.
        profile.findViewById<TextView>(R.id.phone_edt).text = "0501234567"
        tap(profile.findViewById<CheckBox>(R.id.checkbox_rule))
        assertUsable(profile)
        tap(profile.findViewById(R.id.next_btn))
        val code = Robolectric.buildActivity(ActivationActivity::class.java, started(ActivationActivity::class.java)).setup().get()
        assertUsable(code)
        assertTrue(code.findViewById<View>(R.id.activation_code_view).isShown)
    }
}
