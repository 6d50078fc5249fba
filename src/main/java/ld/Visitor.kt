package ld

import androidx.fragment.app.Fragment

/** What a result screen's buttons do once the user has read it. */
interface Visitor {
    fun visit(fragment: Fragment)
}
