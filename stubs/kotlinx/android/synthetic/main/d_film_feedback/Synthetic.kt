// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout d_film_feedback.
package kotlinx.android.synthetic.main.d_film_feedback

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

/**
 * requireView throws before the view exists, whereas the plugin's accessor gives null then.
 */
val Fragment.btn_close: android.widget.ImageView
    get() = requireView().findViewById(R.id.btn_close)

val Fragment.imv_poster: android.widget.ImageView
    get() = requireView().findViewById(R.id.imv_poster)

val Fragment.rating_bar: android.widget.RatingBar
    get() = requireView().findViewById(R.id.rating_bar)

val Fragment.tv_film_title: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_film_title)

val Fragment.tv_ok: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_ok)

val Fragment.tv_session_time: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_session_time)
