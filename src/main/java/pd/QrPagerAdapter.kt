package pd

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brinovan.multiplex.ui.FullQrCodeActivity

/** The pages of the full-screen QR codes: one per ticket, under the film's name. */
class QrPagerAdapter(fm: FragmentManager, private val count: Int, private val name: String) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int) = FullQrCodeActivity.BigQrFragment.newInstance(position, name)

    override fun getCount() = count
}
