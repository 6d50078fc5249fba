/*
 * Lists every MenuItem constant, in declaration order, as a drawer row showing its title string.
 * Tapping a row passes that item to the DrawerMenuFragment.MenuListener. The listener is read at
 * tap time, so one set after binding still gets taps, and taps before any listener is set are
 * dropped.
 */
package kc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.databinding.LiDrawerMenuItemBinding
import com.brinovan.multiplex.main.drawer_menu.DrawerMenuFragment
import menu.MenuItem
import app.extensions.setOnClick as onClick

/** The drawer's menu: one row per [MenuItem], a click hands the item to the listener. */
class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Fixed when the adapter is built, so the row count never changes and no notify call is
     * needed.
     */
    private val items = MenuItem.values()

    private var listener: DrawerMenuFragment.MenuListener? = null

    fun setListener(listener: DrawerMenuFragment.MenuListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(LiDrawerMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.setText(item.title)
        holder.binding.root.onClick { listener?.onDrawerItemSelected(item) }
    }

    override fun getItemCount() = items.size

    class MenuViewHolder(val binding: LiDrawerMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
