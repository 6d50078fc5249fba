/*
 * Shows the cinema's coming films grouped under their dates, after the date and genre filters are
 * applied. The presenter is asked to load in onResume, on a swipe, on retry and whenever
 * dataSource.loading turns true. It answers through showSessions or showError. showSessions
 * flattens the date map into date and film pairs, keeps them in dataSource, filters them with
 * filterManager and hands the rest to ComingSoonAdapter, which puts a date header before each
 * day's films. One NotConnectionView serves both the connection error and the empty filter result,
 * and onRetry tells them apart by its remove-filters button.
 */
package com.brinovan.multiplex.main.coming_soon

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cinema.ui.ComingSoonHeaderView
import app.cinema.ui.FilmItemView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.ad_sessions.activity.SessionsActivity
import com.brinovan.multiplex.base.BaseParametersFragment
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.views.NotConnectionView
import java.util.Date
import java.util.TreeMap

/** The coming soon tab: the cinema's coming films under their first day, as the date and genre filters leave them. */
class ComingSoonFilms : BaseParametersFragment<TreeMap<Date, List<Film>>>(), FilmItemView.FilmItemListener,
    NotConnectionView.RetryListener {

    companion object {
        /**
         * Shared by every instance; it is set in onViewCreated and cleared in onDestroyView.
         */
        var recyclerView: RecyclerView? = null
    }

    private val adapter = ComingSoonAdapter()

    override fun getLayoutId() = R.layout.a_list_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.list_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ComingSoonFilms.adapter
        }
        view.findViewById<NotConnectionView>(R.id.not_connection_view).setListener(this)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).apply {
            setOnRefreshListener { getPresenter()?.load(true) }
        }
        // Each true value of dataSource.loading forces a load with refresh set to true.
        dataSource.loading.observe(viewLifecycleOwner) { if (it) getPresenter()?.load(true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    override fun onResume() {
        super.onResume()
        // isFirstLoad is passed where the swipe, retry and loading paths pass true.
        getPresenter()?.load(isFirstLoad)
    }

    override fun showSessions(data: TreeMap<Date, List<Film>>, refresh: Boolean) {
        val pairs = ArrayList<Pair<Date, Film>>()
        // Example: a map with day D1 holding films A and B and day D2 holding C gives the pairs
        // (D1, A), (D1, B), (D2, C), with days in the map's sorted key order.
        data.forEach { (date, films) -> films.forEach { pairs.add(date to it) } }
        // dataSource gets all the pairs before filtering; the filter step below only narrows the
        // shown list.
        dataSource.setDateFilmPairs(pairs)
        val filtered = filterManager.filterByDateAndGenres(pairs)
        adapter.setItems(filtered)
        // An empty result while date or genre filters are set means the filters hid everything, so
        // the status offers to remove them; with no filters, an empty result just shows an empty
        // list.
        if (filtered.isEmpty() && filterManager.countDateAndGenreFilters() != 0) {
            showStatus(R.string.no_filters_found, R.drawable.ic_pokemon, R.string.remove_filters)
        } else {
            recyclerView?.visibility = View.VISIBLE
            requireView().findViewById<NotConnectionView>(R.id.not_connection_view).visibility = View.GONE
        }
    }

    override fun showError(e: Throwable) {
        swipeRefreshLayout?.isRefreshing = false
        showStatus(R.string.not_connection, R.drawable.ic_iron_man, R.string.update)
    }

    private fun showStatus(msgId: Int, imgId: Int, actionTextId: Int) {
        recyclerView?.visibility = View.GONE
        requireView().findViewById<NotConnectionView>(R.id.not_connection_view).apply {
            visibility = View.VISIBLE
            setText(msgId)
            setButtonText(actionTextId)
            setImage(imgId)
        }
    }

    override fun onRetry() {
        // The button offers filter removal only after the empty-filter status, so filters are
        // reset only then; either way a load with refresh follows.
        if (requireView().findViewById<NotConnectionView>(R.id.not_connection_view).isRemoveFiltersShown()) {
            dataSource.resetFilters()
        }
        getPresenter()?.load(true)
    }

    override fun onInfoClick(film: Film) {
        startActivity(FilmDetailActivity.createIntent(requireContext(), film.id, film.name, film.dateCityTo, "", true))
    }

    override fun onTicketClick(film: Film) {
        SessionsActivity.start(requireContext(), film, 0, "")
    }

    // Heart: subscribes to the film's ticket sale, or cancels the subscription it keeps
    override fun onFavoriteClick(onResult: (Boolean) -> Unit, filmId: String) {
        val cinemaId = prefs.getCinema().id
        // An empty record means no subscription is kept for this film.
        if (prefs.getSubscriptionRecord(filmId).isEmpty()) {
            apiService.subscribeToFilm(cinemaId, filmId).subscribe({
                prefs.saveSubscriptionRecord(filmId)
                // onResult runs only on success; a failure is only logged and onResult is not
                // called.
                onResult(true)
            }, { e -> Log.e("ComingSoonFilms", e.message, e) })
        } else {
            apiService.subscribeToFilmRaw(cinemaId, filmId).subscribe({
                prefs.removeSubscriptionRecord(filmId)
                onResult(false)
            }, { e -> Log.e("ComingSoonFilms", e.message, e) })
        }
    }

    private inner class ComingSoonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<Any>()

        fun setItems(pairs: List<Pair<Date, Film>>) {
            items.clear()
            // groupBy keeps the order in which each date first appears, so the pairs above give
            // the rows D1, A, B, D2, C.
            pairs.groupBy { it.first }.forEach { (date, films) ->
                items.add(date)
                films.forEach { items.add(it.second) }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Type 0 is a date header and type 1 is a film row; onCreateViewHolder and
         * onBindViewHolder rely on the same split.
         */
        override fun getItemViewType(position: Int) = if (items[position] is Date) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(if (viewType == 0) ComingSoonHeaderView(parent.context) else FilmItemView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Dates are formatted with the locale of the current configuration.
            if (item is Date) (holder.itemView as ComingSoonHeaderView).bindDate(item, resources.configuration.locale)
            else (holder.itemView as FilmItemView).bindFilm(item as Film, this@ComingSoonFilms, posterUtil)
        }
    }
}
