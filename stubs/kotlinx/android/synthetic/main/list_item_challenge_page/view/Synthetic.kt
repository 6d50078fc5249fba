// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout list_item_challenge_page.
package kotlinx.android.synthetic.main.list_item_challenge_page.view

import android.view.View
import com.brinovan.multiplex.R

/**
 * These stub accessors have non-null types, so a missing id throws here, unlike the plugin's
 * nullable platform types.
 */
val View.btn_complete: androidx.appcompat.widget.AppCompatButton
    get() = findViewById(R.id.btn_complete)

val View.btn_share: android.widget.RelativeLayout
    get() = findViewById(R.id.btn_share)

val View.imv_poster: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.imv_poster)

val View.shareContainer: android.widget.LinearLayout
    get() = findViewById(R.id.shareContainer)

val View.text: android.widget.TextView
    get() = findViewById(R.id.text)

val View.tv_challenge_title: android.widget.TextView
    get() = findViewById(R.id.tv_challenge_title)

val View.tv_details: android.widget.TextView
    get() = findViewById(R.id.tv_details)
