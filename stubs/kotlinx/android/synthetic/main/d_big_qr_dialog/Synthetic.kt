// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout d_big_qr_dialog.
package kotlinx.android.synthetic.main.d_big_qr_dialog

import android.app.Activity
import com.brinovan.multiplex.R

val Activity.dots: com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
    get() = findViewById(R.id.dots)

val Activity.qr_view_pager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.qr_view_pager)

val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
