/*
 * Pages full-ticket fragments by index. setPosition sets the page count, not a current page, so
 * setPosition(3) exposes pages 0 to 2.
 */
package app.film

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brinovan.multiplex.ui.fragments.FullTicketFragment

class FullTicketPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var position = 0

    override fun getItem(position: Int) = FullTicketFragment.newInstance(position)

    override fun getCount() = position

    fun setPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

}
