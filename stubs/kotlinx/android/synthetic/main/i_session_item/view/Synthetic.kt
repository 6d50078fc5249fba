// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout i_session_item.
package kotlinx.android.synthetic.main.i_session_item.view

import android.view.View
import com.brinovan.multiplex.R

val View.attr: android.widget.TextView
    get() = findViewById(R.id.attr)

val View.container: android.widget.FrameLayout
    get() = findViewById(R.id.container)

val View.free_seat: android.widget.TextView
    get() = findViewById(R.id.free_seat)

val View.time: android.widget.TextView
    get() = findViewById(R.id.time)
