// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout i_coming_soon_item.
package kotlinx.android.synthetic.main.i_coming_soon_item.view

import android.view.View
import com.brinovan.multiplex.R

val View.film_name: android.widget.TextView
    get() = findViewById(R.id.film_name)

val View.film_poster: android.widget.ImageView
    get() = findViewById(R.id.film_poster)

val View.imv_favorite: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.imv_favorite)

val View.ticket_label: androidx.cardview.widget.CardView
    get() = findViewById(R.id.ticket_label)

val View.container: android.widget.RelativeLayout
    get() = findViewById(R.id.container)
