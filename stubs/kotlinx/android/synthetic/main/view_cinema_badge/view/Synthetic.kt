// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout view_cinema_badge.
package kotlinx.android.synthetic.main.view_cinema_badge.view

import android.view.View
import com.brinovan.multiplex.R

/**
 * A missing id throws here, unlike the plugin's platform-typed accessors, which give null.
 */
val View.btnCallToCinema: androidx.cardview.widget.CardView
    get() = findViewById(R.id.btnCallToCinema)

val View.btnShowCinemaLocation: androidx.cardview.widget.CardView
    get() = findViewById(R.id.btnShowCinemaLocation)

val View.tvCinemaPhone: android.widget.TextView
    get() = findViewById(R.id.tvCinemaPhone)

val View.tvCinemaStreet: android.widget.TextView
    get() = findViewById(R.id.tvCinemaStreet)

val View.tvCinemaTitle: android.widget.TextView
    get() = findViewById(R.id.tvCinemaTitle)
