// Stand-in for the view accessors that the kotlin-android-extensions plugin made for layout a_user_info.
package kotlinx.android.synthetic.main.a_user_info

import android.app.Activity
import com.brinovan.multiplex.R

/**
 * Each access runs findViewById again, whereas the plugin's accessors cache each found view in a
 * map kept on the activity.
 */
val Activity.add_parent: androidx.appcompat.widget.AppCompatButton
    get() = findViewById(R.id.add_parent)

val Activity.date_tw: com.brinovan.multiplex.views.TextViewWithUnderLine
    get() = findViewById(R.id.date_tw)

val Activity.email_edt: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById(R.id.email_edt)

val Activity.employment_type_tw: com.brinovan.multiplex.views.TextViewWithUnderLine
    get() = findViewById(R.id.employment_type_tw)

val Activity.famale: android.widget.RadioButton
    get() = findViewById(R.id.famale)

val Activity.family_members_container: android.widget.LinearLayout
    get() = findViewById(R.id.family_members_container)

val Activity.family_status_tw: com.brinovan.multiplex.views.TextViewWithUnderLine
    get() = findViewById(R.id.family_status_tw)

val Activity.favorite_cinema_tw: com.brinovan.multiplex.views.TextViewWithUnderLine
    get() = findViewById(R.id.favorite_cinema_tw)

val Activity.male: android.widget.RadioButton
    get() = findViewById(R.id.male)

val Activity.name_edt: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById(R.id.name_edt)

val Activity.phone_edt: br.com.sapereaude.maskedEditText.MaskedEditText
    get() = findViewById(R.id.phone_edt)

val Activity.save_btn: androidx.appcompat.widget.AppCompatButton
    get() = findViewById(R.id.save_btn)

val Activity.slide_panel_body_view: com.brinovan.multiplex.views.SlidePanelBodyView
    get() = findViewById(R.id.slide_panel_body_view)

val Activity.sliding_layout: com.sothree.slidinguppanel.SlidingUpPanelLayout
    get() = findViewById(R.id.sliding_layout)

val Activity.surname_edt: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById(R.id.surname_edt)

val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)
