// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout delivery_promo_fragment.
package kotlinx.android.synthetic.main.delivery_promo_fragment

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.btnNext: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById(R.id.btnNext)
