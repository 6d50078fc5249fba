package film

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brinovan.multiplex.R
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table
import filters.PagerChipAdapter

/**
 * Pages over a table of (date, format) cells: one page for each format that the selected date has,
 * "All" first, then the chip that explains the formats.
 */
abstract class TablePagerAdapter<V : Any>(fm: FragmentManager, protected val context: Context) : FragmentStatePagerAdapter(fm) {

    var table: Table<String, String, V> = HashBasedTable.create<String, String, V>()
        private set

    var selectedDate: String? = null

    val titles: List<String>
        get() {
            val formats = table.row(selectedDate ?: "").keys.sortedBy { it != ALL }
            if (formats.isEmpty()) return formats
            return formats.map { if (it == ALL) context.getString(R.string.all) else it } + PagerChipAdapter.ChipType.INFO.label
        }

    fun setData(date: String, table: Table<String, String, V>) {
        this.selectedDate = date
        this.table = table
    }

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** The pages show another date's sessions after [setData] or a new [selectedDate]: all are made anew. */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    companion object {
        private const val ALL = "All"
    }
}
