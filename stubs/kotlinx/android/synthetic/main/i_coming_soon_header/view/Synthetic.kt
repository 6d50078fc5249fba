// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout i_coming_soon_header.
package kotlinx.android.synthetic.main.i_coming_soon_header.view

import android.view.View
import com.brinovan.multiplex.R

val View.header_date: android.widget.TextView
    get() = findViewById(R.id.header_date)

val View.header_date_day: android.widget.TextView
    get() = findViewById(R.id.header_date_day)
