// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout f_bar_warning.
package kotlinx.android.synthetic.main.f_bar_warning

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.buttonClose: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById(R.id.buttonClose)

val Fragment.warningIcon: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById(R.id.warningIcon)

val Fragment.warningText: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById(R.id.warningText)
