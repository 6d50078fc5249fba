/*
 * Shows a film's sessions as a day strip, a strip of chips tied to a ViewPager, and one grid page
 * per column of a Guava Table whose row keys are dates. The presenter's result reaches
 * showSessions. That method refills the booking buffer, filters the dates, picks the selected day
 * and passes the table to SessionsPagerAdapter. It also collects session attributes for the chip
 * dialog. Picking a day calls the pager's onDateSelected, which rebuilds the pages and reports the
 * date back through onTextChanged. Each page is a CinemaSessionsFragment that receives its cell
 * map as Bundle arguments and rebuilds it into a sectioned grid. Pull-to-refresh on a page calls
 * onCancel, which saves the day and reloads.
 */
package com.brinovan.multiplex.ad_sessions.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.booking.BookingDraft
import app.cinema.ui.SessionHeaderView
import app.cinema.ui.SessionItemView
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.ad_sessions.activity.attribute.AttributeDialogFragment
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.base.BaseParametersFragment
import com.brinovan.multiplex.network.models.info.Attribute
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.network.models.info.named.Basic
import com.brinovan.multiplex.views.NotConnectionView
import film.TablePagerAdapter
import filters.DateSelectionListener
import filters.DaysAdapter
import filters.PagerChipAdapter
import listener.ActionListener
import listener.ViewStateListener
import navigation.ActivityNavigator
import com.brinovan.multiplex.R.id as ViewIds
import com.google.common.collect.Table
import app.ui.ToastHelper
import app.ui.AppPreferences
import app.ui.PhoneValidator
import ui.SessionDaysDecoration
import ui.SessionTypesDecoration
import java.util.SortedSet
import java.util.TreeSet

