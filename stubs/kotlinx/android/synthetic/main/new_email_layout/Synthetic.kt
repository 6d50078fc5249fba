// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout new_email_layout.
package kotlinx.android.synthetic.main.new_email_layout

import android.app.Activity
import com.brinovan.multiplex.R

val Activity.appBar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appBar)

val Activity.email_edt: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById(R.id.email_edt)

val Activity.send_code_btn: android.widget.Button
    get() = findViewById(R.id.send_code_btn)
