// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout f_game_result.
package kotlinx.android.synthetic.main.f_game_result

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

/**
 * Throws through requireView when the fragment has no view, where the plugin's accessor returns
 * null.
 */
val Fragment.btn_main: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById(R.id.btn_main)

val Fragment.result_container: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.result_container)

val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Fragment.tv_play_again: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_play_again)

val Fragment.tv_share: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_share)

val Fragment.tv_user_score: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_user_score)
