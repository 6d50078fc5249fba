package returns

import androidx.fragment.app.Fragment
import ld.Visitor

/** Closes the refund's result screen, back to the screen under it. */
class ReturnInfo : Visitor {
    override fun visit(fragment: Fragment) {
        fragment.parentFragmentManager.popBackStack()
    }
}
