/*
 * Checks that choosing a language in settings is saved and applied. The test opens settings from
 * the main screen's menu and picks another language. That choice finishes settings and starts the
 * main screen again. A fresh settings screen, built from the same intent, then shows the new
 * choice as checked, and its resources use that locale.
 */
package com.brinovan.multiplex.a_settings

import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.main.MainActivity
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.CinemaServerRule
import testing.chooseCinema

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val server = CinemaServerRule()

    @Test
    fun theChosenLanguageIsSavedAndApplied() {
        chooseCinema()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu row is found by the enum's ordinal, so the row order in the list must match the
        // declaration order of MenuItem.
        main.findViewById<RecyclerView>(R.id.rvMenuList).getChildAt(MenuItem.SETTINGS.ordinal).performClick()
        val settingsIntent = shadowOf(main).nextStartedActivity
        // Settings is built from the intent that the menu click started, so it opens the way the
        // app opens it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup().get()
        val languages = settings.findViewById<RadioGroup>(R.id.language_group)
        // With nothing saved yet, the Ukrainian button is the checked default.
        assertEquals(R.id.language_ua, languages.checkedRadioButtonId)

        // Checking a button is enough to trigger the change; no separate confirm is pressed.
        languages.check(R.id.language_ru)
        assertTrue(settings.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // A second instance, built from the same intent, proves the choice was stored and not just
        // kept in the first activity's state.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup().get()
        assertEquals(R.id.language_ru, again.findViewById<RadioGroup>(R.id.language_group).checkedRadioButtonId)
        // The check reads the resources' configuration, so it proves the locale was applied and
        // not only saved.
        assertEquals("ru", again.resources.configuration.locales[0].language)
    }
}
