/*
 * Shows a bar menu as a collapsible list in which each tab is a header row and, once expanded, its
 * concession items follow beneath it. setTabs and header clicks both rebuild a flat list of rows
 * from the tabs and the set of expanded tab names, and DiffUtil turns the old and new lists into
 * insert and remove animations. Item rows hold no cart state: counts, adds, removals and the adult
 * check all go through the BarMenuListener set with setListener, and each row rereads its count
 * after every change.
 */
package com.brinovan.multiplex.bar.bar_menu.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.R.id as ViewIds
import app.ui.PosterLoader

/**
 * Adapter whose rows come from the flat listItems list, which is rebuilt whole by
 * updateDisplayedItems rather than edited in place.
 */
class BarMenuAdapter : RecyclerView.Adapter<BarMenuAdapter.BarMenuViewHolder>() {

    /**
     * Source tabs as last passed to setTabs; rows are always derived from this list.
     */
    private val tabs = mutableListOf<VelbeZaTab>()
    /**
     * Rows currently shown; position in this list is the adapter position.
     */
    private val listItems = mutableListOf<BarMenuListItem>()
    /**
     * Expanded tabs keyed by tabName, so two tabs with the same name expand and collapse together;
     * the set survives setTabs, so a reloaded tab with a known name stays open.
     */
    private val expandedTabIds = mutableListOf<String>()

    /**
     * Sole source of item counts and the adult flag; with no listener every count shows 0 and adds
     * and removals do nothing.
     */
    private var listener: BarMenuListener? = null

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val categoryViewType = 0
    private val itemViewType = 1

    /**
     * One flat row: itemId is the tab name for a header and the item id for a menu item, and item
     * holds the matching VelbeZaTab or VelbeZaItem.
     */
    @Keep
    data class BarMenuListItem(
        val isCategory: Boolean,
        val itemId: String,
        val item: Any
    )

    /**
     * Flips a header's expanded state and then rebuilds the rows, so a tab's items are inserted or
     * removed with a diff animation.
     */
    private fun toggleExpanded(item: BarMenuListItem) {
        if (expandedTabIds.contains(item.itemId)) {
            expandedTabIds.remove(item.itemId)
        } else {
            expandedTabIds.add(item.itemId)
        }
        updateDisplayedItems()
    }

