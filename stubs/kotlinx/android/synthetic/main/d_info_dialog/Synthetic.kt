// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout d_info_dialog.
package kotlinx.android.synthetic.main.d_info_dialog

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.button_ok: android.widget.Button
    get() = requireView().findViewById(R.id.button_ok)

val Fragment.header_message: android.widget.TextView
    get() = requireView().findViewById(R.id.header_message)

val Fragment.message: android.widget.TextView
    get() = requireView().findViewById(R.id.message)