class SessionsParametersFragment<T> :
    BaseParametersFragment<Table<String, String, Map<String, List<Session>>>>(), ActionListener {

    /**
     * Read on first access, so bufferManager.selectedFilm must be set before showSessions runs; if
     * it is null there, the !! throws.
     */
    private val film by lazy { bufferManager.selectedFilm!! }

    private val daysAdapter = DaysAdapter()
    private lateinit var sessionsTypeAdapter: PagerChipAdapter
    private lateinit var pagerAdapter: SessionsPagerAdapter

    /**
     * Grows on every showSessions call and feeds AttributeDialogFragment; the TreeSet keeps
     * attributes in their natural order and drops any that compare equal.
     */
    private val attributes = TreeSet<Attribute>()
    /**
     * -1 means no day to restore. onCancel and saved state set it, and when it is set it wins over
     * the intent extras in showSessions.
     */
    private var selectedDay: Int = -1

    private fun trimDates(dates: SortedSet<String>): Set<String> {
        return filterManager.filterDates(dates)
    }

    /**
     * Switches between the sessions container and the not-connection view; it does nothing when
     * the view is not created or either child is missing.
     */
    private fun setContentVisible(visible: Boolean) {
        val container = view?.findViewById<LinearLayout>(ViewIds.cinemas_sessions_container) ?: return
        val notConnection = view?.findViewById<NotConnectionView>(ViewIds.not_connection_view) ?: return
        container.isVisible = visible
        notConnection.isVisible = !visible
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showSessions(
        sessions: Table<String, String, Map<String, List<Session>>>,
        refresh: Boolean
    ) {
        // Rebuilds the buffer from scratch. For each date in sorted order it takes the cell under
        // the first column key and flattens all its lists, so every date row must hold that column
        // or the !! throws.
        bufferManager.clearSessions()
        for (key in sessions.rowKeySet().toSortedSet()) {
            bufferManager.addSessions(
                sessions.get(
                    key,
                    sessions.columnKeySet().first()
                )!!.values.flatten()
            )
        }
        val dates = sessions.rowKeySet().toSortedSet()

        // Only dates kept by the filter manager decide whether content or the empty message is
        // shown.
        val displayedDates = trimDates(dates)
        if (displayedDates.isNotEmpty()) {
            setContentVisible(true)

            val updatedDates = daysAdapter.updateDates(displayedDates)
            // The pager gets the resolved date, the whole table, the film and this fragment as
            // listener, so later day picks can call onTextChanged.
            pagerAdapter.update(
                filterManager.resolveDate(updatedDates),
                sessions,
                film,
                this)

            // Order of precedence is the saved day, then the intent's day index, then 0; for
            // example, after a refresh on day 2, selectedDay is 2 and overrides the intent.
            daysAdapter.selectedPosition = if (selectedDay >= 0) {
                selectedDay
            }
            else if (requireActivity().intent.hasExtra(SessionsActivity.EXTRA_DAY_INDEX)) {
                requireActivity().intent.getIntExtra(SessionsActivity.EXTRA_DAY_INDEX, 0)
            }
            else {
                0
            }
            bufferManager.selectedDate = filterManager.resolveDate(updatedDates)
            // Both adapters are notified only after the selected position and buffer date are set,
            // so the redraw uses the new selection.
            daysAdapter.notifyDataSetChanged()
            pagerAdapter.notifyDataSetChanged()

            val date: String? = requireActivity().intent.getStringExtra(SessionsActivity.EXTRA_DATE)
            // The intent's explicit date applies only on the first load; when present, selectDate
            // replaces the position chosen above.
            if (selectedDay < 0 && !date.isNullOrEmpty()) {
                daysAdapter.selectDate(requireActivity().intent.getStringExtra(SessionsActivity.EXTRA_DATE))
            }

            // Attributes come only from the "All" column of the row keyed by updatedDates; if that
            // cell is missing, the empty map adds nothing.
            val full = sessions.get(
                updatedDates,
                "All") ?: emptyMap()
            for (times in full.keys) {
                full[times]?.let { list ->
                    for (session in list) {
                        session.attributes?.let {
                            attributes.addAll(it)
                        }
                    }
                }
            }

        } else {
            // No date survived filtering, so the placeholder shows the no-sessions text without a
            // retry button.
            requireView().findViewById<NotConnectionView>(ViewIds.not_connection_view).setText(R.string.not_have_sessions)
            requireView().findViewById<NotConnectionView>(ViewIds.not_connection_view).hideRepeatButton()
            setContentVisible(false)
        }
        (requireActivity() as BaseActivity).dismissLoadingDialog()
    }

    /**
     * Stores the current day before reloading so that showSessions reselects it; child pages call
     * this from their swipe-to-refresh.
     */
    override fun onCancel() {
        selectedDay = daysAdapter.selectedPosition
        presenter?.load(true)
    }

    /**
     * Called from SessionsPagerAdapter.onDateSelected, which keeps the buffer's date in step with
     * the day strip.
     */
    override fun onTextChanged(date: String) {
        bufferManager.selectedDate = date
    }

    override fun getLayoutId() = R.layout.a_sessions_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists; onViewCreated asks again with isFirstLoad.
        presenter?.load(true)
    }

    /**
     * A throwable with no message changes nothing. Being offline only changes which text is shown;
     * the "pagerAdapter" branch is handled the same way in both cases.
     */
    override fun showError(throwable: Throwable) {
        if (throwable.localizedMessage != null) {
            if (!PhoneValidator.isOffline(context)) {
                // This text matches Kotlin's message for reading the lateinit pagerAdapter before
                // onViewCreated sets it, so such an error leads to a reload instead of an error
                // screen.
                if (throwable.localizedMessage?.contains("pagerAdapter") == true) {
                    setContentVisible(true)
                    presenter?.load(true)
                } else {
                    view?.findViewById<NotConnectionView>(ViewIds.not_connection_view)
                        ?.setText(R.string.not_have_sessions)
                    setContentVisible(false)
                }
            } else
                if (throwable.localizedMessage?.contains("pagerAdapter") == true) {
                    setContentVisible(true)
                    presenter?.load(true)
                } else {
                    view?.findViewById<NotConnectionView>(ViewIds.not_connection_view)
                        ?.setText(R.string.not_connection)
                    setContentVisible(false)
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null){
            // Uses the same "selected_day" key as onSaveInstanceState, so the days position
            // survives recreation.
            selectedDay = savedInstanceState.getInt("selected_day")
        }
        return inflater.inflate(R.layout.a_sessions_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the strip's live position rather than selectedDay, because the user may have
        // changed days since the last load.
        outState.putInt("selected_day", daysAdapter.selectedPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.rv_session_types).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each chip tap opens the attribute dialog with a copy of the attributes collected so
            // far.
            sessionsTypeAdapter = PagerChipAdapter {
                AttributeDialogFragment.newInstance(ArrayList(attributes))
                    .show(childFragmentManager, "ATTRIBUTE_TAG")
            }
            adapter = sessionsTypeAdapter
            addItemDecoration(SessionTypesDecoration())
        }
        presenter?.load(isFirstLoad)
        // The pager adapter must exist before it is set on the ViewPager and before the days
        // adapter gets it as its date listener below.
        pagerAdapter = SessionsPagerAdapter(childFragmentManager, requireContext())
        view.findViewById<ViewPager>(ViewIds.sessions_pager).apply {
            adapter = pagerAdapter
        }

        // Links the chips to the pager; the selection listener scrolls the chip strip to keep the
        // chosen chip in view.
        sessionsTypeAdapter.setPager(view.findViewById(ViewIds.sessions_pager))
        sessionsTypeAdapter.selectionListener = {
            view.findViewById<RecyclerView>(ViewIds.rv_session_types).scrollToPosition(it)
        }

        view.findViewById<RecyclerView>(ViewIds.sessions_days).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = daysAdapter
            addItemDecoration(SessionDaysDecoration())
        }
        // Day taps go straight to the pager adapter, which rebuilds its pages for the new date.
        daysAdapter.setOnDateSelectedListener(pagerAdapter)
    }

    /**
     * Reads live from the days adapter, so the value is only meaningful after showSessions has
     * filled it.
     */
    val currentDate: String
        get() {
            return daysAdapter.getCurDate()
        }

    val dayIndex: Int
        get() {
            return daysAdapter.selectedPosition
        }

    companion object {

        fun newInstance(film: Film): SessionsParametersFragment<Table<String, String, Map<String, List<Session>>>> {
            return SessionsParametersFragment()
        }
    }


    /**
     * Page titles come from TablePagerAdapter; each page shows the table cell at (selectedDate,
     * page column).
     */
    private class SessionsPagerAdapter(fm: FragmentManager, context: Context) :
        TablePagerAdapter<Map<String, List<Session>>>(fm, context), DateSelectionListener {

        private var film: Film? = null
        private var listener: ActionListener? = null

        /**
         * A null item still rebuilds the pages but is not reported to the listener.
         */
        override fun onDateSelected(item: String?) {
            selectedDate = item
            notifyDataSetChanged()
            item?.let { listener?.onTextChanged(it) }
        }

        /**
         * @param position current display position
         * @return a [CinemaSessionsFragment] for the page
         */
        override fun getItem(position: Int): Fragment {
            var date = titles[position]
            // The localized "All" title is mapped back to the literal "All" column key; any other
            // title is used as the column key unchanged.
            if (date == context.getString(R.string.all)) {
                date = "All"
            }
            // A missing cell gives null here, which yields a page with empty arguments that shows
            // the empty view.
            return CinemaSessionsFragment().newInstance(table.get(selectedDate, date), film, listener)
        }

        fun update(
            date: String,
            table: Table<String, String, Map<String, List<Session>>>,
            film: Film,
            listener: ActionListener
        ) {
            // The data is set first and the film and listener are stored next, so the notify that
            // follows rebuilds the pages with all three.
            setData(date, table)

            this.film = film
            this.listener = listener
            notifyDataSetChanged()
        }

    }

    /**
     * One pager page: a four-column grid of sessions split into sections by key. It is passed as
     * the ViewStateListener to each bound item, which lets those items trigger the toasts and the
     * schema screen.
     */
    class CinemaSessionsFragment : BaseFragment(), ViewStateListener {

        private lateinit var adapter: SessionGridAdapter
        /**
         * Set only by newInstance and not kept across recreation, which is why the refresh handler
         * falls back to the parent fragment.
         */
        private var actionListener: ActionListener? = null

        override fun getLayoutId() = R.layout.a_sessions_table

        override fun onUpdate() {
            activity?.let { ToastHelper.showText(it, getString(com.brinovan.multiplex.R.string.sold_seats)) }
        }

        override fun onFinish() {
            activity?.let { ToastHelper.showResource(it, com.brinovan.multiplex.R.string.the_session_has_already_started_or_has_passed)}
        }

        /**
         * Sections follow the order of keys, and items are that key's session list; each section
         * has a non-sticky header showing the whole list.
         */
        private class SessionGridAdapter(
            private val context: Context,
            private val film: Film,
            private val listener: ViewStateListener,
            private val buffer: BookingDraft
        ) : StickyHeaderGridAdapter() {

            private val keys: ArrayList<String>
            private val sessions: MutableMap<String, List<Session>>

            override fun getSectionCount(): Int {
                return keys.size
            }

            override fun getSectionItemCount(section: Int): Int {
                // Every key must have an entry in sessions; onViewCreated puts one in for each
                // key, using an empty list when the Bundle has none.
                return sessions[keys[section]]!!.size
            }

            override fun isSectionHeaderSticky(section: Int): Boolean {
                return false
            }

            override fun onBindHeaderViewHolder(holder: StickyHeaderGridAdapter.HeaderViewHolder?, section: Int) {
                (holder?.itemView as SessionHeaderView).setData(sessions[keys[section]]!!)
            }

            override fun onBindItemViewHolder(
                holder: StickyHeaderGridAdapter.ItemViewHolder?,
                section: Int,
                position: Int
            ) {
                (holder?.itemView as SessionItemView).bindSession(
                    sessions[keys[section]]!!.get(position),
                    film,
                    listener,
                    buffer
                )
            }

            /**
             * The parent is not used; views are built with the adapter's context and rely on their
             * own layout params.
             */
            override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerType: Int): HeaderViewHolder? {
                return HeaderViewHolder(SessionHeaderView(context))
            }

            override fun onCreateItemViewHolder(parent: ViewGroup?, itemType: Int): SessionViewHolder? {
                return SessionViewHolder(SessionItemView(context))
            }

            @SuppressLint("NotifyDataSetChanged")
            fun bindSessions(idList: List<String>, sessionsMap: Map<String, List<Session>>) {
                this.keys.clear()
                this.keys.addAll(idList)
                // show local cinema top
                val cinema: Basic = AppPreferences(context).cinema
                if (this.keys.contains(cinema.id)) {
                    this.keys.remove(cinema.id)
                    this.keys.add(0, cinema.id)
                }

                this.sessions.clear()
                this.sessions.putAll(sessionsMap)
                notifyDataSetChanged()
            }

            inner class HeaderViewHolder(itemView: SessionHeaderView) :
                StickyHeaderGridAdapter.HeaderViewHolder(itemView)

            inner class SessionViewHolder(itemView: SessionItemView) :
                StickyHeaderGridAdapter.ItemViewHolder(itemView)

            init {
                keys = ArrayList()
                sessions = LinkedHashMap()
            }
        }

        override fun onDestroyView() {
            // Stops the refresh spinner and clears its children before the view is torn down.
            view?.findViewById<SwipeRefreshLayout>(ViewIds.sessions_swipe_layout)?.apply {
                isRefreshing = false
                removeAllViews()
            }
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val spanCount = 4
            val gridLayoutManager = StickyHeaderGridLayoutManager(spanCount)

            // Uses SessionItemAnimator so that removed session cells disappear without a fade.
            requireView().findViewById<RecyclerView>(ViewIds.sessions_table).itemAnimator =
                SessionItemAnimator()
            requireView().findViewById<RecyclerView>(ViewIds.sessions_table).layoutManager = gridLayoutManager
            // The refresh goes to the listener from newInstance, or else to a parent fragment that
            // implements ActionListener, whose onCancel reloads.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.sessions_swipe_layout)
                ?.setOnRefreshListener {
                    (actionListener ?: parentFragment as? ActionListener)?.onCancel()
                }

            val keys = ArrayList<String>()
            // Missing arguments make requireArguments throw; the exception is swallowed, keys stay
            // empty and the empty view is shown.
            try {
                keys.addAll(requireArguments().getStringArrayList("KEYS") ?: emptyList())
            }
            catch (ignored: Exception){}
            val sessions: MutableMap<String, List<Session>> = LinkedHashMap()
            if (keys.isNotEmpty()) {
                requireView().findViewById<SwipeRefreshLayout?>(ViewIds.sessions_swipe_layout)!!.visibility = View.VISIBLE
                requireView().findViewById<TextView?>(ViewIds.sessions_table_empty_view)!!.visibility = View.GONE
                // Each key's list is read from the Bundle entry of the same name, as newInstance
                // wrote it.
                for (key in keys) {
                    val listSession =
                        requireArguments().getParcelableArrayList<Session>(key) ?: emptyList()
                    sessions[key] = listSession
                }

                try {
                    // A null selectedFilm throws here and is caught, so no adapter is attached
                    // even though the table is visible.
                    val film = bufferManager.selectedFilm!!
                    adapter = SessionGridAdapter(requireContext(), film, this, bufferManager)
                    requireView().findViewById<RecyclerView>(ViewIds.sessions_table).adapter = adapter
                    adapter.bindSessions(keys, sessions)
                } catch (e: Exception) {
                    Log.d("", "")

                }
            } else {
                requireView().findViewById<SwipeRefreshLayout?>(ViewIds.sessions_swipe_layout)!!.visibility = View.GONE
                requireView().findViewById<TextView?>(ViewIds.sessions_table_empty_view)!!.visibility = View.VISIBLE
            }
        }

        override fun openSchema() {
            activity?.let { ActivityNavigator.startActivity(it, SchemaActivity::class.java) }
        }

        /**
         * Called on a throwaway instance and returns a new fragment. The Bundle holds "KEYS" with
         * the key order, plus one parcelable list per key; the listener is set directly on the
         * fragment.
         */
        fun newInstance(
            sessions: Map<String, List<Session>>?,
            film: Film?,
            listener: ActionListener?
        ): CinemaSessionsFragment {
            val args = Bundle()
            if (sessions != null) {
                val keys = sessions.keys
                val arrayList = ArrayList<String>()
                arrayList.addAll(keys)
                args.putStringArrayList("KEYS", arrayList)

                for (key in arrayList) {
                    // Each value must actually be an ArrayList of Parcelable; any other List type
                    // throws ClassCastException here.
                    args.putParcelableArrayList(key, sessions[key] as ArrayList<out Parcelable>)
                }
            }

            val fragment = CinemaSessionsFragment()
            fragment.actionListener = listener
            fragment.arguments = args
            return fragment
        }

        companion object
    }

}
