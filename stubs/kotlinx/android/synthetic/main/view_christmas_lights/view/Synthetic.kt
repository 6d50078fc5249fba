// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout view_christmas_lights.
package kotlinx.android.synthetic.main.view_christmas_lights.view

import android.view.View
import com.brinovan.multiplex.R

/**
 * These stub accessors have non-null types, so a missing lamp id throws here, while the plugin's
 * platform-typed accessors give null.
 */
val View.lamp_1: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_1)

val View.lamp_10: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_10)

val View.lamp_2: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_2)

val View.lamp_3: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_3)

val View.lamp_4: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_4)

val View.lamp_5: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_5)

val View.lamp_6: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_6)

val View.lamp_7: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_7)

val View.lamp_8: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_8)

val View.lamp_9: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById(R.id.lamp_9)
