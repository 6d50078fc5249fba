// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout comment_edit_field_layout.
package kotlinx.android.synthetic.main.comment_edit_field_layout.view

import android.view.View
import com.brinovan.multiplex.R

val View.auth_message: android.widget.TextView
    get() = findViewById(R.id.auth_message)
