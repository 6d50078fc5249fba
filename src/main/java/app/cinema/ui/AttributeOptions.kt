/*
 * A filter sheet page that lists session attributes as checkbox rows, with list holding the
 * checked ones. bindData must run first: it seeds list with the options already checked and sets
 * up the rows. After that, each check or uncheck updates list and tells the hosting context the
 * new count and whether the sheet stays open. apply stores list as the filter's pending options.
 * dataSource is lateinit, so it must be set before any change or apply.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.R
import com.brinovan.multiplex.ui.BottomSheetListener
import com.brinovan.multiplex.ui.ChangeDataListener
import com.brinovan.multiplex.R.id as ViewIds

/** The format tab of the filters: one row per session attribute ("3D", "IMAX"), with its description; its creator has the graph inject it. */
class AttributeOptions(context: Context) : FrameLayout(context), FilterItemView2.FilterChangeListener, SelectionListener {

    class AttributeOption(val name: String, val description: String) {
        var isChecked = false
    }

    lateinit var dataSource: ShowtimeFilter

    val list = arrayListOf<AttributeOption>()
    var type = ""

    init {
        inflate(context, R.layout.format_filter_view_layout, this)
    }

    fun bindData(type: String, data: List<AttributeOption>): AttributeOptions {
        this.type = type
        list.addAll(data.filter { it.isChecked })
        findViewById<ListView>(ViewIds.list_view).adapter = FormatAdapter(data)
        return this
    }

    override fun onChecked(option: AttributeOption) {
        list.add(option)
        notifyCountChanged()
    }

    override fun onUnchecked(option: AttributeOption) {
        list.remove(option)
        notifyCountChanged()
    }

    override fun apply() {
        dataSource.pendingAttributeOptions = list
    }

    private fun notifyCountChanged() {
        val listener = context as? BottomSheetListener
        // The sheet closes only when nothing is checked here and the filter has no pending options
        // either; a context that isn't a BottomSheetListener gets neither call.
        if (list.isEmpty() && dataSource.pendingAttributeOptions.isEmpty()) listener?.close() else listener?.onBottomSheetShown()
        (context as? ChangeDataListener)?.updateCount(type, list.size)
    }

    inner class FormatAdapter(private val data: List<AttributeOption>) : BaseAdapter() {
        override fun getItem(i: Int) = data[i]
        override fun getItemId(i: Int) = 0L
        override fun getCount() = data.size
        override fun getView(i: Int, view: View?, group: ViewGroup?) = FilterItemView2(context).bind(this@AttributeOptions, data[i])
    }
}