    /**
     * Walks tabs in order, adding a header for each and its concessionItems only when it is
     * expanded; with tabs A (2 items, open) and B (closed) this gives A, a1, a2, B.
     */
    private fun updateDisplayedItems() {
        val newItems = mutableListOf<BarMenuListItem>()
        tabs.forEach { tab ->
            newItems.add(
                BarMenuListItem(
                    isCategory = true,
                    itemId = tab.tabName,
                    item = tab
                )
            )
            if (expandedTabIds.contains(tab.tabName)) {
                tab.concessionItems.forEach { menuItem ->
                    newItems.add(
                        BarMenuListItem(
                            isCategory = false,
                            itemId = menuItem.id,
                            item = menuItem
                        )
                    )
                }
            }
        }
        // Compares old and new rows so that only rows that changed are notified, rather than the
        // whole list.
        val diffResult = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = listItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val o = listItems[oldItemPosition]
                    val n = newItems[newItemPosition]
                    // Type and id together identify a row, so a header and an item that share the
                    // same string are still treated as different rows.
                    return o.isCategory == n.isCategory && o.itemId == n.itemId
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val o = listItems[oldItemPosition]
                    val n = newItems[newItemPosition]

                    // A header never reports changed contents, so a toggle does not rebind it and
                    // the animation started by its click handler is not reset by bind's immediate
                    // values.
                    if (o.isCategory) return true

                    // Safe cast: contents are only compared after areItemsTheSame matched, so both
                    // rows are items built from concessionItems.
                    val oItem = o.item as VelbeZaItem
                    val nItem = n.item as VelbeZaItem
                    return oItem.itemName == nItem.itemName &&
                            oItem.HOPK == nItem.HOPK &&
                            oItem.weight == nItem.weight &&
                            oItem.headOfficeItemCode == nItem.headOfficeItemCode &&
                            listener?.getCount(oItem) ?: 0 == listener?.getCount(nItem) ?: 0
                }

            }
        )

        // The list must be replaced before dispatching, because the notified RecyclerView reads
        // getItemCount and binds against listItems.
        listItems.clear()
        listItems.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds one item row after its count changed elsewhere; if its tab is collapsed no row
     * matches and nothing is notified.
     */
    fun refreshItem(item: VelbeZaItem) {
        val index = listItems.indexOfFirst { it.itemId == item.id }.takeIf { it > -1 } ?: return
        notifyItemChanged(index)
    }

    /**
     * Common holder so onBindViewHolder can bind either row type by calling bind.
     */
    abstract class BarMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: BarMenuListItem)
    }

    /**
     * Header row; its arrow and divider reflect expandedTabIds, read at bind time and again after
     * a click.
     */
    private inner class CategoryViewHolder(view: View) : BarMenuViewHolder(view) {
        private fun getDividerAlpha(item: BarMenuListItem) =
            if (expandedTabIds.contains(item.itemId)) 0f else 1f

        private fun getArrowRotation(item: BarMenuListItem) =
            if (expandedTabIds.contains(item.itemId)) 180f else 0f

        override fun bind(item: BarMenuListItem) {
            // Safe cast: this holder is only created for rows whose isCategory is true.
            val tab = item.item as VelbeZaTab

            /** load tab image */
            Glide.with(itemView)
                    .load(tab.tabImageUrl)
                    .into(itemView.findViewById<AppCompatImageView>(ViewIds.imvTab))

            /** set tab title */
            itemView.findViewById<TextView>(ViewIds.tvTabTitle).text = tab.tabName

            /** set arrow rotation value */
            itemView.findViewById<AppCompatImageView>(ViewIds.imvExpandArrow)
                .rotation = getArrowRotation(item)

            /** update divider alpha value */
            itemView
                .findViewById<View>(ViewIds.divider)
                .alpha = getDividerAlpha(item)

            /** listen click event */
            itemView.setOnClickListener { view ->
                /** toggle expanded state */
                toggleExpanded(item)

                /** update arrow rotation value */
                itemView
                    .findViewById<AppCompatImageView>(ViewIds.imvExpandArrow).apply {
                        // By now toggleExpanded has already updated expandedTabIds, so the target
                        // rotation is the new state: 0 to 180 on expand, back to 0 on collapse.
                        clearAnimation()
                        animate().rotation(getArrowRotation(item)).start()
                    }

                /** updated divider alpha value */
                itemView
                    .findViewById<View>(ViewIds.divider).apply {
                        clearAnimation()
                        // The divider fades to 0 while expanded and back to 1 when collapsed,
                        // matching getDividerAlpha.
                        animate().alpha(getDividerAlpha(item)).start()
                    }
            }
        }
    }

    /**
     * Item row with the count view and the add and remove buttons looked up once, when the holder
     * is created.
     */
    private inner class ItemViewHolder(view: View) : BarMenuViewHolder(view) {

        private val countView: TextView = view.findViewById(R.id.tvBarItemCount)

        private val addButton: AppCompatImageView =
            view.findViewById(R.id.btnAddBarItem)

        private val removeButton: AppCompatImageView =
            view.findViewById(R.id.btnRemoveBarItem)

        /**
         * Dialog telling the guest how many minutes the item may take, opened from the prep time
         * label.
         */
        private fun showPrepTimeDialog(prepTime: Int) =
            AlertDialog.Builder(itemView.context)
                .setTitle(R.string.bar_check_cooking_time)
                .setMessage("Данное блюдо будет готовится до $prepTime минут")
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()

        /**
         * Reads the count from the listener on each call, so it must follow every addItem or
         * removeItem to keep the label current.
         */
        private fun updateCount(item: VelbeZaItem) {
            countView.text = (listener?.getCount(item) ?: 0).toString()
        }

        override fun bind(item: BarMenuListItem) {

            val menuItem = item.item as VelbeZaItem

            /** bind info data */
            with(itemView) {
                /** set dish cook time */
                findViewById<AppCompatTextView>(ViewIds.prepTime).text =
                    context.getString(
                        R.string.time_min,
                        menuItem.prepareTime.toString()
                    )

                /** set dish title */
                findViewById<AppCompatTextView>(ViewIds.dishTitle).text =
                    menuItem.itemName

                /** set dish description */
                findViewById<AppCompatTextView>(ViewIds.dishDescription).text =
                    if (menuItem.ingridients.isNotEmpty()) {
                        // Ingredients are shown when present; otherwise the description fills the
                        // same view.
                        menuItem.ingridients
                    } else {
                        menuItem.itemDescription
                    }

                /** format and set weight and price values */
                findViewById<AppCompatTextView>(ViewIds.tvPrice).text =
                        "${menuItem.weight} / ${
                            context.getString(
                                R.string.sum,
                                (menuItem.priceInCents / 100)
                            )
                        }"

                /** load and set dish image */
                PosterLoader().loadPoster(
                    findViewById<AppCompatImageView>(ViewIds.dishIcon),
                    "https://media.cinema.example/CDN/media/entity/get/ItemGraphic/${menuItem.id}?allowPlaceHolder=true"
                )

                /** get and set item count */
                updateCount(menuItem)

                /** show cooking time on click */
                findViewById<AppCompatTextView>(ViewIds.prepTime).setOnClickListener { view ->
                    showPrepTimeDialog(menuItem.prepareTime)
                }

                /** add item[dish] listener */
                addButton.setOnClickListener { view ->
                    if (menuItem.isAlcohol && listener?.isAdultConfirmed() != true) {
                        // Alcohol with no confirmed adult asks first; "No" only closes the dialog,
                        // so nothing is added. With no listener isAdultConfirmed yields null, so
                        // the dialog still appears.
                        AlertDialog.Builder(itemView.context)
                            .setTitle(R.string.are_you_18_ears_old)
                            .setMessage(R.string.we_only_sell_alcohol_to_adults)
                            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.yes) { dialog, _ ->
                                listener?.confirmAdult()
                                // The add happens only after confirmAdult, so later alcohol adds
                                // skip the dialog once the listener reports the adult as
                                // confirmed.
                                listener?.addItem(menuItem)
                                updateCount(menuItem)
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        // Non-alcohol items, or any item once the adult is confirmed, are added
                        // straight away.
                        listener?.addItem(menuItem)
                        updateCount(menuItem)
                    }
                }

                /** remove item[dish] listener */
                removeButton.setOnClickListener { view ->
                    listener?.removeItem(menuItem)
                    // Count is reread after removal; how removal at 0 behaves is up to the
                    // listener.
                    updateCount(menuItem)
                }
            }
        }
    }

    /** override adapter methods */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BarMenuViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than the two defined ones throws, since getItemViewType only returns
        // those two.
        return when (viewType) {
            categoryViewType -> CategoryViewHolder(
                inflater.inflate(
                    R.layout.li_seat_delivery_tab,
                    parent,
                    false
                )
            )
            itemViewType -> ItemViewHolder(
                inflater.inflate(
                    R.layout.li_seat_delivery_tab_item,
                    parent,
                    false
                )
            )
            else -> throw NoSuchElementException()
        }
    }

    override fun onBindViewHolder(holder: BarMenuViewHolder, position: Int) {
        // The row at this position in listItems decides what the holder shows.
        holder.bind(listItems[position])
    }

    override fun getItemViewType(position: Int): Int {
        // A row's type follows isCategory, which keeps the casts inside each holder's bind valid.
        return when (listItems[position].isCategory) {
            true -> categoryViewType
            false -> itemViewType
        }
    }

    override fun getItemCount() = listItems.size

    /**
     * Rows already on screen keep their old counts until they are rebound.
     */
    fun setListener(listener: BarMenuListener?) {
        this.listener = listener
    }

    /**
     * Replaces the tabs and rebuilds the rows; expanded state is kept, so rows appear for any open
     * tab whose name still matches.
     */
    fun setTabs(menu: List<VelbeZaTab>) {
        tabs.clear()
        tabs.addAll(menu)
        updateDisplayedItems()
    }

    /**
     * Callbacks through which the adapter reads and changes the cart and the adult confirmation;
     * it stores none of this itself.
     */
    interface BarMenuListener {
        fun getCount(item: VelbeZaItem): Int
        fun removeItem(item: VelbeZaItem)
        fun addItem(item: VelbeZaItem)
        fun confirmAdult()
        fun isAdultConfirmed(): Boolean
    }
}
