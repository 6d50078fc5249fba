package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /** The context with the app's language (the device's default) in its configuration. */
    fun wrap(context: Context, locale: Locale = Locale.getDefault()): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
