/*
 * A filter panel pairs a session-date calendar with three time-of-day toggles, both backed by an
 * injected ShowtimeFilter. After construction, setup must be called: it sets the calendar range
 * from the filter's dates, preselects the applied date, blocks days without sessions and binds the
 * toggles. isGroupedMode decides whether a calendar pick goes to selectedToDate or
 * selectedFromDate. Toggle changes build up list, which apply hands to pendingTagOptions. Each
 * change runs notifyDataChanged, which asks the hosting context to show or close the bottom sheet
 * and to update the filter count.
 */
package app.cinema.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.booking.ShowtimeFilter
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.ui.BottomSheetListener
import com.brinovan.multiplex.ui.ChangeDataListener
import com.brinovan.multiplex.ui.FiltersActivity
import com.brinovan.multiplex.ui.VisibleViewListener
import com.brinovan.multiplex.views.TimeCalendarView
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarPickerView
import app.ui.ToastHelper
import java.util.Calendar
import java.util.Collections
import java.util.Date
import javax.inject.Inject

/**
 * Only a Context constructor exists, so the view is created in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SessionFilterView(context: Context) :
    FrameLayout(context),
    TimeCalendarView.SelectionListener, FiltersActivity.CheckedDataProvider, SelectionListener{

    var type = ""
    // Currently selected date
    var selectedDates: Date? = null

    /**
     * A snapshot of tagOptions, taken in setup.
     */
    var firstData = arrayListOf<ImageQuality>()

    /**
     * Set by the inject call in initView, so it is only usable once init has run.
     */
    @Inject
    lateinit var dataSource: ShowtimeFilter


    // Date that was applied when the view was set up
    var firstSelectedDates: Date? = null

    private val cachedViews = mutableMapOf<Int, View>()
    fun getCachedView(id: Int): View? {
        return cachedViews[id] ?: findViewById<View>(id)?.also {
            cachedViews[id] = it
        }
    }

    init {
        initView(context)
    }

    /**
     * Grouped mode uses dataSource.dates as they are. Otherwise each built item is turned into a
     * Date through the legacy constructor, which takes the year minus 1900 and a zero-based month,
     * so month 3 becomes index 2, March.
     */
    private fun getDates(): List<Date> {
        val dates = (if (dataSource.isGroupedMode) {
            dataSource.dates
        } else {
            dataSource.buildDates().map {
                Date(it.year - 1900, it.month - 1, it.date)
            }
        }).toMutableList()

        val calendar = Calendar.getInstance()
        // With no dates, the range falls back to now through the last day of the current month, so
        // the calendar init still gets a valid min and max.
        if (dates.isEmpty()) {
            dates.add(calendar.time) // earliest date
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            dates.add(calendar.time) // latest date
        }
        return dates
    }

    private fun initView(ctx: Context) {
        MultiplexApp.getAppComponent().inject(this)
        inflate(ctx, R.layout.calendar_view_layout, this)
    }

    val list = arrayListOf<ImageQuality>()

    override fun onSelected(data: ImageQuality) {
        list.add(data)
        notifyDataChanged(false)
    }

    override fun onDeselected(data: ImageQuality) {
        list.remove(data)
        notifyDataChanged(false)
    }


    /**
     * Must run after init, since it reads dataSource; it returns this for chaining.
     */
    fun setup(): SessionFilterView {
        firstData.addAll(dataSource.tagOptions)
        firstSelectedDates = if (dataSource.isGroupedMode) dataSource.appliedToDate else dataSource.appliedFromDate
        selectedDates = firstSelectedDates

        val calendar = Calendar.getInstance()
        val dates = getDates()
        // CalendarPickerView treats the max date as exclusive, so one day is added to keep the
        // last session date selectable.
        val minDates = Collections.min(dates)
        calendar.time = Collections.max(dates)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val max = calendar.time

        (getCachedView(R.id.calendar_view) as CalendarPickerView).init(minDates, max)

        // Preselecting also writes the applied date into the selected field, so the count and
        // bottom sheet logic start from it.
        if (dataSource.isGroupedMode) {
            dataSource.appliedToDate?.let {
                // select current date
                dataSource.selectedToDate = it
                (getCachedView(R.id.calendar_view) as CalendarPickerView).selectDate(it)
            }
        } else {
            dataSource.appliedFromDate?.let {
                // select current date
                dataSource.selectedFromDate = it
                (getCachedView(R.id.calendar_view) as CalendarPickerView).selectDate(it)
            }
        }
        // Days without sessions cannot be selected
        (getCachedView(R.id.calendar_view) as CalendarPickerView).decorators =
            arrayListOf(CalendarCellDecorator { view, date ->
                if (dates.find { d ->
                        DateFormat.format("dd", d) == DateFormat.format("dd", date) &&
                                DateFormat.format("MM", d) == DateFormat.format("MM", date) &&
                                DateFormat.format("yyyy", d) == DateFormat.format("yyyy", date)
                    } == null) {
                    // Days are matched on day, month and year text only, so a session date with
                    // any time of day still enables its cell.
                    view?.setSelectable(false)
                }
            })
        (getCachedView(R.id.calendar_view) as CalendarPickerView).setOnInvalidDateSelectedListener { date ->
            if (!dates.contains(date))
                // dates.contains uses exact Date equality, including time; the toast is skipped
                // when the tapped day of month equals the current selection.
                if (selectedDates?.date != date.date)
                    ToastHelper.show(context, R.string.there_are_no_sessions)
        }

        (getCachedView(R.id.calendar_view) as CalendarPickerView).setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            // A pick is stored in the field for the current mode, and then notifyDataChanged(true)
            // takes the date branch of updateBottomSheet.
            override fun onDateSelected(date: Date) {
                selectedDates = date
                if (dataSource.isGroupedMode) {
                    dataSource.selectedToDate = date
                } else {
                    dataSource.selectedFromDate = date
                }
                notifyDataChanged(true)
            }

            // Clearing only empties the mode's field; selectedDates keeps the old value and
            // nothing is notified.
            override fun onDateUnselected(date: Date) {
                if (dataSource.isGroupedMode) {
                    dataSource.selectedToDate = null
                } else {
                    dataSource.selectedFromDate = null
                }
            }
        })

        // Grouped mode filters by date only, so the time toggles are hidden.
        if (dataSource.isGroupedMode) {
            (getCachedView(R.id.timeLayout) as LinearLayout).visibility = GONE
        }

        (getCachedView(R.id.first_time) as TimeCalendarView)
            .bind(
                this,
                ImageQuality(ImageQuality.minValue),
                context.getString(R.string.morning),
                "до 14.00",
                dataSource.tagOptions.find {
                    // Each toggle starts checked when tagOptions already holds its type.
                    it.type == ImageQuality.minValue
                } != null
            )

        (getCachedView(R.id.second_time) as TimeCalendarView)
            .bind(
                this,
                ImageQuality(ImageQuality.medValue),
                context.getString(R.string.dinner),
                "14.00 - 18.00",
                dataSource.tagOptions.find {
                    it.type == ImageQuality.medValue
                } != null
            )

        (getCachedView(R.id.third_time) as TimeCalendarView)
            .bind(
                this,
                ImageQuality(ImageQuality.highValue),
                context.getString(R.string.night),
                "${context.getString(R.string.after_dinner)} 18.00",
                dataSource.tagOptions.find {
                    it.type == ImageQuality.highValue
                } != null
            )

        (getCachedView(R.id.first_time) as TimeCalendarView)
            .post {
                // Runs after layout. The cast is unchecked, so the host must implement
                // VisibleViewListener. The sheet opens only when the date tab is active and a
                // filter is already applied.
                if ((context as VisibleViewListener).getSelectedType() == FiltersActivity.dateKey) {
                    if (dataSource.isGroupedMode) {
                        if (dataSource.groupedTagOptions.isNotEmpty() || dataSource.appliedToDate != null) {
                            (context as? BottomSheetListener)?.onBottomSheetShown()
                        }
                    } else {
                        if (dataSource.tagOptions.isNotEmpty() || dataSource.appliedFromDate != null) {
                            (context as? BottomSheetListener)?.onBottomSheetShown()
                        }
                    }
                }
            }
        return this
    }

    /**
     * Returns the live list that the toggle callbacks change.
     */
    override fun getCheckedData(): ArrayList<ImageQuality> {
        return list
    }

    override fun apply() {
        // Until apply is called, toggle choices exist only in list.
        dataSource.pendingTagOptions = list
    }

    private fun notifyDataChanged(isTypeChange: Boolean) {
        // The count is the pending tags plus one if a date is chosen; for example, 2 tags and a
        // date give 3.
        val selectedDate = if (dataSource.isGroupedMode) dataSource.selectedToDate else dataSource.selectedFromDate
        updateBottomSheet(dataSource.pendingTagOptions, selectedDate, isTypeChange)
        if (context is ChangeDataListener) {
            (context as ChangeDataListener).updateCount(
                FiltersActivity.dateKey, dataSource.pendingTagOptions.size + (if (selectedDate == null) 0 else 1)
            )
        }
    }

    /**
     * Tag branch: list is compared with data, the pending tags. Both empty closes the sheet, one
     * empty shows it, and a size difference shows it. Equal sizes close it only when the type sets
     * match: list [min] against pending [min] closes, while [min, high] against [min] shows. Equal
     * sizes with different types change nothing.
     */
    fun updateBottomSheet(data: List<ImageQuality>, date: Date?, isTypeChange: Boolean) {
        if (!isTypeChange) {
            val oldData = list.toList()
            if (oldData.isEmpty() && data.isEmpty()) {
                (context as? BottomSheetListener)?.close()
            } else if (oldData.isEmpty() && data.isNotEmpty()) {
                (context as? BottomSheetListener)?.onBottomSheetShown()
            } else if (oldData.isNotEmpty() && data.isEmpty()) {
                (context as? BottomSheetListener)?.onBottomSheetShown()
            } else if (oldData.isNotEmpty() && data.isNotEmpty()) {
                if (oldData.size == data.size) {
                    val changedTypes = oldData.map { it.type }
                    val retainedTypes = data.map { it.type }
                    val isAllDataTheSame = changedTypes.containsAll(retainedTypes) &&
                            retainedTypes.containsAll(changedTypes)
                    if (isAllDataTheSame) {
                        (context as? BottomSheetListener)?.close()
                    }
                } else {
                    (context as? BottomSheetListener)?.onBottomSheetShown()
                }
            }
        } else {
            // Logic for comparing dates
            val from = firstSelectedDates
            // The date branch compares the current pick with firstSelectedDates from setup; only
            // when both are null does the sheet close.
            val to = date
            if (from == null && to == null) {
                (context as? BottomSheetListener)?.close()
            } else if (from == null && to != null) {
                (context as? BottomSheetListener)?.onBottomSheetShown()
            } else if (from != null && to == null) {
                (context as? BottomSheetListener)?.onBottomSheetShown()
            } else if (from != null && to != null) {
                if (from.date == to.date) {
                    (context as? BottomSheetListener)?.onBottomSheetShown()
                } else {
                    (context as? BottomSheetListener)?.onBottomSheetShown()
                }
            }
        }
    }
}
