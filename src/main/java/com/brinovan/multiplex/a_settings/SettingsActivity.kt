/*
 * Shows one radio button per language, with the saved one checked. On a change it saves the
 * choice, passes it to the app's clients and restarts the main screen.
 */
package com.brinovan.multiplex.a_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioGroup
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.main.MainActivity
import locale.LocaleHelper

/** The app's settings: the language of the app and of what it asks the servers for. */
class SettingsActivity : BaseActivity() {

    /**
     * Maps radio button ids to the language codes that are saved and sent to the clients.
     */
    private val languages = mapOf(R.id.language_ua to "ua", R.id.language_ru to "ru", R.id.language_en to "en")

    override fun getLayoutId() = R.layout.a_settings_activity

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings)
        val group = findViewById<RadioGroup>(R.id.language_group)
        // With nothing saved, "ua" is checked; checking before the listener is set keeps the
        // start-up state from triggering applyLanguage.
        languages.entries.firstOrNull { it.value == (prefs.getLanguage() ?: "ua") }?.let { group.check(it.key) }
        group.setOnCheckedChangeListener { _, checkedId -> applyLanguage(languages.getValue(checkedId)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /** Saves [language], hands it to the app's clients and reopens the main screen in it. */
    private fun applyLanguage(language: String) {
        prefs.saveLanguage(language)
        (application as MultiplexApp).setLanguage(language)
        // CLEAR_TOP drops the screens above an existing main screen before it is shown again.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
