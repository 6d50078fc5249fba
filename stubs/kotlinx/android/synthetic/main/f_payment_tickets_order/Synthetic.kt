// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout f_payment_tickets_order.
package kotlinx.android.synthetic.main.f_payment_tickets_order

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.btn_next: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById(R.id.btn_next)

val Fragment.authorised_view: com.brinovan.multiplex.PayWithAuthorisedUserView
    get() = requireView().findViewById(R.id.authorised_view)

val Fragment.no_authorised_view: com.brinovan.multiplex.PayWithNoAuthorisedUserView
    get() = requireView().findViewById(R.id.no_authorised_view)
