// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout full_ticket_fragment_layout.
package kotlinx.android.synthetic.main.full_ticket_fragment_layout

import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R

val Fragment.ticketView: com.brinovan.multiplex.views.FullTicketView
    get() = requireView().findViewById(R.id.ticketView)
