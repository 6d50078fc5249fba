// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout f_food_order_complete.
package kotlinx.android.synthetic.main.f_food_order_complete

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.btnOk: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById(R.id.btnOk)
