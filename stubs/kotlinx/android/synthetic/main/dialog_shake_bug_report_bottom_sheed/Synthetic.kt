// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout dialog_shake_bug_report_bottom_sheed.
package kotlinx.android.synthetic.main.dialog_shake_bug_report_bottom_sheed

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.send_message: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.send_message)
