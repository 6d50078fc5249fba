// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout big_qr_fragment_layout.
package kotlinx.android.synthetic.main.big_qr_fragment_layout

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.qr_dialog_bar_code_iv: android.widget.ImageView
    get() = requireView().findViewById(R.id.qr_dialog_bar_code_iv)

val Fragment.qr_dialog_bar_code_tv: android.widget.TextView
    get() = requireView().findViewById(R.id.qr_dialog_bar_code_tv)

val Fragment.qr_dialog_title: android.widget.TextView
    get() = requireView().findViewById(R.id.qr_dialog_title)
