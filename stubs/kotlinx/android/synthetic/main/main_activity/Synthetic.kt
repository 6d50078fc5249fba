// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout main_activity.
package kotlinx.android.synthetic.main.main_activity

import android.app.Activity
import com.brinovan.multiplex.R

/**
 * Each access calls findViewById afresh, whereas the plugin keeps found views in a per-activity
 * cache and reuses them.
 */
val Activity.app_bar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.app_bar)

val Activity.cinema_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.cinema_pager)

val Activity.cinema_pager_header: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.cinema_pager_header)

val Activity.fab_clear_all: com.github.clans.fab.FloatingActionButton
    get() = findViewById(R.id.fab_clear_all)

val Activity.fab_content: com.github.clans.fab.FloatingActionButton
    get() = findViewById(R.id.fab_content)

val Activity.fab_date: com.github.clans.fab.FloatingActionButton
    get() = findViewById(R.id.fab_date)

val Activity.fab_format: com.github.clans.fab.FloatingActionButton
    get() = findViewById(R.id.fab_format)

val Activity.fab_genre: com.github.clans.fab.FloatingActionButton
    get() = findViewById(R.id.fab_genre)

val Activity.fab_menu: com.github.clans.fab.FloatingActionMenu
    get() = findViewById(R.id.fab_menu)

val Activity.tv_clear_all: android.widget.TextView
    get() = findViewById(R.id.tv_clear_all)
