/*
 * Builds a tabbed filter screen in which a ViewPager holds one FilterFragment per filter type: two
 * pages (genre, date) in grouped mode and four (format, genre, date, content) otherwise. The tab
 * headers are replaced with CustomTabView badges whose counts come from dataSource, and pages
 * report new counts through updateCount, which maps a type key to a tab position that depends on
 * grouped mode. The same changesSavers list is handed to every page, and the Apply button runs
 * each saver and then dataSource.applyPendingFilters before closing. Showing or hiding the bottom
 * sheet notifies every registered ChangeListener and adjusts the pager's bottom padding.
 */
package com.brinovan.multiplex.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.fade.VisibilityFader
import com.google.android.material.tabs.TabLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import locale.LocaleHelper
import com.brinovan.multiplex.R.id as ViewIds
import app.extensions.setOnClick
import app.extensions.showToast
import app.ui.QrCodeLoader
import app.cinema.ui.CustomTabView
import app.cinema.ui.SelectionListener

class FiltersActivity
    : BaseActivity(),
        BottomSheetListener,
        ChangeDataListener,
        VisibleViewListener {

    interface CheckedDataProvider {
        fun getCheckedData(): Any
    }

    // Filled only through addListener and removeListener, and notified each time the bottom sheet
    // is shown or hidden.
    private val listeners = mutableListOf<ChangeListener>()

    // Shared by reference with every page through PagerAdapter, and walked in list order by the
    // Apply button.
    private val changesSavers:
            MutableList<SelectionListener> = mutableListOf()

    // Set in onCreate before the adapter is built, and its order must match the type keys passed
    // to PagerAdapter.
    lateinit var titles: List<String>


    // Holds the tag passed in the intent, or an empty string when none was given, and is returned
    // by getSelectedType.
    private var selectedType = ""

    override fun getLayoutId() = R.layout.filters_activity_layout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(this.getString(R.string.filters))

        titles = if (dataSource.isGroupedMode) {
            listOf(
                    getString(R.string.genre),
                    getString(R.string.date_and_time))
        } else {
            listOf(
                    getString(R.string.format),
                    getString(R.string.genre),
                    getString(R.string.date_and_time),
                    getString(R.string.content)
            )
        }
        // A limit of 4 keeps every page of the four-page layout alive, so no page is destroyed
        // while the user moves between tabs.
        findViewById<ViewPager>(ViewIds.view_pager).offscreenPageLimit = 4
        findViewById<ViewPager>(ViewIds.view_pager).adapter = PagerAdapter(
                supportFragmentManager,
                titles,
                if (dataSource.isGroupedMode) listOf(genreKey, dateKey)
                else listOf(formatKey, genreKey, dateKey, contentKey),
                changesSavers)

        // If the tabs cannot be bound to the pager, the user sees an error toast and the screen is
        // closed.
        try {
            findViewById<TabLayout>(ViewIds.tabs).setupWithViewPager(findViewById(ViewIds.view_pager))
        } catch (e: IndexOutOfBoundsException) {
            showToast(getString(R.string.filter_error))
            finish()
        }

        val tabs = findViewById<TabLayout>(ViewIds.tabs)
        // In grouped mode the date tab at position 1 gets no count badge here.
        if (dataSource.isGroupedMode) {

            tabs.getTabAt(0)?.apply {
                customView = CustomTabView(this@FiltersActivity).setTab(
                        getString(R.string.genre),
                        R.drawable.zhanr_white)
                        .apply { setCountFilter(dataSource.groupedGenreOptions.size) }
            }

            tabs.getTabAt(1)?.apply {
                customView = CustomTabView(this@FiltersActivity)
                        .setTab(getString(R.string.date_and_time), R.drawable.calendar_two_white)
            }

        } else {
            tabs.getTabAt(0)?.apply {
                customView = CustomTabView(this@FiltersActivity)
                        .setTab(getString(R.string.format), R.drawable.oculus_three_d_white)
                        .apply { setCountFilter(dataSource.attributeOptions.size) }
            }

            tabs.getTabAt(1)?.apply {
                customView = CustomTabView(this@FiltersActivity).setTab(
                        getString(R.string.genre),
                        R.drawable.zhanr_white)
                        .apply { setCountFilter(dataSource.genreOptions.size) }
            }
        }

        // getTabAt returns null for an index past the last tab, so in grouped mode, with only two
        // tabs, this block and the one for tab 3 are skipped.
        tabs.getTabAt(2)?.apply {
            customView = CustomTabView(this@FiltersActivity)
                    .setTab(getString(R.string.date_and_time), R.drawable.calendar_two_white)
                    .apply {
                        // a chosen date range counts as one more filter
                        if (dataSource.appliedFromDate == null) {
                            // Example: 3 tag options and no from-date show 3; the same options
                            // with a from-date set show 4.
                            setCountFilter(dataSource.tagOptions.size)
                        } else {
                            setCountFilter(dataSource.tagOptions.size + 1)
                        }
                    }
        }

        tabs.getTabAt(3)?.apply {
            customView = CustomTabView(this@FiltersActivity)
                    .setTab(getString(R.string.content), R.drawable.content_white)
                    .apply {
                        // Both branches show the list size, because an empty list has size 0.
                        if(dataSource.filterGenreOptions.isEmpty()){
                            setCountFilter(0)
                        }
                        else {
                            setCountFilter(dataSource.filterGenreOptions.size)
                        }
                    }
        }

        // Opens the pager on the page for the requested type. An unknown tag leaves the first page
        // selected, and in grouped mode dateKey selects page 1 instead of page 2.
        if (intent.hasExtra(filterTagKey)) {

            selectedType = intent.getStringExtra(filterTagKey) ?: ""

            val tag = intent.getStringExtra(filterTagKey)
            when (tag) {
                formatKey -> findViewById<ViewPager>(ViewIds.view_pager).currentItem = 0
                genreKey -> if (dataSource.isGroupedMode) {
                    findViewById<ViewPager>(ViewIds.view_pager).currentItem = 0
                } else {
                    findViewById<ViewPager>(ViewIds.view_pager).currentItem = 1
                }
                dateKey -> if (dataSource.isGroupedMode) {
                    findViewById<ViewPager>(ViewIds.view_pager).currentItem = 1
                } else {
                    findViewById<ViewPager>(ViewIds.view_pager).currentItem = 2
                }
                contentKey -> {
                    findViewById<ViewPager>(
                            ViewIds.view_pager).currentItem = 3
                }
            }
        }

        val apply = findViewById<AppCompatButton>(ViewIds.apply)

        // Every saver runs before dataSource commits the pending filters, so all page selections
        // are in place when the commit happens.
        apply.setOnClick {
            for (saver in changesSavers) {
                saver.apply()
            }
            dataSource.applyPendingFilters()
            finish()

        }

    }

    // Every menu item, including the home-up arrow, acts as Back.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun getSelectedType(): String = selectedType

    override fun onBottomSheetShown() {
        showBottomSheet()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun addListener(l: ChangeListener) {
        listeners.add(l)
    }

    override fun removeListener(l: ChangeListener) {
        listeners.remove(l)
    }


    // Maps a type key to its tab: format goes to 0, genre to 1 (0 in grouped mode), date to 2 (1
    // in grouped mode) and content to 3. Any other key is ignored.
    override fun updateCount(type: String, count: Int) {
        if (type == formatKey) {
            (findViewById<TabLayout>(ViewIds.tabs).getTabAt(0)?.customView as? CustomTabView)?.setCountFilter(count)
        } else if (type == genreKey) {
            updateTabCount(if (dataSource.isGroupedMode.not()) 1 else 0, count, if (dataSource.isGroupedMode) dataSource.pendingGroupedGenreOptions else dataSource.pendingGenreOptions)
        } else if (type == dateKey) {

            (findViewById<TabLayout>(ViewIds.tabs).getTabAt(if (dataSource.isGroupedMode.not()) 2 else 1)?.customView as? CustomTabView)?.setCountFilter(count)

        } else if (type == contentKey) {
            updateTabCount(3, count, dataSource.pendingFilterOptions)
        }
    }

    // Updates the badge only when the tab has a custom view and the pending filter list is
    // non-null. The cast is unchecked, so a custom view of another class would throw a
    // ClassCastException.
    private fun <T> updateTabCount(pos: Int, counter: Int, filters: T) {

        if (findViewById<TabLayout>(ViewIds.tabs).getTabAt(pos)?.customView != null &&
                filters != null) {
            (findViewById<TabLayout>(ViewIds.tabs).getTabAt(pos)?.customView as CustomTabView).setCountFilter(counter)
        }
    }

    // Page i uses types[i] for its fragment and titles[i] for its title, so titles must be at
    // least as long as types.
    inner class PagerAdapter(
            fm: FragmentManager,
            private val titles: List<String>,
            private val types: List<String>,
            private val listChangesSavers: List<SelectionListener>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount() = types.size

        /**
         * FragmentPagerAdapter calls this only for pages it has not created yet, and each call
         * builds a new fragment for that type.
         */
        override fun getItem(position: Int) = FilterFragment.newInstance(
                types[position], listChangesSavers)

        override fun getPageTitle(position: Int) = titles[position]
    }

    // Acts only on a VISIBLE sheet, so repeated calls do not notify listeners twice.
    private fun hideBottomSheet() {
        val bottomSheet: RelativeLayout = findViewById(ViewIds.bottom_sheet)

        if (bottomSheet.visibility == View.VISIBLE) {

            listeners.forEach { it.onChanged() }

            // Clears the bottom inset that showBottomSheet added.
            findViewById<ViewPager>(ViewIds.view_pager).setPadding(0, 0, 0, QrCodeLoader.scaleForDensity(this, 0))

            VisibilityFader.hideIfVisible(bottomSheet)

        }
    }

    private fun showBottomSheet() {

        val bottomSheet: RelativeLayout = findViewById(ViewIds.bottom_sheet)

        // Acts only on a GONE sheet, so an INVISIBLE sheet is left alone by both the show and the
        // hide methods.
        if (bottomSheet.visibility == View.GONE) {

            listeners.forEach { it.onChanged() }

            // keeps the pages clear of the bottom sheet
            findViewById<ViewPager>(ViewIds.view_pager).setPadding(0, 0, 0, QrCodeLoader.scaleForDensity(this, 88))

            VisibilityFader.showIfGone(bottomSheet)
        }
    }

    override fun close() {
        hideBottomSheet()
    }

    companion object {
        /**
         * Name of the intent extra that holds one of the type keys below. The type keys are shared
         * by the adapter, the intent tag and updateCount.
         */
        val filterTagKey = "filter_tag"
        val filterKey = "filter_key"
        val formatKey = "format"
        val genreKey = "genre"
        val dateKey = "date"
        val contentKey = "content"
    }

}
