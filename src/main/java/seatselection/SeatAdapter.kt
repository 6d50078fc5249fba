/*
 * Shows each chosen seat as a list row with its row and seat number, price, a cancel button and an
 * optional promo code field. The owner fills the list through setItems and toggles poufMode,
 * promoEnabled and clickMaskVisible. Each setter redraws every row, and bind reads those flags
 * together with the SeatItem. Text typed into the promo field is written straight back into the
 * bound SeatItem. A promo error set on the item stays shown until the user edits the text, and
 * cancel taps are passed to onItemClick.
 */
package seatselection

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setupRightDrawableClick
import app.ui.TextWatcherAdapter
import app.extensions.setOnClick as setClickAction
import com.google.android.material.textfield.TextInputLayout
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class SeatAdapter : RecyclerView.Adapter<SeatAdapter.SeatViewHolder>() {

    /**
     * Redraws all rows on every assignment, even when the value is unchanged, unlike the two flags
     * below.
     */
    var poufMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * bind reads this value, so a change only reaches rows already on screen through the
     * notifyDataSetChanged here. The redraw is skipped when the value is the same.
     */
    var promoEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var clickMaskVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var onItemClick: (SeatItem) -> Unit = {}

    /**
     * Throws NoSuchElementException when the adapter holds no items.
     */
    val lastItem
        get() = items.last()

    private val items = mutableListOf<SeatItem>()


    private val ViewGroup.layoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Rebinds the row holding this exact instance. SeatItem does not override equals, so indexOf
     * matches by identity.
     */
    fun removeItem(item: SeatItem){
        notifyItemChanged(
            items.indexOf(item)
        )
    }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        holder.bind(items[position], poufMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        return SeatViewHolder(parent.layoutInflater.inflate(R.layout.list_item_order_seat, parent, false))
    }

    /**
     * Detaches the promo watcher so that a recycled view no longer writes into the SeatItem it
     * showed before.
     */
    override fun onViewRecycled(holder: SeatViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter until setItems
     * is called again.
     */
    fun setItems(newItems: List<SeatItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SeatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Kept so the watcher from the previous bind can be removed before a new one is added.
         * Without this, a reused view would carry several watchers, each writing to a different
         * SeatItem.
         */
        private var promoWatcher: TextWatcherAdapter? = null

        /**
         * The row and seat labels do not depend on the item, so they are set once per holder
         * rather than on every bind.
         */
        init {
            itemView.findViewById<TextView>(ViewIds.first_text).text =
                itemView.context.getText(R.string.ticket_row).toString().toLowerCase()
            itemView.findViewById<TextView>(ViewIds.second_text).text =
                itemView.context.getText(R.string.ticket_seat).toString().toLowerCase()
        }

        fun bind(item: SeatItem, poufMode: Boolean) {

            with(itemView) {
                if (poufMode) {
                    findViewById<LinearLayout>(ViewIds.seat).visibility = View.GONE
                    findViewById<TextView>(ViewIds.pouf).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(ViewIds.pouf).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.seat).visibility = View.VISIBLE
                }

                findViewById<TextInputLayout>(ViewIds.ti_promo_code).visibility =
                    if (promoEnabled) View.VISIBLE else View.GONE

                // Rows are shown one-based, so a physicalRowIndex of 0 is displayed as 1.
                findViewById<TextView>(ViewIds.first_count).text =
                    (item.seat.physicalRowIndex + 1).toString()
                findViewById<TextView>(ViewIds.second_count).text = item.seat.id.toInt().toString()

                if (item.promoErrorResId != null) {
                    findViewById<TextInputLayout>(ViewIds.ti_promo_code).error =
                        itemView.resources.getString(item.promoErrorResId!!)
                    // setCompoundDrawables draws the drawable at the bounds it already has, so
                    // they are set to its intrinsic size here or the icon would not appear.
                    val rightDrawable =
                        ContextCompat.getDrawable(itemView.context, R.drawable.close)?.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            DrawableCompat.setTint(
                                this,
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.darkTextColor
                                )
                            )
                        }

                    findViewById<AppCompatEditText>(ViewIds.et_promo_code).setCompoundDrawables(
                        null, null, rightDrawable, null
                    )

                    val promoEditText = findViewById<AppCompatEditText>(ViewIds.et_promo_code)
                    // Clearing the text fires the watcher attached further down, which removes
                    // this error and the icon.
                    promoEditText.setupRightDrawableClick {
                        promoEditText.text?.clear()
                    }
                } else {
                    findViewById<TextInputLayout>(ViewIds.ti_promo_code).error = null
                    findViewById<AppCompatEditText>(ViewIds.et_promo_code).setCompoundDrawables(
                        null, null, null, null
                    )
                }

                findViewById<TextView>(ViewIds.tv_price).text =
                    String.format(itemView.context.getString(R.string.price), item.seat.price)
                // The old watcher must be removed before setText below. Otherwise, filling the
                // field with this item's code would be written into the SeatItem the view showed
                // before.
                promoWatcher?.let {
                    findViewById<AppCompatEditText>(ViewIds.et_promo_code).removeTextChangedListener(
                        it
                    )
                }

                // Stores the typed code and clears a shown promo error as soon as the text changes
                promoWatcher = object : TextWatcherAdapter() {
                    override fun afterTextChanged(s: Editable?) {
                        item.promoCode = s.toString()
                        if (item.promoErrorResId != null) {
                            item.promoErrorResId = null
                            findViewById<TextInputLayout>(ViewIds.ti_promo_code).error = null
                            findViewById<AppCompatEditText>(ViewIds.et_promo_code).setCompoundDrawables(
                                null, null, null, null
                            )
                        }
                    }
                }

                // setText runs before the new watcher is attached, so loading the stored code
                // neither writes back into the item nor clears its error.
                findViewById<AppCompatEditText>(ViewIds.et_promo_code).apply {
                    setText(item.promoCode)
                    addTextChangedListener(promoWatcher)
                }

                findViewById<FrameLayout>(ViewIds.cancel_button)
                    .setClickAction { onItemClick(item) }
                // While visible, the mask consumes clicks on the row
                findViewById<FrameLayout>(ViewIds.click_mask).apply {
                    visibility = if (clickMaskVisible) View.VISIBLE else View.GONE
                    setClickAction { }
                }
            }
        }

        fun unbind() {
            promoWatcher?.let {
                itemView.findViewById<AppCompatEditText?>(ViewIds.et_promo_code)
                    ?.removeTextChangedListener(it)
            }
            promoWatcher = null
        }
    }
}
