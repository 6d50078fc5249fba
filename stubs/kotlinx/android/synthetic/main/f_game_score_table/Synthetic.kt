// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout f_game_score_table.
package kotlinx.android.synthetic.main.f_game_score_table

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

/**
 * Each access searches the view again, where the plugin caches found views.
 */
val Fragment.btn_back: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById(R.id.btn_back)

val Fragment.rv_users: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_users)

val Fragment.tv_champion_name: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_champion_name)

val Fragment.tv_champion_phone: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_champion_phone)

val Fragment.tv_champion_score: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_champion_score)
