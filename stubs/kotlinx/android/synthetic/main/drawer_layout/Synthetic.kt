// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout drawer_layout.
package kotlinx.android.synthetic.main.drawer_layout

import android.app.Activity
import com.brinovan.multiplex.R

val Activity.drawerLayout: androidx.drawerlayout.widget.DrawerLayout
    get() = findViewById(R.id.drawerLayout)
