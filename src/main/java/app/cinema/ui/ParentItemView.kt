/*
 * Shows one parent entry: the layout is inflated once, and bind fills in the role label, name and
 * birthday from a UserInfo.Parent and picks one of two profile drawables by role. bind also routes
 * taps on the remove button and on the container to a ParentItemListener, then returns the view so
 * it can be chained after construction. All child views are found through getCachedView, which
 * stores each one by id.
 */
package app.cinema.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.KeyboardUtils
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.network.models.UserInfo

class ParentItemView(context: Context) : FrameLayout(context) {

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) = inflate(context, R.layout.parent_item_view_layout, this)

    /**
     * Property initializers and init blocks run in declaration order, so this map is created after
     * the layout has been inflated; inflation must not call getCachedView.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * Returns the stored view, or looks it up with findViewById and stores it; a null lookup is
     * not stored, so a missing id is searched again on every call.
     */
    fun getCachedView(id: Int): View? {
      return cachedViews[id] ?: findViewById<View>(id)?.also {
          cachedViews[id] = it
        }
    }

    /**
     * Built once, on first use, from context strings; parent.role is used as an index here, so it
     * must be in 0..10 or bind throws.
     */
    val status: List<String> by lazy {
        listOf(R.string.undefined, R.string.mom, R.string.father,
            R.string.son, R.string.daughter, R.string.brother, R.string.sister,
            R.string.grandmother, R.string.granddad, R.string.husband, R.string.wife
        ).map {
            context.getString(it)
        }
    }

    fun bind(listener: ParentItemListener, parent: UserInfo.Parent): ParentItemView {
        (getCachedView(R.id.remove_btn) as TextView).onClick {
            listener.onRemove(this, parent)
        }
        (getCachedView(R.id.container) as LinearLayout).onClick {
            listener.onSelect(parent)
        }

        (getCachedView(R.id.parent_status) as TextView).text = status[parent.role]
        (getCachedView(R.id.parent_name) as TextView).text = parent.name
        (getCachedView(R.id.parent_birthday) as TextView).text = KeyboardUtils.formatDate(parent.birthday)
        // The label strings are compared, not the role numbers: roles 1, 4, 6, 7 and 10 get the
        // famale drawable; for example, role 9 resolves to the husband label and falls through to
        // male.
        when (status[parent.role]) {
            status[1] ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.famale))
            status[4] ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.famale))
            status[6] ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.famale))
            status[7] ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.famale))
            status[10] ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.famale))
            else ->
                (getCachedView(R.id.profile_img) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.male))
        }
        return this
    }

    /**
     * onRemove passes the view itself as well as the parent, so the caller knows which row was
     * tapped.
     */
    interface ParentItemListener {
        fun onRemove(view: ParentItemView, parent: UserInfo.Parent)
        fun onSelect(parent: UserInfo.Parent)
    }
}
