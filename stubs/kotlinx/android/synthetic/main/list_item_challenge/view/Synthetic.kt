// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout list_item_challenge.
package kotlinx.android.synthetic.main.list_item_challenge.view

import android.view.View
import com.brinovan.multiplex.R

val View.imv_complete_arrow: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.imv_complete_arrow)

val View.tv_challenge_name: android.widget.TextView
    get() = findViewById(R.id.tv_challenge_name)
