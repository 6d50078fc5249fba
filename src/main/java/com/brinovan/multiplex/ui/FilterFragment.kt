/*
 * Builds one filter view, chosen by the "type" argument, and adds it to the fragment's container.
 * The view is also added to savers. newInstance keeps the list it is given, so the caller's own
 * list receives each view once its fragment's view is created. The format, genre and date keys
 * pick their own views; any other type, or none, gets GenreFilterView.
 */
package com.brinovan.multiplex.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.cinema.ui.AttributeOptions
import app.cinema.ui.FilterSheetView
import app.cinema.ui.GenreFilterView
import app.cinema.ui.SelectionListener
import app.cinema.ui.SessionFilterView
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment

/** One tab of FiltersActivity: the filter view of its type, whose apply() the activity calls through its savers. */
class FilterFragment : BaseFragment() {

    private var savers: MutableList<SelectionListener> = mutableListOf()

    override fun getLayoutId() = R.layout.filter_fragment_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString("type") ?: ""
        val filterView = when (type) {
            FiltersActivity.formatKey -> AttributeOptions(requireContext())
                .apply { MultiplexApp.getAppComponent().inject(this) }
                .bindData(type, dataSource.buildAttributeOptions())
            FiltersActivity.genreKey -> FilterSheetView(requireContext()).setData(type, dataSource.buildGenreOptions())
            FiltersActivity.dateKey -> SessionFilterView(requireContext()).setup()
            else -> GenreFilterView(requireContext()).bindData(type, dataSource.buildFilterGenreOptions())
        }
        view.findViewById<FrameLayout>(R.id.container).addView(filterView)
        // Every view built above is taken to be a SelectionListener.
        savers.add(filterView as SelectionListener)
    }

    companion object {

        fun newInstance(type: String, savers: List<SelectionListener>): FilterFragment {
            return FilterFragment().apply {
                // No copy is made: this is the same list object the caller holds.
                this.savers = savers as MutableList<SelectionListener>
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }
}
