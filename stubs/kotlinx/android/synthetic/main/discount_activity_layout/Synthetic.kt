// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout discount_activity_layout.
package kotlinx.android.synthetic.main.discount_activity_layout

import android.app.Activity
import com.brinovan.multiplex.R

/**
 * Each access calls findViewById again, unlike the plugin's accessors, which cache found views.
 */
val Activity.cToolbar: com.google.android.material.appbar.CollapsingToolbarLayout
    get() = findViewById(R.id.cToolbar)

val Activity.discount_image: com.brinovan.multiplex.views.AppBarImageView
    get() = findViewById(R.id.discount_image)

val Activity.discount_recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.discount_recycler_view)

val Activity.empty_view: com.brinovan.multiplex.views.NotConnectionView
    get() = findViewById(R.id.empty_view)

val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
