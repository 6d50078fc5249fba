/*
 * Film detail panel backed by a view binding. It fills the title, an expandable description, the
 * run or premiere dates, optional metadata rows, and a line with the duration and genres. The
 * binding is created in init. After that, bindFilm fills every field in one pass and wires the
 * expand and collapse clicks. One StringBuilder builds the date text first, then is cleared and
 * reused for the duration line.
 */
package app.cinema.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.Analytics
import app.ui.DateUtil
import com.brinovan.multiplex.R
import com.brinovan.multiplex.databinding.FilmDetailLayoutBinding
import com.brinovan.multiplex.network.models.info.Film
import app.extensions.setOnClick as onClick
import java.util.Calendar

class FilmDetailView(context: Context) : FrameLayout(context) {

    private lateinit var binding: FilmDetailLayoutBinding

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = FilmDetailLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindFilm(film: Film, filmDateEnd: String) {
        val dates = StringBuilder()
        binding.containerViews.visibility = VISIBLE

        // Both the description and the toggle button run the same handler. The label is set for
        // the state after toggle(): expanded shows "expand" (it is about to collapse), collapsed
        // shows "roll up". Analytics is logged only when expanding, and it re-sends the last
        // event.
        binding.filmDescription.onClick {
            if (binding.filmDescription.isExpanded())
                binding.toggleBtn.text = context.getString(R.string.expand)
            else {
                Analytics.events.logEvent(Analytics.events.lastEvent())
                binding.toggleBtn.text = context.getString(R.string.roll_up)
            }
            binding.filmDescription.toggle()
        }

        binding.buttonToggle.onClick {
            if (binding.filmDescription.isExpanded())
                binding.toggleBtn.text = context.getString(R.string.expand)
            else {
                Analytics.events.logEvent(Analytics.events.lastEvent())
                binding.toggleBtn.text = context.getString(R.string.roll_up)
            }
            binding.filmDescription.toggle()
        }

        // Html.fromHtml with flags exists from API N. Older versions use the deprecated overload.
        // toString() drops spans, leaving plain text.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.filmDescription.text = Html.fromHtml(film.description, Html.FROM_HTML_MODE_COMPACT).toString()
        else
            binding.filmDescription.text = Html.fromHtml(film.description).toString()

        // The same plain-text description also goes into a second view.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.filmDescript.text = Html.fromHtml(film.description, Html.FROM_HTML_MODE_COMPACT).toString()
        else
            binding.filmDescript.text = Html.fromHtml(film.description).toString()

        // When both dates are present, the row shows "start - end". The month is zero-padded but
        // the day is not, so day 5, month 3, year 2024 renders as "5.03.2024".
        if (!film.dateFrom.isNullOrEmpty() && filmDateEnd.isNotEmpty()) {
            val date = DateUtil.parseKievDate(film.dateFrom)
            val calendar = Calendar.getInstance()

            calendar.time = date
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Calendar months are zero-based, hence the +1. The type is Any so it can hold either
            // the Int or the padded String.
            var month: Any = calendar[Calendar.MONTH] + 1
            if (calendar[Calendar.MONTH] + 1 < 10)
                month = "0$month"
            val year = calendar[Calendar.YEAR]
            dates.append("$day.$month.$year")
            dates.append(" - ")
            calendar.time = DateUtil.parseKievDate(filmDateEnd)

            val day2 = calendar[Calendar.DAY_OF_MONTH]
            var month2: Any = calendar[Calendar.MONTH] + 1
            if (calendar[Calendar.MONTH] + 1 < 10)
                month2 = "0$month2"
            val year2 = calendar[Calendar.YEAR]
            dates.append("$day2.$month2.$year2")
            binding.filmHirePeriod.setValue(dates.toString())
        } else {
            // With only a start date, the row is relabelled as the premiere date. With no start
            // date, the row is left unchanged.
            if (!film.dateFrom.isNullOrEmpty()) {
                val date = DateUtil.parseKievDate(film.dateFrom)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val day = calendar[Calendar.DAY_OF_MONTH]
                var month: Any = calendar[Calendar.MONTH] + 1
                if (calendar[Calendar.MONTH] + 1 < 10)
                    month = "0$month"
                val year = calendar[Calendar.YEAR]
                dates.append("$day.$month.$year")
                binding.filmHirePeriod.setLabelText(context.getString(R.string.date_of_premiere))
                binding.filmHirePeriod.setValue(dates.toString())
            }
        }

        // The builder is reused below for the duration and genres line
        dates.clear()

        // Each optional metadata row is hidden when its value is null or empty.
        if (film.originalName.isNullOrEmpty())
            binding.originalName.visibility = GONE
        else
            binding.originalName.setValue(film.originalName)
        if (film.rating.isNullOrEmpty())
            binding.age.visibility = GONE
        else
            binding.age.setValue(film.rating)
        if (film.country.isNullOrEmpty())
            binding.filmCounty.visibility = GONE
        else
            binding.filmCounty.setValue(film.country)
        if (film.language.isNullOrEmpty())
            binding.filmLanguage.visibility = GONE
        else
            binding.filmLanguage.setValue(film.language)
        if (film.actors.isNullOrEmpty())
            binding.filmCast.visibility = GONE
        else
            binding.filmCast.setValue(film.actors)
        if (film.producer.isNullOrEmpty())
            binding.filmDirector.visibility = GONE
        else
            binding.filmDirector.setValue(film.producer)
        if (film.scenario.isNullOrEmpty())
            binding.filmScenario.visibility = GONE
        else
            binding.filmScenario.setValue(film.scenario)

        // For example, 135 gives 2 and 15 and uses the full format. Any value under 60 gives hour
        // 0 and uses the minutes-only format.
        val hour = film.duration/60
        val min  = film.duration%60
        if (hour!=0) {
            dates.append(String.format(context.getString(R.string.duration_full), hour, min))
        } else {
            dates.append(String.format(context.getString(R.string.duration_minutes), min))
        }
        // The list's toString gives "[A, B]", and the brackets are stripped to leave "A, B". An
        // empty genre list leaves nothing after " | ".
        dates.append(" | ").append(film.genres.map { it.name }.toString().replace("[","").replace("]",""))
        binding.filmDurationsWithGenres.text = dates.toString()
        binding.filmTitle.text = film.name
    }

}
