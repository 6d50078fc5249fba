package locale

import android.content.Context
import android.content.res.Configuration
import app.ui.AppPreferences
import java.util.Locale

object LocaleHelper {

    /** The context with the app's language in its configuration: the one chosen in the settings, else the device's. */
    fun wrap(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(chosenLocale(context))
        return context.createConfigurationContext(config)
    }

    private fun chosenLocale(context: Context): Locale = when (val language = AppPreferences(context).getLanguage()) {
        null -> Locale.getDefault()
        "ua" -> Locale("uk")
        else -> Locale(language)
    }
}
