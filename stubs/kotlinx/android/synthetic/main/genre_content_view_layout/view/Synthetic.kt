// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout genre_content_view_layout.
package kotlinx.android.synthetic.main.genre_content_view_layout.view

import android.view.View
import com.brinovan.multiplex.R

val View.list_view: android.widget.ListView
    get() = findViewById(R.id.list_view)
