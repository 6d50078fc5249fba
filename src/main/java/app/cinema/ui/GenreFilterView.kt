/*
 * Filter page listing FilterItem rows, which keeps the checked ones in list. bindData seeds list
 * from the items already checked and installs a GenreAdapter whose rows report back through
 * onFilterSelected and onFilterDeselected. Each change runs dispatchChanges. When the host context
 * is a ChangeDataListener, that updates the bottom sheet and sends a count under
 * FiltersActivity.contentKey, both taken from the injected ShowtimeFilter's pendingFilterOptions.
 * apply stores list as those pending options.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import app.booking.ShowtimeFilter
import app.cinema.ui.FilterSheetView.FilterItem
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.ui.BottomSheetListener
import com.brinovan.multiplex.ui.ChangeDataListener
import com.brinovan.multiplex.ui.FiltersActivity
import com.brinovan.multiplex.ui.VisibleViewListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.genre_content_view_layout.view.*

class GenreFilterView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context), FiltersActivity.CheckedDataProvider, FilterItemView.FilterItemListener, SelectionListener {


    // Items currently checked on this page; it grows on select and shrinks on deselect.
    var list: ArrayList<FilterItem> = arrayListOf()
    // Items that were already checked when bindData ran.
    var firstData: ArrayList<FilterItem> = arrayListOf()

    @Inject
    lateinit var dataSource: ShowtimeFilter

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        MultiplexApp.getAppComponent().inject(this)
        View.inflate(context, R.layout.genre_content_view_layout, this)
    }

    // The count sent is the size of pendingFilterOptions, not of list. Nothing is dispatched when
    // the context is not a ChangeDataListener.
    private fun dispatchChanges() {
        if (context is ChangeDataListener) {
            updateBottomSheet(dataSource.pendingFilterOptions)
            (context as ChangeDataListener).updateCount(FiltersActivity.contentKey, dataSource.pendingFilterOptions.size)
        }
    }

    override fun onFilterSelected(data: FilterItem) {
        list.add(data)
        dispatchChanges()
    }

    override fun apply() {
        dataSource.pendingFilterOptions = list
    }

    override fun onFilterDeselected(data: FilterItem) {
        // Matching is by description rather than identity, and only the first matching entry is
        // removed.
        list.firstOrNull { it.description == data.description }?.let {
            list.remove(it)
        }
        dispatchChanges()
    }

    // Closes the sheet only when both list and data are empty; every other combination, including
    // the size and content comparison, ends in onBottomSheetShown. Does nothing if the context is
    // not a BottomSheetListener.
    fun updateBottomSheet(
        data: List<FilterItem>,
    ) {
        val listener = context as? BottomSheetListener
        if (list.isEmpty() && data.isEmpty()) {
            listener?.close()
        } else if (list.isEmpty() && data.isNotEmpty()) {
            listener?.onBottomSheetShown()
        } else if (list.isNotEmpty() && data.isEmpty()) {
            listener?.onBottomSheetShown()
        } else if (list.isNotEmpty() && data.isNotEmpty()) {
            if (list.size == data.size) {
                if (list.containsAll(data) && data.containsAll(list)) {
                    listener?.onBottomSheetShown()
                } else {
                    listener?.onBottomSheetShown()
                }
            } else {
                listener?.onBottomSheetShown()
            }
        }
    }

    override fun getCheckedData(): Pair<String, List<FilterItem>> {
        return Pair(FiltersActivity.contentKey, list)
    }

    fun bindData(
        type: String,
        data: List<FilterItem>,
    ): GenreFilterView {
        // The map call is used only to copy the checked items into firstData.
        data.map {
            if (it.checked) firstData.add(it)
        }
        list_view.adapter = GenreAdapter(data)

        // list is appended to, not replaced, so each bindData call adds the checked items again.
        list.addAll(data.filter{ it.checked == true })

        // Deferred to the view's queue. The sheet shows only when this page is the selected type
        // and pending options already exist. The cast throws if the context is not a
        // VisibleViewListener.
        list_view.post {
            if ((context as VisibleViewListener).selectedType == FiltersActivity.contentKey) {
                if (!dataSource.pendingFilterOptions.isEmpty()) {
                    (context as? BottomSheetListener)?.onBottomSheetShown()
                }
            }
        }
        return this
    }

    inner class GenreAdapter(

        private val data: List<FilterItem>,

        ) : BaseAdapter() {


        override fun getItem(i: Int) = data[i]

        override fun getItemId(i: Int) = 0L

        override fun getCount() = data.size

        /**
         * Each position gets a newly built FilterItemView, bound with this GenreFilterView as its
         * listener.
         */
        override fun getView(i: Int, view: View?, group: ViewGroup?) = FilterItemView(context).bind(this@GenreFilterView, data[i])

    }


}
