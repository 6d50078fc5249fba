// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout new_phone_layout.
package kotlinx.android.synthetic.main.new_phone_layout

import android.app.Activity
import com.brinovan.multiplex.R

val Activity.phone_edt: br.com.sapereaude.maskedEditText.MaskedEditText
    get() = findViewById(R.id.phone_edt)

val Activity.send_code_btn: android.widget.Button
    get() = findViewById(R.id.send_code_btn)
