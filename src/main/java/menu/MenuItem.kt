package menu

import androidx.annotation.StringRes
import com.brinovan.multiplex.R

/** The items of the drawer menu, in their order. */
enum class MenuItem(@StringRes val title: Int) {
    CINEMA(R.string.cinema),
    DISCOUNTS(R.string.cinema_discounts),
    PROFILE(R.string.menu_profile),
    RETURN_TICKET(R.string.menu_return_ticket),
    HELP(R.string.help),
    SETTINGS(R.string.menu_settings),
    WEB_SITE(R.string.menu_web_site)
}
