/*
 * Hosts a list of genre filter options and keeps a running list of the ones currently checked.
 * setData fills the ListView through FilterAdapter, whose rows report check changes back to this
 * view. Each change edits list, then asks the hosting context, when it is a ChangeDataListener, to
 * update the genre count and the bottom sheet from the pending options in the injected
 * ShowtimeFilter. apply hands list to the filter as the new pending genres, and getCheckedData
 * exposes list under the genre key.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.ui.BottomSheetListener
import com.brinovan.multiplex.ui.ChangeDataListener
import com.brinovan.multiplex.ui.FiltersActivity
import com.brinovan.multiplex.ui.VisibleViewListener
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject

class FilterSheetView(context: Context) : FrameLayout(context), FiltersActivity.CheckedDataProvider, FilterItemView.FilterItemListener, SelectionListener {
    /**
     * Filled by the app component in setupView during construction, before the layout is inflated
     * and before any row can call back.
     */
    @Inject
    lateinit var dataSource: ShowtimeFilter

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Deselection matches items by description, and toString returns the description so the item
     * prints as its label.
     */
    class FilterItem(val description: String, var checked: Boolean = false) {
        override fun toString() = description
    }

    /**
     * Holds the current selection: it starts with the items that were checked when setData ran and
     * changes with each checkbox toggle.
     */
    var list = arrayListOf<FilterItem>()
    /**
     * Records the items that were already checked when they arrived in setData.
     */
    var firstData = arrayListOf<FilterItem>()

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        MultiplexApp.getAppComponent().inject(this)
        inflate(context, R.layout.genre_content_view_layout, this)
    }

    override fun getCheckedData(): Pair<String, List<FilterItem>> {
        return Pair(FiltersActivity.genreKey, list)
    }

    /**
     * Adds the item and refreshes the count. The count shown comes from the filter's pending
     * options, not from the size of list.
     */
    override fun onFilterSelected(data: FilterItem) {
        list.add(data)
        notifyCountChanged()
    }

    override fun apply() {
        dataSource.replacePendingGenreOptions(list)
    }

    /**
     * Does nothing unless the context is a ChangeDataListener. In grouped mode the grouped pending
     * options are used, otherwise the plain ones, and their size is what updateCount receives.
     */
    private fun notifyCountChanged() {
        if (context is ChangeDataListener) {
            val data = if (dataSource.isGroupedMode) {
                dataSource.pendingGroupedGenreOptions
            } else {
                dataSource.pendingGenreOptions
            }
            updateBottomSheet(data)
            (context as ChangeDataListener).updateCount(FiltersActivity.genreKey, data.size)
        }
    }

    /**
     * Removes the first entry whose description matches, since the item passed in may be a
     * different object from the stored one. If nothing matches, list is unchanged but the count is
     * still refreshed.
     */
    override fun onFilterDeselected(data: FilterItem) {
        val filterObject = list.firstOrNull { it.description == data.description }
        filterObject?.let { list.remove(it) }
        notifyCountChanged()
    }

    /**
     * type is not read. Each checked item is added to both firstData and list, so items A
     * (checked), B and C (checked) add A and C to each. The posted block runs later on the UI
     * thread and opens the bottom sheet only when genres are the selected type and the relevant
     * pending options are non-empty. Its cast to VisibleViewListener throws if the context is not
     * one.
     */
    fun setData(type: String, data: List<FilterItem>): FilterSheetView {
        data.map { if (it.checked) firstData.add(it) }
        (findCachedView(ViewIds.list_view) as ListView).adapter = FilterAdapter(data)
        list.addAll(data.filter { it.checked })
        (findCachedView(ViewIds.list_view) as ListView).post {
            if ((context as VisibleViewListener).selectedType == FiltersActivity.genreKey &&
                (if (dataSource.isGroupedMode) dataSource.pendingGroupedGenreOptions.isNotEmpty() else dataSource.pendingGenreOptions.isNotEmpty())
            ) {
                val bottomSheetListener = if (context is BottomSheetListener) context as BottomSheetListener else null
                bottomSheetListener?.onBottomSheetShown()
            }
        }
        return this
    }
    inner class FilterAdapter(data: List<FilterItem>) : BaseAdapter() {
        private val items: List<FilterItem> = data
        override fun getCount(): Int {
            return items.size
        }
        override fun getItem(position: Int): FilterItem {
            return items[position]
        }
        override fun getItemId(i: Int): Long {
            return 0
        }
        /**
         * A new FilterItemView is built on every call, ignoring the view passed in, and this sheet
         * is passed as the row's listener.
         */
        override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): FilterItemView {
            return FilterItemView(context).bind(this@FilterSheetView, items[position])
        }
    }

    fun findCachedView(viewId : Int): View? {
        if (viewCache.containsKey(viewId)) return viewCache[viewId]
        return findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    /**
     * Closes the sheet only when list and data are both empty, and every other combination calls
     * onBottomSheetShown. Neither call is made when the context is not a BottomSheetListener.
     */
    fun updateBottomSheet(data : List<FilterItem>) {
        val bottomSheetListener: BottomSheetListener? = if (context is BottomSheetListener) {
            context as BottomSheetListener
        } else {
            null
        }
        when {
            list.isEmpty() && data.isEmpty() -> {
                bottomSheetListener?.close()
            }
            list.isEmpty() && data.isNotEmpty() -> {
                bottomSheetListener?.onBottomSheetShown()
            }
            list.isNotEmpty() && data.isEmpty() -> {
                bottomSheetListener?.onBottomSheetShown()
            }
            list.isNotEmpty() && data.isNotEmpty() -> {
                if (list.size == data.size) {
                    bottomSheetListener?.onBottomSheetShown()
                } else {
                    bottomSheetListener?.onBottomSheetShown()
                }
            }
        }
    }
}
