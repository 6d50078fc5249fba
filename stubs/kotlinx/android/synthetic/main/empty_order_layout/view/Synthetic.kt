// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout empty_order_layout.
package kotlinx.android.synthetic.main.empty_order_layout.view

import android.view.View
import com.brinovan.multiplex.R

val View.select_film: androidx.appcompat.widget.AppCompatButton
    get() = findViewById(R.id.select_film)
